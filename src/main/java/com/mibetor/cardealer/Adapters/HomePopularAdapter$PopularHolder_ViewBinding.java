/*
 * Fills each view field of a popular-car row holder by looking up its id in the given source view,
 * and clears those fields again in unbind. The constructor must run before unbind, and a binding
 * can be unbound only once. Each string argument such as "field 'llMain'" names the field in the
 * error ButterKnife reports when a required view is missing or has the wrong type.
 */
package com.mibetor.cardealer.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.CustomTextView;
import com.mibetor.cardealer.Utills.LabelView;

public class HomePopularAdapter$PopularHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; it becomes null once unbind runs, which marks the binding
   * as cleared.
   */
  private HomePopularAdapter.PopularHolder target;

  public HomePopularAdapter$PopularHolder_ViewBinding(HomePopularAdapter.PopularHolder target,
      View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", CustomTextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", CustomTextView.class);
    target.tvMilage = Utils.findRequiredViewAsType(source, R.id.tvMilage, "field 'tvMilage'", CustomTextView.class);
    target.ivAddFavorite = Utils.findRequiredViewAsType(source, R.id.ivAddFavorite, "field 'ivAddFavorite'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.LabelView = Utils.findRequiredViewAsType(source, R.id.label_txt, "field 'LabelView'", LabelView.class);
    // views and viewprice are looked up as plain View with no type check, so any widget at these
    // ids is accepted.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    target.viewprice = Utils.findRequiredView(source, R.id.viewprice, "field 'viewprice'");
  }

  @Override
  public void unbind() {
    HomePopularAdapter.PopularHolder target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before nulling the holder's fields.
    this.target = null;

    target.llMain = null;
    target.llImage = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvOriginalPrice = null;
    target.tvYear = null;
    target.tvMilage = null;
    target.ivAddFavorite = null;
    target.progressBar = null;
    target.LabelView = null;
    target.views = null;
    target.viewprice = null;
  }
}
