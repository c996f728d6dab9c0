/*
 * Lists the available languages in a dialog, one clickable row each. A tap dismisses the dialog
 * and saves the chosen language code and RTL flag to AppPreference. It then rewrites the shared
 * URL prefix or suffix in Constant to match the site's language URL format, applies the base
 * locale to the app's resources, and restarts HomeActivity in a cleared task so every screen is
 * rebuilt in the new language.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetor.cardealer.Activitys.HomeActivity;
import com.mibetor.cardealer.Models.HomeResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.LanguageHelper;

import java.util.ArrayList;
import java.util.Locale;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.LanguagesAdapterHolder> {


  /**
   * Replaced by the list passed to the constructor; the adapter reads it but never changes it.
   */
  ArrayList<HomeResponce.WpmlLanguage> languageList = new ArrayList<>();

  private AppPreference mAppPreference;
  /**
   * Dismissed as soon as a language row is tapped.
   */
  AlertDialog alertDialog;
  private Activity mContext;

  public LanguagesAdapter(Activity context, ArrayList<HomeResponce.WpmlLanguage> languages, AlertDialog alertDialog) {
    this.mContext = context;
    languageList = languages;
    mAppPreference = new AppPreference(mContext);
    this.alertDialog = alertDialog;
  }

  @Override
  public LanguagesAdapter.LanguagesAdapterHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_languages, parent, false);
    return new LanguagesAdapter.LanguagesAdapterHolder(view);
  }

  @Override
  public void onBindViewHolder(final LanguagesAdapterHolder holder, final int position) {

    final HomeResponce.WpmlLanguage languages = languageList.get(position);
    // The check is made on translatedName but the text shown is dispLanguage. When translatedName
    // is null or empty the row is blanked, so a reused row does not keep an old name.
    if (languages.translatedName != null && languages.translatedName.length() > 0) {
      holder.tvLanguage.setText(languages.dispLanguage);
    } else {
      holder.tvLanguage.setText("");
    }

    holder.tvLanguage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        alertDialog.dismiss();
        // languageCode is the value saved as the default language and used for the locale, while
        // languages.code is the value used to build URLs below.
        String languageCode =  languages.languageCode;
        mAppPreference.setWpmlDefaultLanguage(languageCode);
        if (languages.isRtl){
          // The static flag is set together with the stored preference, so code that reads either
          // one sees the same RTL setting.
          Constant. IS_RTL =true;
          mAppPreference.setRTL(true);
        }else {
          mAppPreference.setRTL(false);

          Constant. IS_RTL =false;
        }

        // Nothing changes when the stored default language is empty. When it equals the chosen
        // code, the prefix and suffix are cleared. Otherwise, format "1" sets the prefix to "/"
        // plus the code and format "3" sets the suffix to "?lang=" plus the code, and any other
        // format leaves both as they were.
        if (!mAppPreference.getDefaultLanguage().isEmpty()){
          if (!mAppPreference.getDefaultLanguage().equalsIgnoreCase(languages.code)){
            if (!mAppPreference.getWpmlLanguageUrlFormat().isEmpty()){
              if (mAppPreference.getWpmlLanguageUrlFormat().equalsIgnoreCase("1")){
                Constant.UpdatebeforeURL ="/"+languages.code;
                Constant.UpdateafterURL ="";


              }else if (mAppPreference.getWpmlLanguageUrlFormat().equalsIgnoreCase("3")){
                Constant.UpdateafterURL ="?lang="+languages.code;
                Constant.UpdatebeforeURL ="";

              }
            }



          }else {
            Constant.UpdatebeforeURL ="";
            Constant.UpdateafterURL ="";
          }

        }
        // Passes the value read back from getDefaultLanguage, not the languageCode just saved.
        LanguageHelper.setLanguage(mContext, mAppPreference.getDefaultLanguage());


        // Keeps only the part before the first hyphen, so "pt-br" becomes "pt" before the Locale
        // is built.
        if (languageCode.contains("-")) {

          String[] codeParts = languageCode.split("-");
          if (codeParts.length > 0) {
            languageCode = codeParts[0];

          }
        }



        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        // setLocale is used from API 17 on. Older versions set the locale field directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
          config.setLocale(locale);
        } else {
          config.locale = locale;
        }
        // Changes the configuration of the base context's resources, which the restarted
        // activities then load their strings from.
        mContext.getBaseContext().getResources().updateConfiguration(config,
          mContext.getBaseContext().getResources().getDisplayMetrics());

        Intent intent = new Intent(mContext, HomeActivity.class);

        // NEW_TASK together with CLEAR_TASK closes every activity in the current task, so none is
        // left showing the old language.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
          Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);

      }
    });

  }

  @Override
  public int getItemCount() {
    return languageList.size();
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  public class LanguagesAdapterHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_language)
    TextView tvLanguage;

    public LanguagesAdapterHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }


}
