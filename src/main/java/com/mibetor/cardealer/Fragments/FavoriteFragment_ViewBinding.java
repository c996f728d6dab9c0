/*
 * Connects FavoriteFragment's @BindView fields to the grid and the no-favourites text inside the
 * inflated layout. The constructor runs from ButterKnife.bind, and findRequiredViewAsType fails if
 * either id is missing or the view has another type. unbind sets both fields back to null.
 */
package com.mibetor.cardealer.Fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.CustomTextView;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    target.rvFavourite = Utils.findRequiredViewAsType(source, R.id.rv_Favourite, "field 'rvFavourite'", RecyclerView.class);
    target.tv_nofav = Utils.findRequiredViewAsType(source, R.id.tv_nofav, "field 'tv_nofav'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    FavoriteFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavourite = null;
    target.tv_nofav = null;
  }
}
