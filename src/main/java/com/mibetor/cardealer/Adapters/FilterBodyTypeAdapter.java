package com.mibetor.cardealer.Adapters;

import android.app.Activity;

import com.mibetor.cardealer.Interface.OnClickListener;

/**
 * Body-style grid of the filter screen: the same value grid as the make grid.
 */
public class FilterBodyTypeAdapter extends FilterBrandAdapter {

    public FilterBodyTypeAdapter(Activity activity, OnClickListener onClickListener) {
        super(activity, onClickListener);
    }
}
