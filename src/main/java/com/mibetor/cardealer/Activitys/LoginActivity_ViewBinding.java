/*
 * Connects LoginActivity's annotated fields and click handlers to its layout views and later
 * disconnects them. The one-argument constructor uses the activity window's decor view as the
 * lookup root. The two-argument constructor finds each view by id, failing with a message that
 * names the field if a view is missing or of the wrong type, and wraps each handler in a
 * DebouncingOnClickListener. unbind may run only once: it nulls the activity's view fields and
 * removes the four listeners.
 */
package com.mibetor.cardealer.Activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The clickable views are kept here so unbind can still reach them and remove their listeners
   * after the activity's fields have been nulled.
   */
  private View clickForgotpwd;
  private View clickSignup;
  private View clickSignin;
  private View clickBack;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_forgotpwd, "field 'tvForgotpwd' and method 'tvForgotpwdClick'");
    target.tvForgotpwd = Utils.castView(view, R.id.tv_forgotpwd, "field 'tvForgotpwd'", TextView.class);
    clickForgotpwd = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not open two forgot-password dialogs or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvForgotpwdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Signin, "field 'tvSignin' and method 'tvSigninClick'");
    target.tvSignin = Utils.castView(view, R.id.tv_Signin, "field 'tvSignin'", TextView.class);
    clickSignin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSigninClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signup, "field 'tvSignup' and method 'tvSignupClick'");
    target.tvSignup = Utils.castView(view, R.id.tv_signup, "field 'tvSignup'", TextView.class);
    clickSignup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSignupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBackClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    clickBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Because target is set to null right after this check, a second unbind call throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUsername = null;
    target.edtPassword = null;
    target.tvForgotpwd = null;
    target.tvSignin = null;
    target.tvSignup = null;
    target.ivBack = null;

    clickForgotpwd.setOnClickListener(null);
    clickForgotpwd = null;
    clickSignin.setOnClickListener(null);
    clickSignin = null;
    clickSignup.setOnClickListener(null);
    clickSignup = null;
    clickBack.setOnClickListener(null);
    clickBack = null;
  }
}
