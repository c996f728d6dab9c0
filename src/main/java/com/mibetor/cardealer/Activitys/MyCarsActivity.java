/*
 * Shows the signed-in dealer's cars in a single-column list and reloads it on pull-to-refresh.
 * onCreate binds the views, builds the adapter over the shared mycarlist, then calls getCarList.
 * That call posts the stored user id; on a successful reply it replaces the list contents in place
 * and tells the adapter to redraw. A reply with a false status hides the list and shows the
 * server's message instead, while a null body or no network only shows a toast. The progress
 * dialog and refresh spinner are cleared on every path that completes.
 */
package com.mibetor.cardealer.Activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mibetor.cardealer.Adapters.MycarlistAdapter;
import com.mibetor.cardealer.Api.ApiInterface;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Models.MycarlistModel;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.GridSpacingItemDecoration;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCarsActivity extends BaseActivity {

    @BindView(R.id.rvCarList)
    RecyclerView rvCarList;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    @BindView(R.id.tvNoDataFound)
    TextView tvNoDataFound;

    /**
     * Owned by the activity and passed by reference to the adapter, so it is changed in place
     * rather than reassigned.
     */
    ArrayList<MycarlistModel.Data.Car> mycarlist = new ArrayList<>();
    MycarlistAdapter mycarlistAdapter;
    AppPreference appPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cars);
        // Must run before setCarAdapter and before the refresh listener is set, since both use the
        // bound views.
        ButterKnife.bind(this);
        appPreference = new AppPreference(this);
        setThemeApp();
        // The adapter has to exist before getCarList, because its response callback calls
        // notifyDataSetChanged on it.
        setCarAdapter();
        getCarList();

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCarList();
            }
        });
    }

    public void getCarList() {
        if (Helper.isNetworkConnected(this)) {
            JSONObject object = new JSONObject();
            try {
                // The body becomes {"user_id": <stored id>}; if put fails, the request still goes
                // out without that field.
                object.put("user_id", appPreference.getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiInterface ai = RetrofitClient.createService(ApiInterface.class);
            Helper.showProgressBar(this, getResources().getString(R.string.please_wait));
            // Posts the JSON text as a UTF-8 JSON request body to the dealer_listing action.
            Call<MycarlistModel> myCarList = ai.getMyCarList("dealer_listing", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
            Log.e(TAG, "Api: " + myCarList.request().url().toString() + "\nP:- " + object.toString());
            myCarList.enqueue(new Callback<MycarlistModel>() {
                @Override
                public void onResponse(Call<MycarlistModel> call, Response<MycarlistModel> response) {
                    // Stops the pull-to-refresh spinner whether this call came from onCreate or
                    // from a swipe.
                    if (swiperefresh.isRefreshing()) swiperefresh.setRefreshing(false);
                    Helper.hideProgressBar();
                    if (response.body() != null) {
                        if (response.body().status) {
                            // Clearing first makes a refresh replace the old rows instead of
                            // appending to them.
                            mycarlist.clear();
                            Log.e("MyCarsActivity", "onResponse: " + new Gson().toJson(response.body()));
                            mycarlist.addAll(response.body().data.cars);
                            Log.e("MyCarsActivity", "onResponse: " + mycarlist.size());
                            mycarlistAdapter.notifyDataSetChanged();
                        } else {
                            Log.e("MyCarsActivity", "onResponse: " + new Gson().toJson(response.body()));
                            Log.e("MyCarsActivity", "onResponse: Message: " + response.body().message);
                            // The refresh layout and the list are both hidden, leaving the message
                            // text as the only content.
                            swiperefresh.setVisibility(View.GONE);
                            rvCarList.setVisibility(View.GONE);
                            tvNoDataFound.setText(response.body().message);
                            tvNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Retrofit gives a null body for non-2xx replies and for bodies it could
                        // not convert; both end here.
                        Toast.makeText(MyCarsActivity.this, getResources().getString(R.string.server_connection_problem), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<MycarlistModel> call, Throwable t) {
                    Log.e("error", t.toString());
                    if (swiperefresh.isRefreshing()) swiperefresh.setRefreshing(false);
                    Helper.hideProgressBar();
                }
            });
        } else {
            // No request is made without a connection, so the refresh spinner has to be stopped
            // here.
            if (swiperefresh.isRefreshing()) swiperefresh.setRefreshing(false);
            Toast.makeText(this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }

    }


    public void setCarAdapter() {
        mycarlistAdapter = new MycarlistAdapter(mycarlist, this);
        // A one-span vertical grid lays the rows out like a plain list, and the decoration adds 6
        // dp, converted to pixels, between rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rvCarList.setLayoutManager(layoutManager);
        rvCarList.setNestedScrollingEnabled(true);
        rvCarList.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(6), false));
        rvCarList.setItemAnimator(new DefaultItemAnimator());
        rvCarList.setAdapter(mycarlistAdapter);
        rvCarList.setNestedScrollingEnabled(false);
    }

    private void setThemeApp() {
        setToolBarTitle(getResources().getString(R.string.mycars), false);
    }
}
