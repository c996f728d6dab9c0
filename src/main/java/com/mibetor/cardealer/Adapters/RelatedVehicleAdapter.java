/*
 * Binds related cars to card rows and opens CarDetailActivity for the tapped card.
 * onBindViewHolder pulls the fields of each RelatedCar and its optional Price into plain strings.
 * It hands them to the static bindCar, which lets CarListAdapter.bindCard draw the shared card
 * parts and then sets the tap handler on llMain. RelatedHolder looks up its views in the inflated
 * row, filling its own llMain and the fields it inherits from CarListAdapter.CardHolder.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Models.CarDetailResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Constant;

import java.util.ArrayList;

/**
 * Horizontal cards of the related cars under a car's details; a card opens that car's details.
 */
public class RelatedVehicleAdapter extends RecyclerView.Adapter<RelatedVehicleAdapter.RelatedHolder> {

    private Activity activity;
    /**
     * This is the caller's list itself, not a copy. getItemCount reads its size on every call, so
     * the caller must notify the adapter after changing it.
     */
    private ArrayList<CarDetailResponce.Data.RelatedCar> list;

    public RelatedVehicleAdapter(Activity activity, ArrayList<CarDetailResponce.Data.RelatedCar> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RelatedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row gets its layout params from it.
        return new RelatedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_related_vehicle, parent, false));
    }

    @Override
    public void onBindViewHolder(RelatedHolder holder, int position) {
        CarDetailResponce.Data.RelatedCar car = list.get(position);
        // Price may be null; in that case all three price strings go to bindCar as null, instead
        // of failing on getRegularPrice.
        CarDetailResponce.Data.Price price = car.getPrice();
        bindCar(activity, holder, car.getCarId(), car.getCarStatus(), car.getTitle(), car.getImage(),
                price == null ? null : price.getRegularPrice(), price == null ? null : price.getSalePrice(), price == null ? null : price.getTaxLabel());
    }

    /**
     * Fills one card (also MycarlistAdapter's) as CarListAdapter.bindCard does, an empty price
     * keeping its place; a tap opens the car's details.
     */
    static void bindCar(final Activity activity, RelatedHolder holder, final String carId, String status, String title, String image,
                        String regularPrice, String salePrice, String taxLabel) {
        // View.INVISIBLE, unlike GONE, hides a view but keeps its space in the layout.
        CarListAdapter.bindCard(activity, holder, View.INVISIBLE, status, title, image, regularPrice, salePrice, taxLabel);
        // Every bind sets a new listener with that bind's carId, so a recycled card opens the car
        // it now shows.
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CarDetailActivity.class);
                // This uses the same Constant.carId key and String type that SearchAdapter and
                // TabsAdapter use for the car id.
                intent.putExtra(Constant.carId, carId);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Views of row_related_vehicle (also the first views of row_mycar).
     */
    public static class RelatedHolder extends CarListAdapter.CardHolder {
        LinearLayout llMain;

        public RelatedHolder(View itemView) {
            super(itemView);
            // ll_main must be in every row this holder wraps, because bindCar calls
            // setOnClickListener on llMain.
            llMain = itemView.findViewById(R.id.ll_main);
            // ivImage through tvPrice are inherited from CarListAdapter.CardHolder and are filled
            // here from this row's ids.
            ivImage = itemView.findViewById(R.id.iv_image);
            progressBar = itemView.findViewById(R.id.progress_bar);
            labelView = itemView.findViewById(R.id.label_txt);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
