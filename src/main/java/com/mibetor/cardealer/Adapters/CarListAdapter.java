/*
 * Feeds the car listing. Cars are kept in the adapter's own list, and each bind fills the card
 * through the static bindCard helpers and wires the favourite icon and the tap. Favorite reports
 * back through onSuccess, which redraws every row and toasts its message. In compare mode a tap
 * writes the car into the compare list stored as JSON in AppPreference, the same list
 * CompreCarActivity reads, and then leaves the screen.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Interface.OnSuccessListener;
import com.mibetor.cardealer.Models.AddtoCompareCustom;
import com.mibetor.cardealer.Models.CarList;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Favorite;
import com.mibetor.cardealer.Utills.Helper;
import com.mibetor.cardealer.Utills.LabelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Car cards of the listing screen. Pages are appended; clearList starts a new first page. In
 * "compare" mode a tap stores the car in the compare list and returns to the compare screen,
 * otherwise it opens the car's details.
 */
public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.CarHolder> implements OnSuccessListener {

    /**
     * Owned by the adapter. addAll copies the given cars into it, so later changes to the caller's
     * list have no effect here.
     */
    private List<CarList.LatestCar> list = new ArrayList<>();
    private Activity activity;
    /**
     * Only "compare", in any letter case, changes what a tap does.
     */
    private String activityFrom;

    public CarListAdapter(Activity activity, String activityFrom) {
        this.activity = activity;
        this.activityFrom = activityFrom;
    }

    /**
     * Needed before loading the first page again, because addAll only appends.
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<CarList.LatestCar> list) {
        this.list.addAll(list);
        // The whole list is redrawn even when only a new page was appended.
        notifyDataSetChanged();
    }

    @Override
    public CarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_car_list, parent, false));
    }

    @Override
    public void onBindViewHolder(CarHolder holder, final int position) {
        final CarList.LatestCar car = list.get(position);
        CarList.Attributes attributes = car.attributes;
        CarList.Price price = car.price;
        // A missing attributes or price object turns into null fields, which bindCard hides or
        // treats as no price.
        bindCard(activity, holder, car.carStatus, car.title, car.image,
                attributes == null ? null : attributes.carYear, attributes == null ? null : attributes.carMileage,
                price == null ? null : price.regularPrice, price == null ? null : price.salePrice, price == null ? null : price.taxLabel);
        // A new Favorite is made on each bind, with this adapter as its listener and the car as
        // JSON; its result arrives in onSuccess.
        new Favorite(activity, this).setFavoriteData(position, holder.ivAddFavorite, car.carId, new Gson().toJson(car));
        holder.llMain.setOnClickListener(v -> {
            // equalsIgnoreCase is called on the constant, so a null activityFrom simply means
            // normal mode.
            if ("compare".equalsIgnoreCase(activityFrom)) {
                addToCompare(car);
            } else {
                Intent intent = new Intent(activity, CarDetailActivity.class);
                intent.putExtra(Constant.carId, car.carId);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Stores the car in the next free compare slot, with the slot rule CarDetailActivity uses, and
     * goes back as Back does (the listing then clears its filter). A full pair starts a new one; a
     * car already in the list is not added twice.
     */
    private void addToCompare(CarList.LatestCar car) {
        AppPreference appPreference = new AppPreference(activity);
        // If the stored JSON parses to null, for example when nothing is stored, a new empty list
        // is used.
        ArrayList<AddtoCompareCustom> compareList = new Gson().fromJson(appPreference.getAddtoCompare(), new TypeToken<ArrayList<AddtoCompareCustom>>() {
        }.getType());
        // A full pair is dropped: adding C to [A, B] stores [C], not three cars.
        if (compareList == null || compareList.size() == 2) {
            compareList = new ArrayList<>();
        }
        for (AddtoCompareCustom item : compareList) {
            // Duplicates are found by id, ignoring case, in the list that is about to be saved.
            if (car.carId.equalsIgnoreCase(item.getCar_Id())) {
                Helper.showToast(activity, "Car already in compare list");
                return;
            }
        }
        AddtoCompareCustom item = new AddtoCompareCustom();
        item.setCar_Id(car.carId);
        // A null image is stored as the placeholder so the compare screen always has one.
        item.setCar_Image(car.image != null ? car.image : Constant.placeHolderImage);
        item.setCar_Name(car.title);
        if (car.price != null) {
            item.setRegularPrice(car.price.regularPrice);
            item.setSalePrice(car.price.salePrice);
            item.setTaxLabel(car.price.taxLabel);
        }
        // At this point the list holds 0 or 1 car. An empty list gives slot 0; otherwise the new
        // car takes the slot the kept car does not use. For [A@0] the new car gets 1, and for
        // [A@1] it gets 0, so two cars never share a slot.
        item.setIndex(compareList.size() > 0 && compareList.get(0).getIndex() == 0 ? 1 : 0);
        compareList.add(item);
        // Saved before leaving so the compare screen reads the updated list.
        appPreference.setAddtoCompare(new Gson().toJson(compareList));
        Helper.showToast(activity, "Car added Successfully");
        // Returns to the previous screen the way the Back key would.
        activity.onBackPressed();
    }

    /**
     * Fills one listing card (also HomeCarListAdapter's): the shared card, then year and mileage.
     */
    static void bindCard(Activity activity, CarHolder holder, String status, String title, String image, String year, String mileage,
                         String regularPrice, String salePrice, String taxLabel) {
        // GONE means a listing card with no price hides the price view completely.
        bindCard(activity, holder, View.GONE, status, title, image, regularPrice, salePrice, taxLabel);
        setOptionalText(holder.tvYear, year);
        setOptionalText(holder.tvMilage, mileage);
    }

    /**
     * Fills any car card: image, status label (hidden for "unsold" or no status), name and price
     * in the primary colour; with no price the price view takes noPriceVisibility.
     */
    static void bindCard(Activity activity, CardHolder holder, int noPriceVisibility, String status, String title, String image,
                         String regularPrice, String salePrice, String taxLabel) {
        // The colour string from Helper must be in a form Color.parseColor accepts, such as
        // "#RRGGBB", or this throws IllegalArgumentException.
        int primary = Color.parseColor(Helper.getcolorPrimary(activity));
        Helper.setGlideProgress(activity, image != null && image.length() > 0 ? image : Constant.placeHolderImage, holder.ivImage, holder.progressBar);
        holder.tvName.setText(title);
        holder.labelView.setBackGroundColor(primary);
        // Any non-empty status except "unsold", in any letter case, is shown on the label, for
        // example "Sold".
        if (status != null && status.length() > 0 && !status.equalsIgnoreCase("unsold")) {
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setNum(status);
        } else {
            holder.labelView.setVisibility(View.GONE);
        }
        holder.tvPrice.setTextColor(primary);
        // The price shows when either price is non-empty, so a regular price of "20000" with an
        // empty sale price still shows.
        if ((regularPrice != null && regularPrice.length() > 0) || (salePrice != null && salePrice.length() > 0)) {
            Helper.deprecateText(activity, Constant.currencySymbol, regularPrice, salePrice, taxLabel, holder.tvPrice);
            holder.tvPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvPrice.setVisibility(noPriceVisibility);
        }
    }

    private static void setOptionalText(TextView textView, String text) {
        textView.setText(text);
        // Null or empty text hides the view so the card leaves no gap.
        textView.setVisibility(text != null && text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onSuccess(boolean isSuccess, String msg, int position) {
        // isSuccess and position are ignored: every row is redrawn and the message is toasted
        // either way.
        notifyDataSetChanged();
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The views every car card has, each layout with its own ids.
     */
    public static class CardHolder extends RecyclerView.ViewHolder {
        /**
         * CardHolder's constructor finds no views, so a subclass must set all five fields before
         * bindCard uses them.
         */
        ImageView ivImage;
        ProgressBar progressBar;
        LabelView labelView;
        TextView tvName;
        TextView tvPrice;

        public CardHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Views of row_car_list.
     */
    public static class CarHolder extends CardHolder {
        /**
         * Typed as View, so any view class in the layout can serve as the tappable root.
         */
        View llMain;
        ImageView ivAddFavorite;
        TextView tvYear;
        TextView tvMilage;

        /**
         * Maps row_car_list's ids onto the inherited card fields, with the price shown in
         * tvOriginalPrice, and onto the listing-only fields.
         */
        public CarHolder(View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.llMain);
            ivImage = itemView.findViewById(R.id.ivImage);
            progressBar = itemView.findViewById(R.id.progress_bar);
            labelView = itemView.findViewById(R.id.label_txt);
            ivAddFavorite = itemView.findViewById(R.id.ivAddFavorite);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvOriginalPrice);
            tvYear = itemView.findViewById(R.id.tvYear);
            tvMilage = itemView.findViewById(R.id.tvMilage);
        }
    }
}
