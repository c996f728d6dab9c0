package com.mibetor.cardealer.Activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Helper;

/**
 * Shows a blog page in a web view, loaded by its id. It offers sharing of the page link and
 * returns to HomeActivity on back when launched from the splash screen.
 */
public class BlogDescriptionActivity extends BaseActivity {

    /* Binding view's Id with variable Name */
    @BindView(R.id.wvBlogDetail)
    WebView wvBlogDetail;
    @BindView(R.id.tvNoDataFound)
    TextView tvNoDataFound;

    private Bundle bundle;
    private String link = "";
    private String name = "";
    private Boolean fromSplash = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* bind layout file with any activity */
        setContentView(R.layout.activity_blog_description);
        // binding variable and initialization with layout File view's Id
        ButterKnife.bind(this);
        /*Get Bundle using key*/
        getIntentData();
        /* call this method for set Toolbar title */
        setThemeApp();
        /* Set web view details */
        setWebviewLink();
        /* check rtl method */
        setRTL();
        /* call this method for hide Toolbar */
        hideToolBar();
        /* call this method for showView Toolbar */
        showToolBar();

        /* click event on share icon in toolbar */
        flShare.setOnClickListener(v -> {
            // Sharing sends the built page link as text and the blog name as subject.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, name);
            shareIntent.putExtra(Intent.EXTRA_TEXT, link);
            startActivity(Intent.createChooser(shareIntent, "Share with..."));
        });
    }

    private void getIntentData() {
        /*Get Intent Data with string key value*/
        bundle = getIntent().getExtras();
        // Home fills the static link; on a fresh start (e.g. from a push) the one it saved is used.
        if (Constant.BlogDetailPageLink.isEmpty())
            Constant.BlogDetailPageLink = new AppPreference(this).getBlogDescription();
        if (bundle != null) {
            /*get String value from bundle*/
            String blogId = bundle.getString(Constant.carId);
            // Example: base "B" and id "42" give "B?pgs_mobile_id=42". A missing id gives
            // "B?pgs_mobile_id=null".
            link = Constant.BlogDetailPageLink+"?pgs_mobile_id=" + blogId;
            name = bundle.getString("name");
            // getBoolean yields false when the key is absent.
            fromSplash = bundle.getBoolean("fromSplash");
            Log.e("Link =", link);
        }
    }

    /*When onCreate method run in this Method Loading Url in a Web View.*/
    public void setWebviewLink() {
        /* declare a WebSettings object and in settings Object used some property for enable javascript and other webview property*/
        WebSettings settings = wvBlogDetail.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        /* set a layout Algorithm in settings Object's*/
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        /* when we loading a Url then this method is use for given a callback object that will be used to respond to rendering events*/
        wvBlogDetail.setWebViewClient(new WebViewClient() {
            /* this method is give callback when webview page are started loading then run this method*/
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The progress bar is shown on every page start and hidden only in onPageFinished.
                super.onPageStarted(view, url, favicon);
                //set progress bar visible
                Helper.showProgressBar(BlogDescriptionActivity.this, getResources().getString(R.string.please_wait));
            }

            /* this method is used when to the view content
               is rendered first time in the current call of the draw() */
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                //webview is set visible
                view.setVisibility(View.VISIBLE);

            }

            /* report an error to the host application. These errors are unrecoverable
               (i.e. the main resource is unavailable). The errorCode parameter
               corresponds to one of the ERROR_* constants.*/
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The web view is made visible on error too, so the page area is not left hidden.
                view.setVisibility(View.VISIBLE);
                //set toast for webview failure message
                Toast.makeText(BlogDescriptionActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            /* this method is give callback when the WebView has run out of data
               this method is set when webview page is loaded.*/
            @Override
            public void onPageFinished(WebView view, String url) {
                //stop progress bar active
                Helper.hideProgressBar();
            }

        });

        /* loading a Url in a webview that data come from a server*/
        Log.e("Rowan", "setWebviewLink: "+link);
        Log.e("Rowan", "setWebviewLink: Constant Link Data: "+Constant.BlogDetailPageLink);
        // The blog page loads only when the base link is set. A null or empty base shows the
        // no-data text and hides the web view.
        if (Constant.BlogDetailPageLink != null && !Constant.BlogDetailPageLink.isEmpty()){
            wvBlogDetail.loadUrl(link);
            tvNoDataFound.setVisibility(View.GONE);
        }else {
            tvNoDataFound.setVisibility(View.VISIBLE);
            wvBlogDetail.setVisibility(View.GONE);
        }

    }

    /**
     * This method sets the toolbar title
     */
    private void setThemeApp() {
        // The title is the name from the extras, which is null if absent.
        setToolBarTitle(name, false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen first; when opened from the splash,
        // HomeActivity is started so the user lands on home.
        if (fromSplash) {
            startActivity(new Intent(this, HomeActivity.class));
        }
    }
}
