package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Models.CarDetailResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Helper;
import com.mibetor.cardealer.Utills.LabelView;

import java.util.ArrayList;

/**
 * Horizontal cards of the related cars under a car's details; a card opens that car's details.
 */
public class RelatedVehicleAdapter extends RecyclerView.Adapter<RelatedVehicleAdapter.RelatedHolder> {

    private Activity activity;
    private ArrayList<CarDetailResponce.Data.RelatedCar> list;

    public RelatedVehicleAdapter(Activity activity, ArrayList<CarDetailResponce.Data.RelatedCar> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RelatedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RelatedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_related_vehicle, parent, false));
    }

    @Override
    public void onBindViewHolder(RelatedHolder holder, int position) {
        final CarDetailResponce.Data.RelatedCar car = list.get(position);
        int colorPrimary = Color.parseColor(Helper.getcolorPrimary(activity));
        Helper.setGlideProgress(activity, car.getImage() != null && car.getImage().length() > 0 ? car.getImage() : Constant.placeHolderImage, holder.ivImage, holder.progressBar);
        holder.tvName.setText(car.getTitle());
        holder.labelView.setBackGroundColor(colorPrimary);
        if (car.getCarStatus() != null && car.getCarStatus().length() > 0 && !car.getCarStatus().equalsIgnoreCase("unsold")) {
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setNum(car.getCarStatus());
        } else {
            holder.labelView.setVisibility(View.GONE);
        }
        holder.tvPrice.setTextColor(colorPrimary);
        CarDetailResponce.Data.Price price = car.getPrice();
        if (price != null && ((price.getRegularPrice() != null && price.getRegularPrice().length() > 0) || (price.getSalePrice() != null && price.getSalePrice().length() > 0))) {
            Helper.deprecateText(activity, Constant.currencySymbol, price.getRegularPrice(), price.getSalePrice(), price.getTaxLabel(), holder.tvPrice);
            holder.tvPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvPrice.setVisibility(View.INVISIBLE);
        }
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CarDetailActivity.class);
                intent.putExtra(Constant.carId, car.getCarId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class RelatedHolder extends RecyclerView.ViewHolder {
        LinearLayout llMain;
        ImageView ivImage;
        ProgressBar progressBar;
        LabelView labelView;
        TextView tvName;
        TextView tvPrice;

        public RelatedHolder(View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.ll_main);
            ivImage = itemView.findViewById(R.id.iv_image);
            progressBar = itemView.findViewById(R.id.progress_bar);
            labelView = itemView.findViewById(R.id.label_txt);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
