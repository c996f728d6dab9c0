/*
 * Shows a list of plain strings, one row_features row each, with the string as the row's only
 * text. The constructor keeps the list reference as given instead of copying it.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.R;

import java.util.ArrayList;

/**
 * One line per feature or option of the car, in the collapsible section of CarDetailActivity.
 */
public class FeaturesAndOptionAdapter extends RecyclerView.Adapter<FeaturesAndOptionAdapter.FeatureHolder> {

    /**
     * Must be non-null; an empty list gives no rows.
     */
    private ArrayList<String> list;

    public FeaturesAndOptionAdapter(Activity activity, ArrayList<String> list) {
        this.list = list;
    }

    @Override
    public FeatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeatureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_features, parent, false));
    }

    @Override
    public void onBindViewHolder(FeatureHolder holder, int position) {
        // The string is shown as is, with no formatting or trimming.
        holder.tvFeature.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class FeatureHolder extends RecyclerView.ViewHolder {
        TextView tvFeature;

        public FeatureHolder(View itemView) {
            super(itemView);
            tvFeature = itemView.findViewById(R.id.tv_feature);
        }
    }
}
