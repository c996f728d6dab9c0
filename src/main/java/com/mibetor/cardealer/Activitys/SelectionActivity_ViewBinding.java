/*
 * Binds SelectionActivity's view fields and click handlers by hand. The constructor looks up each
 * id under the given root, stores the view in the activity's package-visible field and attaches a
 * debouncing listener that calls the matching handler; unbind reverses all of it. The one-argument
 * constructor uses the window's decor view as the root, so setContentView must already have run. A
 * missing id or a view of the wrong class makes the lookup throw.
 */
package com.mibetor.cardealer.Activitys;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;

public class SelectionActivity_ViewBinding implements Unbinder {
  private SelectionActivity target;

  /**
   * Private copies are kept so unbind can still detach the listeners after the activity's fields
   * are nulled.
   */
  private View tvSigninView;
  private View tvSignupView;

  public SelectionActivity_ViewBinding(SelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectionActivity_ViewBinding(final SelectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_Signin, "field 'tvSignin' and method 'tvSigninClick'");
    target.tvSignin = Utils.castView(view, R.id.tv_Signin, "field 'tvSignin'", TextView.class);
    tvSigninView = view;
    // DebouncingOnClickListener ignores a click that arrives right after a previous one, so a fast
    // double tap starts only one LoginActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSigninClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Signup, "field 'tvSignup' and method 'tvSignupClick'");
    target.tvSignup = Utils.castView(view, R.id.tv_Signup, "field 'tvSignup'", TextView.class);
    tvSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSignupClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SelectionActivity target = this.target;
    // A second unbind fails fast instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignin = null;
    target.tvSignup = null;
    target.toolbar = null;

    tvSigninView.setOnClickListener(null);
    tvSigninView = null;
    tvSignupView.setOnClickListener(null);
    tvSignupView = null;
  }
}
