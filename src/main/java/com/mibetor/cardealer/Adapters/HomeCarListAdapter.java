/*
 * Binds home car entries into the listing's CarHolder cards through CarListAdapter.bindCard. It
 * also sets up a favourite toggle per card through Favorite, and a tap opens CarDetailActivity
 * with the car id. The adapter is itself the OnSuccessListener handed to each Favorite, so a
 * favourite change comes back to onSuccess, which redraws the list and shows the message.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Interface.OnSuccessListener;
import com.mibetor.cardealer.Models.HomeResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Favorite;

import java.util.ArrayList;
import java.util.List;

/**
 * Home list of new or used cars; each addAll replaces the list (New/Used switch). The cards are the
 * listing's cards, and a tap opens the car's details.
 */
public class HomeCarListAdapter extends RecyclerView.Adapter<CarListAdapter.CarHolder> implements OnSuccessListener {

    private List<HomeResponce.NewOrUsedCarList> list = new ArrayList<>();
    private Activity activity;

    public HomeCarListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addAll(List<HomeResponce.NewOrUsedCarList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public CarListAdapter.CarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarListAdapter.CarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_car_list, parent, false));
    }

    @Override
    public void onBindViewHolder(CarListAdapter.CarHolder holder, final int position) {
        final HomeResponce.NewOrUsedCarList car = list.get(position);
        HomeResponce.Attributes attributes = car.attributes;
        HomeResponce.Price price = car.price;
        // A missing attributes or price object turns into null arguments, so bindCard receives
        // each field separately rather than the nested objects.
        CarListAdapter.bindCard(activity, holder, car.carStatus, car.title, car.image,
                attributes == null ? null : attributes.carYear, attributes == null ? null : attributes.carMileage,
                price == null ? null : price.regularPrice, price == null ? null : price.salePrice, price == null ? null : price.taxLabel);
        // A new Favorite is built on every bind and receives the car id as a string and the whole
        // entry serialized with Gson.
        new Favorite(activity, this).setFavoriteData(position, holder.ivAddFavorite, car.carId + "", new Gson().toJson(car));
        holder.llMain.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CarDetailActivity.class);
            // Concatenating with "" sends the id as a string extra under Constant.carId.
            intent.putExtra(Constant.carId, car.carId + "");
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // HomeFragment may hand over a missing new-car list when only used cars exist.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onSuccess(boolean isSuccess, String msg, int position) {
        // Redraws every card, which reruns setFavoriteData for each bound row, then shows msg as a
        // long toast; isSuccess and position do not change what happens.
        notifyDataSetChanged();
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }
}
