/*
 * Runs a live search. Every edit of the toolbar's text field clears the results and, when the text
 * is non-empty and the network is up, posts the text to "search". mCall keeps the one request in
 * flight, and each new edit cancels it before sending its own. The adapter lists the cars found;
 * an empty or unsuccessful answer shows the server's message instead.
 */
package com.mibetor.cardealer.Activitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Adapters.SearchAdapter;
import com.mibetor.cardealer.Api.ApiInterface;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Models.SearchCar;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Search screen: the toolbar's search field asks "search" on every change and lists the matching
 * cars. A tap opens the car's details.
 */
public class SearchActivity extends BaseActivity {

    private SearchAdapter searchAdapter;
    private TextView tvNoData;
    /**
     * The latest request, or null before the first search; it is kept so the next edit can cancel
     * it.
     */
    private Call<SearchCar> mCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setToolBarSearch();
        tvNoData = findViewById(R.id.tv_nodata);
        RecyclerView rvSearch = findViewById(R.id.rv_search);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty. searchCar calls addAll with an empty list at the start of each search and
        // with the found cars on success.
        searchAdapter = new SearchAdapter(this, new ArrayList<>());
        rvSearch.setAdapter(searchAdapter);
        EditText tvSearch = findViewById(R.id.tvSearch);
        // Focus goes to the field so typing can begin without a tap.
        tvSearch.requestFocus();
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Surrounding spaces are dropped, so "  bmw " searches for "bmw" and text made
                // only of spaces counts as empty.
                searchCar(s.toString().trim());
            }
        });
    }

    /**
     * Only the latest text's answer is shown: an earlier request still running is cancelled.
     */
    private void searchCar(String text) {
        // Cancelling first means the answer for "bm" cannot arrive after the one for "bmw" and
        // replace its results.
        if (mCall != null) {
            mCall.cancel();
        }
        // Old results and the old message are cleared on every change, even when the new text is
        // empty or there is no network.
        searchAdapter.addAll(new ArrayList<>());
        tvNoData.setVisibility(View.GONE);
        // Empty text stops here with a blank list and no request.
        if (text.isEmpty()) {
            return;
        }
        if (!Helper.isNetworkConnected(this)) {
            Toast.makeText(this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("search", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(object.toString(), MediaType.parse("application/json; charset=utf-8"));
        // The endpoint is "search" plus the language suffix, and the body is {"search":"<text>"}.
        mCall = RetrofitClient.createService(ApiInterface.class).searchCar("search" + Constant.UpdateafterURL, body);
        mCall.enqueue(new Callback<SearchCar>() {
            @Override
            public void onResponse(Call<SearchCar> call, Response<SearchCar> response) {
                // With a null body, such as on an HTTP error, a server-problem toast shows and the
                // list stays empty.
                if (response.body() == null) {
                    Toast.makeText(SearchActivity.this, getResources().getString(R.string.server_connection_problem), Toast.LENGTH_SHORT).show();
                } else if (response.body().success && response.body().data != null && !response.body().data.isEmpty()) {
                    searchAdapter.addAll(response.body().data);
                } else {
                    // This branch covers both success false and success with no cars: the server's
                    // message becomes the no-data text.
                    tvNoData.setText(response.body().message);
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<SearchCar> call, Throwable t) {
                // Cancelled calls also end here. They are the normal result of typing on, so they
                // stay silent.
                if (!call.isCanceled()) {
                    Toast.makeText(SearchActivity.this, getResources().getString(R.string.server_connection_problem), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
