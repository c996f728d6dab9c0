/*
 * Robolectric tests of the three enquiry forms opened from the car detail tiles. Success is
 * checked on the stub DealerSiteServer: the test counts a form's stored submissions, fills the
 * screen, and then expects exactly one more entry. fill types into text fields, picks spinner
 * items or taps views from id/value pairs; pickDate sets a date through its picker; sentOnce waits
 * for the screen to close and returns the new entry. The second test leaves out one required field
 * per form, checks the message shown, and checks that nothing was stored.
 */
package com.mibetor.cardealer;

import static com.mibetor.cardealer.AppTestSupport.idleUntil;
import static com.mibetor.cardealer.AppTestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Activitys.FinancialFormActivity;
import com.mibetor.cardealer.Activitys.MakeAnOfferActivity;
import com.mibetor.cardealer.Activitys.RequestMoreInfoActivity;
import com.mibetor.cardealer.Utills.Constant;
import com.shuhart.stepview.StepView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.DealerSiteServer;

/** Enquiry forms from the car detail tiles: the server stores what each sends. */
@RunWith(RobolectricTestRunner.class)
public class EnquiryFormsTest {
    /**
     * Set before each test from AppTestSupport.server(), and read to count and inspect stored
     * submissions.
     */
    private DealerSiteServer server;

    @Before
    public void startServer() {
        server = AppTestSupport.server();
    }

    /** Types into EditTexts, picks Spinner items by label, and taps the others (value null). */
    private static void fill(Activity a, Object... idAndValue) {
        // Arguments come in pairs of a view id and a value, so the index moves by two.
        for (int i = 0; i < idAndValue.length; i += 2) {
            View v = a.findViewById((Integer) idAndValue[i]);
            String value = (String) idAndValue[i + 1];
            if (value == null) {
                // A null value means a tap. It goes through CarDetailTest.click so posted work
                // runs before the next field.
                CarDetailTest.click(v);
            } else if (v instanceof Spinner) {
                Spinner s = (Spinner) v;
                // Every item is checked and a later equal label would win. The assertion fails if
                // no item matches, and it compares against String items.
                for (int k = 0; k < s.getCount(); k++) if (value.equals(s.getItemAtPosition(k))) s.setSelection(k);
                assertEquals(value, s.getSelectedItem());
            } else {
                ((EditText) v).setText(value);
            }
        }
    }

    /** Opens the date field's picker and sets the date there. */
    private static void pickDate(Activity a, int id, int year, int month, int day) {
        // Tapping the date field opens a DatePickerDialog, which is taken as the latest dialog
        // shown.
        CarDetailTest.click(a.findViewById(id));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so month 2 is March: the test later expects dob_month "03", and
        // month 10 gives "11".
        dialog.updateDate(year, month, day);
        // Confirming with the positive button is what writes the date back into the field.
        CarDetailTest.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Waits for the screen to finish, checks the success toast, and then expects exactly one new
     * stored entry, which it returns. For example, with before 0, the list must have size 1 and
     * entry 0 is returned.
     */
    private Map<String, Object> sentOnce(String form, int before, Activity screen) {
        // A screen finishes itself only after its request has succeeded.
        idleUntil(screen::isFinishing);
        assertEquals("Your request has been submitted", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> all = server.submissions(form);
        assertEquals(before + 1, all.size());
        return all.get(before);
    }

    @After
    public void finishCalls() {
        AppTestSupport.finishCalls();
    }

    @Test
    public void tilesOpenTheFormsAndTheServerStoresEachSubmission() {
        // The Mustang, car id 108, shows all three enquiry tiles.
        CarDetailActivity detail = CarDetailTest.openFromHome(false, "2023 Ford Mustang GT");
        View tiles = detail.findViewById(R.id.rv_tabs);
        assertEquals(3, ((RecyclerView) tiles).getAdapter().getItemCount());
        assertEquals("Request More Info\nMake an Offer\nFinancial Form\n", AppTestSupport.visibleTexts(tiles));

        CarDetailTest.tap(tiles, "Request More Info");
        RequestMoreInfoActivity info = startNext(detail, RequestMoreInfoActivity.class);
        // Counting first means the assertions only concern this submission, whatever the server
        // held before.
        int before = server.submissions("forms_request_more_info").size();
        fill(info, R.id.edt_Fname, "Ann", R.id.edt_Lname, "Lee", R.id.edt_Email, "ann@example.com", R.id.edt_Phno, "5551234",
                R.id.edt_State, "CA", R.id.edt_zipcode, "94105", R.id.edt_join_Address, "1 Main St", R.id.btn_Phone, null, R.id.tv_request, null);
        Map<String, Object> sent = sentOnce("forms_request_more_info", before, info);
        assertEquals("108", sent.get("car_id"));
        assertEquals("Ann", sent.get("first_name"));
        assertEquals("1 Main St", sent.get("address"));
        // The tapped contact button is sent as "Phone".
        assertEquals("Phone", sent.get("preferred_contact"));

        CarDetailTest.tap(tiles, "Make an Offer");
        MakeAnOfferActivity offer = startNext(detail, MakeAnOfferActivity.class);
        before = server.submissions("forms_make_offer").size();
        fill(offer, R.id.edt_Fname, "Bo", R.id.edt_Lname, "Diaz", R.id.edt_Email, "bo@example.com", R.id.edt_Phno, "5550000",
                R.id.edt_Message, "Cash buyer", R.id.edt_Price, "43000", R.id.tv_MakeOffer, null);
        sent = sentOnce("forms_make_offer", before, offer);
        assertEquals("108", sent.get("car_id"));
        // The offer price is sent as the text typed.
        assertEquals("43000", sent.get("offer_price"));

        // Financial form, single applicant: three steps, the StepView following them.
        CarDetailTest.tap(tiles, "Financial Form");
        FinancialFormActivity single = startNext(detail, FinancialFormActivity.class);
        StepView steps = single.findViewById(R.id.step_view);
        before = server.submissions("forms_financial_form").size();
        // Fills the first three steps and leaves the form on the last one.
        applicant(single);
        // StepView counts from zero, so 2 is the third step.
        assertEquals(2, steps.getCurrentStep());
        // The agreement must be ticked before ll_next3 submits.
        fill(single, R.id.cb_agree, null, R.id.ll_next3, null);
        sent = sentOnce("forms_financial_form", before, single);
        assertEquals("108", sent.get("car_id"));
        // The state picked as "California" is sent in lower case.
        assertEquals("california", sent.get("state"));
        // Date parts are sent zero-padded, with the picker's month 2 becoming "03".
        assertEquals("03", sent.get("dob_month"));
        assertEquals("05", sent.get("dob_day"));
        assertEquals("1990", sent.get("dob_year"));
        // A single applicant sends no joint fields.
        assertFalse(sent.containsKey("joint_first_name"));

        // Joint applicants: three more steps for the second applicant, then one submission of both.
        CarDetailTest.tap(tiles, "Financial Form");
        FinancialFormActivity joint = startNext(detail, FinancialFormActivity.class);
        // Ticking joint application first makes ll_next3 go on to a fourth step instead of
        // submitting.
        fill(joint, R.id.cb_join_application, null);
        applicant(joint);
        fill(joint, R.id.ll_next3, null);
        assertEquals(View.VISIBLE, joint.findViewById(R.id.ll_step_4).getVisibility());
        fill(joint, R.id.edt_join_Fname, "Max", R.id.edt_join_Lname, "Roe", R.id.edt_join_relationship, "Spouse",
                R.id.edt_join_Address, "2 Oak Ave", R.id.edt_join_City, "Oakland", R.id.sp_join_state, "Illinois", R.id.edt_join_zip, "94607",
                R.id.edt_join_preferred_email, "max@example.com", R.id.edt_join_daytime_phone, "5552222", R.id.edt_join_Phno, "5553333");
        // Month 10 in the picker, as the joint_dob_month "11" below shows.
        pickDate(joint, R.id.edt_join_dob, 1988, 10, 21);
        // ll_join_next1 moves on from the second applicant's first step, and ll_join_next2 from
        // the next one.
        fill(joint, R.id.ll_join_next1, null, R.id.sp_join_arrangements, "Own", R.id.edt_join_Rent, "0", R.id.edt_join_SsNo, "987-65-4321",
                R.id.sp_join_years, "5 Years", R.id.sp_join_months, "1 Month", R.id.edt_join_empName, "Port", R.id.edt_join_empNumber, "5554444",
                R.id.edt_join_JobTitle, "Pilot", R.id.sp_join_emp_years, "3 Years", R.id.sp_join_emp_months, "6 Months",
                R.id.edt_join_annual_income, "70000", R.id.ll_join_next2, null);
        assertEquals(View.VISIBLE, joint.findViewById(R.id.ll_step_6).getVisibility());
        fill(joint, R.id.cb_join_agree, null, R.id.ll_join_next3, null);
        // The single submission already added one entry, so this one sits at before + 1; with
        // before 0, it is index 1 of 2.
        sent = sentOnce("forms_financial_form", before + 1, joint);
        assertEquals("Ann", sent.get("first_name"));
        assertEquals("Max", sent.get("joint_first_name"));
        // The joint state keeps the spinner label's case, unlike the primary "california".
        assertEquals("Illinois", sent.get("joint_state"));
        assertEquals("21", sent.get("joint_dob_day"));
        assertEquals("11", sent.get("joint_dob_month"));
        assertEquals("70000", sent.get("joint_annual_income"));
    }

    /** The primary applicant's three steps of the financial form, up to the last one. */
    private static void applicant(FinancialFormActivity f) {
        fill(f, R.id.edt_Fname, "Ann", R.id.edt_Lname, "Lee", R.id.edt_Address, "1 Main St", R.id.edt_City, "San Francisco",
                R.id.sp_state, "California", R.id.edt_zip, "94105", R.id.edt_preferred_email, "ann@example.com",
                R.id.edt_daytime_phone, "5551234", R.id.edt_Phno, "5555678");
        pickDate(f, R.id.edt_dob, 1990, 2, 5);
        fill(f, R.id.ll_next1, null);
        assertEquals(ShadowToast.getTextOfLatestToast(), View.VISIBLE, f.findViewById(R.id.ll_step_2).getVisibility());
        fill(f, R.id.sp_leaving, "Rent", R.id.edt_Rent, "1800", R.id.edt_SsNo, "123-45-6789", R.id.sp_years, "2 Years",
                R.id.sp_months, "3 Months", R.id.edt_empName, "Acme", R.id.edt_empNumber, "5559999", R.id.edt_JobTitle, "Engineer",
                R.id.sp_emp_years, "4 Years", R.id.sp_emp_months, "2 Months", R.id.edt_annual_income, "90000", R.id.ll_next2, null);
        assertEquals(View.VISIBLE, f.findViewById(R.id.ll_step_3).getVisibility());
        fill(f, R.id.edt_income_ammount, "500", R.id.edt_other_income, "Rental", R.id.edt_additional_info, "None");
    }

    @Test
    public void anEmptyRequiredFieldShowsItsMessageAndSendsNothing() {
        // One intent with car id 108 is reused to build all three forms directly.
        Intent forCar = new Intent().putExtra(Constant.carId, "108");
        // Counts taken up front let the end of the test show that no form stored anything.
        int infos = server.submissions("forms_request_more_info").size(), offers = server.submissions("forms_make_offer").size();
        int financial = server.submissions("forms_financial_form").size();

        RequestMoreInfoActivity info = Robolectric.buildActivity(RequestMoreInfoActivity.class, forCar).setup().get();
        // The keyboard spacer: a navigation bar below the visible frame leaves it hidden, a keyboard shows it.
        View root = info.getWindow().getDecorView();
        // The view is laid out again taller than its starting height, by 48 and then by 300, to
        // fake what covers the bottom of the window.
        int height = root.getHeight();
        root.layout(0, 0, root.getWidth(), height + 48);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        // After the small extra height, the spacer stays hidden.
        assertEquals(View.GONE, info.findViewById(R.id.dynamic_view).getVisibility());
        root.layout(0, 0, root.getWidth(), height + 300);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        // After the large extra height, the spacer shows.
        assertEquals(View.VISIBLE, info.findViewById(R.id.dynamic_view).getVisibility());
        fill(info, R.id.edt_Fname, "Ann", R.id.edt_Lname, "Lee", R.id.edt_Email, "ann@example.com", R.id.edt_Phno, "5551234",
                R.id.edt_State, "CA", R.id.edt_zipcode, "94105", R.id.edt_join_Address, "1 Main St", R.id.tv_request, null);
        assertEquals("Please select preferred contact", ShadowToast.getTextOfLatestToast());

        MakeAnOfferActivity offer = Robolectric.buildActivity(MakeAnOfferActivity.class, forCar).setup().get();
        fill(offer, R.id.edt_Fname, "Bo", R.id.edt_Lname, "Diaz", R.id.edt_Email, "bo@example.com", R.id.edt_Phno, "5550000",
                R.id.edt_Message, "Cash buyer", R.id.tv_MakeOffer, null);
        assertEquals("Please enter your offer price", ShadowToast.getTextOfLatestToast());

        FinancialFormActivity single = Robolectric.buildActivity(FinancialFormActivity.class, forCar).setup().get();
        applicant(single);
        // The agreement box is left unticked on the last step.
        fill(single, R.id.ll_next3, null);
        assertEquals("Please accept the agreement", ShadowToast.getTextOfLatestToast());

        // Settling first lets any request that did go out finish before the counts are compared.
        AppTestSupport.settle();
        // A failed check keeps each screen open.
        assertFalse(info.isFinishing() || offer.isFinishing() || single.isFinishing());
        assertEquals(infos, server.submissions("forms_request_more_info").size());
        assertEquals(offers, server.submissions("forms_make_offer").size());
        assertEquals(financial, server.submissions("forms_financial_form").size());
    }
}
