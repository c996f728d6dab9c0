/*
 * Shows the privacy policy by fetching a static page's HTML from the server and rendering it in a
 * WebView, reusing the about-us layout and reply model. onCreate binds the views and styles the
 * status bar and toolbar. If the device is online, it then posts the page key "privacy-policy" to
 * getAboutDetails. Non-empty content is loaded into the WebView and empty content swaps in the
 * no-data layout, while a false status, null body or failure shows a toast.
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

public class PrivacyPolicyActivity extends BaseActivity {

  @BindView(R.id.wv_text)
  WebView wvText;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * Holds the last successful reply; it is only read inside the response callback.
   */
  private AboutUsResponce aboutUsResponce;

  @BindView(R.id.tvNoDataFound)
  TextView tvNoDataFound;

  @BindView(R.id.NSWebView)
  NestedScrollView NSWebView;

  @BindView(R.id.llNoDataFound)
  LinearLayout llNoDataFound;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The about-us layout is reused, so every id bound in this class must exist in it.
    setContentView(R.layout.activity_about_us);
    // Binding must come before setThemeApp, which reads the toolbar field.
    ButterKnife.bind(this);
    setThemeApp();
    setToolBarTitle(getResources().getString(R.string.privacy_policy), false);
    hideToolBar();
    if (Helper.isNetworkConnected(PrivacyPolicyActivity.this)) {
      try {
        JSONObject paramObject = new JSONObject();
        paramObject.put("page", "privacy-policy");
        getAboutDetails(paramObject);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else
      Toast.makeText(PrivacyPolicyActivity.this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
  }

  private void getAboutDetails(JSONObject paramObject) {
    ApiInterface apiService = RetrofitClient.createService(ApiInterface.class);
    Helper.showProgressBar(this, getResources().getString(R.string.please_wait));
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramObject.toString());
    // The action name plus Constant.UpdateafterURL forms the path of the static_page request.
    Call<AboutUsResponce> call = apiService.staticPage("static_page"+ Constant.UpdateafterURL, body);
    Log.e(TAG, "home  Api: " + call.request().url().toString() + "\nP:- " + paramObject.toString());
    call.enqueue(new Callback<AboutUsResponce>() {
      @Override
      public void onResponse(Call<AboutUsResponce> call, Response<AboutUsResponce> response) {
        Helper.hideProgressBar();
        Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
        if (response.body() != null) {
          if (response.body().getStatus()) {
            aboutUsResponce = response.body();
            // A null aboutUs object changes no view, so neither page content nor the no-data
            // layout is updated.
            if (aboutUsResponce != null && aboutUsResponce.getAboutUs() != null) {
              if (aboutUsResponce.getAboutUs().getContent() != null && aboutUsResponce.getAboutUs().getContent().length() > 0) {
                // The content is treated as UTF-8 HTML; with a null base URL, relative references
                // resolve against about:blank.
                wvText.loadDataWithBaseURL(null, aboutUsResponce.getAboutUs().getContent(), "text/html", "UTF-8", null);
                llNoDataFound.setVisibility(View.GONE);
              } else {
                // The scroll view is hidden so that the no-data layout is shown in its place.
                llNoDataFound.setVisibility(View.VISIBLE);
                NSWebView.setVisibility(View.GONE);
              }
            }
          } else
            Helper.showToast(PrivacyPolicyActivity.this, response.body().getMessage());
        } else
          Helper.showToast(PrivacyPolicyActivity.this, getResources().getString(R.string.server_connection_problem));
      }

      @Override
      public void onFailure(Call<AboutUsResponce> call, Throwable t) {
        Log.e("error", t.toString());
        Helper.hideProgressBar();
        Helper.showToast(PrivacyPolicyActivity.this, getResources().getString(R.string.server_connection_problem));
      }
    });
  }

  private void setThemeApp() {
    Helper.setStatusbar(this);
    // Color.parseColor throws IllegalArgumentException if the stored primary colour string is not
    // a format it recognises, such as #RRGGBB.
    toolbar.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(this)));
  }
}
