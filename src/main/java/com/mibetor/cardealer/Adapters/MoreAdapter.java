/*
 * Drives the rows of a "more" menu list. Each Images item gives an icon resource, a label and an
 * extra value, and the label is compared, ignoring case, against string resources to decide both
 * how the row looks and what a tap does. A tap starts an activity, calls Helper to rate or share
 * the app, opens a language picker dialog, or passes logout to the owning MoreFragment. The
 * notification switch takes its state from AppPreference and saves each change there, then reports
 * it to the fragment when the network is up.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetor.cardealer.Activitys.AboutUsActivity;
import com.mibetor.cardealer.Activitys.AddnewCarActivity;
import com.mibetor.cardealer.Activitys.ContactUsActivity;
import com.mibetor.cardealer.Activitys.FinanceActivity;
import com.mibetor.cardealer.Activitys.LoginActivity;
import com.mibetor.cardealer.Activitys.MyCarsActivity;
import com.mibetor.cardealer.Activitys.PrivacyPolicyActivity;
import com.mibetor.cardealer.Activitys.TermsConditionsActivity;
import com.mibetor.cardealer.Fragments.MoreFragment;
import com.mibetor.cardealer.Models.Images;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.CustomTextView;
import com.mibetor.cardealer.Utills.Helper;
import com.mibetor.cardealer.Utills.SwitchView;

import java.util.ArrayList;

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.MoreAdapterViewHolder> {

    /**
     * Activity used to start activities, to read string resources and as the context for the
     * dialog and the nested language adapter.
     */
    private Activity mContext;
    /**
     * The constructor replaces this with the caller's list reference, and its size sets the row
     * count.
     */
    ArrayList<Images> mImages = new ArrayList<>();
    /**
     * Owning fragment that receives the logout, reload and notification-setting calls.
     */
    private MoreFragment moreFragment;
    private AppPreference mAppPreference;
    /**
     * Set again on every switch change from a fresh AppPreference read, then sent with the
     * notification flag.
     */
    String userId;
    private static final String TAG = "MoreAdapter";

    public MoreAdapter(Activity mContext, ArrayList<Images> Images, MoreFragment moreFragment) {
        this.mContext = mContext;
        this.mImages = Images;
        this.moreFragment = moreFragment;
        mAppPreference = new AppPreference(mContext);
    }

    @NonNull
    @Override
    public MoreAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_more, parent, false);
        return new MoreAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreAdapterViewHolder holder, final int position) {


        // getImages returns a drawable resource id, not an image path.
        holder.ivIcon.setImageResource(mImages.get(position).getImages());
        // Color.parseColor throws IllegalArgumentException if Helper returns a string that is not
        // a colour such as "#RRGGBB". The same filter tints the row icon and the logout icon.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.parseColor(Helper.getcolorPrimary(mContext)), PorterDuff.Mode.SRC_ATOP);
        holder.ivIcon.setColorFilter(colorFilter);
        holder.tvName.setText(mImages.get(position).getName());


        // Shows the on/off switch on the notification row only, so a recycled holder does not keep it.
        if (mImages.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.NOTIFICATION_ON_OFF))) {
            holder.switchNotication.setVisibility(View.VISIBLE);
        } else {
            holder.switchNotication.setVisibility(View.GONE);
        }

        if (mImages.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.LOGOUT))) {
            holder.ivLogout.setVisibility(View.VISIBLE);
            holder.tvName.setText(mImages.get(position).getExtraparm());
            holder.ivLogout.setImageResource(R.drawable.ic_logout_icon);
            holder.ivLogout.setColorFilter(colorFilter);
        } else {
            holder.ivLogout.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and captures the position it was bound at. On a tap
        // the row's label is checked against each string in turn, the first match wins, and a
        // label matching none does nothing.
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // for call login activity
                if (mImages.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.LOGIN_REGISTRATION))) {

                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);

                } else if (mImages.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.ABOUT_US))) {

                    Intent intent = new Intent(mContext, AboutUsActivity.class);
                    mContext.startActivity(intent);

                } else if (mImages.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.CONTACT_US))) {

                    Intent intent = new Intent(mContext, ContactUsActivity.class);
                    mContext.startActivity(intent);

                } else if (mImages.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.FINANCE_CALCULATOR))) {

                    Intent intent = new Intent(mContext, FinanceActivity.class);
                    mContext.startActivity(intent);

                } else if (mImages.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.terms_conditions))) {

                    Intent intent = new Intent(mContext, TermsConditionsActivity.class);
                    mContext.startActivity(intent);

                } else if (mImages.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.privacy_policy))) {

                    Intent intent = new Intent(mContext, PrivacyPolicyActivity.class);
                    mContext.startActivity(intent);

                } else if (mImages.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.NOTIFICATION_ON_OFF))) {

                    // The switch is already visible on this row, so the tap changes nothing else;
                    // the notification setting only changes through the switch listener below.
                    holder.switchNotication.setVisibility(View.VISIBLE);


                } else if (mImages.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.RATE_THE_APP))) {

                    // The app's own package name is what Helper receives for both rating and
                    // sharing.
                    String packagename = mContext.getPackageName();
                    Helper.rateThisApp(mContext, packagename);

                } else if (mImages.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.SHARE_APP))) {

                    String packagename = mContext.getPackageName();
                    Helper.shareApp(mContext, packagename);

                } else if (mImages.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.mycars))) {

                    Intent intent = new Intent(mContext, MyCarsActivity.class);
                    mContext.startActivity(intent);

                } else if (mImages.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.addnewcar))) {

                    Intent intent = new Intent(mContext, AddnewCarActivity.class);
                    mContext.startActivity(intent);

                } else if (mImages.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.LOGOUT))) {


                    // Logout is only requested when a network is connected; otherwise a toast is
                    // shown.
                    if (Helper.isNetworkConnected(mContext)) {

                        moreFragment.LogoutUSer();

                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
                    }


                    // Runs in both branches, after the logout request or after the toast, so the
                    // fragment reloads its data either way.
                    moreFragment.loadFragmentData();


                } else if (mImages.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.languages))) {


                    ArrayList languageModels = new ArrayList<>();

                    LayoutInflater inflater = LayoutInflater.from(mContext);

                    // Inflated with no parent because the dialog hosts the view, so the root's
                    // layout params from the XML are not applied.
                    final View dialogView = inflater.inflate(R.layout.dialog_languages, null);

                    AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                    alertDialog.setView(dialogView);

                    LinearLayout ll_main = dialogView.findViewById(R.id.ll_main);

                    CustomTextView tv_language = dialogView.findViewById(R.id.tv_language);

                    RecyclerView rvLanguages = dialogView.findViewById(R.id.rv_languages);


                    Log.e(TAG, "onClick: " + languageModels.size());


                    // A new list built from Constant.languageArrayList, so the dialog's adapter
                    // does not hold the shared constant list itself.
                    ArrayList languageModelArrayList = new ArrayList<>(Constant.languageArrayList);

                    // The language adapter receives the dialog along with the list copy.
                    LanguagesAdapter languagesAdapter = new LanguagesAdapter(mContext, languageModelArrayList, alertDialog);
                    rvLanguages.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                    rvLanguages.setAdapter(languagesAdapter);


                    alertDialog.show();

                }

            }
        });

        // The checked state is set before this bind's listener is attached, so on a recycled
        // holder the listener from its earlier bind is the one in place at this point.
        if (mAppPreference.isNotification()) {
            holder.switchNotication.setChecked(true);
        } else {
            holder.switchNotication.setChecked(false);
        }


        // In both directions the preference is saved first, so the local setting changes even when
        // offline. The server is only told when connected, with 1 for on and 0 for off.
        holder.switchNotication.setOnCheckedChangeListener(new SwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchView view, boolean isChecked) {
                // Both directions name the signed-in user.
                userId = new AppPreference(mContext).getUserId();
                if (userId.isEmpty())
                    userId = "";

                if (isChecked) {


                    // colorOn is static, so this sets the on colour shared by every SwitchView,
                    // not just this row's.
                    SwitchView.colorOn = Color.parseColor(Helper.getcolorPrimary(mContext));
                    mAppPreference.setNotification(true);

                    if (Helper.isNetworkConnected(mContext))
                        moreFragment.sendUserNotification(userId, 1);
                    else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
                    }
                } else {

                    mAppPreference.setNotification(false);

                    if (Helper.isNetworkConnected(mContext))
                        moreFragment.sendUserNotification(userId, 0);
                    else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

    }

    /**
     * An empty list gives zero rows, so onBindViewHolder is never called.
     */
    @Override
    public int getItemCount() {
        return mImages.size();
    }

    /**
     * Returns the default from RecyclerView.Adapter, which is 0 for every position, so all rows
     * share the single row_more layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Inner, non-static holder whose five annotated fields are filled by
     * MoreAdapter$MoreAdapterViewHolder_ViewBinding.
     */
    public class MoreAdapterViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_Icon)
        ImageView ivIcon;
        @BindView(R.id.tv_Name)
        TextView tvName;
        @BindView(R.id.ll_main)
        LinearLayout llMain;
        @BindView(R.id.iv_logout)
        ImageView ivLogout;
        @BindView(R.id.switch_notication)
        SwitchView switchNotication;

        public MoreAdapterViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the annotated fields from itemView and throws if any id is missing from
            // row_more; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);

        }
    }

}
