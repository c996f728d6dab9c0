/*
 * Collects username, first and last name, email and password, checks that none is empty, and posts
 * them as JSON to the create_customer endpoint. tvSignupClick validates the fields in order and
 * reports the first empty one. verifyUsersignUp checks connectivity and builds the body, and
 * callSignUpUser sends it asynchronously behind a progress dialog. On a true status with a user
 * object, the user JSON is stored in AppPreference, the logged-in flag is set and HomeActivity
 * replaces this screen. A false status, a null body or a network failure keeps the user here with
 * a toast.
 */
package com.mibetor.cardealer.Activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mibetor.cardealer.Api.ApiInterface;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Models.SignUpResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Helper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends BaseActivity {
    private static final String TAG = "SignUpActivity";

     /*views*/

    @BindView(R.id.tv_Signup)
    TextView tvSignup;
    @BindView(R.id.edt_username)
    EditText edtUsername;
    @BindView(R.id.edt_Fname)
    EditText edtFname;
    @BindView(R.id.edt_Lname)
    EditText edtLname;
    @BindView(R.id.edt_Email)
    EditText edtEmail;
    @BindView(R.id.edt_Password)
    EditText edtPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    /*global*/
    private String userName, firstName, lastName, eMail, password;
    /**
     * Created in init and used only in the response callback, to store the new session.
     */
    AppPreference mAppPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        // setThemeApp must follow bind because it touches tvSignup, tvLogin and ivBack.
        setThemeApp();
        init();
        setRTL();
    }

    private void init() {
        mAppPreference = new AppPreference(this);
    }

    @OnClick(R.id.tv_Signup)
    public void tvSignupClick() {
        // Values are read at click time without trimming, so a field holding only spaces, e.g. "
        // ", passes the emptiness checks below.
        userName = edtUsername.getText().toString();
        firstName = edtFname.getText().toString();
        lastName = edtLname.getText().toString();
        eMail = edtEmail.getText().toString();
        password = edtPassword.getText().toString();

        // The checks run top to bottom and stop at the first match. With both names blank, only
        // the first-name message appears.
        if (userName.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleaseusername));
        } else if (firstName.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleasefirstname));
        } else if (lastName.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.pleaselastname));
        } else if (eMail.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enterEmail));
        } else if (password.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enterpassword));
        } else {
            verifyUsersignUp(userName, firstName,lastName, eMail, password);
        }
    }

    private void verifyUsersignUp(String userName, String firstName,String lastName, String eMail, String password) {
        // When offline, nothing is sent and a long toast asks the user to check the connection.
        if (Helper.isNetworkConnected(this)) {
            try {

                JSONObject mainObject = new JSONObject();
                mainObject.put( "username", userName );
                mainObject.put( "first_name", firstName );
                mainObject.put( "last_name", lastName );
                mainObject.put( "email", eMail );
                mainObject.put( "password", password );
                mainObject.put( "device_token", Constant.DEVICE_TOKEN );
                // device_type is put as a string, so the JSON carries "2" in quotes rather than
                // the number 2.
                mainObject.put("device_type", "2");

                callSignUpUser(mainObject);
            } catch (JSONException e) {
                // If building the JSON throws, the error is only printed and no request is made.
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.tv_login)
    public void tvLoginClick() {
        // Finishing removes sign-up from the back stack, so pressing back from login does not
        // return to this form.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void callSignUpUser(JSONObject requestObject) {
        ApiInterface apiInterface = RetrofitClient.createService(ApiInterface.class);
        // The dialog is shown before sending, and each callback hides it first, so it is dismissed
        // whatever the outcome.
        Helper.showProgressBar(SignUpActivity.this, getResources().getString(R.string.please_wait));
        // The JSON text is sent as the raw request body with a UTF-8 JSON media type, not as form
        // fields.
        RequestBody body = RequestBody.create(requestObject.toString(), MediaType.parse("application/json; charset=utf-8"));
        Call<SignUpResponce> call = apiInterface.createUserAccount("create_customer"+Constant.UpdateafterURL,body);
        // request parameters include the password, so only the URL is logged
        Log.e(TAG, "SignUpUser  Api: " + call.request().url().toString());

        // On Android, Retrofit delivers enqueue callbacks on the main thread, so the callbacks can
        // touch views, show toasts and start activities directly.
        call.enqueue(new Callback<SignUpResponce>() {
            @Override
            public void onResponse(Call<SignUpResponce> call, Response<SignUpResponce> response) {
                Helper.hideProgressBar();
                // Retrofit returns a null body for non-2xx responses and for empty bodies, and
                // both cases get the generic server-problem toast.
                if (response.body() != null) {
                    Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                    // A false status means the server refused the sign-up, and its own message is
                    // shown as a short toast.
                    if (response.body().getStatus()) {

                        SignUpResponce signUpResponce = response.body();

                        if (signUpResponce != null) {
                            if (signUpResponce.getSignUp() != null) {
                                if (signUpResponce.getSignUp().getUser() != null) {
                                    // Only the nested user object is serialised with Gson and
                                    // stored, not the whole response. If any nested level is null,
                                    // the screen stays as it is.
                                    String authDetails = new Gson().toJson(signUpResponce.getSignUp().getUser());
                                    Log.e(TAG, "onResponse: " + authDetails);
                                    mAppPreference.setUserData(authDetails);
                                    mAppPreference.setUserLogin(true);
                                    Intent intent = new Intent(SignUpActivity.this, HomeActivity.class);
                                    startActivity(intent);
                                    // Finishing drops the form, so pressing back from home does
                                    // not return to sign-up.
                                    finish();
                                }
                            }
                        }
                    }else {
                        Toast.makeText(SignUpActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SignUpActivity.this, getResources().getString(R.string.server_connection_problem), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SignUpResponce> call, Throwable t) {
                // Retrofit calls this for network errors or an unparseable body, not for HTTP
                // error codes, which arrive in onResponse.
                Log.e("error", t.toString());
                Helper.hideProgressBar();
                Helper.showToast(SignUpActivity.this, getResources().getString(R.string.server_connection_problem));
            }
        });
    }

    @OnClick(R.id.ivBack)
    public void ivBackClick() {
        // Closes this screen and returns to whatever started it.
        finish();
    }

    private void setThemeApp() {
        Helper.setStatusbar(this);
        tvSignup.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(this)));
        tvLogin.setTextColor(Color.parseColor(Helper.getcolorPrimary(this)));
        // The back arrow is always tinted black, while the other views follow the primary colour.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        ivBack.setColorFilter(filter);
    }
}
