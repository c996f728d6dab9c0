/*
 * Binds the row views of a MoreAdapter view holder to its fields by resource id when constructed,
 * and clears those fields in unbind, which can succeed only once per binding object.
 */
package com.mibetor.cardealer.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.SwitchView;

public class MoreAdapter$MoreAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MoreAdapter.MoreAdapterViewHolder target;

  @UiThread
  public MoreAdapter$MoreAdapterViewHolder_ViewBinding(MoreAdapter.MoreAdapterViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the source view or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_Icon, "field 'ivIcon'", ImageView.class);
    target.ivLogout = Utils.findRequiredViewAsType(source, R.id.iv_logout, "field 'ivLogout'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.switchNotication = Utils.findRequiredViewAsType(source, R.id.switch_notication, "field 'switchNotication'", SwitchView.class);
  }

  @Override
  public void unbind() {
    MoreAdapter.MoreAdapterViewHolder target = this.target;
    // A repeated unbind on the same binding fails here rather than passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivLogout = null;
    target.tvName = null;
    target.llMain = null;
    target.switchNotication = null;
  }
}
