/*
 * Finds the RecyclerView with id rv_reasons in a view tree and stores it in
 * ReasonToBuyActivity.rvReasons, then clears that field again on unbind.
 */
package com.mibetor.cardealer.Activitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;

public class ReasonToBuyActivity_ViewBinding implements Unbinder {
  private ReasonToBuyActivity target;

  public ReasonToBuyActivity_ViewBinding(ReasonToBuyActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReasonToBuyActivity_ViewBinding(ReasonToBuyActivity target, View source) {
    this.target = target;

    target.rvReasons = Utils.findRequiredViewAsType(source, R.id.rv_reasons, "field 'rvReasons'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReasonToBuyActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReasons = null;
  }
}
