/*
 * Shows the dealer's cars in row_mycar rows whose holder extends RelatedVehicleAdapter's
 * RelatedHolder. The card is filled by RelatedVehicleAdapter.bindCar, and this adapter only adds
 * the edit link. Because the list is shared by reference, changes to it show only after a notify
 * call.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Models.MycarlistModel;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Helper;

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
    public void onBindViewHolder(MyCarHolder holder, int position) {
        final MycarlistModel.Data.Car car = list.get(position);
        MycarlistModel.Data.Car.Price price = car.price;
        // The id goes in as a string, and a missing price object becomes null for all three price
        // fields.
        RelatedVehicleAdapter.bindCar(activity, holder, car.carId + "", car.carStatus, car.title, car.image,
                price == null ? null : price.regularPrice, price == null ? null : price.salePrice, price == null ? null : price.taxLabel);
        // Tinted on every bind from the app's primary colour string.
        holder.tvEdit.setTextColor(Color.parseColor(Helper.getcolorPrimary(activity)));
        // Shown only when editLink is non-null and non-empty, so the visible edit text is never
        // tied to an empty link.
        holder.tvEdit.setVisibility(car.editLink != null && car.editLink.length() > 0 ? View.VISIBLE : View.GONE);
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the link to whatever app handles ACTION_VIEW for that URI.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(car.editLink)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyCarHolder extends RelatedVehicleAdapter.RelatedHolder {
        /**
         * Extra view of row_mycar; the other views come from RelatedHolder.
         */
        TextView tvEdit;

        public MyCarHolder(View itemView) {
            super(itemView);
            tvEdit = itemView.findViewById(R.id.tv_edit);
        }
    }
}
