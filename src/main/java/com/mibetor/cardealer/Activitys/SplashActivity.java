package com.mibetor.cardealer.Activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.LanguageHelper;

/**
 * Launcher. Restores the stored RTL flag, language and language URL parts, then opens Home at once:
 * on the first launch with the sign-in choice over it, and for a shared link "<shortLink>#<carId>"
 * the car's detail screen instead (its Back opens Home).
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreference mAppPreference = new AppPreference(this);
        Constant.IS_RTL = mAppPreference.isRTL();
        // The same rule LanguagesAdapter applies when the language is chosen.
        String language = mAppPreference.getWpmlDefaultLanguage();
        if (!language.isEmpty()) {
            LanguageHelper.setLanguage(this, language);
            String defaultLanguage = mAppPreference.getDefaultLanguage();
            if (!defaultLanguage.isEmpty() && !defaultLanguage.equalsIgnoreCase(language)) {
                if (mAppPreference.getWpmlLanguageUrlFormat().equalsIgnoreCase("1")) {
                    Constant.UpdatebeforeURL = "/" + language;
                    Constant.UpdateafterURL = "";
                } else if (mAppPreference.getWpmlLanguageUrlFormat().equalsIgnoreCase("3")) {
                    Constant.UpdateafterURL = "?lang=" + language;
                    Constant.UpdatebeforeURL = "";
                }
            }
        }

        Intent home = new Intent(this, HomeActivity.class);
        String link = getIntent().getDataString();
        if (link != null && link.contains("#")) {
            Intent detail = new Intent(this, CarDetailActivity.class);
            detail.putExtra(Constant.carId, link.substring(link.lastIndexOf('#') + 1));
            detail.putExtra(Constant.fromdeeplink, true);
            startActivity(detail);
        } else if (!mAppPreference.isLaunchFirst()) {
            mAppPreference.setLaunchFirst(true);
            startActivities(new Intent[]{home, new Intent(this, SelectionActivity.class)});
        } else {
            startActivity(home);
        }
        finish();
    }
}
