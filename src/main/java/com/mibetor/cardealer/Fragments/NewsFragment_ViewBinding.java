/*
 * Looks up three views in the given root and writes them straight into NewsFragment's fields,
 * which therefore cannot be private. unbind nulls those fields so the fragment no longer holds its
 * views.
 */
package com.mibetor.cardealer.Fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.CustomTextView;

/**
 * Binds the news list, its empty-state text and the pull-to-refresh container from the fragment
 * root. unbind clears them and may run only once.
 */
public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.rvBlog = Utils.findRequiredViewAsType(source, R.id.rvBlog, "field 'rvBlog'", RecyclerView.class);
    target.tvNoblog = Utils.findRequiredViewAsType(source, R.id.tv_noblog, "field 'tvNoblog'", CustomTextView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBlog = null;
    target.tvNoblog = null;
    target.swipeContainer = null;
  }
}
