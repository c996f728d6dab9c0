/*
 * Connects RequestMoreInfoActivity's fields to views found by id in a view tree, wires the request
 * view's click to tvRequestNowClick, and undoes both on unbind. The constructor fills every field
 * before returning. unbind clears the fields and detaches the click listener, and it may run only
 * once.
 */
package com.mibetor.cardealer.Activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.CustomEditTextView;

public class RequestMoreInfoActivity_ViewBinding implements Unbinder {
  private RequestMoreInfoActivity target;

  private View tvRequestView;

  public RequestMoreInfoActivity_ViewBinding(RequestMoreInfoActivity target) {
    // The decor view is the search root, so the layout must already be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RequestMoreInfoActivity_ViewBinding(final RequestMoreInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // the tree or the view has another type. A layout change therefore fails here rather than
    // later with a null field.
    target.edtFname = Utils.findRequiredViewAsType(source, R.id.edt_Fname, "field 'edtFname'", EditText.class);
    target.edtLname = Utils.findRequiredViewAsType(source, R.id.edt_Lname, "field 'edtLname'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_Email, "field 'edtEmail'", EditText.class);
    target.edtPhno = Utils.findRequiredViewAsType(source, R.id.edt_Phno, "field 'edtPhno'", EditText.class);
    target.edtState = Utils.findRequiredViewAsType(source, R.id.edt_State, "field 'edtState'", EditText.class);
    target.edtZipcode = Utils.findRequiredViewAsType(source, R.id.edt_zipcode, "field 'edtZipcode'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_join_Address, "field 'edtAddress'", CustomEditTextView.class);
    target.radioPrefferd = Utils.findRequiredViewAsType(source, R.id.radio_Prefferd, "field 'radioPrefferd'", RadioGroup.class);
    target.btnEmail = Utils.findRequiredViewAsType(source, R.id.btn_Email, "field 'btnEmail'", RadioButton.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_Phone, "field 'btnPhone'", RadioButton.class);
    // The view is found once and then cast, because the same view serves both the tvRequest field
    // and the click handler.
    View view = Utils.findRequiredView(source, R.id.tv_request, "field 'tvRequest' and method 'tvRequestNowClick'");
    target.tvRequest = Utils.castView(view, R.id.tv_request, "field 'tvRequest'", TextView.class);
    // Kept so that unbind can still detach the listener after target has been cleared.
    tvRequestView = view;
    // The debouncing listener ignores a tap that follows another before clicks are re-enabled on
    // the main thread, so a fast double tap does not submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRequestNowClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Uses findRequiredView with no cast, since the field is a plain View.
    target.dynamicView = Utils.findRequiredView(source, R.id.dynamic_view, "field 'dynamicView'");
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RequestMoreInfoActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFname = null;
    target.edtLname = null;
    target.edtEmail = null;
    target.edtPhno = null;
    target.edtState = null;
    target.edtZipcode = null;
    target.edtAddress = null;
    target.radioPrefferd = null;
    target.btnEmail = null;
    target.btnPhone = null;
    target.tvRequest = null;
    target.toolbar = null;
    target.dynamicView = null;
    target.llMain = null;

    // Removing the listener drops the view's reference back to the activity, which the anonymous
    // listener class holds.
    tvRequestView.setOnClickListener(null);
    tvRequestView = null;
  }
}
