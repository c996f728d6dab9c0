/*
 * Collects a car financing application through a paged form: three pages for the main applicant
 * and, when the join checkbox is checked, three more for a joint applicant. Each Next handler
 * reads its page's views into string fields, checks them in a fixed order (toasting only the first
 * problem), then moves the StepView index forward by one and swaps which page layout is visible.
 * Values stay in fields between pages, so the final submit on page 3 or page 6 sends whatever
 * earlier pages last captured; pages must therefore be passed in order. Submission goes through
 * Retrofit asynchronously, and a successful status closes the activity. A layout listener per page
 * shows an extra view only while the soft keyboard is open.
 */
package com.mibetor.cardealer.Activitys;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mibetor.cardealer.Api.ApiInterface;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Models.ResetPasswordResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.CustomEditTextView;
import com.mibetor.cardealer.Utills.Helper;
import com.shuhart.stepview.StepView;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinancialFormActivity extends BaseActivity {
    private static final String TAG = "FinancialFormActivity";
    /**
     * Main-applicant inputs for pages 1 and 2, bound by ButterKnife.bind in onCreate; none of
     * these fields may be touched before that call.
     */
    @BindView(R.id.edt_Fname)
    CustomEditTextView edtFname;
    @BindView(R.id.edt_Mname)
    CustomEditTextView edtMname;
    @BindView(R.id.edt_Lname)
    CustomEditTextView edtLname;
    @BindView(R.id.edt_Address)
    CustomEditTextView edtAddress;
    @BindView(R.id.edt_City)
    CustomEditTextView edtCity;
    @BindView(R.id.sp_state)
    Spinner spState;
    @BindView(R.id.edt_zip)
    CustomEditTextView edtZip;
    @BindView(R.id.edt_preferred_email)
    CustomEditTextView edtPreferredEmail;
    @BindView(R.id.edt_daytime_phone)
    CustomEditTextView edtDaytimePhone;
    @BindView(R.id.edt_Phno)
    CustomEditTextView edtPhno;
    @BindView(R.id.edt_dob)
    CustomEditTextView edtDob;
    @BindView(R.id.sp_leaving)
    Spinner spLeaving;
    @BindView(R.id.edt_Rent)
    CustomEditTextView edtRent;
    @BindView(R.id.edt_SsNo)
    CustomEditTextView edtSsNo;
    @BindView(R.id.sp_years)
    Spinner spYears;
    @BindView(R.id.sp_months)
    Spinner spMonths;
    @BindView(R.id.sp_emp_months)
    Spinner spEmpMonths;
    @BindView(R.id.sp_emp_years)
    Spinner spEmpYears;
    @BindView(R.id.edt_empName)
    CustomEditTextView edtEmpName;
    @BindView(R.id.edt_empNumber)
    CustomEditTextView edtEmpNumber;
    @BindView(R.id.edt_JobTitle)
    CustomEditTextView edtlJobTitle;
    @BindView(R.id.edt_annual_income)
    CustomEditTextView edtAnnualIncome;
    /**
     * Page 3 inputs; NextThird reads them without checking whether they are empty.
     */
    @BindView(R.id.edt_other_income)
    CustomEditTextView edtOtherIncome;
    @BindView(R.id.edt_income_ammount)
    CustomEditTextView edtIncomeAmmount;
    @BindView(R.id.edt_additional_info)
    CustomEditTextView edtAdditionalInfo;

    /**
     * Decides the path: when checked, page 3 leads to the joint pages; when unchecked, page 3
     * submits. Its listener also resizes the StepView between three and six steps.
     */
    @BindView(R.id.cb_join_application)
    CheckBox cbJoinApplication;
    /**
     * Joint-applicant inputs for pages 4 to 6, mirroring the main applicant's fields plus a
     * relationship field.
     */
    @BindView(R.id.edt_join_Fname)
    CustomEditTextView edtJoinFname;
    @BindView(R.id.edt_join_Mname)
    CustomEditTextView edtJoinMname;
    @BindView(R.id.edt_join_Lname)
    CustomEditTextView edtJoinLname;
    @BindView(R.id.edt_join_relationship)
    CustomEditTextView edtJoinRelationship;
    @BindView(R.id.edt_join_Address)
    CustomEditTextView edtJoinAddress;
    @BindView(R.id.edt_join_City)
    CustomEditTextView edtJoinCity;
    @BindView(R.id.sp_join_state)
    Spinner spJoinState;
    @BindView(R.id.edt_join_zip)
    CustomEditTextView edtJoinZip;
    @BindView(R.id.edt_join_preferred_email)
    CustomEditTextView edtJoinPreferredEmail;
    @BindView(R.id.edt_join_daytime_phone)
    CustomEditTextView edtJoinDaytimePhone;
    @BindView(R.id.edt_join_Phno)
    CustomEditTextView edtJoinPhno;
    @BindView(R.id.edt_join_dob)
    CustomEditTextView edtJoinDob;
    @BindView(R.id.sp_join_arrangements)
    Spinner spJoinArrangements;
    @BindView(R.id.edt_join_Rent)
    CustomEditTextView edtJoinRent;
    @BindView(R.id.edt_join_SsNo)
    CustomEditTextView edtJoinSsNo;
    @BindView(R.id.sp_join_years)
    Spinner spJoinYears;
    @BindView(R.id.sp_join_months)
    Spinner spJoinMonths;
    @BindView(R.id.edt_join_empName)
    CustomEditTextView edtJoinEmpName;
    @BindView(R.id.edt_join_empNumber)
    CustomEditTextView edtJoinEmpNumber;
    @BindView(R.id.edt_join_JobTitle)
    CustomEditTextView edtJoinJobTitle;
    @BindView(R.id.sp_join_emp_years)
    Spinner spJoinEmpYears;
    @BindView(R.id.sp_join_emp_months)
    Spinner spJoinEmpMonths;
    @BindView(R.id.edt_join_annual_income)
    CustomEditTextView edtJoinAnnualIncome;
    @BindView(R.id.edt_join_other_income)
    CustomEditTextView edtJoinOtherIncome;
    @BindView(R.id.edt_join_income_ammount)
    CustomEditTextView edtJoinIncomeAmmount;
    @BindView(R.id.edt_join_additional_info)
    CustomEditTextView edtJoinAdditionalInfo;
    /**
     * Page 3 submit requires cbAgree; page 6 submit requires cbJoinAgree, whose state is also sent
     * as the last request field.
     */
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.cb_join_agree)
    CheckBox cbJoinAgree;

    /**
     * Progress indicator whose current index is moved by one in every Next and back handler; it is
     * kept in step with the visible page only by those handlers moving both together.
     */
    @BindView(R.id.step_view)
    StepView stepView;
    /**
     * The six form pages; each handler hides one and shows the adjacent one, so one page is meant
     * to be visible at a time.
     */
    @BindView(R.id.ll_step_1)
    LinearLayout llStep1;
    @BindView(R.id.ll_step_2)
    LinearLayout llStep2;
    @BindView(R.id.ll_step_3)
    LinearLayout llStep3;
    @BindView(R.id.ll_step_4)
    LinearLayout llStep4;
    @BindView(R.id.ll_step_5)
    LinearLayout llStep5;
    @BindView(R.id.ll_step_6)
    LinearLayout llStep6;

    /**
     * Views paired with the six pages in setViewVisibility; each is shown only while the keyboard
     * is open over its page.
     */
    @BindView(R.id.llview1)
    View llview1;
    @BindView(R.id.llview2)
    View llview2;
    @BindView(R.id.llview3)
    View llview3;
    @BindView(R.id.llview4)
    View llview4;
    @BindView(R.id.llview5)
    View llview5;
    @BindView(R.id.llview6)
    View llview6;
    /**
     * Navigation arrows for pages 1 to 3; all of them are tinted in setThemeApp with the primary
     * color.
     */
    @BindView(R.id.back1)
    ImageView back1;
    @BindView(R.id.back2)
    ImageView back2;
    @BindView(R.id.back3)
    ImageView back3;
    @BindView(R.id.ll_next1)
    ImageView llNext1;
    @BindView(R.id.ll_next2)
    ImageView llNext2;
    @BindView(R.id.ll_next3)
    ImageView llNext3;

    /**
     * Navigation arrows for the joint pages 4 to 6, each bound to a handler below.
     */
    @BindView(R.id.join_back1)
    ImageView joinBack1;
    @BindView(R.id.join_back2)
    ImageView joinBack2;
    @BindView(R.id.join_back3)
    ImageView joinBack3;
    @BindView(R.id.ll_join_next1)
    ImageView llJoinNext1;
    @BindView(R.id.ll_join_next2)
    ImageView llJoinNext2;
    @BindView(R.id.ll_join_next3)
    ImageView llJoinNext3;
    /**
     * Scrolled back to the top at the start of every navigation handler, even when validation
     * fails.
     */
    @BindView(R.id.ns_main)
    NestedScrollView nsMain;
    /**
     * Rotated in onCreate according to layout direction.
     */
    @BindView(R.id.back1_small)
    ImageView back1Small;
    @BindView(R.id.ll_next1_small)
    ImageView llNext1Small;

    /**
     * Spinner option lists; index 0 of each is a placeholder text that the Next handlers reject by
     * comparing the selected item with it.
     */
    ArrayList<String> arrayListYears = new ArrayList<>();
    ArrayList<String> arrayListMonths = new ArrayList<>();
    ArrayList<String> arrayListStates = new ArrayList<>();
    /**
     * Passed through to both submit calls; empty string when the starting intent had no car id.
     */
    private String carId = "";
    /**
     * Set to today's date whenever a date picker opens and used only as that picker's initial
     * date.
     */
    private int mYear, mMonth, mDay;
    /**
     * Main-applicant values captured by NextOne; state is stored lowercased with underscores once
     * page 1 passes.
     */
    private String firstName = "";
    private String middleName = "";
    private String lastName = "";
    private String address = "";
    private String city = "";
    private String state = "";
    private String zip = "";
    private String preferredEmail = "";
    private String dayTimePhone = "";
    private String phno = "";
    private String strBdate = "";
    private String strlivingArrangements = "";
    private String strRent = "";
    private String strSSNo = "";

    /**
     * Captured by NextSecond from the page 2 spinners and text fields.
     */
    private String strCurrentaddressYear = "";
    private String strCurrentaddressMonths = "";
    private String strEmployeeName = "";
    private String strEmployeeNumber = "";
    private String strEmployeeJobTitle = "";

    private String strEmpMonth = "";
    private String strEmpYear = "";
    private String strAnnualIncome = "";
    private String strOtheIncomeAmt = "";
    private String strOtheIncome = "";
    private String strAdditionalInfo = "";
    /**
     * Joint-applicant values captured by NextJoinOne, NextJoinSecond and NextJoinThird, sent only
     * by callJoinFinancialformdata.
     */
    private String strJoinFname = "";
    private String strJoinMname = "";
    private String strJoinLname = "";
    private String strJoinRelationship = "";
    private String strJoinAddress = "";
    private String strJoinCity = "";
    private String strJoinState = "";
    private String strJoinZip = "";
    private String strJoinPreferredEmail = "";
    private String strJoinDaytimePhone = "";
    private String strJoinPhno = "";
    private String strJoinDob = "";
    private String strJoinArrangements = "";
    private String strJoinRent = "";
    private String strJoinSsNo = "";
    private String strJoinYears = "";
    private String strJoinMonths = "";
    private String strJoinEmpName = "";
    private String strJoinEmpNumber = "";
    private String strJoinJobTitle = "";
    private String strJoinEmpYears = "";
    private String strJoinEmpMonths = "";
    private String strJoinAnnualIncome = "";
    private String strJoinIncomeAmmount = "";
    private String strJoinOtherIncome = "";
    private String strJoinAdditionalInfo = "";
    /**
     * Step labels given to the StepView; holds three labels, or six while the join checkbox is
     * checked.
     */
    ArrayList<String> stepsArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_form);
        // Must run before setThemeApp and everything else below, since they dereference the bound
        // views.
        ButterKnife.bind(this);
        // Reads carId before any page can submit.
        getIntentData();
        setThemeApp();
        hideToolBar();
        // Years list: placeholder, "1 Year", then "2 Years" through "30 Years" because the loop
        // stops before 31, giving 31 entries.
        arrayListYears = new ArrayList<>();
        arrayListYears.add("Year(s)");
        arrayListYears.add("1 Year");
        for (int i = 2; i < 31; i++) {
            arrayListYears.add(i + " Years");
        }
        // Months list: placeholder, "1 Month", then "2 Months" through "11 Months", giving 12
        // entries.
        arrayListMonths = new ArrayList<>();
        arrayListMonths.add("Month(s)");
        arrayListMonths.add("1 Month");
        for (int i = 2; i < 12; i++) {
            arrayListMonths.add(i + " Months");
        }
        // States list with "Select One" at index 0; NextOne and NextJoinOne treat that entry as no
        // selection.
        arrayListStates = new ArrayList<>();
        arrayListStates.add("Select One");
        arrayListStates.add("Alabama");
        arrayListStates.add("Alaska");
        arrayListStates.add("Arizona");
        arrayListStates.add("Arkansas");
        arrayListStates.add("California");
        arrayListStates.add("Colorado");
        arrayListStates.add("Connecticut");
        arrayListStates.add("Delaware");
        arrayListStates.add("District of Columbia");
        arrayListStates.add("Florida");
        arrayListStates.add("Georgia");
        arrayListStates.add("Hawaii");
        arrayListStates.add("Idaho");
        arrayListStates.add("Illinois");
        arrayListStates.add("Indiana");
        arrayListStates.add("Iowa");
        arrayListStates.add("Kansas");
        arrayListStates.add("Kentucky");
        arrayListStates.add("Louisiana");
        arrayListStates.add("Maine");
        arrayListStates.add("Maryland");
        arrayListStates.add("Massachusetts");
        arrayListStates.add("Michigan");
        arrayListStates.add("Minnesota");
        arrayListStates.add("Mississippi");
        arrayListStates.add("Missouri");
        arrayListStates.add("Montana");
        arrayListStates.add("Nebraska");
        arrayListStates.add("Nevada");
        arrayListStates.add("New Hampshire");
        arrayListStates.add("New Jersey");
        arrayListStates.add("New Mexico");
        arrayListStates.add("New York");
        arrayListStates.add("North Carolina");
        arrayListStates.add("North Dakota");
        arrayListStates.add("Ohio");
        arrayListStates.add("Oklahoma");
        arrayListStates.add("Oregon");
        arrayListStates.add("Pennsylvania");
        arrayListStates.add("South Carolina");
        arrayListStates.add("South Dakota");
        arrayListStates.add("Tennessee");
        arrayListStates.add("Texas");
        arrayListStates.add("Utah");
        arrayListStates.add("Vermont");
        arrayListStates.add("Washington");
        arrayListStates.add("West Virginia");
        arrayListStates.add("Wisconsin");
        arrayListStates.add("Wyoming");

        // These three labels match stepsNumber(3) below; the checkbox listener appends or removes
        // three more.
        stepsArray.add(getResources().getString(R.string.personalinfo));
        stepsArray.add(getResources().getString(R.string.IncomeDetails));
        stepsArray.add(getResources().getString(R.string.OtherIncome));

        // Primary color comes from Helper.getcolorPrimary as a string; Color.parseColor throws
        // IllegalArgumentException if that string is not a parseable color.
        stepView.getState()
                .selectedTextColor(Color.parseColor(Helper.getcolorPrimary(this)))
                .doneTextColor(getResources().getColor(R.color.gray_light))
                .doneStepMarkColor(getResources().getColor(R.color.white))
                .doneCircleRadius(getResources().getDimensionPixelSize(R.dimen._8sdp))
                .doneCircleColor(Color.parseColor(Helper.getcolorPrimary(this)))
                .doneStepLineColor(Color.parseColor(Helper.getcolorPrimary(this)))
                .nextTextColor(getResources().getColor(R.color.black))
                .nextStepLineColor(getResources().getColor(R.color.grey))
                .animationType(2)
                .selectedCircleColor(Color.parseColor(Helper.getcolorPrimary(this)))
                .selectedCircleRadius(getResources().getDimensionPixelSize(R.dimen._8sdp))
                .selectedStepNumberColor(getResources().getColor(R.color.white))
                .steps(stepsArray)
                .stepsNumber(3)
                .animationDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .stepLineWidth(getResources().getDimensionPixelSize(R.dimen._1sdp))
                .textSize(getResources().getDimensionPixelSize(R.dimen._10sdp))
                .stepPadding(getResources().getDimensionPixelSize(R.dimen._4sdp))
                .stepNumberTextSize(getResources().getDimensionPixelSize(R.dimen._10sdp))
                .commit();

        // Runs before the listener is attached at the next block, so it cannot change stepsArray
        // here.
        cbJoinApplication.setChecked(false);
        // Page 1 is the first page, so its back arrow is hidden.
        back1.setVisibility(View.GONE);

        // Only page 1 starts visible; pages 5 and 6 are not set here, so their starting visibility
        // comes from the layout file.
        llStep1.setVisibility(View.VISIBLE);
        llStep2.setVisibility(View.GONE);
        llStep3.setVisibility(View.GONE);
        llStep4.setVisibility(View.GONE);

        // Checking appends three joint labels and commits six steps; unchecking removes them by
        // value (ArrayList.remove(Object) drops the first equal entry) and commits three.
        // go(getCurrentStep(), true) redraws at the same index. Since NextSecond and NextThird
        // read the checkbox again, toggling it at any time changes where page 3 leads.
        cbJoinApplication.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e(TAG, "onClick: " + cbJoinApplication.isChecked());
                if (cbJoinApplication.isChecked()) {
                    stepsArray.add("Join Personal \nInfo");
                    stepsArray.add("Join Income \nDetails");
                    stepsArray.add("Join Other \nIncome");
                    stepView.getState().steps(stepsArray).stepsNumber(6).commit();
                    stepView.go(stepView.getCurrentStep(), true);
                } else {
                    stepsArray.remove("Join Personal \nInfo");
                    stepsArray.remove("Join Income \nDetails");
                    stepsArray.remove("Join Other \nIncome");
                    stepView.getState().steps(stepsArray).stepsNumber(3).commit();
                    stepView.go(stepView.getCurrentStep(), true);
                }
            }
        });

        // One adapter is shared by the four year spinners; they share the list, while each spinner
        // keeps its own selection.
        ArrayAdapter<String> spinnerArrayAdapterEmp = new ArrayAdapter<String>(FinancialFormActivity.this, android.R.layout.simple_spinner_item, arrayListYears);
        spinnerArrayAdapterEmp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spYears.setAdapter(spinnerArrayAdapterEmp);
        spEmpYears.setAdapter(spinnerArrayAdapterEmp);
        spJoinYears.setAdapter(spinnerArrayAdapterEmp);
        spJoinEmpYears.setAdapter(spinnerArrayAdapterEmp);

        // One adapter shared by the four month spinners, same as the years adapter.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(FinancialFormActivity.this, android.R.layout.simple_spinner_item, arrayListMonths);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spMonths.setAdapter(spinnerArrayAdapter);
        spEmpMonths.setAdapter(spinnerArrayAdapter);
        spJoinMonths.setAdapter(spinnerArrayAdapter);
        spJoinEmpMonths.setAdapter(spinnerArrayAdapter);

        // Main and joint state spinners share this adapter over arrayListStates.
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(FinancialFormActivity.this, android.R.layout.simple_spinner_item, arrayListStates);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spState.setAdapter(stateAdapter);
        spJoinState.setAdapter(stateAdapter);


        // Registers one keyboard listener per page so each page's extra view follows the keyboard.
        setViewVisibility(llStep1, llview1);
        setViewVisibility(llStep2, llview2);
        setViewVisibility(llStep3, llview3);
        setViewVisibility(llStep4, llview4);
        setViewVisibility(llStep5, llview5);
        setViewVisibility(llStep6, llview6);

        // In right-to-left layouts the back arrow stays unrotated and the next arrow turns 180
        // degrees; left-to-right does the opposite, so each arrow points in its travel direction.
        if (Constant.IS_RTL) {
            back1Small.setRotation(0);
            llNext1Small.setRotation(180);
        } else {
            back1Small.setRotation(180);
            llNext1Small.setRotation(0);
        }
    }

    /**
     * Copies the car id extra into carId; when hasExtra is true getExtras() holds that key, so the
     * lookup has a bundle to read.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra(Constant.carId)) {
            carId = intent.getExtras().getString(Constant.carId);
            Log.e(TAG, "get carId: " + carId);
        } else {
            // Keeps carId a non-null empty string so it can always be passed to the submit calls.
            carId = "";
        }
    }

    /**
     * Page 1 handler: reads every field first, then walks the checks in order and stops at the
     * first failure, so fixing one problem may reveal the next on the following click.
     */
    @OnClick(R.id.ll_next1)
    public void NextOne() {
        nsMain.scrollTo(0, 0);
        firstName = edtFname.getText().toString();
        middleName = edtMname.getText().toString();
        lastName = edtLname.getText().toString();
        address = edtAddress.getText().toString();
        city = edtCity.getText().toString();
        // getSelectedItem returns the adapter entry, so an untouched spinner yields "Select One".
        state = spState.getSelectedItem().toString();
        zip = edtZip.getText().toString();
        preferredEmail = edtPreferredEmail.getText().toString();
        dayTimePhone = edtDaytimePhone.getText().toString();
        phno = edtPhno.getText().toString();
        strBdate = edtDob.getText().toString();

        if (firstName.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleasefirstname));
        } else if (lastName.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleaselastname));
        } else if (address.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enteraddress));
        } else if (city.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.entercity));
        } else if (state.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.entertstate));
        } else if (state.equalsIgnoreCase("Select One")) {
            Helper.showToast(this, getResources().getString(R.string.entertstate));
        } else if (zip.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enterzip));
        } else if (preferredEmail.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleasepreferredEmailAddress));
        } else if (!Helper.emailValidator(preferredEmail)) {
            Helper.showToast(this, getResources().getString(R.string.validEmail));
        } else if (dayTimePhone.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleasedaytimePhoneNumber));
        } else if (phno.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enterphono));
        } else if (strBdate.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleasedob));
        } else {
            // Normalizes only after every check passes, e.g. "North Carolina" becomes
            // "north_carolina"; this form is what gets submitted. Because state is re-read from
            // the spinner on every click, a second pass never applies the change twice.
            state = state.toLowerCase();
            state = state.replace(" ", "_");
            Log.e(TAG, "NextOne: " + state);
            Log.e(TAG, "NextOne: " + stepView.getCurrentStep() + "1");
            // Moves the indicator forward by one and then shows page 2, keeping indicator and page
            // together.
            stepView.go(stepView.getCurrentStep() + 1, true);
            llStep1.setVisibility(View.GONE);
            llStep2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Page 2 handler: same read-then-check pattern, covering living arrangements, rent, SSN, time
     * at the current address, employer details and annual income.
     */
    @OnClick(R.id.ll_next2)
    public void NextSecond() {
        nsMain.scrollTo(0, 0);

        strRent = edtRent.getText().toString();
        strSSNo = edtSsNo.getText().toString();
        // spLeaving's entries come from its layout, so the "Select One" check relies on that
        // layout using the same placeholder text.
        strlivingArrangements = spLeaving.getSelectedItem().toString();
        strCurrentaddressYear = spYears.getSelectedItem().toString();
        strCurrentaddressMonths = spMonths.getSelectedItem().toString();
        strEmpMonth = spEmpMonths.getSelectedItem().toString();
        strEmpYear = spEmpYears.getSelectedItem().toString();
        strEmployeeName = edtEmpName.getText().toString();
        strEmployeeNumber = edtEmpNumber.getText().toString();
        strEmployeeJobTitle = edtlJobTitle.getText().toString();
        strAnnualIncome = edtAnnualIncome.getText().toString();

        if (strlivingArrangements.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleaselivingarrangements));
        } else if (strlivingArrangements.equalsIgnoreCase("Select One")) {
            Helper.showToast(this, getResources().getString(R.string.pleaselivingarrangements));
        } else if (strRent.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleasemonthlyrent));
        } else if (strSSNo.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleasessno));
        } else if (strCurrentaddressYear.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleaseyear));
        } else if (strCurrentaddressYear.equalsIgnoreCase("Year(s)")) {
            Helper.showToast(this, getResources().getString(R.string.pleaseyear));
        } else if (strCurrentaddressMonths.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleasemonth));
        } else if (strCurrentaddressMonths.equalsIgnoreCase("Month(s)")) {
            Helper.showToast(this, getResources().getString(R.string.pleasemonth));
        } else if (strEmployeeName.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleaseEmployername));
        } else if (strEmployeeNumber.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleaseEmployerphone));
        } else if (strEmployeeJobTitle.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleasejobtitle));
        } else if (strEmpYear.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleaseyear));
        } else if (strEmpYear.equalsIgnoreCase("Year(s)")) {
            Helper.showToast(this, getResources().getString(R.string.pleaseyear));
        } else if (strEmpMonth.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleasemonth));
        } else if (strEmpMonth.equalsIgnoreCase("Month(s)")) {
            Helper.showToast(this, getResources().getString(R.string.pleasemonth));
        } else if (strAnnualIncome.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleaseannualincome));
        } else {
            Log.e(TAG, "SecondOne: " + stepView.getCurrentStep() + "1");
            stepView.go(stepView.getCurrentStep() + 1, true);
            llStep2.setVisibility(View.GONE);
            llStep3.setVisibility(View.VISIBLE);
            // The single-applicant path submits from page 3 and needs cbAgree shown there; the
            // joint path uses cbJoinAgree on page 6, so cbAgree is hidden.
            if (cbJoinApplication.isChecked()) {
                cbAgree.setVisibility(View.GONE);
            } else {
                cbAgree.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Page 3 handler: other-income fields are optional. With the join box checked it advances to
     * page 4 without network or agreement checks; otherwise it checks the network, then the
     * agreement, then submits.
     */
    @OnClick(R.id.ll_next3)
    public void NextThird() {
        nsMain.scrollTo(0, 0);

        strOtheIncomeAmt = edtIncomeAmmount.getText().toString();
        strOtheIncome = edtOtherIncome.getText().toString();
        strAdditionalInfo = edtAdditionalInfo.getText().toString();

        if (cbJoinApplication.isChecked()) {
            llStep4.setVisibility(View.VISIBLE);
            stepView.go(stepView.getCurrentStep() + 1, true);
            llStep3.setVisibility(View.GONE);
        } else if (Helper.isNetworkConnected(FinancialFormActivity.this)) {
            if (cbAgree.isChecked()) {
                // Sends the main-applicant values captured on pages 1 to 3, including the
                // normalized state.
                callFinancialformdata(carId, firstName, middleName, lastName, address, city, state, zip, preferredEmail, dayTimePhone, phno, strBdate, strlivingArrangements, strRent, strSSNo, strCurrentaddressYear,
                        strCurrentaddressMonths, strEmployeeName, strEmployeeNumber, strEmployeeJobTitle, strEmpYear, strEmpMonth, strAnnualIncome, strOtheIncomeAmt, strOtheIncome, strAdditionalInfo);
            } else {
                Helper.showToast(this, getResources().getString(R.string.agreement));
            }
        } else {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.check_connection));
        }
    }

    /**
     * Sends the single-applicant form. bdate must contain at least two hyphens, as the picker's
     * "dd-MM-yyyy" text does; e.g. "07-03-1990" splits into date "07", month "03", year "1990".
     * Without them multiDate[1] throws ArrayIndexOutOfBoundsException.
     */
    private void callFinancialformdata(String carId, String fname, String mname, String lname, String address, String city,
                                       String state, String zip, String email, String daytimephno, String mobileno,
                                       String bdate, String livingArrangements, String strRent, String strSSNo, String strCurrentaddressYear,
                                       String strCurrentaddressMonths, String strEmployeeName, String strEmployeeNumber, String strEmployeeJobTitle,
                                       String strEmpYear, String strEmpMonth, String strAnnualIncome,
                                       String strOtheIncomeAmt, String strOtheIncome, String strAdditionalInfo) {
        String[] multiDate = bdate.split("-");
        String date = multiDate[0];
        String month = multiDate[1];
        String year = multiDate[2];

        // Builds the service on every submit rather than caching it in a field.
        ApiInterface mApiService = RetrofitClient.createService(ApiInterface.class);
        // The progress bar opened here is closed in both onResponse and onFailure, so every
        // outcome hides it.
        Helper.showProgressBar(this, getResources().getString(R.string.please_wait));
        // The first argument is the path "forms_financial_form" plus Constant.UpdateafterURL. The
        // birth date travels as month, date, year in that order, not as the original string.
        Call<ResetPasswordResponce> call = mApiService.formsFinancialForm("forms_financial_form" + Constant.UpdateafterURL, carId, fname, mname, lname, address, city, state, zip, email,
                daytimephno, mobileno, month, date, year, strSSNo, strEmployeeName, strEmployeeNumber, strEmployeeJobTitle, livingArrangements,
                strRent, strCurrentaddressYear, strCurrentaddressMonths, strEmpYear, strEmpMonth,
                strAnnualIncome, strOtheIncomeAmt, strOtheIncome, strAdditionalInfo);

        Log.e("TEMP_TAG", "API: " + call.request().url().encodedPath());
        // enqueue runs the request off the main thread; Retrofit on Android delivers these
        // callbacks on the main thread, so the toasts and finish() here can touch the UI.
        call.enqueue(new Callback<ResetPasswordResponce>() {
            @Override
            public void onResponse(Call<ResetPasswordResponce> call, Response<ResetPasswordResponce> response) {
                Helper.hideProgressBar();
                // Retrofit leaves body() null for non-2xx responses, which lands in the else
                // branch with a generic message.
                if (response.body() != null) {
                    Log.e("Success :", new Gson().toJson(response.body()));
                    // Status true shows the server message and closes the form; status false shows
                    // the message and keeps the form open with all entered values.
                    if (response.body().getStatus()) {
                        Helper.showToast(FinancialFormActivity.this, response.body().getMessage());
                        finish();
                    } else {
                        Helper.showToast(FinancialFormActivity.this, response.body().getMessage());
                    }
                } else {
                    Log.e("unSuccess :", new Gson().toJson(response.errorBody()));
                    Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.server_connection_problem));
                }
            }

            @Override
            public void onFailure(Call<ResetPasswordResponce> call, Throwable t) {
                // A transport failure hides the progress bar and tells the user; the form stays
                // open.
                Log.e("error", t.toString());
                Helper.hideProgressBar();
                Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.server_connection_problem));
            }
        });
    }

    /**
     * Page 4 handler for the joint applicant, mirroring NextOne with an extra relationship check.
     * strJoinState keeps the spinner text as shown; only the main applicant's state is normalized
     * in NextOne.
     */
    @OnClick(R.id.ll_join_next1)
    public void NextJoinOne() {
        nsMain.scrollTo(0, 0);

        strJoinFname = edtJoinFname.getText().toString();
        strJoinMname = edtJoinMname.getText().toString();
        strJoinLname = edtJoinLname.getText().toString();
        strJoinRelationship = edtJoinRelationship.getText().toString();
        strJoinAddress = edtJoinAddress.getText().toString();
        strJoinCity = edtJoinCity.getText().toString();
        strJoinState = spJoinState.getSelectedItem().toString();
        strJoinZip = edtJoinZip.getText().toString();
        strJoinPreferredEmail = edtJoinPreferredEmail.getText().toString();
        strJoinDaytimePhone = edtJoinDaytimePhone.getText().toString();
        strJoinPhno = edtJoinPhno.getText().toString();
        strJoinDob = edtJoinDob.getText().toString();

        if (strJoinFname.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleasefirstname));
        } else if (strJoinLname.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleaselastname));
        } else if (strJoinRelationship.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleaserelationshipapplicant));
        } else if (strJoinAddress.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.enteraddress));
        } else if (strJoinCity.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.entercity));
        } else if (strJoinState.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.enterstate));
        } else if (strJoinState.equalsIgnoreCase("Select One")) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.entertstate));
        } else if (strJoinZip.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.enterzip));
        } else if (strJoinPreferredEmail.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.enterEmail));
        } else if (!Helper.emailValidator(strJoinPreferredEmail)) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.validEmail));
        } else if (strJoinDaytimePhone.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleasedaytimePhoneNumber));
        } else if (strJoinPhno.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.enterphono));
        } else if (strJoinDob.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleasedob));
        } else {
            Log.e(TAG, "SecondFirst: " + stepView.getCurrentStep() + "1");
            // Advances the indicator and swaps page 4 for page 5.
            stepView.go(stepView.getCurrentStep() + 1, true);
            llStep4.setVisibility(View.GONE);
            llStep5.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Page 5 handler, mirroring NextSecond's field set and check order for the joint applicant.
     */
    @OnClick(R.id.ll_join_next2)
    public void NextJoinSecond() {
        nsMain.scrollTo(0, 0);

        strJoinArrangements = spJoinArrangements.getSelectedItem().toString();
        strJoinRent = edtJoinRent.getText().toString();
        strJoinSsNo = edtJoinSsNo.getText().toString();
        strJoinYears = spJoinYears.getSelectedItem().toString();
        strJoinMonths = spJoinMonths.getSelectedItem().toString();
        strJoinEmpName = edtJoinEmpName.getText().toString();
        strJoinEmpNumber = edtJoinEmpNumber.getText().toString();
        strJoinJobTitle = edtJoinJobTitle.getText().toString();
        strJoinEmpYears = spJoinEmpYears.getSelectedItem().toString();
        strJoinEmpMonths = spJoinEmpMonths.getSelectedItem().toString();
        strJoinAnnualIncome = edtJoinAnnualIncome.getText().toString();
        if (strJoinArrangements.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleaselivingarrangements));
        } else if (strJoinArrangements.equalsIgnoreCase("Select One")) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleaselivingarrangements));
        } else if (strJoinRent.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleasemonthlyrent));
        } else if (strJoinSsNo.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleasessno));
        } else if (strJoinYears.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleaseyear));
        } else if (strJoinYears.equalsIgnoreCase("Year(s)")) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleaseyear));
        } else if (strJoinMonths.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleasemonth));
        } else if (strJoinMonths.equalsIgnoreCase("Month(s)")) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleasemonth));
        } else if (strJoinEmpName.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleaseEmployername));
        } else if (strJoinEmpNumber.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleaseEmployerphone));
        } else if (strJoinJobTitle.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleasejobtitle));
        } else if (strJoinEmpYears.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleaseyear));
        } else if (strJoinEmpYears.equalsIgnoreCase("Year(s)")) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleaseyear));
        } else if (strJoinEmpMonths.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleasemonth));
        } else if (strJoinEmpMonths.equalsIgnoreCase("Month(s)")) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleasemonth));
        } else if (strJoinAnnualIncome.isEmpty()) {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.pleaseannualincome));
        } else {
            Log.e(TAG, "NextJoinSecond: " + stepView.getCurrentStep() + "1");
            // Advances the indicator and swaps page 5 for page 6, the last page.
            stepView.go(stepView.getCurrentStep() + 1, true);
            llStep5.setVisibility(View.GONE);
            llStep6.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Page 6 handler: joint other-income fields are optional. It checks the network before the
     * agreement box, then sends both applicants' values in one request.
     */
    @OnClick(R.id.ll_join_next3)
    public void NextJoinThird() {
        nsMain.scrollTo(0, 0);

        strJoinIncomeAmmount = edtJoinIncomeAmmount.getText().toString();
        strJoinOtherIncome = edtJoinOtherIncome.getText().toString();
        strJoinAdditionalInfo = edtJoinAdditionalInfo.getText().toString();

        if (Helper.isNetworkConnected(FinancialFormActivity.this)) {
            if (cbJoinAgree.isChecked()) {
                // Main-applicant arguments come from fields set on pages 1 to 3, so they reflect
                // the last successful pass through those pages. The final argument is always true
                // here, since this call sits inside the cbJoinAgree check.
                callJoinFinancialformdata(carId, firstName, middleName, lastName, address, city, state, zip, preferredEmail, dayTimePhone, phno, strBdate, strlivingArrangements, strRent, strSSNo, strCurrentaddressYear,
                        strCurrentaddressMonths, strEmployeeName, strEmployeeNumber, strEmployeeJobTitle, strEmpYear, strEmpMonth, strAnnualIncome, strOtheIncomeAmt, strOtheIncome, strAdditionalInfo,
                        strJoinFname, strJoinMname, strJoinLname, strJoinRelationship, strJoinAddress, strJoinCity, strJoinState,
                        strJoinZip, strJoinPreferredEmail, strJoinDaytimePhone, strJoinPhno, strJoinDob, strJoinArrangements, strJoinRent,
                        strJoinSsNo, strJoinYears, strJoinMonths, strJoinEmpName, strJoinEmpNumber,
                        strJoinJobTitle, strJoinEmpYears, strJoinEmpMonths, strJoinAnnualIncome, strJoinIncomeAmmount, strJoinOtherIncome, strJoinAdditionalInfo,
                        cbJoinAgree.isChecked());
            } else {
                Helper.showToast(this, getResources().getString(R.string.agreement));
            }
        } else {
            Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.check_connection));
        }
    }

    /**
     * Sends both applicants in one request. Both birth date strings need the "dd-MM-yyyy" shape
     * the pickers write; each is split the same way as in callFinancialformdata.
     */
    private void callJoinFinancialformdata(String carId, String fname, String mname, String lname, String address, String city, String state, String zip, String email, String daytimephno, String mobileno,
                                           String bdate, String livingArrangements, String strRent, String strSSNo, String strCurrentaddressYear,
                                           String strCurrentaddressMonths, String strEmployeeName, String strEmployeeNumber, String strEmployeeJobTitle,
                                           String strEmpYear, String strEmpMonth, String strAnnualIncome,
                                           String strOtheIncomeAmt, String strOtheIncome, String strAdditionalInfo,
                                           String strJoinFname, String strJoinMname, String strJoinLname, String strJoinRelationship, String strJoinAddress, String strJoinCity, String strJoinState,
                                           String strJoinZip, String strJoinPreferredEmail, String strJoinDaytimePhone, String strJoinPhno, String strJoinDob, String strJoinArrangements, String strJoinRent,
                                           String strJoinSsNo, String strJoinYears, String strJoinMonths, String strJoinEmpName, String strJoinEmpNumber,
                                           String strJoinJobTitle, String strJoinEmpYears, String strJoinEmpMonths, String strJoinAnnualIncome, String strJoinIncomeAmmount,
                                           String strJoinOtherIncome, String strJoinAdditionalInfo, boolean isChecked) {
        String[] multiDate = bdate.split("-");
        String date = multiDate[0];
        String month = multiDate[1];
        String year = multiDate[2];

        // Same split for the joint date, e.g. "15-11-1988" gives joinDate "15", joinMonth "11",
        // joinYear "1988".
        String[] joinMultiDate = strJoinDob.split("-");
        String joinDate = joinMultiDate[0];
        String joinMonth = joinMultiDate[1];
        String joinYear = joinMultiDate[2];

        // Same service creation and progress handling as the single-applicant submit.
        ApiInterface mApiService = RetrofitClient.createService(ApiInterface.class);
        Helper.showProgressBar(this, getResources().getString(R.string.please_wait));
        // The joint birth date also goes as joinMonth, joinDate, joinYear. isChecked is sent as
        // the last field.
        Call<ResetPasswordResponce> call = mApiService.formsFinancialFormJoin("forms_financial_form" + Constant.UpdateafterURL, carId, fname, mname, lname, address, city, state, zip, email,
                daytimephno, mobileno, month, date, year, strSSNo, strEmployeeName, strEmployeeNumber, strEmployeeJobTitle, livingArrangements,
                strRent, strCurrentaddressYear, strCurrentaddressMonths, strEmpYear, strEmpMonth,
                strAnnualIncome, strOtheIncomeAmt, strOtheIncome, strAdditionalInfo, strJoinFname, strJoinMname, strJoinLname, strJoinRelationship, strJoinAddress, strJoinCity, strJoinState,
                strJoinZip, strJoinPreferredEmail, strJoinDaytimePhone, strJoinPhno, joinMonth, joinDate, joinYear, strJoinSsNo
                , strJoinEmpName, strJoinEmpNumber, strJoinJobTitle, strJoinArrangements, strJoinRent, strJoinYears, strJoinMonths, strJoinEmpYears, strJoinEmpMonths,
                strJoinAnnualIncome, strJoinIncomeAmmount, strJoinOtherIncome, strJoinAdditionalInfo, isChecked);

        // Logs only the encoded path of the built request.
        Log.e("TEMP_TAG", "API: " + call.request().url().encodedPath());

        // Response handling is the same as for the single submit: status true closes the form,
        // anything else leaves it open with a toast.
        call.enqueue(new Callback<ResetPasswordResponce>() {
            @Override
            public void onResponse(Call<ResetPasswordResponce> call, Response<ResetPasswordResponce> response) {
                Helper.hideProgressBar();
                if (response.body() != null) {
                    Log.e("Success :", new Gson().toJson(response.body()));
                    if (response.body().getStatus()) {
                        Helper.showToast(FinancialFormActivity.this, response.body().getMessage());
                        finish();
                    } else {
                        Helper.showToast(FinancialFormActivity.this, response.body().getMessage());
                    }
                } else {
                    Log.e("unSuccess :", new Gson().toJson(response.errorBody()));
                    Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.server_connection_problem));
                }
            }

            @Override
            public void onFailure(Call<ResetPasswordResponce> call, Throwable t) {
                Log.e("error", t.toString());
                Helper.hideProgressBar();
                Helper.showToast(FinancialFormActivity.this, getResources().getString(R.string.server_connection_problem));
            }
        });
    }

    /**
     * Back from page 2 to page 1: moves the indicator back one and swaps the visible page. Values
     * captured on page 2 stay in their fields until page 2 is passed again.
     */
    @OnClick(R.id.back2)
    public void backTwo() {
        nsMain.scrollTo(0, 0);

        stepView.go(stepView.getCurrentStep() - 1, true);
        llStep1.setVisibility(View.VISIBLE);
        llStep2.setVisibility(View.GONE);
    }

    /**
     * Back from page 3 to page 2.
     */
    @OnClick(R.id.back3)
    public void backThree() {
        nsMain.scrollTo(0, 0);

        stepView.go(stepView.getCurrentStep() - 1, true);
        llStep2.setVisibility(View.VISIBLE);
        llStep3.setVisibility(View.GONE);
    }

    /**
     * Back from page 4 to page 3. Page 3 reappears with cbAgree still in whatever visibility
     * NextSecond left it.
     */
    @OnClick(R.id.join_back1)
    public void backJoinOne() {
        nsMain.scrollTo(0, 0);

        stepView.go(stepView.getCurrentStep() - 1, true);
        llStep3.setVisibility(View.VISIBLE);
        llStep4.setVisibility(View.GONE);
    }

    /**
     * Back from page 5 to page 4.
     */
    @OnClick(R.id.join_back2)
    public void backJoinSecond() {
        nsMain.scrollTo(0, 0);

        stepView.go(stepView.getCurrentStep() - 1, true);
        llStep4.setVisibility(View.VISIBLE);
        llStep5.setVisibility(View.GONE);
    }

    /**
     * Back from page 6 to page 5.
     */
    @OnClick(R.id.join_back3)
    public void backJoinThird() {
        nsMain.scrollTo(0, 0);

        stepView.go(stepView.getCurrentStep() - 1, true);
        llStep5.setVisibility(View.VISIBLE);
        llStep6.setVisibility(View.GONE);
    }

    /**
     * Opens a picker starting at today's date. The max date is the current time, so future birth
     * dates cannot be chosen.
     */
    @OnClick(R.id.edt_dob)
    public void edtDateClick() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1. E.g. 7 March 1990 arrives as
                        // (1990, 2, 7) and is written as "07-03-1990", the shape the submit
                        // methods split on hyphens.
                        edtDob.setText(String.format("%02d-%02d-%04d", dayOfMonth, (monthOfYear + 1), year));
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Same picker for the joint applicant's date of birth; it reuses mYear, mMonth and mDay, which
     * only seed the dialog.
     */
    @OnClick(R.id.edt_join_dob)
    public void edtJoinDobClick() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Writes the same zero-padded "dd-MM-yyyy" text that
                        // callJoinFinancialformdata splits.
                        edtJoinDob.setText(String.format("%02d-%02d-%04d", dayOfMonth, (monthOfYear + 1), year));
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    // ================= Set Theme =====================
    private void setThemeApp() {
        // Sets the title through BaseActivity, then tints all twelve navigation arrows so they
        // follow the primary color.
        setToolBarTitle(getResources().getString(R.string.FINANCIAL_FORM), false);
        setcolorButton(llNext1);
        setcolorButton(llNext2);
        setcolorButton(llNext3);
        setcolorButton(back1);
        setcolorButton(back2);
        setcolorButton(back3);
        setcolorButton(llJoinNext1);
        setcolorButton(llJoinNext2);
        setcolorButton(llJoinNext3);
        setcolorButton(joinBack1);
        setcolorButton(joinBack2);
        setcolorButton(joinBack3);
    }

    private void setcolorButton(ImageView bt) {
        // SRC_ATOP paints the color only where the image already has pixels, keeping its alpha, so
        // each arrow keeps its shape in the new color.
        bt.setColorFilter(new PorterDuffColorFilter(Color.parseColor(Helper.getcolorPrimary(this)), PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * Shows view only while the soft keyboard appears open over rootView, and hides it
     * otherwise.
     */
    public void setViewVisibility(LinearLayout rootView, View view) {
        // The listener is never removed, so it runs on every layout pass of the page for as long
        // as the activity's views exist.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The visible display frame excludes the area covered by the keyboard; root height
                // minus the frame's bottom estimates the keyboard height.
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;
                Log.d(TAG, "keypadHeight = " + keypadHeight);
                // The threshold is 15% of root height. E.g. with a 2000 px root, the limit is 300:
                // an 800 px keyboard shows the view, while a 120 px gap, such as a navigation bar,
                // hides it.
                if (keypadHeight > screenHeight * 0.15) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

}
