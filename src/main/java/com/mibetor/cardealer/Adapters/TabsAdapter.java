/*
 * Shows a car's enquiry actions as tiles, each an icon and a name from an Images item on the
 * primary colour. On tap, the tile's action is chosen by comparing its name with string resources.
 * The form tiles pick a target activity and share one launch step at the end of the listener. The
 * share tile calls into CarDetailActivity, and the test drive tile builds an e-mail intent. carId
 * from the constructor is the only car data the tiles pass on.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Activitys.FinancialFormActivity;
import com.mibetor.cardealer.Activitys.MakeAnOfferActivity;
import com.mibetor.cardealer.Activitys.RequestMoreInfoActivity;
import com.mibetor.cardealer.Models.Images;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;

/**
 * Enquiry tiles of the car detail screen. A tile is routed by its name: the three form screens get
 * the car id under Constant.carId; e-mail to a friend shares the car's link and a test drive is asked
 * for by e-mail.
 */
public class TabsAdapter extends RecyclerView.Adapter<TabsAdapter.TabsHolder> {

    private Activity activity;
    private ArrayList<Images> list;
    /**
     * Passed unchanged to the form screens as a String extra.
     */
    private String carId;

    public TabsAdapter(Activity activity, ArrayList<Images> list, String carId) {
        this.activity = activity;
        this.list = list;
        this.carId = carId;
    }

    @Override
    public TabsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tabs, parent, false));
    }

    @Override
    public void onBindViewHolder(TabsHolder holder, final int position) {
        final String name = list.get(position).getName();
        // getImages is a drawable resource id, given straight to setImageResource.
        holder.ivIcon.setImageResource(list.get(position).getImages());
        holder.tvName.setText(name);
        holder.llMain.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(activity)));
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null for the share and test drive tiles, which act inside their own
                // branches, so the launch below runs only for the three form tiles.
                Class<?> screen = null;
                // Names are compared with getString of the same resources, so the list's names
                // must come from those resources in the current locale; a name that matches none
                // makes the tap do nothing. The e-mail to a friend branch casts the activity to
                // CarDetailActivity, so that tile needs the adapter to be built with that
                // activity.
                if (name.equals(activity.getString(R.string.REQUEST_INFO))) {
                    screen = RequestMoreInfoActivity.class;
                } else if (name.equals(activity.getString(R.string.MAKE_AN_OFFER))) {
                    screen = MakeAnOfferActivity.class;
                } else if (name.equals(activity.getString(R.string.FINANCIAL_FORM))) {
                    screen = FinancialFormActivity.class;
                } else if (name.equals(activity.getString(R.string.EMAIL_TO_FRIEND))) {
                    ((CarDetailActivity) activity).ivShareClick();
                } else if (name.equals(activity.getString(R.string.SCHEDULE_A_TEST_DRIVE))) {
                    // tv_Model is looked up in the activity's layout, not in this row. Its text
                    // becomes the e-mail body, and the tile name becomes the subject.
                    TextView tvModel = activity.findViewById(R.id.tv_Model);
                    // A mailto: Uri with no address lets only mail apps answer ACTION_SENDTO and
                    // leaves the recipient for the user to fill in.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_SUBJECT, name);
                    intent.putExtra(Intent.EXTRA_TEXT, tvModel.getText());
                    // A chooser titled with the tile name is shown every time, even when a default
                    // mail app is set.
                    activity.startActivity(Intent.createChooser(intent, name));
                }
                if (screen != null) {
                    Intent intent = new Intent(activity, screen);
                    // Uses the same Constant.carId key as the other adapters, so each form screen
                    // gets the car the tiles were built for.
                    intent.putExtra(Constant.carId, carId);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TabsHolder extends RecyclerView.ViewHolder {
        LinearLayout llMain;
        ImageView ivIcon;
        TextView tvName;

        public TabsHolder(View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.ll_main);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
