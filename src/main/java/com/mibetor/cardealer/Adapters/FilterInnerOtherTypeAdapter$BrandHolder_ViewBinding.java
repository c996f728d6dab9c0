/*
 * Binds the four views of a filter option row to the BrandHolder fields, and nulls them again on
 * unbind. tvDivider is found with findRequiredView and kept as a plain View, because the adapter
 * only changes its visibility. The other three lookups also check the view's type.
 */
package com.mibetor.cardealer.Adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.CustomTextView;

public class FilterInnerOtherTypeAdapter$BrandHolder_ViewBinding implements Unbinder {
  private FilterInnerOtherTypeAdapter.BrandHolder target;

  public FilterInnerOtherTypeAdapter$BrandHolder_ViewBinding(FilterInnerOtherTypeAdapter.BrandHolder target,
      View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", MaterialRippleLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
    target.tvDivider = Utils.findRequiredView(source, R.id.tvDivider, "field 'tvDivider'");
  }

  @Override
  public void unbind() {
    FilterInnerOtherTypeAdapter.BrandHolder target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.tvName = null;
    target.ivSelected = null;
    target.tvDivider = null;
  }
}
