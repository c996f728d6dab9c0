/*
 * Collects a contact form for a car and submits it to the server. The car id comes from the carId
 * extra, and onCheckedChanged tracks the preferred contact method as the radio group changes.
 * Tapping the request view makes tvRequestNowClick read and check all fields in order and pass
 * them to requestuser. requestuser repeats the checks, adds car id and network checks, and only
 * then calls requestforMoreInfo, which posts the form with Retrofit and closes the screen on a
 * true status. A layout listener also shows or hides a spacer view as the soft keyboard appears.
 */
package com.mibetor.cardealer.Activitys;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.CompoundButtonCompat;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestMoreInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private static final String TAG = RequestMoreInfoActivity.class.getSimpleName();

    @BindView(R.id.edt_Fname)
    EditText edtFname;

    @BindView(R.id.edt_Lname)
    EditText edtLname;

    @BindView(R.id.edt_Email)
    EditText edtEmail;

    @BindView(R.id.edt_Phno)
    EditText edtPhno;

    @BindView(R.id.edt_State)
    EditText edtState;

    @BindView(R.id.edt_zipcode)
    EditText edtZipcode;

    @BindView(R.id.edt_join_Address)
    CustomEditTextView edtAddress;

    @BindView(R.id.radio_Prefferd)
    RadioGroup radioPrefferd;

    @BindView(R.id.btn_Email)
    RadioButton btnEmail;

    @BindView(R.id.btn_Phone)
    RadioButton btnPhone;

    @BindView(R.id.tv_request)
    TextView tvRequest;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.dynamic_view)
    View dynamicView;

    @BindView(R.id.ll_main)
    LinearLayout llMain;


    /**
     * Only prefferdContact gets an initial value. The other fields are read from the edit texts
     * before every check, but prefferdContact is set only by the radio group, so its empty default
     * blocks submission until Email or Phone is chosen.
     */
    private String firatName, lastName, eMail, phno, state, zipCode, Address, prefferdContact = "";

    /**
     * Empty when the carId extra is missing, and requestuser then refuses to send.
     */
    private String carId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_more_info);
        ButterKnife.bind(this);

        getIntentData();
        setThemeApp();
        hideToolBar();

        // setOnCheckedChangeListener does not report a button that is already checked, so only
        // later changes reach prefferdContact.
        radioPrefferd.setOnCheckedChangeListener(this);

        // Show the spacer view while the soft keyboard covers part of the window
        llMain.getViewTreeObserver().addOnGlobalLayoutListener
                (new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();

                        llMain.getWindowVisibleDisplayFrame(r);
                        // Runs on every layout pass. Root height minus visible frame bottom: a
                        // 2000 px root with the visible frame ending at 1200 gives 800, and more
                        // than 15% of the root height counts as keyboard shown (a navigation bar
                        // alone stays below that).
                        int heightDiff = llMain.getRootView().getHeight() - r.bottom;
                        if (heightDiff > llMain.getRootView().getHeight() * 0.15) {
                            keybordvisible(true);
                        } else {
                            keybordvisible(false);
                        }
                    }
                });
    }

    /**
     * Called on each layout pass. The spacer is VISIBLE only while the keyboard is judged shown,
     * and GONE otherwise so it takes no space.
     */
    private void keybordvisible(boolean visible) {
        if (visible) {
            dynamicView.setVisibility(View.VISIBLE);
        } else {
            dynamicView.setVisibility(View.GONE);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra(Constant.carId)) {
            carId = intent.getExtras().getString(Constant.carId);
            Log.e(TAG, "get carId: " + carId);
        } else {
            carId = "";
        }
    }

    @OnClick(R.id.tv_request)
    public void tvRequestNowClick() {

        firatName = edtFname.getText().toString();
        lastName = edtLname.getText().toString();
        eMail = edtEmail.getText().toString();
        phno = edtPhno.getText().toString();
        state = edtState.getText().toString();
        zipCode = edtZipcode.getText().toString();
        Address = edtAddress.getText().toString();

        // Fields are checked in screen order and only the first empty one is reported, so a user
        // with several blanks sees one toast per tap. Only empty strings fail; whitespace passes.
        if (firatName.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleasefirstname));
        } else if (lastName.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleaselastname));
        } else if (eMail.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enterEmail));
        } else if (phno.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enterphono));
        } else if (state.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enterstate));
        } else if (zipCode.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enterzip));
        } else if (Address.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enteraddress));
        } else if (prefferdContact.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enterpreferred));
        } else {
            requestuser(carId, firatName, lastName, eMail, phno, state, zipCode, Address, prefferdContact);
        }
    }

    private void requestuser(String carId, String firatName, String lastName, String eMail, String phno, String state, String zipCode, String Address, String prefferdContact) {
        // Repeats the field checks from tvRequestNowClick and adds two more. The car id is checked
        // first, so a screen opened without a carId extra never sends. The network state is
        // checked last, so an offline tap gives a long toast instead of a request.
        if (carId.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleasecarid));
        } else if (firatName.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleasefirstname));
        } else if (lastName.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleaselastname));
        } else if (eMail.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enterEmail));
        } else if (phno.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enterphono));
        } else if (state.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enterstate));
        } else if (zipCode.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enterzip));
        } else if (Address.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enteraddress));
        } else if (prefferdContact.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enterpreferred));
        } else if (Helper.isNetworkConnected(RequestMoreInfoActivity.this)) {
            requestforMoreInfo(carId, firatName, lastName, eMail, phno, state, zipCode, Address, prefferdContact);
        } else {
            Toast.makeText(this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }
    }

    private void requestforMoreInfo(String carId, String firatName, String lastName, String eMail, String phno, String state, String zipCode, String address, String prefferdContact) {
        ApiInterface apiInterface = RetrofitClient.createService(ApiInterface.class);
        // The progress bar goes up before the call is queued and is hidden in both callbacks, so
        // every outcome takes it down.
        Helper.showProgressBar(this, getResources().getString(R.string.please_wait));
        // The path is the form name plus Constant.UpdateafterURL. Address is passed before state
        // and zip code here, unlike this method's own parameter order, so reordering either list
        // means checking the other against the ApiInterface declaration.
        Call<ResetPasswordResponce> call = apiInterface.requestForMoreInfo("forms_request_more_info" + Constant.UpdateafterURL, carId, firatName, lastName, eMail, phno, address, state, zipCode, prefferdContact);
        // enqueue runs the request in the background and delivers the callbacks on Android's main
        // thread, so they may touch views and finish the activity.
        call.enqueue(new Callback<ResetPasswordResponce>() {
            @Override
            public void onResponse(Call<ResetPasswordResponce> call, Response<ResetPasswordResponce> response) {
                Helper.hideProgressBar();
                // A null body covers responses Retrofit did not turn into a body, such as
                // non-success HTTP codes, and these get the generic server message.
                if (response.body() != null) {
                    Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                    // The server's own message is shown either way. Only a true status closes the
                    // screen, so a rejected form stays filled in for another try.
                    if (response.body().getStatus()) {
                        Helper.showToast(RequestMoreInfoActivity.this, response.body().getMessage());
                        finish();
                    } else {
                        Helper.showToast(RequestMoreInfoActivity.this, response.body().getMessage());
                    }
                } else {
                    Helper.showToast(RequestMoreInfoActivity.this, getResources().getString(R.string.server_connection_problem));
                }
            }

            @Override
            public void onFailure(Call<ResetPasswordResponce> call, Throwable t) {
                Helper.hideProgressBar();
                // Network errors and failures to build or parse the response land here.
                Helper.showToast(RequestMoreInfoActivity.this, getResources().getString(R.string.server_connection_problem));

            }
        });

    }

    private void setThemeApp() {
        // Color.parseColor throws IllegalArgumentException if the stored primary color is not a
        // valid color string, so this screen needs Helper.getcolorPrimary to return one.
        tvRequest.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(RequestMoreInfoActivity.this)));
        // The same primary color tints both radio buttons through CompoundButtonCompat, which also
        // works on older API levels.
        CompoundButtonCompat.setButtonTintList(btnEmail, ColorStateList.valueOf(Color.parseColor(Helper.getcolorPrimary(RequestMoreInfoActivity.this))));
        CompoundButtonCompat.setButtonTintList(btnPhone, ColorStateList.valueOf(Color.parseColor(Helper.getcolorPrimary(RequestMoreInfoActivity.this))));
        setToolBarTitle(getResources().getString(R.string.requestmoreinfo), false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, including -1 when the group is cleared, leaves the previous choice in
        // place.
        switch (checkedId) {
            case R.id.btn_Email: {
                // These strings are the values sent to the server as the preferred contact.
                prefferdContact = "Email";
                break;
            }
            case R.id.btn_Phone: {
                prefferdContact = "Phone";
                break;
            }

        }

    }
}
