package com.mibetor.cardealer.Activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.mibetor.cardealer.Api.ApiInterface;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Fragments.HomeFragment;
import com.mibetor.cardealer.Models.HomeResponce;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.LanguageHelper;

/**
 * Launcher. Restores the stored RTL flag, device token, language and language URL part, then opens
 * Home at once: on the first launch with the sign-in choice over it, and for a shared link
 * "<shortLink>#<carId>" the car's detail screen instead, once the site's configuration is in (its
 * Back opens Home).
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreference mAppPreference = new AppPreference(this);
        Constant.IS_RTL = mAppPreference.isRTL();
        Constant.DEVICE_TOKEN = mAppPreference.getDeviceToken();
        // The same rule LanguagesAdapter applies when the language is chosen.
        String language = mAppPreference.getWpmlDefaultLanguage();
        if (!language.isEmpty()) {
            LanguageHelper.setLanguage(this, language);
            String defaultLanguage = mAppPreference.getDefaultLanguage();
            if (!defaultLanguage.isEmpty() && !defaultLanguage.equalsIgnoreCase(language)) {
                if (mAppPreference.getWpmlLanguageUrlFormat().equalsIgnoreCase("3")) {
                    Constant.UpdateafterURL = "?lang=" + language;
                }
            }
        }

        Intent home = new Intent(this, HomeActivity.class);
        String link = getIntent().getDataString();
        if (link != null && link.contains("#")) {
            Intent detail = new Intent(this, CarDetailActivity.class);
            detail.putExtra(Constant.carId, link.substring(link.lastIndexOf('#') + 1));
            detail.putExtra(Constant.fromdeeplink, true);
            openWithHomeConfiguration(detail);
            return;
        }
        if (!mAppPreference.isLaunchFirst()) {
            mAppPreference.setLaunchFirst(true);
            startActivities(new Intent[]{home, new Intent(this, SelectionActivity.class)});
        } else {
            startActivity(home);
        }
        finish();
    }

    /** Asks "home" for the site's configuration, which the detail reads, then opens the screen. */
    private void openWithHomeConfiguration(Intent screen) {
        RequestBody body = RequestBody.create("{\"app-ver\":\"1.3.0\"}", MediaType.parse("application/json; charset=utf-8"));
        RetrofitClient.createService(ApiInterface.class).callHomePage("home" + Constant.UpdateafterURL, body).enqueue(new Callback<HomeResponce>() {
            @Override
            public void onResponse(Call<HomeResponce> call, Response<HomeResponce> response) {
                if (response.body() != null && response.body().status) {
                    HomeFragment.setFormsAndConfiguration(SplashActivity.this, response.body().data);
                }
                startActivity(screen);
                finish();
            }

            @Override
            public void onFailure(Call<HomeResponce> call, Throwable t) {
                startActivity(screen);
                finish();
            }
        });
    }
}
