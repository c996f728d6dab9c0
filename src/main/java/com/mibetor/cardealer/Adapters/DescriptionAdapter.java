/*
 * Binds each attribute of a car's detail response to one row_description row, its title in one
 * text view and its value in the other. The list passed in is kept by reference, so the adapter
 * shows whatever that list holds when RecyclerView next asks for rows.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Models.CarDetailResponce;
import com.mibetor.cardealer.R;

import java.util.ArrayList;

/**
 * The car's specification rows (attribute title and value) in the Description section of
 * CarDetailActivity.
 */
public class DescriptionAdapter extends RecyclerView.Adapter<DescriptionAdapter.DescriptionHolder> {

    /**
     * Never replaced after construction; it must not be null, because getItemCount reads its size
     * directly.
     */
    private ArrayList<CarDetailResponce.Data.CarData.Attribute> list;

    public DescriptionAdapter(Activity activity, ArrayList<CarDetailResponce.Data.CarData.Attribute> list) {
        this.list = list;
    }

    @Override
    public DescriptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DescriptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_description, parent, false));
    }

    @Override
    public void onBindViewHolder(DescriptionHolder holder, int position) {
        // Title and value come from the same attribute at this position, so a row always pairs
        // them.
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvValue.setText(list.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class DescriptionHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvValue;

        public DescriptionHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }
}
