/*
 * Wires SignUpActivity's eight view fields and three click handlers by hand. The constructor
 * resolves the five EditTexts by id and class under the root. For the sign-up text, the login text
 * and the back arrow, it stores the view, keeps a private reference and attaches a debouncing
 * listener that calls tvSignupClick, tvLoginClick or ivBackClick. unbind nulls the activity's
 * fields and detaches the three listeners, and it may run only once. The one-argument form roots
 * lookups at the window's decor view, so setContentView must come first.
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

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  /**
   * These references outlive the nulling of the activity's fields, so unbind can still remove the
   * listeners.
   */
  private View tvSignupView;
  private View tvLoginView;
  private View ivBackView;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field in the message, if the id is absent or the
    // view has a different class.
    target.edtFname = Utils.findRequiredViewAsType(source, R.id.edt_Fname, "field 'edtFname'", EditText.class);
    target.edtLname = Utils.findRequiredViewAsType(source, R.id.edt_Lname, "field 'edtLname'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_Email, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_Password, "field 'edtPassword'", EditText.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Signup, "field 'tvSignup' and method 'tvSignupClick'");
    target.tvSignup = Utils.castView(view, R.id.tv_Signup, "field 'tvSignup'", TextView.class);
    tvSignupView = view;
    // Debouncing keeps a fast double tap from sending two sign-up requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSignupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'tvLoginClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBackClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // This guard makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFname = null;
    target.edtLname = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.edtUsername = null;
    target.tvSignup = null;
    target.tvLogin = null;
    target.ivBack = null;

    tvSignupView.setOnClickListener(null);
    tvSignupView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
