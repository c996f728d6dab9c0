/*
 * Shows up to six cars as fixed-width cards and fills each card's image, title, status label,
 * price, year and mileage from one HomeResponce.Car. The card width is worked out once from the
 * screen width when the adapter is built, and every bind reuses it. A tap on a card opens the
 * detail screen for that car's id. Favourite state for each card is handed to a Favorite helper,
 * and this adapter is the listener it calls back. On that callback the adapter redraws all rows
 * and shows the returned message.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Interface.OnSuccessListener;
import com.mibetor.cardealer.Models.HomeResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.CustomTextView;
import com.mibetor.cardealer.Utills.Favorite;
import com.mibetor.cardealer.Utills.Helper;
import com.mibetor.cardealer.Utills.LabelView;

import java.util.ArrayList;
import java.util.List;

public class HomePopularAdapter extends RecyclerView.Adapter<HomePopularAdapter.PopularHolder> implements OnSuccessListener {


  /**
   * Starts empty and is replaced by the list handed to addAll.
   */
  private List<HomeResponce.Car> list = new ArrayList<>();
  private Activity activity;
  /**
   * Card width in pixels, set by getWidthAndHeight; it stays 0 until that runs in the constructor.
   */
  private int width = 0;
  /**
   * Half of width.
   */
  private int height = 0;

  public HomePopularAdapter(Activity activity) {
    this.activity = activity;
    getWidthAndHeight();
  }

  /**
   * Keeps the caller's list as it is rather than copying it, then redraws every row.
   */
  public void addAll(List<HomeResponce.Car> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  @Override
  public HomePopularAdapter.PopularHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_popular_product, parent, false);
    return new PopularHolder(view);
  }

  public class PopularHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.tvOriginalPrice)
    CustomTextView tvOriginalPrice;
    @BindView(R.id.tvYear)
    CustomTextView tvYear;
    @BindView(R.id.tvMilage)
    CustomTextView tvMilage;
    @BindView(R.id.ivAddFavorite)
    ImageView ivAddFavorite;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.label_txt)
    LabelView LabelView;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.viewprice)
    View viewprice;

    public PopularHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  @Override
  public void onBindViewHolder(PopularHolder holder, final int position) {
    {
      // All cards share one width. For a width of 380 the image area below becomes (int) (380 /
      // 1.5) = 253 pixels high.
      holder.llMain.getLayoutParams().width = width;
      holder.llImage.getLayoutParams().height = (int) (width / 1.5);

      // The primary colour string from Helper is parsed again on every bind and used for both the
      // price text and the label background.
      holder.tvOriginalPrice.setTextColor(Color.parseColor(Helper.getcolorPrimary(activity)));
      holder.LabelView.setBackGroundColor(Color.parseColor(Helper.getcolorPrimary(activity)));

      // A car with no image URL loads the placeholder image, so a reused row never keeps the
      // picture of an earlier car.
      if (list.get(position).image != null) {
        Helper.setGlideProgress(activity, list.get(position).image, holder.ivImage, holder.progressBar);
      } else {
        Helper.setGlideProgress(activity, Constant.placeHolderImage, holder.ivImage, holder.progressBar);
      }

      holder.tvName.setText(list.get(position).title);
      // Any status other than "unsold", compared ignoring case, is shown as the label text. A null
      // or empty status hides the label.
      if (list.get(position).carStatus != null && list.get(position).carStatus.length() > 0) {
        if (!list.get(position).carStatus.equalsIgnoreCase("unsold")) {
          holder.LabelView.setVisibility(View.VISIBLE);
          holder.LabelView.setNum(list.get(position).carStatus);
        } else {
          holder.LabelView.setVisibility(View.GONE);
        }
      } else {
        holder.LabelView.setVisibility(View.GONE);
      }
      // The price text is shown when either the regular or the sale price is non-empty. Otherwise
      // the viewprice view takes its place, and a null price object is handled the same way.
      if (list.get(position).price != null) {
        HomeResponce.Price__ price = list.get(position).price;
        if ((price.regularPrice != null && price.regularPrice.length() > 0) || (price.salePrice != null && price.salePrice.length() > 0)) {
          Helper.deprecateText(activity, Constant.currencySymbol, price.regularPrice, price.salePrice, price.taxLabel, holder.tvOriginalPrice);
          holder.tvOriginalPrice.setVisibility(View.VISIBLE);
          holder.viewprice.setVisibility(View.GONE);
        } else {
          holder.viewprice.setVisibility(View.VISIBLE);
          holder.tvOriginalPrice.setVisibility(View.GONE);
        }
      } else {
        holder.viewprice.setVisibility(View.VISIBLE);
        holder.tvOriginalPrice.setVisibility(View.GONE);
      }
      // Year and mileage each hide when null or empty. The views view is shown only when both are
      // missing or attributes is null.
      if (list.get(position).attributes != null) {
        HomeResponce.Attributes__ attributes = list.get(position).attributes;
        if (attributes.carYear != null && !attributes.carYear.equals("")) {
          holder.tvYear.setText(attributes.carYear);
          holder.tvYear.setVisibility(View.VISIBLE);
        } else {
          holder.tvYear.setVisibility(View.GONE);
        }

        if (attributes.carMileage != null && !attributes.carMileage.equals("")) {
          holder.tvMilage.setText(attributes.carMileage);
          holder.tvMilage.setVisibility(View.VISIBLE);
        } else {
          holder.tvMilage.setVisibility(View.GONE);
        }

        if ((attributes.carYear == null || attributes.carYear.isEmpty()) && (attributes.carMileage == null || attributes.carMileage.isEmpty())) {
          holder.views.setVisibility(View.VISIBLE);
        } else {
          holder.views.setVisibility(View.GONE);
        }
      } else {
        holder.tvYear.setVisibility(View.GONE);
        holder.tvMilage.setVisibility(View.GONE);
        holder.views.setVisibility(View.VISIBLE);
      }
      // Favourite state is applied on every bind, so the icon matches the car now in this row.
      setFavoriteData(holder.ivAddFavorite, position);
      holder.llMain.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(activity, CarDetailActivity.class);
          // The click uses the position captured when the row was bound. carId is turned into a
          // String by appending "".
          intent.putExtra(Constant.carId, list.get(position).carId + "");
          activity.startActivity(intent);
        }
      });

    }
  }

  /**
   * Builds a new Favorite for each call with this adapter as its listener, and passes the car's id
   * and the whole car serialized to JSON by Gson.
   */
  public void setFavoriteData(ImageView ivAddFavorite, int position) {
    Favorite favorite = new Favorite(activity, this);
    favorite.setFavoriteData(position, ivAddFavorite, list.get(position).carId + "", new Gson().toJson(list.get(position)));
  }

  @Override
  public int getItemCount() {
    // Caps the row count at six. For example, 10 cars give 6 rows, 4 cars give 4 rows and an empty
    // list gives 0.
    return list.size() == 0 ? 0 : list.size() > 6 ? 6 : list.size();
  }

  @Override
  public void onSuccess(boolean isSuccess, String msg, int position) {
    // Every row is redrawn whether or not isSuccess is true, so the favourite icons are refreshed
    // from the current state, and msg is shown as a long toast.
    notifyDataSetChanged();
    Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
  }

  /**
   * Sets the card width to a third of the screen width plus 20 pixels. On a 1080-pixel-wide screen
   * that gives 1080 / 3 + 20 = 380, and height becomes 190.
   */
  public void getWidthAndHeight() {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    width = displayMetrics.widthPixels;
    width = (width / 3) + 20;
    height = width / 2;
  }

  /**
   * Only the default view type is returned, so every row uses the single layout inflated in
   * onCreateViewHolder.
   */
  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }
}
