/*
 * Lists search results as rows of car name and image, and opens CarDetailActivity with the tapped
 * car's id. The adapter works on the list it was constructed with: addAll swaps that list's
 * contents in place and redraws every row.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Models.SearchCar;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Helper;

import java.util.List;

/**
 * Cars matching the search text; a tap opens the car's details.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchHolder> {

    private final Activity activity;
    private final List<SearchCar.Datum> list;

    public SearchAdapter(Activity activity, List<SearchCar.Datum> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Clears and refills the constructor's list, so that list must be mutable and the caller sees
     * the change. data must be a different list object: if it were the same one, clear would empty
     * it first and nothing would be added back.
     */
    public void addAll(List<SearchCar.Datum> data) {
        list.clear();
        list.addAll(data);
        // Redraws all rows, since no per-item change is tracked.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHolder holder, int position) {
        final SearchCar.Datum car = list.get(position);
        holder.tvName.setText(car.name);
        // A null or empty image URL falls back to Constant.placeHolderImage.
        Helper.setGlide(activity, car.image != null && !car.image.isEmpty() ? car.image : Constant.placeHolderImage, holder.ivCar);
        // The lambda captures this bind's car, so a recycled row opens the car it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CarDetailActivity.class);
            // String.valueOf turns the id into the String extra that RelatedVehicleAdapter and
            // TabsAdapter also send under Constant.carId.
            intent.putExtra(Constant.carId, String.valueOf(car.id));
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class SearchHolder extends RecyclerView.ViewHolder {
        final ImageView ivCar;
        final TextView tvName;

        SearchHolder(View itemView) {
            super(itemView);
            ivCar = itemView.findViewById(R.id.iv_car);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
