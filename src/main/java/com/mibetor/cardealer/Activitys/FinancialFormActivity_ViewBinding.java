/*
 * Connects an activity's multi-step finance application layout to its fields and click handlers
 * using ButterKnife's Unbinder contract. The constructor looks up every required view by resource
 * id, casts it to the field's declared type and stores it on the activity. For thirteen of those
 * views it also installs a debouncing click listener that calls the matching activity method: step
 * navigation for the main and joint flows, plus the two date-of-birth fields. Those thirteen views
 * are also kept privately so that a single later call to unbind can null the activity's fields and
 * detach every listener.
 */
package com.mibetor.cardealer.Activitys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.CustomEditTextView;
import com.shuhart.stepview.StepView;

/**
 * Holds the bound activity between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class FinancialFormActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind, which rejects a second call by checking
   * this field for null.
   */
  private FinancialFormActivity target;

  /**
   * Each of these private View fields keeps the raw view that received a click listener, so unbind
   * can still reach it after the activity's own field has been nulled. The views wired here are
   * llNext1, llNext2, back2, llNext3, back3, the three joint next buttons, the three joint back
   * buttons, edtDob and edtJoinDob.
   */
  private View viewLlNext1;

  private View viewLlNext2;

  private View viewBack2;

  private View viewLlNext3;

  private View viewBack3;

  private View viewLlJoinNext1;

  private View viewJoinBack1;

  private View viewLlJoinNext2;

  private View viewJoinBack2;

  private View viewLlJoinNext3;

  private View viewJoinBack3;

  private View viewEdtDob;

  private View viewEdtJoinDob;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity has set its
   * content view; otherwise the required lookups below fail and throw instead of leaving fields
   * null.
   */
  public FinancialFormActivity_ViewBinding(FinancialFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains every listed id, which lets callers pass a subtree
   * instead of the whole window. Every lookup is required, so one missing id aborts construction
   * with an exception whose text names the field and, where there is one, the handler method.
   */
  public FinancialFormActivity_ViewBinding(final FinancialFormActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps here so the uncast view can be stored for
    // listener removal. Plain fields below use the combined findRequiredViewAsType call because
    // they need no listener.
    view = Utils.findRequiredView(source, R.id.ll_next1, "field 'llNext1' and method 'NextOne'");
    // castView checks the view against ImageView and throws with the given description on a
    // mismatch, rather than failing later with a ClassCastException at the use site.
    target.llNext1 = Utils.castView(view, R.id.ll_next1, "field 'llNext1'", ImageView.class);
    viewLlNext1 = view;
    // A DebouncingOnClickListener ignores a tap that arrives while an earlier debounced click is
    // still being handled. The guard is shared by all of these listeners, so a quick Next followed
    // by Back runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter instead of reading this.target, so it
        // keeps calling the activity until unbind removes the listener.
        target.NextOne();
      }
    });
    // back1 is bound without a click listener, unlike back2 and back3, so tapping it does nothing
    // unless the activity attaches its own handler.
    target.back1 = Utils.findRequiredViewAsType(source, R.id.back1, "field 'back1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_next2, "field 'llNext2' and method 'NextSecond'");
    target.llNext2 = Utils.castView(view, R.id.ll_next2, "field 'llNext2'", ImageView.class);
    viewLlNext2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.NextSecond();
      }
    });
    // back2 and back3 each get a listener that calls backTwo or backThree. Together with the three
    // next buttons this covers stepping forward and backward through the main applicant's pages.
    view = Utils.findRequiredView(source, R.id.back2, "field 'back2' and method 'backTwo'");
    target.back2 = Utils.castView(view, R.id.back2, "field 'back2'", ImageView.class);
    viewBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next3, "field 'llNext3' and method 'NextThird'");
    target.llNext3 = Utils.castView(view, R.id.ll_next3, "field 'llNext3'", ImageView.class);
    viewLlNext3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.NextThird();
      }
    });
    view = Utils.findRequiredView(source, R.id.back3, "field 'back3' and method 'backThree'");
    target.back3 = Utils.castView(view, R.id.back3, "field 'back3'", ImageView.class);
    viewBack3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backThree();
      }
    });
    // The joint-applicant buttons follow the same pattern. They call the NextJoin and backJoin
    // methods, so the second applicant's pages are navigated separately from the first
    // applicant's.
    view = Utils.findRequiredView(source, R.id.ll_join_next1, "field 'llJoinNext1' and method 'NextJoinOne'");
    target.llJoinNext1 = Utils.castView(view, R.id.ll_join_next1, "field 'llJoinNext1'", ImageView.class);
    viewLlJoinNext1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.NextJoinOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.join_back1, "field 'joinBack1' and method 'backJoinOne'");
    target.joinBack1 = Utils.castView(view, R.id.join_back1, "field 'joinBack1'", ImageView.class);
    viewJoinBack1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backJoinOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_join_next2, "field 'llJoinNext2' and method 'NextJoinSecond'");
    target.llJoinNext2 = Utils.castView(view, R.id.ll_join_next2, "field 'llJoinNext2'", ImageView.class);
    viewLlJoinNext2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.NextJoinSecond();
      }
    });
    view = Utils.findRequiredView(source, R.id.join_back2, "field 'joinBack2' and method 'backJoinSecond'");
    target.joinBack2 = Utils.castView(view, R.id.join_back2, "field 'joinBack2'", ImageView.class);
    viewJoinBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backJoinSecond();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_join_next3, "field 'llJoinNext3' and method 'NextJoinThird'");
    target.llJoinNext3 = Utils.castView(view, R.id.ll_join_next3, "field 'llJoinNext3'", ImageView.class);
    viewLlJoinNext3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.NextJoinThird();
      }
    });
    view = Utils.findRequiredView(source, R.id.join_back3, "field 'joinBack3' and method 'backJoinThird'");
    target.joinBack3 = Utils.castView(view, R.id.join_back3, "field 'joinBack3'", ImageView.class);
    viewJoinBack3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backJoinThird();
      }
    });
    // Binds the six step containers in id order ll_step_1 to ll_step_6. The activity's next and
    // back handlers can then show or hide them by step number.
    target.llStep1 = Utils.findRequiredViewAsType(source, R.id.ll_step_1, "field 'llStep1'", LinearLayout.class);
    target.llStep2 = Utils.findRequiredViewAsType(source, R.id.ll_step_2, "field 'llStep2'", LinearLayout.class);
    target.llStep3 = Utils.findRequiredViewAsType(source, R.id.ll_step_3, "field 'llStep3'", LinearLayout.class);
    target.llStep4 = Utils.findRequiredViewAsType(source, R.id.ll_step_4, "field 'llStep4'", LinearLayout.class);
    target.llStep5 = Utils.findRequiredViewAsType(source, R.id.ll_step_5, "field 'llStep5'", LinearLayout.class);
    target.llStep6 = Utils.findRequiredViewAsType(source, R.id.ll_step_6, "field 'llStep6'", LinearLayout.class);
    // stepView is a third-party StepView whose progress display the activity can update alongside
    // the visible step container.
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepView.class);
    // cbJoinApplication is bound with no listener here, so any effect of checking it must come
    // from code in the activity that reads or observes it.
    target.cbJoinApplication = Utils.findRequiredViewAsType(source, R.id.cb_join_application, "field 'cbJoinApplication'", CheckBox.class);
    // llview1 uses the untyped findRequiredView, so the layout may use any View subclass at this
    // id without failing a type check. The same applies to llview2 through llview6 further down.
    target.llview1 = Utils.findRequiredView(source, R.id.llview1, "field 'llview1'");
    target.nsMain = Utils.findRequiredViewAsType(source, R.id.ns_main, "field 'nsMain'", NestedScrollView.class);
    target.edtFname = Utils.findRequiredViewAsType(source, R.id.edt_Fname, "field 'edtFname'", CustomEditTextView.class);
    target.edtMname = Utils.findRequiredViewAsType(source, R.id.edt_Mname, "field 'edtMname'", CustomEditTextView.class);
    target.edtLname = Utils.findRequiredViewAsType(source, R.id.edt_Lname, "field 'edtLname'", CustomEditTextView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_Address, "field 'edtAddress'", CustomEditTextView.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_City, "field 'edtCity'", CustomEditTextView.class);
    // Each Spinner bound here and below must actually be a Spinner in the layout, or binding
    // throws during construction.
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
    target.edtZip = Utils.findRequiredViewAsType(source, R.id.edt_zip, "field 'edtZip'", CustomEditTextView.class);
    target.edtPreferredEmail = Utils.findRequiredViewAsType(source, R.id.edt_preferred_email, "field 'edtPreferredEmail'", CustomEditTextView.class);
    target.edtDaytimePhone = Utils.findRequiredViewAsType(source, R.id.edt_daytime_phone, "field 'edtDaytimePhone'", CustomEditTextView.class);
    target.edtPhno = Utils.findRequiredViewAsType(source, R.id.edt_Phno, "field 'edtPhno'", CustomEditTextView.class);
    // The date-of-birth field is a clickable CustomEditTextView. Clicking it calls edtDateClick,
    // which lets the activity supply the date through its own picker logic instead of plain
    // typing.
    view = Utils.findRequiredView(source, R.id.edt_dob, "field 'edtDob' and method 'edtDateClick'");
    target.edtDob = Utils.castView(view, R.id.edt_dob, "field 'edtDob'", CustomEditTextView.class);
    viewEdtDob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edtDateClick();
      }
    });
    target.spLeaving = Utils.findRequiredViewAsType(source, R.id.sp_leaving, "field 'spLeaving'", Spinner.class);
    target.edtRent = Utils.findRequiredViewAsType(source, R.id.edt_Rent, "field 'edtRent'", CustomEditTextView.class);
    // edtSsNo is bound like any other text field. Any masking or validation of its contents has to
    // come from the activity or CustomEditTextView, not from this binding.
    target.edtSsNo = Utils.findRequiredViewAsType(source, R.id.edt_SsNo, "field 'edtSsNo'", CustomEditTextView.class);
    target.spYears = Utils.findRequiredViewAsType(source, R.id.sp_years, "field 'spYears'", Spinner.class);
    target.spMonths = Utils.findRequiredViewAsType(source, R.id.sp_months, "field 'spMonths'", Spinner.class);
    target.edtEmpName = Utils.findRequiredViewAsType(source, R.id.edt_empName, "field 'edtEmpName'", CustomEditTextView.class);
    target.edtEmpNumber = Utils.findRequiredViewAsType(source, R.id.edt_empNumber, "field 'edtEmpNumber'", CustomEditTextView.class);
    // The field name edtlJobTitle differs from its id edt_JobTitle. The description string uses
    // the field name, so that is the name shown in any binding error for this view.
    target.edtlJobTitle = Utils.findRequiredViewAsType(source, R.id.edt_JobTitle, "field 'edtlJobTitle'", CustomEditTextView.class);
    target.spEmpYears = Utils.findRequiredViewAsType(source, R.id.sp_emp_years, "field 'spEmpYears'", Spinner.class);
    target.spEmpMonths = Utils.findRequiredViewAsType(source, R.id.sp_emp_months, "field 'spEmpMonths'", Spinner.class);
    target.edtAnnualIncome = Utils.findRequiredViewAsType(source, R.id.edt_annual_income, "field 'edtAnnualIncome'", CustomEditTextView.class);
    target.llview2 = Utils.findRequiredView(source, R.id.llview2, "field 'llview2'");
    target.edtIncomeAmmount = Utils.findRequiredViewAsType(source, R.id.edt_income_ammount, "field 'edtIncomeAmmount'", CustomEditTextView.class);
    target.edtOtherIncome = Utils.findRequiredViewAsType(source, R.id.edt_other_income, "field 'edtOtherIncome'", CustomEditTextView.class);
    target.edtAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.edt_additional_info, "field 'edtAdditionalInfo'", CustomEditTextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.llview3 = Utils.findRequiredView(source, R.id.llview3, "field 'llview3'");
    // From here the joint-applicant fields mirror the main applicant's personal, contact,
    // residence and employment inputs. edtJoinRelationship has no counterpart in the main flow.
    target.edtJoinFname = Utils.findRequiredViewAsType(source, R.id.edt_join_Fname, "field 'edtJoinFname'", CustomEditTextView.class);
    target.edtJoinMname = Utils.findRequiredViewAsType(source, R.id.edt_join_Mname, "field 'edtJoinMname'", CustomEditTextView.class);
    target.edtJoinLname = Utils.findRequiredViewAsType(source, R.id.edt_join_Lname, "field 'edtJoinLname'", CustomEditTextView.class);
    target.edtJoinRelationship = Utils.findRequiredViewAsType(source, R.id.edt_join_relationship, "field 'edtJoinRelationship'", CustomEditTextView.class);
    target.edtJoinAddress = Utils.findRequiredViewAsType(source, R.id.edt_join_Address, "field 'edtJoinAddress'", CustomEditTextView.class);
    target.edtJoinCity = Utils.findRequiredViewAsType(source, R.id.edt_join_City, "field 'edtJoinCity'", CustomEditTextView.class);
    target.spJoinState = Utils.findRequiredViewAsType(source, R.id.sp_join_state, "field 'spJoinState'", Spinner.class);
    target.edtJoinZip = Utils.findRequiredViewAsType(source, R.id.edt_join_zip, "field 'edtJoinZip'", CustomEditTextView.class);
    target.edtJoinPreferredEmail = Utils.findRequiredViewAsType(source, R.id.edt_join_preferred_email, "field 'edtJoinPreferredEmail'", CustomEditTextView.class);
    target.edtJoinDaytimePhone = Utils.findRequiredViewAsType(source, R.id.edt_join_daytime_phone, "field 'edtJoinDaytimePhone'", CustomEditTextView.class);
    target.edtJoinPhno = Utils.findRequiredViewAsType(source, R.id.edt_join_Phno, "field 'edtJoinPhno'", CustomEditTextView.class);
    target.llview4 = Utils.findRequiredView(source, R.id.llview4, "field 'llview4'");
    // The joint date-of-birth field gets its own listener calling edtJoinDobClick, separate from
    // the main applicant's edtDateClick.
    view = Utils.findRequiredView(source, R.id.edt_join_dob, "field 'edtJoinDob' and method 'edtJoinDobClick'");
    target.edtJoinDob = Utils.castView(view, R.id.edt_join_dob, "field 'edtJoinDob'", CustomEditTextView.class);
    viewEdtJoinDob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edtJoinDobClick();
      }
    });
    // spJoinArrangements fills the slot that spLeaving fills in the main applicant's section. They
    // are separate ids and separate fields.
    target.spJoinArrangements = Utils.findRequiredViewAsType(source, R.id.sp_join_arrangements, "field 'spJoinArrangements'", Spinner.class);
    target.edtJoinRent = Utils.findRequiredViewAsType(source, R.id.edt_join_Rent, "field 'edtJoinRent'", CustomEditTextView.class);
    target.edtJoinSsNo = Utils.findRequiredViewAsType(source, R.id.edt_join_SsNo, "field 'edtJoinSsNo'", CustomEditTextView.class);
    target.spJoinYears = Utils.findRequiredViewAsType(source, R.id.sp_join_years, "field 'spJoinYears'", Spinner.class);
    target.spJoinMonths = Utils.findRequiredViewAsType(source, R.id.sp_join_months, "field 'spJoinMonths'", Spinner.class);
    target.edtJoinEmpName = Utils.findRequiredViewAsType(source, R.id.edt_join_empName, "field 'edtJoinEmpName'", CustomEditTextView.class);
    target.edtJoinEmpNumber = Utils.findRequiredViewAsType(source, R.id.edt_join_empNumber, "field 'edtJoinEmpNumber'", CustomEditTextView.class);
    target.edtJoinJobTitle = Utils.findRequiredViewAsType(source, R.id.edt_join_JobTitle, "field 'edtJoinJobTitle'", CustomEditTextView.class);
    target.spJoinEmpYears = Utils.findRequiredViewAsType(source, R.id.sp_join_emp_years, "field 'spJoinEmpYears'", Spinner.class);
    target.spJoinEmpMonths = Utils.findRequiredViewAsType(source, R.id.sp_join_emp_months, "field 'spJoinEmpMonths'", Spinner.class);
    target.edtJoinAnnualIncome = Utils.findRequiredViewAsType(source, R.id.edt_join_annual_income, "field 'edtJoinAnnualIncome'", CustomEditTextView.class);
    target.llview5 = Utils.findRequiredView(source, R.id.llview5, "field 'llview5'");
    target.edtJoinIncomeAmmount = Utils.findRequiredViewAsType(source, R.id.edt_join_income_ammount, "field 'edtJoinIncomeAmmount'", CustomEditTextView.class);
    target.edtJoinOtherIncome = Utils.findRequiredViewAsType(source, R.id.edt_join_other_income, "field 'edtJoinOtherIncome'", CustomEditTextView.class);
    target.edtJoinAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.edt_join_additional_info, "field 'edtJoinAdditionalInfo'", CustomEditTextView.class);
    target.cbJoinAgree = Utils.findRequiredViewAsType(source, R.id.cb_join_agree, "field 'cbJoinAgree'", CheckBox.class);
    target.llview6 = Utils.findRequiredView(source, R.id.llview6, "field 'llview6'");
    // back1Small and llNext1Small are bound as ImageViews with no listener, so taps on these
    // smaller controls are not routed to NextOne or any back method here.
    target.back1Small = Utils.findRequiredViewAsType(source, R.id.back1_small, "field 'back1Small'", ImageView.class);
    target.llNext1Small = Utils.findRequiredViewAsType(source, R.id.ll_next1_small, "field 'llNext1Small'", ImageView.class);
  }

  /**
   * Must be called at most once per binding. A second call finds target already null and throws
   * IllegalStateException instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the rest of the method can still
    // null the activity's fields after the binding is marked cleared.
    FinancialFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means the binding stays marked cleared, and later calls keep
    // failing fast, even if a step below throws.
    this.target = null;

    // Nulling every bound field on the activity means code that runs after unbind sees null
    // instead of views from a layout that may no longer be shown.
    target.llNext1 = null;
    target.back1 = null;
    target.llNext2 = null;
    target.back2 = null;
    target.llNext3 = null;
    target.back3 = null;
    target.llJoinNext1 = null;
    target.joinBack1 = null;
    target.llJoinNext2 = null;
    target.joinBack2 = null;
    target.llJoinNext3 = null;
    target.joinBack3 = null;
    target.llStep1 = null;
    target.llStep2 = null;
    target.llStep3 = null;
    target.llStep4 = null;
    target.llStep5 = null;
    target.llStep6 = null;
    target.stepView = null;
    target.cbJoinApplication = null;
    target.llview1 = null;
    target.nsMain = null;
    target.edtFname = null;
    target.edtMname = null;
    target.edtLname = null;
    target.edtAddress = null;
    target.edtCity = null;
    target.spState = null;
    target.edtZip = null;
    target.edtPreferredEmail = null;
    target.edtDaytimePhone = null;
    target.edtPhno = null;
    target.edtDob = null;
    target.spLeaving = null;
    target.edtRent = null;
    target.edtSsNo = null;
    target.spYears = null;
    target.spMonths = null;
    target.edtEmpName = null;
    target.edtEmpNumber = null;
    target.edtlJobTitle = null;
    target.spEmpYears = null;
    target.spEmpMonths = null;
    target.edtAnnualIncome = null;
    target.llview2 = null;
    target.edtIncomeAmmount = null;
    target.edtOtherIncome = null;
    target.edtAdditionalInfo = null;
    target.cbAgree = null;
    target.llview3 = null;
    target.edtJoinFname = null;
    target.edtJoinMname = null;
    target.edtJoinLname = null;
    target.edtJoinRelationship = null;
    target.edtJoinAddress = null;
    target.edtJoinCity = null;
    target.spJoinState = null;
    target.edtJoinZip = null;
    target.edtJoinPreferredEmail = null;
    target.edtJoinDaytimePhone = null;
    target.edtJoinPhno = null;
    target.llview4 = null;
    target.edtJoinDob = null;
    target.spJoinArrangements = null;
    target.edtJoinRent = null;
    target.edtJoinSsNo = null;
    target.spJoinYears = null;
    target.spJoinMonths = null;
    target.edtJoinEmpName = null;
    target.edtJoinEmpNumber = null;
    target.edtJoinJobTitle = null;
    target.spJoinEmpYears = null;
    target.spJoinEmpMonths = null;
    target.edtJoinAnnualIncome = null;
    target.llview5 = null;
    target.edtJoinIncomeAmmount = null;
    target.edtJoinOtherIncome = null;
    target.edtJoinAdditionalInfo = null;
    target.cbJoinAgree = null;
    target.llview6 = null;
    target.back1Small = null;
    target.llNext1Small = null;

    // Removing each listener breaks the reference from the view to the anonymous listener and,
    // through its captured target, to the activity. It also stops a late tap from calling a
    // handler on an unbound activity. Only the thirteen stored views need this; the other bound
    // views never received a listener from this class.
    viewLlNext1.setOnClickListener(null);
    // Each stored view reference is dropped right after its listener is removed, so the binding
    // object holds no views once unbind returns.
    viewLlNext1 = null;
    viewLlNext2.setOnClickListener(null);
    viewLlNext2 = null;
    viewBack2.setOnClickListener(null);
    viewBack2 = null;
    viewLlNext3.setOnClickListener(null);
    viewLlNext3 = null;
    viewBack3.setOnClickListener(null);
    viewBack3 = null;
    viewLlJoinNext1.setOnClickListener(null);
    viewLlJoinNext1 = null;
    viewJoinBack1.setOnClickListener(null);
    viewJoinBack1 = null;
    viewLlJoinNext2.setOnClickListener(null);
    viewLlJoinNext2 = null;
    viewJoinBack2.setOnClickListener(null);
    viewJoinBack2 = null;
    viewLlJoinNext3.setOnClickListener(null);
    viewLlJoinNext3 = null;
    viewJoinBack3.setOnClickListener(null);
    viewJoinBack3 = null;
    viewEdtDob.setOnClickListener(null);
    viewEdtDob = null;
    viewEdtJoinDob.setOnClickListener(null);
    viewEdtJoinDob = null;
  }
}
