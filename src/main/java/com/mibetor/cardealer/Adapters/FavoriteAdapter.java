/*
 * Lists the user's favourite cars in a RecyclerView and lets each one be opened or removed. A row
 * shows the image, title and formatted price. Tapping the frame opens CarDetailActivity with the
 * car id. Tapping the un-favourite icon removes the car on the server through Favorite when a user
 * id is stored, and otherwise deletes it from the local DatabaseHelper table. Local deletion ends
 * in onSuccess, which drops the row at that position and forwards the result to the listener given
 * at construction. removeFavoriteCar is a separate path that posts straight to the API and removes
 * the car only when the server reports success.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetor.Helper.DatabaseHelper;
import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Api.ApiInterface;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Fragments.FavoriteFragment;
import com.mibetor.cardealer.Interface.OnSuccessListener;
import com.mibetor.cardealer.Models.DefaultResponse;
import com.mibetor.cardealer.Models.FavoriteCar;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Favorite;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder> implements OnSuccessListener {
    /**
     * Replaced as a whole by addAll, and shrunk in place by onSuccess and removeFavoriteCar.
     */
    List<FavoriteCar.Datum> list = new ArrayList<>();
    private AppPreference mAppPreference;
    private Activity mContext;
    private OnSuccessListener onSuccessListener;

    private int width = 0, height = 0;

    public FavoriteAdapter(Activity mContext, OnSuccessListener onSuccessListener) {
        this.mContext = mContext;
        this.onSuccessListener = onSuccessListener;

        // Supplies the user id that removeFavoriteCar sends.
        mAppPreference = new AppPreference(mContext);
    }

    public void addAll(List<FavoriteCar.Datum> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public FavoriteAdapter.FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_favorite, parent, false);
        return new FavoriteAdapter.FavoriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavoriteAdapter.FavoriteViewHolder holder, final int position) {

        // A null or empty image URL falls back to Constant.placeHolderImage, so every row still
        // goes through the same image-and-progress-bar load.
        if (list.get(position).image != null && !list.get(position).image.equals("")) {
            Helper.setGlideProgress(mContext, list.get(position).image, holder.ivCarPic, holder.progressBar);
        } else {
            Helper.setGlideProgress(mContext, Constant.placeHolderImage, holder.ivCarPic, holder.progressBar);
        }

        holder.tvCarname.setText(list.get(position).title);

        // A car with no price hides the price view, as one whose prices are both empty does.
        if (list.get(position).price != null) {
            FavoriteCar.Price price = list.get(position).price;
            if ((price.regularPrice != null && price.regularPrice.length() > 0) || (price.salePrice != null && price.salePrice.length() > 0)) {
                // Both prices, the currency symbol and the tax label go to Helper.deprecateText,
                // which writes the formatted result into tvCarPrice.
                Helper.deprecateText(mContext, Constant.currencySymbol,
                        price.regularPrice, price.salePrice, price.taxLabel, holder.tvCarPrice);
                holder.tvCarPrice.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the price view's space, so rows with and
                // without a price keep the same height.
                holder.tvCarPrice.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvCarPrice.setVisibility(View.INVISIBLE);
        }

        holder.llFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, CarDetailActivity.class);
                // Appending "" turns the id into the String extra stored under the Constant.carId
                // key.
                intent.putExtra(Constant.carId, list.get(position).carId + "");
                mContext.startActivity(intent);
            }
        });


        // The icon is tinted with the primary colour from Helper.getcolorPrimary, which must be a
        // string Color.parseColor accepts, such as "#RRGGBB"; any other string makes parseColor
        // throw IllegalArgumentException.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.parseColor(Helper.getcolorPrimary(mContext)), PorterDuff.Mode.SRC_ATOP);

        holder.ivUnFavorite.setColorFilter(colorFilter);
        holder.ivUnFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppPreference appPreference = new AppPreference(mContext);
                String userId = appPreference.getUserId();
                // A non-null, non-empty stored user id selects removal on the server; otherwise
                // the favourite is deleted from the local database.
                if (userId != null && !userId.equals("")) {
                    if (Helper.isNetworkConnected(mContext)) {
                        // Favorite is given this adapter as its OnSuccessListener, so its result
                        // can come back through onSuccess.
                        Favorite favorite = new Favorite(mContext, FavoriteAdapter.this);
                        favorite.removeFavoriteCar(position, list.get(position).carId + "", userId);

                    } else {
                        // When offline, nothing is removed and only a toast is shown.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
                    }
                } else {

                    DatabaseHelper databaseHelper = new DatabaseHelper(mContext);
                    databaseHelper.deleteFromFavorite(list.get(position).carId + "");
                    // Local deletion has nothing to wait for, so onSuccess is called at once, and
                    // "removed" becomes the toast text.
                    onSuccess(true, "removed", position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onSuccess(boolean status, String message, int position) {
        // The position must still be a valid index, or list.remove throws
        // IndexOutOfBoundsException. Refreshing the whole list rebinds every row, so rows after
        // the removed one get click handlers with their new positions.
        list.remove(position);
        notifyDataSetChanged();
        Helper.showToast(mContext, message);
        // The outer listener is optional, and a null one just skips forwarding.
        if (onSuccessListener != null) {
            onSuccessListener.onSuccess(status, message, position);
        }
    }

    public void removeFavoriteCar(final int position) {

        // The request body has the form {"user_id": ..., "car_id": ...}.
        JSONObject jsonObject = new JSONObject();

        if (Helper.isNetworkConnected(mContext)) {
            // The car itself, not its position, is removed on success: the list may change meanwhile.
            final FavoriteCar.Datum car = list.get(position);

            try {
                jsonObject.put("user_id", mAppPreference.getUserId());
                jsonObject.put("car_id", list.get(position).carId);

            } catch (JSONException e) {
                // On a JSONException the trace is printed, and the request is still sent with
                // whatever keys were already put.
                e.printStackTrace();
            }
            Log.e(FavoriteFragment.TAG, "Api :- " + "remove_favourite_car" + " \nP:- " + jsonObject.toString());

            final ApiInterface api;

            api = RetrofitClient.createService(ApiInterface.class);

            // The progress dialog opens before the call is queued, and both callbacks hide it
            // first thing.
            Helper.showProgressBar(mContext, mContext.getResources().getString(R.string.please_wait));

            RequestBody jsonBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json; charset=utf-8"));

            // The endpoint path is the action name followed by Constant.UpdateafterURL.
            api.removeFromFavorite("remove_favourite_car" + Constant.UpdateafterURL, jsonBody).enqueue(new retrofit2.Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, retrofit2.Response<DefaultResponse> response) {
                    Helper.hideProgressBar();
                    // Retrofit gives a null body for a non-2xx response, which lands in the
                    // server-problem toast.
                    if (response.body() != null) {
                        Log.e(FavoriteFragment.TAG, "onResponse: " + response.body());
                        if (response.body().success) {
                            list.remove(car);
                            notifyDataSetChanged();

                            Toast.makeText(mContext, response.body().message, Toast.LENGTH_SHORT).show();
                        } else {
                            // When the server rejects the removal, its message is still shown and
                            // the list is left unchanged.
                            Toast.makeText(mContext, response.body().message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Helper.showToast(mContext, mContext.getResources().getString(R.string.server_connection_problem));
                    }
                }

                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                    // A network or parsing failure leaves the list as it was.
                    Log.e("error", t.toString());
                    Helper.hideProgressBar();
                    Helper.showToast(mContext, mContext.getResources().getString(R.string.server_connection_problem));
                }
            });
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor, through
     * FavoriteAdapter$FavoriteViewHolder_ViewBinding.
     */
    public class FavoriteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_CarPic)
        ImageView ivCarPic;

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        @BindView(R.id.tv_Carname)
        TextView tvCarname;

        @BindView(R.id.tv_CarPrice)
        TextView tvCarPrice;

        @BindView(R.id.ivUnFavorite)
        ImageView ivUnFavorite;

        @BindView(R.id.ll_frame)
        FrameLayout llFrame;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
