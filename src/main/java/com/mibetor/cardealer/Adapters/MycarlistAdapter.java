package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Models.MycarlistModel;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Helper;
import com.mibetor.cardealer.Utills.LabelView;

import java.util.ArrayList;

/**
 * The signed-in dealer's own cars. It keeps MyCarsActivity's list, which that screen refills in
 * place. A row opens the car's details; its edit text opens the car's edit page on the site.
 */
public class MycarlistAdapter extends RecyclerView.Adapter<MycarlistAdapter.MyCarHolder> {

    private Activity activity;
    private ArrayList<MycarlistModel.Data.Car> list;

    public MycarlistAdapter(ArrayList<MycarlistModel.Data.Car> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public MyCarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyCarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mycar, parent, false));
    }

    @Override
    public void onBindViewHolder(MyCarHolder holder, final int position) {
        final MycarlistModel.Data.Car car = list.get(position);
        int colorPrimary = Color.parseColor(Helper.getcolorPrimary(activity));
        Helper.setGlideProgress(activity, car.image != null && car.image.length() > 0 ? car.image : Constant.placeHolderImage, holder.ivImage, holder.progressBar);
        holder.tvName.setText(car.title);
        holder.labelView.setBackGroundColor(colorPrimary);
        if (car.carStatus != null && car.carStatus.length() > 0 && !car.carStatus.equalsIgnoreCase("unsold")) {
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setNum(car.carStatus);
        } else {
            holder.labelView.setVisibility(View.GONE);
        }
        holder.tvPrice.setTextColor(colorPrimary);
        if (car.price != null && ((car.price.regularPrice != null && car.price.regularPrice.length() > 0) || (car.price.salePrice != null && car.price.salePrice.length() > 0))) {
            Helper.deprecateText(activity, Constant.currencySymbol, car.price.regularPrice, car.price.salePrice, car.price.taxLabel, holder.tvPrice);
            holder.tvPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvPrice.setVisibility(View.INVISIBLE);
        }
        holder.tvEdit.setTextColor(colorPrimary);
        holder.tvEdit.setVisibility(car.editLink != null && car.editLink.length() > 0 ? View.VISIBLE : View.GONE);
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(car.editLink)));
            }
        });
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CarDetailActivity.class);
                intent.putExtra(Constant.carId, car.carId + "");
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyCarHolder extends RecyclerView.ViewHolder {
        LinearLayout llMain;
        ImageView ivImage;
        ProgressBar progressBar;
        LabelView labelView;
        TextView tvName;
        TextView tvPrice;
        TextView tvEdit;

        public MyCarHolder(View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.ll_main);
            ivImage = itemView.findViewById(R.id.iv_image);
            progressBar = itemView.findViewById(R.id.progress_bar);
            labelView = itemView.findViewById(R.id.label_txt);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvEdit = itemView.findViewById(R.id.tv_edit);
        }
    }
}
