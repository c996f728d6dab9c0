/*
 * Pages through car images in a ViewPager. Each page inflates row_imageslider and loads its image
 * path through Helper while showing a progress bar. A tap on the image opens
 * CarImagesPagerActivity with the tapped position and the whole list. Pages are added to the
 * container when created and removed when destroyed, and the inflated view itself is the page key.
 */
package com.mibetor.cardealer.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mibetor.cardealer.Activitys.CarImagesPagerActivity;
import com.mibetor.cardealer.Models.Images;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;

public class MyCustomPagerAdapter extends PagerAdapter {
    Context mContext;
    LayoutInflater layoutInflater;
    ArrayList<Images> images = new ArrayList<>();

    public MyCustomPagerAdapter(Context context, ArrayList<Images> image) {
        this.mContext = context;
        this.images = image;
        // The inflater is fetched once here and reused for every page.
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so an identity check is enough; the cast
        // requires row_imageslider's root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        View itemView = layoutInflater.inflate(R.layout.row_imageslider, container, false);
        final ImageView imageView = itemView.findViewById(R.id.iv_images);
        final ProgressBar marker_progress = itemView.findViewById(R.id.progress_bar);

        // A null or empty path skips loading, leaving the image view and progress bar as inflated.
        if (images.get(position).getImagePath() != null &&
                images.get(position).getImagePath().length() > 0) {
            Helper.setGlideProgress(mContext, images.get(position).getImagePath(), imageView, marker_progress);
        }
        // The page must be in the container before it is returned, because the pager matches
        // returned keys against its child views.
        container.addView(itemView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, CarImagesPagerActivity.class);
                // The tapped index and the full image list travel under the "position" and
                // "imagesList" keys, which the opened activity must read with the same names.
                intent.putExtra("position", position);
                intent.putParcelableArrayListExtra("imagesList", images);
                mContext.startActivity(intent);
            }
        });


        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added and returned as the key for this position.
        container.removeView((LinearLayout) object);
    }
}
