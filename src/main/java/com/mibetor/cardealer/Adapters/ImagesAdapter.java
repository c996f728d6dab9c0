/*
 * Binds each image path into a row_images thumbnail and frames the one whose position equals the
 * static Constant.selectedImage. The selection is read from that shared field on every bind, so
 * changing it shows only once the rows are rebound. Taps are handed to the hosting
 * CarDetailActivity.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Models.Images;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;

/**
 * Thumbnail strip under the car's image pager. The thumbnail at Constant.selectedImage gets a frame
 * in the primary colour; a tap moves CarDetailActivity's pager to that image.
 */
public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImagesHolder> {

    private Activity activity;
    /**
     * Kept by reference and must not be null, because getItemCount reads its size.
     */
    private ArrayList<Images> list;

    public ImagesAdapter(Activity activity, ArrayList<Images> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ImagesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImagesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_images, parent, false));
    }

    @Override
    public void onBindViewHolder(ImagesHolder holder, final int position) {
        // Helper.setGlideProgress receives this row's progress bar along with its image view.
        Helper.setGlideProgress(activity, list.get(position).getImagePath(), holder.ivImage, holder.progressBar);
        // Example: with Constant.selectedImage 2, the third thumbnail gets the primary colour and
        // every other one TRANSPARENT, which also clears a colour left on a recycled holder.
        holder.flImage.setBackgroundColor(position == Constant.selectedImage ? Color.parseColor(Helper.getcolorPrimary(activity)) : Color.TRANSPARENT);
        holder.flImage.setOnClickListener(new View.OnClickListener() {
            // The activity must be a CarDetailActivity, or the cast throws ClassCastException on
            // tap; position is the one captured at bind time.
            @Override
            public void onClick(View v) {
                ((CarDetailActivity) activity).setImageSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ImagesHolder extends RecyclerView.ViewHolder {
        FrameLayout flImage;
        ImageView ivImage;
        ProgressBar progressBar;

        public ImagesHolder(View itemView) {
            super(itemView);
            flImage = itemView.findViewById(R.id.fl_image);
            ivImage = itemView.findViewById(R.id.iv_image);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }
}
