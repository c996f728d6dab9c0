/*
 * Connects a HomeFragment to the views in its layout. The constructor looks up each id in source
 * and stores the view in the matching fragment field. For five views it also attaches a click
 * listener that calls a fragment method. Those five views are kept in this object so unbind can
 * detach their listeners. unbind nulls the fragment fields, removes the listeners and drops the
 * fragment reference, after which the object cannot be used again.
 */
package com.mibetor.cardealer.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.CustomTextView;

/**
 * Binds the Home tab views from the fragment root and wires the New/Used switch, the search box
 * and the two "view all" buttons. unbind clears them and may run only once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that as its already-cleared check.
   */
  private HomeFragment target;

  /**
   * These are the views given click listeners, kept only so unbind can remove them.
   * tvPopularViewAll has no fragment field, so this is its only reference here.
   */
  private View llUsedCarClickView;
  private View llSearchClickView;
  private View llNewCarClickView;
  private View tvViewMoreClickView;
  private View tvPopularViewAllClickView;

  /**
   * source must contain every id below. findRequiredView throws IllegalStateException, with the
   * description text in its message, when an id is missing, and the cast step throws the same when
   * a view has another type.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vpBanner, "field 'vpBanner'", ViewPager.class);
    target.layoutDots = Utils.findRequiredViewAsType(source, R.id.layoutDots, "field 'layoutDots'", LinearLayout.class);
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rvCar, "field 'rvCar'", RecyclerView.class);
    target.tvTopBrand = Utils.findRequiredViewAsType(source, R.id.tvTopBrand, "field 'tvTopBrand'", CustomTextView.class);
    target.rvTopBrands = Utils.findRequiredViewAsType(source, R.id.rvTopBrands, "field 'rvTopBrands'", RecyclerView.class);
    target.tvReasonToBuy = Utils.findRequiredViewAsType(source, R.id.tvReasonToBuy, "field 'tvReasonToBuy'", CustomTextView.class);
    target.tvUserCar = Utils.findRequiredViewAsType(source, R.id.tvUserCar, "field 'tvUserCar'", CustomTextView.class);
    // A view with both a field and a click method is found once as a plain View, cast for the
    // field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_Search, "field 'tvSearch' and method 'llSearchClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_Search, "field 'tvSearch'", CustomTextView.class);
    llSearchClickView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the constructor's final parameter, so each listener holds the fragment until
        // unbind removes it.
        target.llSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserCar, "field 'llUserCar' and method 'llUsedCarClick'");
    target.llUserCar = Utils.castView(view, R.id.llUserCar, "field 'llUserCar'", LinearLayout.class);
    llUsedCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llUsedCarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvViewMore, "field 'tvViewMore' and method 'tvViewMoreClick'");
    target.tvViewMore = Utils.castView(view, R.id.tvViewMore, "field 'tvViewMore'", CustomTextView.class);
    tvViewMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvViewMoreClick();
      }
    });
    target.tvNewCar = Utils.findRequiredViewAsType(source, R.id.tvNewCar, "field 'tvNewCar'", CustomTextView.class);
    target.ivUserCar = Utils.findRequiredViewAsType(source, R.id.ivUserCar, "field 'ivUserCar'", ImageView.class);
    target.ivNewCar = Utils.findRequiredViewAsType(source, R.id.ivNewCar, "field 'ivNewCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llNewCar, "field 'llNewCar' and method 'llNewCarClick'");
    target.llNewCar = Utils.castView(view, R.id.llNewCar, "field 'llNewCar'", LinearLayout.class);
    llNewCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llNewCarClick();
      }
    });
    target.llPopularCar = Utils.findRequiredViewAsType(source, R.id.llPopularCar, "field 'llPopularCar'", LinearLayout.class);
    target.rvPopular = Utils.findRequiredViewAsType(source, R.id.rvPopular, "field 'rvPopular'", RecyclerView.class);
    target.llPager = Utils.findRequiredViewAsType(source, R.id.ll_pager, "field 'llPager'", LinearLayout.class);
    target.tvPopularCar = Utils.findRequiredViewAsType(source, R.id.tvPopularCar, "field 'tvPopularCar'", CustomTextView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.rvResonToBuy = Utils.findRequiredViewAsType(source, R.id.rvResonToBuy, "field 'rvResonToBuy'", RecyclerView.class);
    target.llReasonToBuy = Utils.findRequiredViewAsType(source, R.id.ll_ReasonToBuy, "field 'llReasonToBuy'", LinearLayout.class);
    target.llCarList = Utils.findRequiredViewAsType(source, R.id.llCarList, "field 'llCarList'", LinearLayout.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.llCar, "field 'llCar'", LinearLayout.class);
    target.llBrands = Utils.findRequiredViewAsType(source, R.id.llBrands, "field 'llBrands'", LinearLayout.class);
    target.nsMain = Utils.findRequiredViewAsType(source, R.id.ns_main, "field 'nsMain'", NestedScrollView.class);
    // Only a click method is bound here; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.tvPopularViewAll, "method 'tvPopularViewAllClick'");
    tvPopularViewAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPopularViewAllClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled first, so any second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment holds none of the views bound above.
    target.vpBanner = null;
    target.layoutDots = null;
    target.rvCar = null;
    target.tvTopBrand = null;
    target.rvTopBrands = null;
    target.tvReasonToBuy = null;
    target.tvUserCar = null;
    target.tvSearch = null;
    target.llUserCar = null;
    target.tvViewMore = null;
    target.tvNewCar = null;
    target.ivUserCar = null;
    target.ivNewCar = null;
    target.llNewCar = null;
    target.llPopularCar = null;
    target.rvPopular = null;
    target.llPager = null;
    target.tvPopularCar = null;
    target.swipeContainer = null;
    target.rvResonToBuy = null;
    target.llReasonToBuy = null;
    target.llCarList = null;
    target.llCar = null;
    target.llBrands = null;
    target.nsMain = null;

    // Removing each listener drops that view's hold on the fragment through the captured target;
    // the stored views are then released too.
    llUsedCarClickView.setOnClickListener(null);
    llUsedCarClickView = null;
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
    llNewCarClickView.setOnClickListener(null);
    llNewCarClickView = null;
    tvViewMoreClickView.setOnClickListener(null);
    tvViewMoreClickView = null;
    tvPopularViewAllClickView.setOnClickListener(null);
    tvPopularViewAllClickView = null;
  }
}
