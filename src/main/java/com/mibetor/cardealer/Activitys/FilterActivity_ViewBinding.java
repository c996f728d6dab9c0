/*
 * Wires FilterActivity's bound fields to the views in its layout and routes taps on the brand
 * title, body style title, Clear view and Done view to the matching activity methods. The
 * constructor resolves each view from a root view (the window's decor view by default), assigns it
 * to the activity field and keeps the four clickable views. unbind reverses this: it nulls every
 * field, detaches the listeners and clears its own target, so a second call throws.
 */
package com.mibetor.cardealer.Activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.CustomTextView;
import com.mibetor.cardealer.Utills.rangeseekbar.interfaces.widgets.CrystalRangeSeekbar;

public class FilterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as released.
   */
  private FilterActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View llTopBrandsTitleView;
  private View llBodyTypeTitleView;
  private View tvClearFilterView;
  private View ivDoneView;

  public FilterActivity_ViewBinding(FilterActivity target) {
    // Resolves views from the decor view, so any view in the activity's window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rvTopBrands = Utils.findRequiredViewAsType(source, R.id.rvTopBrands, "field 'rvTopBrands'", RecyclerView.class);
    target.rvBodyType = Utils.findRequiredViewAsType(source, R.id.rvBodyType, "field 'rvBodyType'", RecyclerView.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rvOther, "field 'rvOther'", RecyclerView.class);
    target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rvSelected, "field 'rvSelected'", RecyclerView.class);
    // Found untyped first because the same view also receives a listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.llTopBrandsTitle, "field 'llTopBrandsTitle' and method 'llTopBrandsTitleClick'");
    target.llTopBrandsTitle = Utils.castView(view, R.id.llTopBrandsTitle, "field 'llTopBrandsTitle'", LinearLayout.class);
    llTopBrandsTitleView = view;
    // The debouncing wrapper ignores further clicks until it is re-enabled on the main thread, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llTopBrandsTitleClick();
      }
    });
    target.llSelected = Utils.findRequiredViewAsType(source, R.id.llSelected, "field 'llSelected'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llBodyTypeTitle, "field 'llBodyTypeTitle' and method 'llBodyTypeClick'");
    target.llBodyTypeTitle = Utils.castView(view, R.id.llBodyTypeTitle, "field 'llBodyTypeTitle'", LinearLayout.class);
    llBodyTypeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llBodyTypeClick();
      }
    });
    target.llTopBrands = Utils.findRequiredViewAsType(source, R.id.llTopBrands, "field 'llTopBrands'", LinearLayout.class);
    target.llBodyType = Utils.findRequiredViewAsType(source, R.id.llBodyType, "field 'llBodyType'", LinearLayout.class);
    target.llPriceTitle = Utils.findRequiredViewAsType(source, R.id.llPriceTitle, "field 'llPriceTitle'", LinearLayout.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tvMinPrice, "field 'tvMinPrice'", CustomTextView.class);
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tvMaxPrice, "field 'tvMaxPrice'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvClearFilter, "field 'tvClearFilter' and method 'tvClearFilterClick'");
    target.tvClearFilter = Utils.castView(view, R.id.tvClearFilter, "field 'tvClearFilter'", CustomTextView.class);
    tvClearFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvClearFilterClick();
      }
    });
    target.priceRangeBar = Utils.findRequiredViewAsType(source, R.id.priceRangeBar, "field 'priceRangeBar'", CrystalRangeSeekbar.class);
    target.ivBodyType = Utils.findRequiredViewAsType(source, R.id.ivBodyType, "field 'ivBodyType'", ImageView.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'ivBrand'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", CustomTextView.class);
    target.tvBodyType = Utils.findRequiredViewAsType(source, R.id.tvBodyType, "field 'tvBodyType'", CustomTextView.class);
    // Done has a handler but no field, so only its view reference is kept.
    view = Utils.findRequiredView(source, R.id.ivDone, "method 'ivDoneClick'");
    ivDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any code that still reaches them fails.
    target.rvTopBrands = null;
    target.rvBodyType = null;
    target.rvOther = null;
    target.rvSelected = null;
    target.llTopBrandsTitle = null;
    target.llSelected = null;
    target.llBodyTypeTitle = null;
    target.llTopBrands = null;
    target.llBodyType = null;
    target.llPriceTitle = null;
    target.tvMinPrice = null;
    target.tvMaxPrice = null;
    target.tvClearFilter = null;
    target.priceRangeBar = null;
    target.ivBodyType = null;
    target.ivBrand = null;
    target.tvBrand = null;
    target.tvBodyType = null;

    // Removing the listeners stops the views from calling into the released activity.
    llTopBrandsTitleView.setOnClickListener(null);
    llTopBrandsTitleView = null;
    llBodyTypeTitleView.setOnClickListener(null);
    llBodyTypeTitleView = null;
    tvClearFilterView.setOnClickListener(null);
    tvClearFilterView = null;
    ivDoneView.setOnClickListener(null);
    ivDoneView = null;
  }
}
