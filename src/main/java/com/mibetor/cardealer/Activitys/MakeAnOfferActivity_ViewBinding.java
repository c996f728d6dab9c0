/*
 * Wires the offer screen's six edit fields and its make-offer text view onto MakeAnOfferActivity
 * by looking up each id under a root view. Clicks on that text are debounced and then forwarded to
 * tvMakeOfferClick. The activity is expected to bind once after its layout is set and to call
 * unbind once when it is done, because a second unbind throws.
 */
package com.mibetor.cardealer.Activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.CustomEditTextView;

/**
 * Binds the offer form's fields to the activity and routes clicks on the make-offer text to
 * tvMakeOfferClick. unbind releases all of them.
 */
public class MakeAnOfferActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private MakeAnOfferActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view that received it.
   */
  private View view7f09030c;

  public MakeAnOfferActivity_ViewBinding(MakeAnOfferActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MakeAnOfferActivity_ViewBinding(final MakeAnOfferActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view is
    // not a CustomEditTextView.
    target.edtFname = Utils.findRequiredViewAsType(source, R.id.edt_Fname, "field 'edtFname'", CustomEditTextView.class);
    target.edtLname = Utils.findRequiredViewAsType(source, R.id.edt_Lname, "field 'edtLname'", CustomEditTextView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_Email, "field 'edtEmail'", CustomEditTextView.class);
    target.edtPhno = Utils.findRequiredViewAsType(source, R.id.edt_Phno, "field 'edtPhno'", CustomEditTextView.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_Message, "field 'edtMessage'", CustomEditTextView.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_Price, "field 'edtPrice'", CustomEditTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_MakeOffer, "field 'tvMakeOffer' and method 'tvMakeOfferClick'");
    target.tvMakeOffer = Utils.castView(view, R.id.tv_MakeOffer, "field 'tvMakeOffer'", TextView.class);
    view7f09030c = view;
    // The debouncing listener drops extra clicks that arrive before the first one is handled, so a
    // quick double tap reaches tvMakeOfferClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMakeOfferClick();
      }
    });
  }

  @Override
  public void unbind() {
    MakeAnOfferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFname = null;
    target.edtLname = null;
    target.edtEmail = null;
    target.edtPhno = null;
    target.edtMessage = null;
    target.edtPrice = null;
    target.tvMakeOffer = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener captured.
    view7f09030c.setOnClickListener(null);
    view7f09030c = null;
  }
}
