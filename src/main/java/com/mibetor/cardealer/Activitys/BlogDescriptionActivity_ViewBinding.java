/*
 * Connects the blog detail activity's web view and no-data text to their layout views, and nulls
 * both fields on unbind.
 */
package com.mibetor.cardealer.Activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;

/**
 * Binds the blog post web view and its no-data text. unbind clears them and may run only once.
 */
public class BlogDescriptionActivity_ViewBinding implements Unbinder {
  private BlogDescriptionActivity target;

  public BlogDescriptionActivity_ViewBinding(BlogDescriptionActivity target) {
    // The views are looked up in the window's decor view, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BlogDescriptionActivity_ViewBinding(BlogDescriptionActivity target, View source) {
    this.target = target;

    target.wvBlogDetail = Utils.findRequiredViewAsType(source, R.id.wvBlogDetail, "field 'wvBlogDetail'", WebView.class);
    target.tvNoDataFound = Utils.findRequiredViewAsType(source, R.id.tvNoDataFound, "field 'tvNoDataFound'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogDescriptionActivity target = this.target;
    // target is nulled just below, so this check throws on every call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvBlogDetail = null;
    target.tvNoDataFound = null;
  }
}
