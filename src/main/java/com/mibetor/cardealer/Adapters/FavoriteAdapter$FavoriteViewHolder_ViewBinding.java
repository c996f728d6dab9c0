/*
 * Looks up the six views of a favourite row by id and stores them in the FavoriteViewHolder
 * fields, and clears those fields again on unbind. Each lookup uses findRequiredViewAsType, which
 * throws if the id is missing from the layout or the view is of another type, naming the field in
 * its message.
 */
package com.mibetor.cardealer.Adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;

public class FavoriteAdapter$FavoriteViewHolder_ViewBinding implements Unbinder {
  private FavoriteAdapter.FavoriteViewHolder target;

  public FavoriteAdapter$FavoriteViewHolder_ViewBinding(FavoriteAdapter.FavoriteViewHolder target,
      View source) {
    this.target = target;

    target.ivCarPic = Utils.findRequiredViewAsType(source, R.id.iv_CarPic, "field 'ivCarPic'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvCarname = Utils.findRequiredViewAsType(source, R.id.tv_Carname, "field 'tvCarname'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_CarPrice, "field 'tvCarPrice'", TextView.class);
    target.ivUnFavorite = Utils.findRequiredViewAsType(source, R.id.ivUnFavorite, "field 'ivUnFavorite'", ImageView.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FavoriteAdapter.FavoriteViewHolder target = this.target;
    // Unbinding is allowed only once, and a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind fails fast instead of nulling
    // fields twice.
    this.target = null;

    target.ivCarPic = null;
    target.progressBar = null;
    target.tvCarname = null;
    target.tvCarPrice = null;
    target.ivUnFavorite = null;
    target.llFrame = null;
  }
}
