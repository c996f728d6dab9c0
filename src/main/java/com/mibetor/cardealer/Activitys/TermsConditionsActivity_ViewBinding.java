/*
 * Connects the terms page activity's five view fields to its layout and clears them on unbind.
 * With one argument, lookups start at the window's decor view.
 */
package com.mibetor.cardealer.Activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;

/**
 * Binds the terms page views: the no-data block, the web view, its scroll container and the
 * toolbar. unbind clears them and may run only once.
 */
public class TermsConditionsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, then null, which makes a second unbind detectable.
   */
  private TermsConditionsActivity target;

  public TermsConditionsActivity_ViewBinding(TermsConditionsActivity target) {
    // The decor view holds the content set by setContentView, so this must run after the layout is
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  public TermsConditionsActivity_ViewBinding(TermsConditionsActivity target, View source) {
    this.target = target;

    // The ids are looked up independently, in any order. A missing id or a view of another class
    // raises an error naming the quoted field.
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.tvNoDataFound = Utils.findRequiredViewAsType(source, R.id.tvNoDataFound, "field 'tvNoDataFound'", TextView.class);
    target.wvText = Utils.findRequiredViewAsType(source, R.id.wv_text, "field 'wvText'", WebView.class);
    target.NSWebView = Utils.findRequiredViewAsType(source, R.id.NSWebView, "field 'NSWebView'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TermsConditionsActivity target = this.target;
    // Every unbind after the first throws here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are nulled; the binding already dropped its own reference above.
    target.llNoDataFound = null;
    target.tvNoDataFound = null;
    target.wvText = null;
    target.NSWebView = null;
    target.toolbar = null;
  }
}
