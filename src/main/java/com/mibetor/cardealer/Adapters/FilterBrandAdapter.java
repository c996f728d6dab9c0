/*
 * Draws a grid of filter values, each with a name, an image and a check mark, and keeps a single
 * selection by name. Call setSelectedValue before addAll: the first stores state without
 * redrawing, and the second swaps the list and redraws so the stored selection shows. A tap
 * toggles the selection inside the adapter first, then reports it to the shared OnClickListener
 * with the stored key. FilterBodyTypeAdapter reuses all of this unchanged.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Interface.OnClickListener;
import com.mibetor.cardealer.Models.Filter;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a filter's values with their images (makes). The value whose name equals selectedValue
 * carries a check mark. A tap selects a value (OnClick(key, name, 1)) or, on the selected one,
 * clears it (OnClick(key, name, 0)).
 */
public class FilterBrandAdapter extends RecyclerView.Adapter<FilterBrandAdapter.BrandHolder> {

    private List<Filter.Value> list = new ArrayList<>();
    private Activity activity;
    private OnClickListener onClickListener;
    /**
     * Compared with each value's name by exact, case-sensitive equality, so more than one cell is
     * checked only if names repeat.
     */
    private String selectedValue = "";
    /**
     * The filter key, passed back unchanged as the first argument of every click report.
     */
    private String key = "";

    public FilterBrandAdapter(Activity activity, OnClickListener onClickListener) {
        this.activity = activity;
        this.onClickListener = onClickListener;
    }

    /**
     * Stores the selection and the key reported with clicks, without redrawing (addAll follows).
     */
    public void setSelectedValue(String value, String key) {
        this.selectedValue = value;
        this.key = key;
    }

    /**
     * The selected value's name, or "" when none is selected.
     */
    public String getSelectedValue() {
        return selectedValue;
    }

    public void addAll(List<Filter.Value> list) {
        // Keeps the given list by reference; later changes to it show only after another notify.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public BrandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrandHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(BrandHolder holder, int position) {
        final Filter.Value value = list.get(position);
        holder.tvName.setText(value.name);
        // A value without an image falls back to Constant.placeHolderImage.
        Helper.setGlideProgress(activity, value.image != null ? value.image : Constant.placeHolderImage, holder.ivImage, holder.progressBar);
        if (value.name.equals(selectedValue)) {
            holder.ivSelected.setVisibility(View.VISIBLE);
            // The check mark is tinted with the app's primary colour, parsed from the colour
            // string Helper returns.
            holder.ivSelected.setColorFilter(Color.parseColor(Helper.getcolorPrimary(activity)), PorterDuff.Mode.SRC_ATOP);
        } else {
            // Setting GONE is needed because holders are recycled and may still show a previous
            // row's mark.
            holder.ivSelected.setVisibility(View.GONE);
        }
        holder.llMain.setOnClickListener(v -> {
            // Example: with selectedValue "Audi", tapping Audi sets it to "" and reports 0;
            // tapping BMW sets it to "BMW" and reports 1.
            boolean selected = value.name.equals(selectedValue);
            selectedValue = selected ? "" : value.name;
            // The whole grid is redrawn, not just this row, so the previously checked cell loses
            // its mark before the listener runs.
            notifyDataSetChanged();
            onClickListener.OnClick(key, value.name, selected ? 0 : 1);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Views of row_brand (also the Home brand grid).
     */
    public static class BrandHolder extends RecyclerView.ViewHolder {
        View llMain;
        ImageView ivImage;
        ProgressBar progressBar;
        ImageView ivSelected;
        TextView tvName;

        public BrandHolder(View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.llMain);
            ivImage = itemView.findViewById(R.id.ivImage);
            progressBar = itemView.findViewById(R.id.progress_bar);
            ivSelected = itemView.findViewById(R.id.ivSelected);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
