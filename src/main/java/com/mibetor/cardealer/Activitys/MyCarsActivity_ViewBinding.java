/*
 * Connects the dealer car-list activity's recycler view, pull-to-refresh layout and no-data text
 * to the layout, and nulls them on unbind.
 */
package com.mibetor.cardealer.Activitys;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;

/**
 * Binds the dealer's car list, its pull-to-refresh container and the no-data text. unbind clears
 * them and may run only once.
 */
public class MyCarsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats the resulting null as its already-unbound marker.
   */
  private MyCarsActivity target;

  public MyCarsActivity_ViewBinding(MyCarsActivity target) {
    // Lookups start at the decor view, so this can only be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyCarsActivity_ViewBinding(MyCarsActivity target, View source) {
    this.target = target;

    // Each required lookup raises an error naming the quoted field if the id is missing or the
    // view has a different class.
    target.rvCarList = Utils.findRequiredViewAsType(source, R.id.rvCarList, "field 'rvCarList'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.tvNoDataFound = Utils.findRequiredViewAsType(source, R.id.tvNoDataFound, "field 'tvNoDataFound'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCarsActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCarList = null;
    target.swiperefresh = null;
    target.tvNoDataFound = null;
  }
}
