/*
 * Fills row_brand rows with brand names and images. It borrows the filter grid's BrandHolder but
 * none of its selection logic. Each addAll replaces the list and redraws.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Interface.OnClickListener;
import com.mibetor.cardealer.Models.HomeResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Home grid of top brands. A tap reports OnClick("car_make", brand name, position), which the
 * caller turns into a listing of that make.
 */
public class HomeBrandAdapter extends RecyclerView.Adapter<FilterBrandAdapter.BrandHolder> {

    private List<HomeResponce.Brand> list = new ArrayList<>();
    private Activity activity;
    private OnClickListener onClickListener;

    public HomeBrandAdapter(Activity activity, OnClickListener onClickListener) {
        this.activity = activity;
        this.onClickListener = onClickListener;
    }

    public void addAll(List<HomeResponce.Brand> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public FilterBrandAdapter.BrandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterBrandAdapter.BrandHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterBrandAdapter.BrandHolder holder, final int position) {
        final HomeResponce.Brand brand = list.get(position);
        holder.tvName.setText(brand.name);
        // Home has no selection, so the check mark is hidden on every bind, including on recycled
        // holders.
        holder.ivSelected.setVisibility(View.GONE);
        // A brand without an image falls back to Constant.placeHolderImage.
        Helper.setGlideProgress(activity, brand.image != null ? brand.image : Constant.placeHolderImage, holder.ivImage, holder.progressBar);
        // The third argument is the row position captured at bind time, not the 0/1 select flag
        // the filter grid sends.
        holder.llMain.setOnClickListener(v -> onClickListener.OnClick("car_make", brand.name, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
