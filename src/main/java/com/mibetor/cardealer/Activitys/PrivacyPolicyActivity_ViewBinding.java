/*
 * Connects the privacy-policy activity's five view fields to its layout and clears them on unbind.
 * Lookups start at the window's decor view unless a source view is passed in.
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
 * Binds the privacy-policy page views: the web view, the toolbar, the no-data block and the scroll
 * container. unbind clears them and may run only once.
 */
public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, then null, so a repeated unbind can be detected.
   */
  private PrivacyPolicyActivity target;

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    // The decor view contains what setContentView installed, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    this.target = target;

    // Each id is resolved on its own, so the order of these lines does not matter. A missing or
    // mistyped view stops binding with an error that names the quoted field.
    target.wvText = Utils.findRequiredViewAsType(source, R.id.wv_text, "field 'wvText'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNoDataFound = Utils.findRequiredViewAsType(source, R.id.tvNoDataFound, "field 'tvNoDataFound'", TextView.class);
    target.NSWebView = Utils.findRequiredViewAsType(source, R.id.NSWebView, "field 'NSWebView'", NestedScrollView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // Only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's references to its views are dropped here, after the binding itself has
    // already let go of the activity.
    target.wvText = null;
    target.toolbar = null;
    target.tvNoDataFound = null;
    target.NSWebView = null;
    target.llNoDataFound = null;
  }
}
