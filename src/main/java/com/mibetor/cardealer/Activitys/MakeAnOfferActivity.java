/*
 * Collects an offer on one car and submits it to the backend. onCreate binds the views, reads the
 * car id from the launching Intent, tints the submit button and hides the toolbar. The submit
 * handler reads all six fields, rejects the first empty one with a toast and checks connectivity.
 * It then calls requestforPrice, which sends the values as separate arguments to the make-offer
 * endpoint and closes the screen when the server reports success.
 */
package com.mibetor.cardealer.Activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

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

public class MakeAnOfferActivity extends BaseActivity {

    private static final String TAG = MakeAnOfferActivity.class.getSimpleName();
    @BindView(R.id.edt_Fname)
    CustomEditTextView edtFname;
    @BindView(R.id.edt_Lname)
    CustomEditTextView edtLname;
    @BindView(R.id.edt_Email)
    CustomEditTextView edtEmail;
    @BindView(R.id.edt_Phno)
    CustomEditTextView edtPhno;
    @BindView(R.id.edt_Message)
    CustomEditTextView edtMessage;
    @BindView(R.id.edt_Price)
    CustomEditTextView edtPrice;
    @BindView(R.id.tv_MakeOffer)
    TextView tvMakeOffer;

    /**
     * Set once in getIntentData; an empty value blocks every submission at the first check of the
     * handler.
     */
    private String carId;
    /**
     * Snapshots of the form fields, taken on each tap and only passed on to requestforPrice.
     */
    private String firatName, lastName, eMail, phno, message, price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_an_offer);
        ButterKnife.bind(this);
        getIntentData();
        setThemeApp();
        hideToolBar();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Without the Constant.carId extra the id becomes an empty string rather than null, so the
        // handler's isEmpty check still works and shows the missing-car message.
        if (intent.hasExtra(Constant.carId)) {
            carId = intent.getExtras().getString(Constant.carId);
            Log.e(TAG, "get carId: " + carId );
        } else {
            carId = "";
        }
    }

    private void setThemeApp() {
        // The title is set here even though onCreate hides the toolbar right after this method
        // returns.
        setToolBarTitle(getResources().getString(R.string.makeandoffer),false);
        tvMakeOffer.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(this)));
    }


    @OnClick(R.id.tv_MakeOffer)
    public void tvMakeOfferClick() {
        firatName = edtFname.getText().toString();
        lastName = edtLname.getText().toString();
        eMail = edtEmail.getText().toString();
        phno = edtPhno.getText().toString();
        message = edtMessage.getText().toString();
        price = edtPrice.getText().toString();
        // The order decides which message appears: the car id is checked before any field, and
        // price last. Only emptiness is checked, with no format check, so any non-empty text is
        // sent as the price.
        if (carId.isEmpty()){
            Helper.showToast(this, getResources().getString(R.string.pleasecarid));
        }
        else if (firatName.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleasefirstname));
        }
        else if (lastName.isEmpty()){
            Helper.showToast(this, getResources().getString(R.string.pleaselastname));
        }
        else if (eMail.isEmpty()){
            Helper.showToast(this, getResources().getString(R.string.enterEmail));
        }
        else if (phno.isEmpty()){
            Helper.showToast(this, getResources().getString(R.string.enterphono));
        }
        else if (message.isEmpty()){
            Helper.showToast(this, getResources().getString(R.string.enterMessage));
        }
        else if (price.isEmpty()){
            Helper.showToast(this, getResources().getString(R.string.pleaseprice));
        }
        else if (Helper.isNetworkConnected(this)){
            requestforPrice(carId,firatName,lastName,eMail,phno,message,price);
        }
        else {
            Toast.makeText(MakeAnOfferActivity.this,getResources().getString(R.string.check_connection),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Unlike the login screen, the values go as individual arguments to requestMakeOffer rather
     * than as a JSON body, with the path "forms_make_offer" plus Constant.UpdateafterURL. The
     * reply is read through the ResetPasswordResponce model, using only its status and message.
     */
    private void requestforPrice(String carId, String firatName, String lastName, String eMail, String phNo, String message, String price) {
        ApiInterface apiService = RetrofitClient.createService(ApiInterface.class);
        Helper.showProgressBar(this, getResources().getString(R.string.please_wait));

        Call<ResetPasswordResponce> responseCall= apiService.requestMakeOffer("forms_make_offer"+Constant.UpdateafterURL,carId,firatName,lastName,eMail,phNo,message,price);
        Log.e(TAG, "home  Api: " + responseCall.request().url().toString());
        responseCall.enqueue(new Callback<ResetPasswordResponce>() {
            @Override
            public void onResponse(Call<ResetPasswordResponce> call, Response<ResetPasswordResponce> response) {
                Helper.hideProgressBar();

                // A true status shows the server's message and finishes, returning to the previous
                // screen. A false status keeps the form filled for another attempt. A null body,
                // meaning a non-2xx or empty reply, gives the generic server-problem toast.
                if (response.body() != null) {
                    Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                    if (response.body().getStatus()) {
                        Helper.showToast(MakeAnOfferActivity.this, response.body().getMessage());
                        finish();
                    }else {
                        Helper.showToast(MakeAnOfferActivity.this, response.body().getMessage());
                    }
                } else {
                    Helper.showToast(MakeAnOfferActivity.this, getResources().getString(R.string.server_connection_problem));
                }
            }

            @Override
            public void onFailure(Call<ResetPasswordResponce> call, Throwable t) {
                Log.e("error", t.toString());
                Helper.hideProgressBar();
                Helper.showToast(MakeAnOfferActivity.this, getResources().getString(R.string.server_connection_problem));
            }
        });

    }

}
