/*
 * Checks that FinanceActivity recomputes the payment text after each edit of the price, the down
 * payment, the interest-rate bar and the months bar, and that Clear blanks it. assertPayment
 * accepts only text of the form "Payment <number>/month". It pulls the number out and compares it
 * with the expected value.
 */
package com.mibetor.cardealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mibetor.cardealer.Activitys.FinanceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The finance calculator recomputes the monthly payment on each change. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    @After
    public void finishCalls() {
        AppTestSupport.finishCalls();
    }

    @Test
    public void monthlyPaymentFollowsEachChange() {
        AppTestSupport.server();
        FinanceActivity finance = Robolectric.buildActivity(FinanceActivity.class).setup().get();
        TextView payment = finance.findViewById(R.id.tv_Paymnet);
        EditText price = finance.findViewById(R.id.edt_LoanAmt), down = finance.findViewById(R.id.edt_Downpayment);
        SeekBar rate = finance.findViewById(R.id.interstRateBar), months = finance.findViewById(R.id.loanMonthBar);

        price.setText("10000");
        // With only the price entered, the payment stays blank. It appears once a down payment,
        // even 0, is set.
        assertEquals("", payment.getText().toString());
        down.setText("0");
        assertPayment(10050, payment);
        months.setProgress(12);
        assertEquals("12 Months", ((TextView) finance.findViewById(R.id.tvLoanMonth)).getText().toString());
        assertPayment(860.66, payment);
        rate.setProgress(120);
        // Progress 120 reads "12 %", while progress 0 further down reads "1 %", so the bar's
        // lowest setting is not a zero rate.
        assertEquals("12 %", ((TextView) finance.findViewById(R.id.tvInterstRate)).getText().toString());
        assertPayment(888.49, payment);
        down.setText("5000");
        // With 5000 down, half the price is financed, and the payment halves: 888.49 / 2 =
        // 444.245, shown as 444.24.
        assertPayment(444.24, payment);
        rate.setProgress(0);
        months.setProgress(0);
        assertEquals("1 %", ((TextView) finance.findViewById(R.id.tvInterstRate)).getText().toString());
        assertPayment(5004.17, payment);

        finance.findViewById(R.id.tv_Clear).performClick();
        assertEquals("", payment.getText().toString());
    }

    /** The shown payment, to the cent (the screen computes in float). */
    private static void assertPayment(double expected, TextView payment) {
        String text = payment.getText().toString();
        // (?s) lets . and \s span newlines, so the payment text may wrap over lines.
        assertTrue(text, text.matches("(?s)Payment\\s+[\\d.]+/month\\s*"));
        // The replace keeps only the number before /month. The 0.011 delta allows about a cent of
        // float rounding either way.
        assertEquals(expected, Double.parseDouble(text.replaceAll("(?s).*?([\\d.]+)/month.*", "$1")), 0.011);
    }
}
