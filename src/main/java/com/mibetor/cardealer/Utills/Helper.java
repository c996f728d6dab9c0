package com.mibetor.cardealer.Utills;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mibetor.cardealer.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Static helpers shared by every screen. The theme colours live in AppPreference; an unset colour
 * falls back to Constant.colorPrimary / Constant.colorAccent. Prices follow the currency settings HomeFragment
 * copies into Constant.
 */
public class Helper {

    /** The one progress dialog on screen, so hideProgressBar needs no arguments. */
    private static ProgressDialog progressDialog;

    public static void setThemeColor(Context context, String primary, String primaryDark, String accent) {
        AppPreference preference = new AppPreference(context);
        preference.setColorPrimary(primary);
        preference.setColorPrimaryDark(primaryDark);
        preference.setColorAccent(accent);
    }

    public static String getcolorPrimary(Context context) {
        String color = new AppPreference(context).getColorPrimary();
        return color.isEmpty() ? Constant.colorPrimary : color;
    }

    public static String getcolorAccent(Context context) {
        String color = new AppPreference(context).getColorAccent();
        return color.isEmpty() ? Constant.colorAccent : color;
    }

    /** Paints the status bar with the dark primary colour, or the primary colour when none is stored. */
    public static void setStatusbar(Activity activity) {
        String dark = new AppPreference(activity).getColorPrimaryDark();
        activity.getWindow().setStatusBarColor(Color.parseColor(dark.isEmpty() ? getcolorPrimary(activity) : dark));
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Replaces any dialog already shown. */
    public static void showProgressBar(Activity activity, String message) {
        hideProgressBar();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setOwnerActivity(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /** Does nothing when no dialog is shown or when the activity that showed it is already gone. */
    public static void hideProgressBar() {
        ProgressDialog dialog = progressDialog;
        progressDialog = null;
        if (dialog != null && dialog.isShowing() && !dialog.getOwnerActivity().isDestroyed()) {
            dialog.dismiss();
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Loads the image with the spinner shown until Glide succeeds or fails. */
    public static void setGlideProgress(Context context, String url, ImageView imageView, final ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).placeholder(R.drawable.carimageone).error(R.drawable.carimageone)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(imageView);
    }

    public static void setGlide(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.carimageone).error(R.drawable.carimageone).into(imageView);
    }

    /**
     * Shows "regular sale taxLabel"; the regular price is struck through when a sale price exists.
     * Either price may be empty, not both.
     */
    public static void deprecateText(Context context, String currencySymbol, String regularPrice, String salePrice, String taxLabel, TextView textView) {
        boolean onSale = salePrice != null && salePrice.length() > 0;
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (regularPrice != null && regularPrice.length() > 0) {
            text.append(price(currencySymbol, regularPrice));
            if (onSale) {
                text.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.append("  ");
            }
        }
        if (onSale) text.append(price(currencySymbol, salePrice));
        if (taxLabel != null && taxLabel.length() > 0) text.append(" ").append(taxLabel);
        textView.setText(text);
    }

    /** Symbol placed as Constant.symbolPosition says: left (default), right, left_space or right_space. */
    private static String price(String symbol, String amount) {
        String number = setThousand(Double.parseDouble(amount));
        switch (Constant.symbolPosition) {
            case "right": return number + symbol;
            case "right_space": return number + " " + symbol;
            case "left_space": return symbol + " " + number;
            default: return symbol + number;
        }
    }

    /** Groups thousands and rounds to Constant.decimalPlaces with the configured separator symbols. */
    public static String setThousand(double value) {
        int decimals = Constant.decimalPlaces.isEmpty() ? 0 : Integer.parseInt(Constant.decimalPlaces);
        StringBuilder pattern = new StringBuilder("#,##0");
        if (decimals > 0) pattern.append('.');
        for (int i = 0; i < decimals; i++) pattern.append('0');
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        if (!Constant.decimalSeparatorSymbol.isEmpty()) symbols.setDecimalSeparator(Constant.decimalSeparatorSymbol.charAt(0));
        if (!Constant.thousandSeperatorSymbol.isEmpty()) symbols.setGroupingSeparator(Constant.thousandSeperatorSymbol.charAt(0));
        DecimalFormat format = new DecimalFormat(pattern.toString(), symbols);
        format.setGroupingUsed(!Constant.thousandSeperatorSymbol.isEmpty());
        return format.format(value);
    }

    public static boolean emailValidator(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Opens a collapsed view or collapses an open one. The change is posted to the view's queue,
     * so right after the call getVisibility() still tells the state the tap started from: callers
     * reset the header when it was open and highlight it when it was closed.
     */
    public static void expandCollapse(final View view) {
        final int next = view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(next);
            }
        });
    }

    /** Closed section header: white bar, dark title, arrow in the primary colour pointing down. */
    public static void ResetColor(LinearLayout header, ImageView arrow, TextView title, Activity activity) {
        header.setBackgroundColor(Color.WHITE);
        title.setTextColor(Color.BLACK);
        arrow.setColorFilter(Color.parseColor(getcolorPrimary(activity)));
        arrow.setRotation(0);
    }

    /** Open or selected section header: primary-coloured bar, white title and arrow pointing up. */
    public static void changeColor(LinearLayout header, ImageView arrow, TextView title, Activity activity) {
        header.setBackgroundColor(Color.parseColor(getcolorPrimary(activity)));
        title.setTextColor(Color.WHITE);
        arrow.setColorFilter(Color.WHITE);
        arrow.setRotation(180);
    }

    /** Opens the store page of the app, in the browser when no store app is installed. */
    public static void rateThisApp(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void shareApp(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.SHARE_APP)));
    }
}
