/*
 * Connects `FinanceActivity`'s annotated fields and handler methods to the views in the activity's
 * layout. The constructor looks up each required view by id, casts it, and assigns it to the
 * activity. It also adds click, editor-action and text-change listeners that forward to the
 * activity's methods. The listened-to views and watchers are kept in fields so that `unbind` can
 * detach exactly those listeners and null the activity's view references.
 */
package com.mibetor.cardealer.Activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.CustomTextView;

public class FinanceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by `unbind`. A null value marks the bindings as already released.
   */
  private FinanceActivity target;

  /**
   * The view and watcher references below are kept only so `unbind` can remove the same listener
   * objects later.
   */
  private View clearView;

  private View loanAmtView;

  private TextWatcher loanAmtWatcher;

  private View downpaymentView;

  private TextWatcher downpaymentWatcher;

  /**
   * Uses the window's decor view as the root, so it works on any activity whose content view is
   * already set.
   */
  public FinanceActivity_ViewBinding(FinanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinanceActivity_ViewBinding(final FinanceActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is absent or has
    // another type.
    target.tvPaymnet = Utils.findRequiredViewAsType(source, R.id.tv_Paymnet, "field 'tvPaymnet'", TextView.class);
    target.tvInterstRate = Utils.findRequiredViewAsType(source, R.id.tvInterstRate, "field 'tvInterstRate'", CustomTextView.class);
    target.tvLoanMonth = Utils.findRequiredViewAsType(source, R.id.tvLoanMonth, "field 'tvLoanMonth'", CustomTextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_Clear, "field 'tvClear' and method 'clearCalculation'");
    target.tvClear = Utils.castView(view, R.id.tv_Clear, "field 'tvClear'", TextView.class);
    clearView = view;
    // The debouncing listener drops repeated taps arriving in quick succession, so clear runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCalculation();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_LoanAmt, "field 'edtLoanAmt' and method 'edt_LoanAmtTextCHange'");
    target.edtLoanAmt = Utils.castView(view, R.id.edt_LoanAmt, "field 'edtLoanAmt'", EditText.class);
    loanAmtView = view;
    loanAmtWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only `afterTextChanged` forwards. The `Editable` is passed on as the `CharSequence` the
        // handler declares.
        target.edt_LoanAmtTextCHange(Utils.castParam(p0, "afterTextChanged", 0, "edt_LoanAmtTextCHange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(loanAmtWatcher);
    view = Utils.findRequiredView(source, R.id.edt_Downpayment, "field 'edtDownpayment', method 'onEditorAction', and method 'edt_DownpaymentTextChange'");
    target.edtDownpayment = Utils.castView(view, R.id.edt_Downpayment, "field 'edtDownpayment'", EditText.class);
    downpaymentView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's boolean result decides whether the editor action counts as consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    downpaymentWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.edt_DownpaymentTextChange(Utils.castParam(p0, "afterTextChanged", 0, "edt_DownpaymentTextChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(downpaymentWatcher);
    // The seek bars get no listeners here. The activity adds those itself.
    target.loanMonthBar = Utils.findRequiredViewAsType(source, R.id.loanMonthBar, "field 'loanMonthBar'", SeekBar.class);
    target.interstRateBar = Utils.findRequiredViewAsType(source, R.id.interstRateBar, "field 'interstRateBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    FinanceActivity target = this.target;
    // A second `unbind` call fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tvPaymnet = null;
    target.tvInterstRate = null;
    target.tvLoanMonth = null;
    target.tvClear = null;
    target.edtLoanAmt = null;
    target.edtDownpayment = null;
    target.loanMonthBar = null;
    target.interstRateBar = null;

    // Removing the exact listener objects added in the constructor leaves any other listeners on
    // these views untouched.
    clearView.setOnClickListener(null);
    clearView = null;
    ((TextView) loanAmtView).removeTextChangedListener(loanAmtWatcher);
    loanAmtWatcher = null;
    loanAmtView = null;
    ((TextView) downpaymentView).setOnEditorActionListener(null);
    ((TextView) downpaymentView).removeTextChangedListener(downpaymentWatcher);
    downpaymentWatcher = null;
    downpaymentView = null;
  }
}
