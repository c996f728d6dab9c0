/*
 * Loads the terms-and-conditions page from the static_page endpoint and shows its HTML in a
 * WebView, using the about-us layout and response model. onCreate binds the views, colours the
 * toolbar, sets the title through BaseActivity and, if online, posts {"page":"terms-conditions"}
 * through getAboutDetails. The callback renders non-empty content, switches to the no-data panel
 * when the content is null or empty, and shows a toast on a false status, a null body or a network
 * failure.
 */
package com.mibetor.cardealer.Activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class TermsConditionsActivity extends BaseActivity {
    /*views*/
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    @BindView(R.id.tvNoDataFound)
    TextView tvNoDataFound;
    @BindView(R.id.wv_text)
    WebView wvText;
    @BindView(R.id.NSWebView)
    NestedScrollView NSWebView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /*globel*/
    private AboutUsResponce aboutUsResponce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        setThemeApp();
        setToolBarTitle(getResources().getString(R.string.terms_conditions), false);
        hideToolBar();
        if (Helper.isNetworkConnected(this)) {
            try {

                JSONObject mainObject = new JSONObject();
                mainObject.put("page", "terms-conditions");

                getAboutDetails(mainObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // When offline, no request is made, and the WebView stays blank without the no-data
            // panel.
            Toast.makeText(this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }
    }

    private void getAboutDetails(JSONObject request) {
        ApiInterface apiInterface = RetrofitClient.createService(ApiInterface.class);
        Helper.showProgressBar(this, getResources().getString(R.string.please_wait));
        // The request JSON is sent as the raw body with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request.toString());
        Call<AboutUsResponce> call = apiInterface.staticPage("static_page" + Constant.UpdateafterURL, body);
        // The logged parameters hold only the page name.
        Log.e(TAG, "home  Api: " + call.request().url().toString() + "\nP:- " + request.toString());
        call.enqueue(new Callback<AboutUsResponce>() {
            @Override
            public void onResponse(Call<AboutUsResponce> call, Response<AboutUsResponce> response) {
                Helper.hideProgressBar();
                // This is logged before the null check, and Gson writes a null body as the text
                // null.
                Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    if (response.body().getStatus()) {
                        aboutUsResponce = response.body();
                        // If getAboutUs is null, neither the WebView nor the no-data panel
                        // changes.
                        if (aboutUsResponce != null && aboutUsResponce.getAboutUs() != null) {
                            if (aboutUsResponce.getAboutUs().getContent() != null && aboutUsResponce.getAboutUs().getContent().length() > 0) {
                                // With a null base URL, WebView uses about:blank as the base, so
                                // relative links in the HTML do not resolve against any server.
                                wvText.loadDataWithBaseURL(null, aboutUsResponce.getAboutUs().getContent(), "text/html", "UTF-8", null);
                                // The scroll view is not touched here, so it keeps the visibility
                                // given in the layout.
                                llNoDataFound.setVisibility(View.GONE);
                            } else {
                                // Null or empty content, e.g. "", swaps the scroll view for the
                                // no-data panel.
                                llNoDataFound.setVisibility(View.VISIBLE);
                                NSWebView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Helper.showToast(TermsConditionsActivity.this, response.body().getMessage());
                    }
                } else {
                    Helper.showToast(TermsConditionsActivity.this, getResources().getString(R.string.server_connection_problem));
                }
            }

            @Override
            public void onFailure(Call<AboutUsResponce> call, Throwable t) {
                // Failure hides the progress bar and tells the user, with no no-data panel.
                Log.e("error", t.toString());
                Helper.hideProgressBar();
                Helper.showToast(TermsConditionsActivity.this, getResources().getString(R.string.server_connection_problem));
            }
        });
    }

    private void setThemeApp() {
        Helper.setStatusbar(this);
        // Only the toolbar takes the primary colour here, and the status bar is left to Helper.
        toolbar.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(this)));
    }
}
