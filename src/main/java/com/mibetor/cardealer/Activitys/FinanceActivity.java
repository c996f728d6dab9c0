/*
 * Works out a monthly car-loan payment from a loan amount, a down payment and two seek bars
 * (yearly interest rate and term in months). The seek bar listeners keep the `interestRate` and
 * `period` strings current, and each input change goes through `estimateAmount`. That method reads
 * both text fields and passes the four strings to `calculateFinance`. It applies the standard
 * amortization formula and writes an HTML line with the payment into `tvPaymnet`. Views are
 * injected by `ButterKnife.bind`, so nothing that touches them may run before that call in
 * `onCreate`.
 */
package com.mibetor.cardealer.Activitys;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.CustomTextView;
import com.mibetor.cardealer.Utills.Helper;

import java.text.DecimalFormat;

public class FinanceActivity extends BaseActivity
{
    @BindView(R.id.tv_Paymnet)
    TextView tvPaymnet;
    @BindView(R.id.tvInterstRate)
    CustomTextView tvInterstRate;
    @BindView(R.id.tvLoanMonth)
    CustomTextView tvLoanMonth;
    @BindView(R.id.tv_Clear)
    TextView tvClear;
    @BindView(R.id.edt_LoanAmt)
    EditText edtLoanAmt;
    @BindView(R.id.edt_Downpayment)
    EditText edtDownpayment;
    @BindView(R.id.loanMonthBar)
    SeekBar loanMonthBar;
    @BindView(R.id.interstRateBar)
    SeekBar interstRateBar;


    /**
     * Trimmed text of the two inputs, refreshed on every `estimateAmount` call.
     */
    private String loanAmt;
    private String downpayment;
    /**
     * The default rate of 6.0 % matches the label set in `setInterestRateSeekBar` and progress 60
     * used by `clearCalculation` (60 × 0.1).
     */
    private String interestRate = "6.0";
    /**
     * The term starts at one month, the same value the month bar falls back to below progress 1.
     */
    private String period = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance);
        // Must come before any use of the annotated view fields, which are null until bound.
        ButterKnife.bind(this);
        tvPaymnet.setText("");
        setInterestRateSeekBar();
        setLoanMonthSeekBar();
        setThemeApp();
        hideToolBar();
    }

    /**
     * Fires after each edit, so the payment updates as the user types.
     */
    @OnTextChanged(value = R.id.edt_LoanAmt, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void edt_LoanAmtTextCHange(CharSequence text)
    {
        estimateAmount();
    }

    @OnTextChanged(value = R.id.edt_Downpayment, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void edt_DownpaymentTextChange(CharSequence text)
    {
        estimateAmount();
    }

    private void setLoanMonthSeekBar()
    {
        loanMonthBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(Helper.getcolorPrimary(this))));
        loanMonthBar.getThumb().setColorFilter(Color.parseColor(Helper.getcolorPrimary(this)), PorterDuff.Mode.SRC_IN);

        loanMonthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Progress 0 would give a zero-month term, so it is clamped to one month.
                if (progress < 1)
                {
                    period = "1";
                }
                else
                {
                    period = String.valueOf(progress);
                }
                tvLoanMonth.setText(period + " Months");
                // Recalculates on every progress step, whether from a drag or from `setProgress`
                // in `clearCalculation`.
                estimateAmount();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });
    }

    private void setInterestRateSeekBar()
    {
        // Initial label text agreeing with the default `interestRate` field.
        tvInterstRate.setText("6.0 %");
        interstRateBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(Helper.getcolorPrimary(this))));
        interstRateBar.getThumb().setColorFilter(Color.parseColor(Helper.getcolorPrimary(this)), PorterDuff.Mode.SRC_IN);

        interstRateBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Progress below 10 is held at a 1 % floor, so the rate used never falls below 1
                // %. The label uses `getConvertedValue(10)`, which formats as "1".
                if (progress < 10)
                {
                    interestRate = String.valueOf(1.0);
                    double d = getConvertedValue(10);
                    DecimalFormat df = new DecimalFormat("##.##");
                    String formate = df.format(d);
                    tvInterstRate.setText(formate + " %");
                }
                else
                {
                    // Stores the float's full text for the calculation, while the label below is
                    // rounded to at most two decimals. For example, progress 65 gives about 6.5,
                    // shown as "6.5 %".
                    interestRate = String.valueOf(getConvertedValue(progress));
                    double d = getConvertedValue(progress);
                    DecimalFormat df = new DecimalFormat("##.##");
                    String formate = df.format(d);
                    tvInterstRate.setText(formate + " %");
                }
                estimateAmount();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });
    }

    /**
     * Maps seek bar steps to tenths of a percent, so 60 maps to 6.0.
     */
    public float getConvertedValue(int intVal)
    {
        return intVal * 0.1f;
    }

    @OnEditorAction(value = R.id.edt_Downpayment)
    public boolean onEditorAction(TextView textVie, int id, KeyEvent keyEvent)
    {
        // Only the Done action is consumed. Returning false for other actions leaves them to the
        // default editor handling.
        if (id == EditorInfo.IME_ACTION_DONE)
        {
            estimateAmount();
            hideKeyboard(this);
            return true;
        }
        return false;
    }

    /**
     * Does nothing until both text fields hold text. If either is empty, the last shown payment
     * stays on screen.
     */
    public void estimateAmount()
    {
        loanAmt = edtLoanAmt.getText().toString().trim();
        downpayment = edtDownpayment.getText().toString().trim();

        if (loanAmt != null && !loanAmt.isEmpty() && downpayment != null && !downpayment.isEmpty()
                && interestRate != null && !interestRate.isEmpty() && period != null && !period.isEmpty())
        {
            calculateFinance(loanAmt, downpayment, interestRate, period);
        }
    }

    @OnClick(R.id.tv_Clear)
    public void clearCalculation()
    {
        edtLoanAmt.setText("");
        edtDownpayment.setText("");
        // Progress 60 and 1 bring the rate and term back to 6 % and one month. The bar listeners
        // then run `estimateAmount`, which finds the emptied fields and skips the calculation.
        interstRateBar.setProgress(60);
        loanMonthBar.setProgress(1);
        // Cleared last so no leftover result remains after the listeners have run.
        tvPaymnet.setText("");
    }

    private void calculateFinance(String loanAmt, String downpayment, String interestRate, String period)
    {
        // `R` here is a local float holding the down payment and hides the resource class inside
        // this method.
        float P = 0, N = 0, R = 0, interest = 0;
        try
        {
            // Any text that does not parse as a float, such as a lone ".", falls into the catch,
            // which blanks the payment text.
            P = Float.parseFloat(loanAmt);
            R = Float.parseFloat(downpayment);
            interest = Float.parseFloat(interestRate);
            N = Float.parseFloat(period);
        }
        catch (Exception e)
        {
            Log.e("Exception is = ", e.getMessage());
            tvPaymnet.setText("");
            return;
        }
        // Worked example: loan 20000, down payment 5000, 6 %, 12 months gives X = 15000, Y =
        // 0.005, Z ≈ 0.94191, a = 75, b ≈ 0.05809 and a total of about 1291.00 a month.
        float X = P - R; // amount of loan
        float Y = interest / 100 / 12; // monthly interest rate
        double Z = Math.pow(1 + (double) Y, -N); // discount (1 + Y in float would lose the small monthly rate)
        float a = X * Y;
        float b = (float) (1 - Z);
        // b is positive because the rate is at least 1 % and the term at least one month, so Z is
        // below 1.
        float total = a / b; // monthly payment
        Log.e(TAG, "calculateFinance: X " + X + "Y " + Y + "Z " + Z + "a " + a + "b " + b + "Total " + total);
        // The amount is rounded to at most two decimals and shown in the theme's primary color.
        String htmlString = " <html >Payment  <br/><font color=" + Helper.getcolorPrimary(this) + ">" + new DecimalFormat("##.##").format(total) + "/month</font> </html>";
        // From API 24 the flag overload of `Html.fromHtml` is used. Older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            tvPaymnet.setText(Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT));
        }
        else
        {
            Spanned html = Html.fromHtml(htmlString);
            tvPaymnet.setText(html);
        }
    }

    private void setThemeApp()
    {
        setToolBarTitle(getResources().getString(R.string.financecalculator), false);
        tvClear.setBackgroundColor(Color.parseColor(Helper.getcolorAccent(this)));

    }
}
