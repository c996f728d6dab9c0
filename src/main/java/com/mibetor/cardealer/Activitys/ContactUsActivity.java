/*
 * Loads the contact page inside the app with JavaScript on, asking the site for its contact-us
 * template.
 */
package com.mibetor.cardealer.Activitys;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;

/**
 * The site's contact page (Constant.ContactUs, from the home configuration) in a web view.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setToolBarTitle(getResources().getString(R.string.CONTACT_US), false);
        hideToolBar();
        WebView wvContactUs = findViewById(R.id.wvContactUs);
        wvContactUs.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this web view instead of
        // handing it to a browser.
        wvContactUs.setWebViewClient(new WebViewClient());
        if (!Constant.ContactUs.isEmpty()) {
            // The parameter is joined with "&" when the URL already ends in "?" and with "?"
            // otherwise, so "/contact" becomes "/contact?pgs_template=contact-us". An empty URL
            // loads nothing.
            wvContactUs.loadUrl(Constant.ContactUs + (Constant.ContactUs.endsWith("?") ? "&" : "?") + "pgs_template=contact-us");
        }
    }
}
