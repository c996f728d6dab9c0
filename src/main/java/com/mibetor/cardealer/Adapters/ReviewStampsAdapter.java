/*
 * Shows a car's review stamps as a row of images, each loaded with its progress bar through
 * Helper.setGlideProgress. Tapping a stamp opens its link with an ACTION_VIEW intent. The list
 * passed to the constructor is kept as is and read on every bind and count.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Models.CarDetailResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;

/**
 * Horizontal row of the car's review stamp images; a stamp with a link opens it in the browser.
 */
public class ReviewStampsAdapter extends RecyclerView.Adapter<ReviewStampsAdapter.StampHolder> {

    private Activity activity;
    private ArrayList<CarDetailResponce.Data.CarData.ReviewStamp> list;

    public ReviewStampsAdapter(Activity activity, ArrayList<CarDetailResponce.Data.CarData.ReviewStamp> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public StampHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StampHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_review_stamp, parent, false));
    }

    @Override
    public void onBindViewHolder(StampHolder holder, int position) {
        final CarDetailResponce.Data.CarData.ReviewStamp stamp = list.get(position);
        // This runs on every bind, so a recycled holder starts the load for its new stamp.
        Helper.setGlideProgress(activity, stamp.getImage(), holder.ivImage, holder.progressBar);
        // The stamp is captured per bind, so a tap always uses the stamp now shown.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty link makes the tap do nothing. Any other text is parsed to a Uri
                // and sent to whichever app handles ACTION_VIEW for it, such as a browser for an
                // http link.
                if (stamp.getLink() != null && stamp.getLink().length() > 0) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(stamp.getLink())));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This is an inner class, not a static one, so each holder keeps a reference to its adapter.
     */
    public class StampHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ProgressBar progressBar;

        public StampHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }
}
