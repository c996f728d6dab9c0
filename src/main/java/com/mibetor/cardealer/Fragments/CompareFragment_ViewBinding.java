/*
 * Connects CompareFragment's @BindView fields to views inside the inflated layout. The constructor
 * looks up each view by id and assigns it to the field of the same name. findRequiredViewAsType
 * fails when an id is missing or the view has another type, so the layout must hold all ten views.
 * unbind sets every field back to null.
 */
package com.mibetor.cardealer.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.CustomTextView;

public class CompareFragment_ViewBinding implements Unbinder {
  private CompareFragment target;

  /**
   * Runs once, from ButterKnife.bind in onCreateView, before the fragment reads any bound field.
   */
  public CompareFragment_ViewBinding(CompareFragment target, View source) {
    this.target = target;

    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.iv_Close2 = Utils.findRequiredViewAsType(source, R.id.iv_Close2, "field 'iv_Close2'", ImageView.class);
    target.iv_Close1 = Utils.findRequiredViewAsType(source, R.id.iv_Close1, "field 'iv_Close1'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progressBar1'", ProgressBar.class);
    target.ivVs = Utils.findRequiredViewAsType(source, R.id.iv_Vs, "field 'ivVs'", ImageView.class);
    target.tvCompareNow = Utils.findRequiredViewAsType(source, R.id.tv_CompareNow, "field 'tvCompareNow'", CustomTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.nsMain = Utils.findRequiredViewAsType(source, R.id.ns_main, "field 'nsMain'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CompareFragment target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView1 = null;
    target.imageView2 = null;
    target.iv_Close2 = null;
    target.iv_Close1 = null;
    target.progressBar = null;
    target.progressBar1 = null;
    target.ivVs = null;
    target.tvCompareNow = null;
    target.tvTitle = null;
    target.nsMain = null;
  }
}
