/*
 * Shows the home slider entries as ViewPager pages, one inflated item_banner view per
 * HomeResponce.HomeSlider. Each page loads its image through Helper.setGlideProgress, which is
 * handed the page's progress bar. addAll swaps in a new list and triggers a refresh. Because
 * getItemPosition always answers POSITION_NONE, every page on screen is thrown away and rebuilt on
 * each refresh rather than reused.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mibetor.cardealer.Models.HomeResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPagerAdapter extends PagerAdapter {

    /**
     * Starts as an empty list, so getCount returns zero and no pages are built until addAll is
     * called.
     */
    private List<HomeResponce.HomeSlider> list = new ArrayList<>();
    private Activity activity;
    private LayoutInflater layoutInflater;
    private int length;

    public BannerViewPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list are
     * seen on the next refresh.
     */
    public void addAll(List<HomeResponce.HomeSlider> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = layoutInflater.inflate(R.layout.item_banner, container, false);
        ImageView ivHomeTopBanner = rowView.findViewById(R.id.ivHomeTopBanner);
        ProgressBar progressBar = rowView.findViewById(R.id.progress_bar);

        // An entry with a null URL still gets a page, but no image load is started for it.
        if (list.get(position).uploadImageUrl != null) {
            Helper.setGlideProgress(activity, list.get(position).uploadImageUrl, ivHomeTopBanner, progressBar);
        }
        // The pager needs the view attached to the container, and the returned view is the page
        // key that isViewFromObject compares by identity.
        container.addView(rowView);
        return rowView;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Treating every page as gone makes notifyDataSetChanged rebuild all pages, so a new list
        // from addAll is always shown.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        return view == obj;
    }

}
