/*
 * Keeps a car's favourite state in step across its icon, the local favourites table and, for a
 * signed-in user, the server. setFavoriteData paints the heart from the local table and installs a
 * toggle. For guests the toggle changes only the table; for signed-in users it calls addInFevorite
 * or removeFavoriteCar, which post JSON through Retrofit and update the table from the reply. A
 * successful add or list fetch clears the table and refills it with the server's cars, each stored
 * as JSON text. Results reach the caller through the OnSuccessListener given at construction,
 * together with a list position, or -1 from getFavoriteList.
 */
package com.mibetor.cardealer.Utills;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mibetor.Helper.DatabaseHelper;
import com.mibetor.cardealer.Api.ApiInterface;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Interface.OnSuccessListener;
import com.mibetor.cardealer.Models.AddToFavorite;
import com.mibetor.cardealer.Models.DefaultResponse;
import com.mibetor.cardealer.Models.FavoriteCar;
import com.mibetor.cardealer.Models.WishList;
import com.mibetor.cardealer.R;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Favorite {

    private static final String TAG = "Favorite";
    /**
     * Created once per instance on the constructor's activity. Every table read and write here
     * goes through it, except in getAllCarFromFavorite, which opens its own helper.
     */
    private DatabaseHelper databaseHelper;
    private Activity activity;
    /**
     * Called after each completed change. Only addInFevorite checks it for null, so the toggle,
     * removeFavoriteCar and getFavoriteList need a non-null listener.
     */
    private OnSuccessListener onSuccessListener;

    public Favorite(Activity context, OnSuccessListener onSuccessListener) {
        this.activity = context;
        this.onSuccessListener = onSuccessListener;
        databaseHelper = new DatabaseHelper(context);
    }

    /**
     * The icon reflects the local table when this runs. A stored car gets the filled icon tinted
     * with the primary colour; any other car gets the outline tinted black. SRC_ATOP keeps the
     * icon's shape and replaces only its colour.
     */
    public void setFavoriteData(final int position, final ImageView ivAddFavorite, final String carId, final String carDesription) {
        if (databaseHelper.getFavoritetProduct(carId)) {
            ivAddFavorite.setImageResource(R.drawable.ic_favorite_added);
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(Color.parseColor(Helper.getcolorPrimary(activity)), PorterDuff.Mode.SRC_ATOP);
            ivAddFavorite.setColorFilter(porterDuffColorFilter);
        } else {
            ivAddFavorite.setImageResource(R.drawable.ic_favorite);
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
            ivAddFavorite.setColorFilter(porterDuffColorFilter);
        }

        // The handler re-reads the table on each click instead of relying on the icon, so it acts
        // on the current state even if another screen changed it since binding.
        ivAddFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (databaseHelper.getFavoritetProduct(carId)) {
                    // The icon switches to the outline at once, before any server reply arrives.
                    ivAddFavorite.setImageResource(R.drawable.ic_favorite);
                    PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
                    ivAddFavorite.setColorFilter(porterDuffColorFilter);
                    AppPreference appPreference = new AppPreference(activity);
                    String userId = appPreference.getUserId();
                    // A null or empty user id means a guest. The car is deleted locally and the
                    // listener is told immediately, with no network call.
                    if (userId == null || userId.equals("")) {
                        databaseHelper.deleteFromFavorite(carId);
                        onSuccessListener.onSuccess(true, activity.getResources().getString(R.string.favremove), position);
                    } else {
                        if (Helper.isNetworkConnected(activity)) {
                            // For a signed-in user the removal goes to the server, and the local
                            // row is deleted only when the server reports success.
                            removeFavoriteCar(position, "" + carId, userId);
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    ivAddFavorite.setImageResource(R.drawable.ic_favorite_added);
                    PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(Color.parseColor(Helper.getcolorPrimary(activity)), PorterDuff.Mode.SRC_ATOP);
                    ivAddFavorite.setColorFilter(porterDuffColorFilter);
                    AppPreference appPreference = new AppPreference(activity);
                    String userId = appPreference.getUserId();
                    // Guest add is local only, and the listener is told at once.
                    if (userId == null || userId.equals("")) {
                        addtoFavorite(carId, carDesription);
                        onSuccessListener.onSuccess(true, activity.getResources().getString(R.string.favadded), position);
                    } else {
                        if (Helper.isNetworkConnected(activity)) {
                            // A signed-in add sends only this car (addFromLogin false). The table
                            // is then reloaded from the server's reply.
                            addInFevorite(position, carId, userId, false);
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
                        }
                    }
                }

            }
        });
    }

    /**
     * With addFromLogin true, the request carries every car id in the local table instead of
     * carId. For example, a guest who saved cars 12 and 40 and then signs in posts ["12","40"],
     * and the server's reply then replaces the local table. The connection is checked here as
     * well, so direct callers get the same offline toast as the click handler.
     */
    public void addInFevorite(final int position, final String carId, String userId, final boolean addFromLogin) {

        JSONObject object = new JSONObject();
        JSONArray carArray;

        if (Helper.isNetworkConnected(activity)) {
            // A JSONException is only logged. The request is still sent with whatever fields were
            // set before the failure.
            try {
                object.put("user_id", userId);
                carArray = new JSONArray();
                if (addFromLogin) {
                    carArray = getAllCarFromFavorite();
                } else {
                    carArray.put(carId);
                }
                object.put("car_id", carArray);
            } catch (JSONException e) {
                Log.e("Json Exception is = ", e.getMessage());
            }

            ApiInterface apiInterface = RetrofitClient.createService(ApiInterface.class);
            Helper.showProgressBar(activity, activity.getResources().getString(R.string.please_wait));
            // The body is the JSON text sent as UTF-8 JSON. The endpoint name has
            // Constant.UpdateafterURL appended, so the final path depends on that field's value at
            // call time.
            okhttp3.RequestBody body = okhttp3.RequestBody.create(object.toString(), MediaType.parse("application/json; charset=utf-8"));
            Call<AddToFavorite> call = apiInterface.addFavouriteCar("add_favourite_car" + Constant.UpdateafterURL, body);
            Log.e("FAVORITE", "Api: " + call.request().url().toString() + "\nP:- " + object.toString());
            // enqueue runs the request in the background, and Retrofit on Android delivers these
            // callbacks on the main thread by default, which is why they can touch views and
            // toasts.
            call.enqueue(new Callback<AddToFavorite>() {
                @Override
                public void onResponse(Call<AddToFavorite> call, Response<AddToFavorite> response) {
                    // The progress bar is hidden on every outcome, before the body is examined.
                    Helper.hideProgressBar();
                    if (response.body() != null) {
                        Log.e("addInFevorite", "onResponse: " + new Gson().toJson(response.body()));
                        boolean success = response.body().status;
                        // Only a successful answer replaces the local table; a refusal leaves it.
                        if (success) {
                            // Clearing before refilling makes the table match the server's list
                            // exactly. A successful reply with an empty data list leaves the table
                            // empty.
                            databaseHelper.clearWhishlist();
                            // Each returned car is stored as its JSON form.
                            for (int i = 0; i < response.body().data.size(); i++) {
                                String carData = new Gson().toJson(response.body().data.get(i));
                                // Prefixing "" turns carId into a String whatever its declared
                                // type, matching the String ids used elsewhere.
                                addtoFavorite("" + response.body().data.get(i).carId, carData);
                            }

                            // When no listener was supplied, both the listener call and the
                            // server-message toast are skipped, although the table has already
                            // been refilled.
                            if (onSuccessListener != null) {
                                onSuccessListener.onSuccess(success, activity.getResources().getString(R.string.favadded), position);
                                Helper.showToast(activity, response.body().message);
                            }

                        } else {
                            Helper.showToast(activity, response.body().message);
                        }
                    } else {
                        // A null body occurs for non-2xx replies and for bodies Retrofit could not
                        // parse. In both cases the table is left unchanged.
                        Helper.showToast(activity, activity.getResources().getString(R.string.server_connection_problem));
                    }
                }

                @Override
                public void onFailure(Call<AddToFavorite> call, Throwable t) {
                    Log.e("error", t.toString());
                    Helper.hideProgressBar();
                    Helper.showToast(activity, activity.getResources().getString(R.string.server_connection_problem));
                }
            });
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Local write only, with no network call. carDetail is stored as given.
     */
    public void addtoFavorite(String itemId, String carDetail) {
        WishList wishList = new WishList();
        wishList.setCarId(itemId);
        wishList.setCarDetail(carDetail);
        databaseHelper.addToFavorite(wishList);
    }

    /**
     * Removes a single car on the server. On success the local row is deleted too, and the
     * listener receives the favremove text and the position. This reply reports its result in a
     * success field, while the add and list replies use status.
     */
    public void removeFavoriteCar(final int position, final String id, String userId) {

        JSONObject object = new JSONObject();

        if (Helper.isNetworkConnected(activity)) {
            try {
                object.put("user_id", userId);
                object.put("car_id", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiInterface apiInterface = RetrofitClient.createService(ApiInterface.class);
            Helper.showProgressBar(activity, activity.getResources().getString(R.string.please_wait));
            okhttp3.RequestBody body = okhttp3.RequestBody.create(object.toString(), MediaType.parse("application/json; charset=utf-8"));
            Call<DefaultResponse> call = apiInterface.removeFromFavorite("remove_favourite_car" + Constant.UpdateafterURL, body);
            Log.e("REMOVE FAVORITE", "Api: " + call.request().url().toString() + "\nP:- " + object.toString());
            call.enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                    Helper.hideProgressBar();
                    if (response.body() != null) {
                        Log.e("Remove From favorite ", "onResponse: " + new Gson().toJson(response.body()));
                        boolean success = response.body().success;
                        if (success) {
                            // The local row is deleted only after the server confirms. A refused
                            // or failed call leaves the table, though not the icon, showing the
                            // car as a favourite.
                            databaseHelper.deleteFromFavorite(id);
                            onSuccessListener.onSuccess(success, activity.getResources().getString(R.string.favremove), position);
                            Toast.makeText(activity, response.body().message, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, response.body().message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.server_connection_problem), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                    Log.e("error", t.toString());
                    Helper.hideProgressBar();
                    Toast.makeText(activity, activity.getResources().getString(R.string.server_connection_problem), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Fetches the user's server favourites. As in addInFevorite, the local table is cleared and
     * refilled only when status is true.
     */
    public void getFavoriteList(String userId) {

        JSONObject object = new JSONObject();

        if (Helper.isNetworkConnected(activity)) {
            try {
                object.put("user_id", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiInterface apiInterface = RetrofitClient.createService(ApiInterface.class);
            Helper.showProgressBar(activity, activity.getResources().getString(R.string.please_wait));
            okhttp3.RequestBody body = okhttp3.RequestBody.create(object.toString(), MediaType.parse("application/json; charset=utf-8"));
            Call<FavoriteCar> call = apiInterface.getFavoriteCarList("get_favourite_car" + Constant.UpdateafterURL, body);
            Log.e("Get FAVORITE", "Api: " + call.request().url().toString() + "\nP:- " + object.toString());
            call.enqueue(new Callback<FavoriteCar>() {
                @Override
                public void onResponse(Call<FavoriteCar> call, Response<FavoriteCar> response) {
                    Helper.hideProgressBar();
                    if (response.body() != null) {
                        Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                        Log.e("Get All Favorite Data", "onResponse: " + new Gson().toJson(response.body()));
                        boolean success = response.body().status;
                        if (success) {
                            databaseHelper.clearWhishlist();
                            for (int i = 0; i < response.body().data.size(); i++) {
                                String carData = new Gson().toJson(response.body().data.get(i));
                                addtoFavorite("" + response.body().data.get(i).carId, carData);
                            }
                            // Unlike add and remove, this call passes the server's own message and
                            // position -1 to the listener. The listener is called on refusal too,
                            // with false.
                            onSuccessListener.onSuccess(success, response.body().message, -1);
                        } else {
                            onSuccessListener.onSuccess(success, response.body().message, -1);
                            Toast.makeText(activity, response.body().message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.server_connection_problem), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<FavoriteCar> call, Throwable t) {
                    Log.e("error", t.toString());
                    Helper.hideProgressBar();
                }
            });
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Builds a JSON array of every car id in the local table, in the order getAllFavorite returns
     * them; an empty table gives []. It opens its own DatabaseHelper on the activity rather than
     * using the field.
     */
    public JSONArray getAllCarFromFavorite() {
        JSONArray carArray = new JSONArray();

        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        List<String> carArrayof = databaseHelper.getAllFavorite();
        for (int i = 0; i < carArrayof.size(); i++) {
            carArray.put(carArrayof.get(i));
        }

        return carArray;
    }

}
