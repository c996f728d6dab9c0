package com.mibetor.cardealer.Activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mibetor.cardealer.Api.ApiInterface;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Models.AboutUsResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Helper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the server's "about-us" static page as HTML in a web view, and falls back to the no-data
 * panel when the content is empty.
 */
public class AboutUsActivity extends BaseActivity {
    /* Binding view's Id with variable Name */
    @BindView(R.id.wv_text)
    WebView wvText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.NSWebView)
    NestedScrollView NSWebView;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    @BindView(R.id.tvNoDataFound)
    TextView tvNoDataFound;
    /* declare variable */
    private AboutUsResponce aboutUsResponce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* bind layout file with any activity */
        setContentView(R.layout.activity_about_us);
        /* binding variable and initialization with layout File view's Id */
        ButterKnife.bind(this);
        /* call this method for set status bar color and Toolbar Color */
        setThemeApp();
        /* call this method for with Toolbar title */
        setToolBarTitle(getResources().getString(R.string.AboutUS), false);
        /* call this method for hide Toolbar */
        hideToolBar();

        // The request is sent only when a connection exists. Offline, only a toast is shown and
        // the progress bar is never started.
        if (Helper.isNetworkConnected(this)) {
            //if network is available Progress bar is visible and Get about us details
            try {
                JSONObject pram = new JSONObject();
                // The "page" value selects which static page the server returns.
                pram.put("page", "about-us");
                getAboutDetails(pram);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            //if network is not available error is visible
            Toast.makeText(this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * About Us API Calling
     *
     * @param paramObject Json Parameter
     */
    private void getAboutDetails(JSONObject paramObject) {
        /* api interface and Retrofit class initialization */
        ApiInterface apiServices = RetrofitClient.createService(ApiInterface.class);
        /* start progress bar */
        Helper.showProgressBar(this, getResources().getString(R.string.please_wait));
        /* application type and pass the parameter in the Interface class*/
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                paramObject.toString());

        /* calls the static page endpoint with the JSON body; the response is converted to "AboutUsResponce" */
        Call<AboutUsResponce> aboutCall = apiServices.staticPage("static_page" + Constant.UpdateafterURL, requestBody);

        // request() is available before enqueue, so the full URL can be logged before the call
        // runs.
        Log.e(TAG, "home  Api: " + aboutCall.request().url().toString() + "\nP:- " + paramObject.toString());
        /* enqueue method is of Asynchronous Callback to notify your application when a response has been received or if a request was unable to complete. */
        aboutCall.enqueue(new Callback<AboutUsResponce>() {
            // The progress bar is hidden before any check, so it clears for a null body, a false
            // status and success alike.
            @Override
            public void onResponse(@NonNull Call<AboutUsResponce> call, @NonNull Response<AboutUsResponce> response) {
                /* stop progress bar */
                Helper.hideProgressBar();

                Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                /* check response body is null or not */
                if (response.body() != null) {
                    // checking the response status
                    if (response.body().getStatus()) {
                        //keep the successful response in aboutUsResponce
                        aboutUsResponce = response.body();
                        // With a true status but no about-us object, neither the web view nor the
                        // no-data panel changes.
                        if (aboutUsResponce != null && aboutUsResponce.getAboutUs() != null) {
                            //this is use for put html text into webview
                            if (aboutUsResponce.getAboutUs().getContent() != null && aboutUsResponce.getAboutUs().getContent().length() > 0) {
                                wvText.loadDataWithBaseURL(null, aboutUsResponce.getAboutUs().getContent(),
                                        "text/html",
                                        "UTF-8", null);
                                // Only the panel is hidden; the scroll container keeps its layout
                                // visibility.
                                llNoDataFound.setVisibility(View.GONE);
                            } else {
                                // Null or empty content swaps the scroll container for the no-data
                                // panel.
                                llNoDataFound.setVisibility(View.VISIBLE);
                                NSWebView.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        //if response status false then this method is run. this is use for show error message
                        Helper.showToast(AboutUsActivity.this, response.body().getMessage());
                    }
                } else {
                    //if response body is null then this method is run. this is use for server problem occurred
                    Helper.showToast(AboutUsActivity.this, getResources().getString(R.string.server_connection_problem));
                }
            }

            // On failure the progress bar is hidden and the user gets the server-problem toast.
            @Override
            public void onFailure(@NonNull Call<AboutUsResponce> call, @NonNull Throwable t) {
                //if this api is failed then this method is run.this is use for when retrofit api is failed then developer understand where is the problem that check with logcat.
                Log.e("error", t.toString());
                Helper.hideProgressBar();
                Helper.showToast(AboutUsActivity.this, getResources().getString(R.string.server_connection_problem));
            }
        });
    }

    /**
     * This method applies the theme color from Admin to the view components
     */
    private void setThemeApp() {
        //set colorPrimaryDark and PrimaryColor for statusbar and toolbar background this is static method that i make in another class.
        Helper.setStatusbar(this);
        // The admin colour must be a string Color.parseColor accepts, such as #RRGGBB or
        // #AARRGGBB. Anything else throws IllegalArgumentException.
        toolbar.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(this)));
    }
}
