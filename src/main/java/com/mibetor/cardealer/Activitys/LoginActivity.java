/*
 * Signs a user in against the backend and offers a two-step password recovery, all from one
 * screen. Sign-in reads the two fields and checks them for emptiness and connectivity. It then
 * posts a JSON body through Retrofit; on a successful reply carrying a user object, it stores that
 * user in AppPreference, marks the session logged in and moves to HomeActivity. Recovery runs in
 * two dialogs: the first posts the email to the forgot-password endpoint, and the key in its reply
 * opens the second, which checks the code and new password before posting to the update-password
 * endpoint. The reset dialog therefore depends on the forgot step having stored userEmail first.
 */
package com.mibetor.cardealer.Activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.mibetor.cardealer.Models.ForgotPasswordResponce;
import com.mibetor.cardealer.Models.LoginResponce;
import com.mibetor.cardealer.Models.ResetPasswordResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Favorite;
import com.mibetor.cardealer.Utills.Helper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    private static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.edt_username)
    EditText edtUsername;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_forgotpwd)
    TextView tvForgotpwd;
    @BindView(R.id.tv_Signin)
    TextView tvSignin;
    @BindView(R.id.tv_signup)
    TextView tvSignup;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    private AppPreference mAppPreference;
    /**
     * State carried between the recovery dialogs: userEmail is set by the forgot dialog and read
     * again when the reset dialog submits, while OTP and the two password strings are overwritten
     * on each reset attempt. Starting them as empty strings lets the isEmpty checks run without
     * null guards.
     */
    private String userEmail = "", OTP = "", newPWD = "", renewPWD = "";
    private String username, password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // ButterKnife.bind must follow setContentView so the annotated fields resolve against the
        // inflated layout; setThemeApp below uses those bound views and would fail on unbound
        // ones.
        ButterKnife.bind(this);
        // init must run before the logged-in check below, because that check reads mAppPreference,
        // which is only assigned here.
        init();
        setRTL();
        setThemeApp();

        // A stored logged-in flag skips this screen: HomeActivity is opened and this activity
        // finished, so Back from home does not return to the login form.
        if (mAppPreference!=null && mAppPreference.isUserLogin()){
            startActivity(new Intent(LoginActivity.this,HomeActivity.class));
            finish();
        }
    }

    private void init() {
        mAppPreference = new AppPreference(this);
    }


    @OnClick(R.id.tv_forgotpwd)
    public void tvForgotpwdClick() {
        // A new dialog is built on every tap, and the same dialog object is handed on to
        // callForgotPassword so it is dismissed only once the server accepts the email.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_forgotpwd, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(view);

        EditText edtEmail = view.findViewById(R.id.edt_email);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        TextView tvResetemail = view.findViewById(R.id.tv_Reset);

        // Color.parseColor throws IllegalArgumentException if the string returned by
        // Helper.getcolorPrimary is not a colour it can parse.
        tvResetemail.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(this)));
        tvReset.setTextColor(Color.parseColor(Helper.getcolorPrimary(this)));

        tvResetemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the field rather than a local because the reset dialog later sends
                // this same email together with the new password.
                userEmail = edtEmail.getText().toString();
                if (userEmail.isEmpty()) {
                    Helper.showToast(LoginActivity.this, getResources().getString(R.string.enterEmail));
                } else {
                    sendEmailtoUser(userEmail);
                }
            }

            // Wraps the email as a JSON object with the single key email; a JSONException is only
            // printed, leaving the dialog open with no request sent.
            private void sendEmailtoUser(String userEmail) {
                if (Helper.isNetworkConnected(LoginActivity.this)) {
                    try {
                        JSONObject paramObject = new JSONObject();
                        paramObject.put("email", userEmail);

                        callForgotPassword(paramObject, alertDialog);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Helper.showToast(LoginActivity.this, getResources().getString(R.string.check_connection));
                }
            }

        });

        alertDialog.show();
    }

    /**
     * Second recovery step, opened by callForgotPassword with the key from the server's reply.
     * resetKey is compared with the typed code before any request is made; when resetKey is null
     * that comparison is skipped and only the server judges the code.
     */
    private void showResetPasswordDialog(String resetKey) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_reset_password, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(view);
        alertDialog.setCancelable(true);

        final EditText edt_otp = view.findViewById(R.id.edt_otp);
        final EditText edt_password = view.findViewById(R.id.edt_password);
        final EditText edt_re_password = view.findViewById(R.id.edt_re_password);
        TextView tvResetemail = view.findViewById(R.id.tv_Reset);

        tvResetemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OTP = edt_otp.getText().toString();
                newPWD = edt_password.getText().toString();
                renewPWD = edt_re_password.getText().toString();

                // Checks run in a fixed order and stop at the first failure: empty fields give a
                // toast, while a code mismatch, unequal passwords or a missing email open a modal
                // Alert over the reset dialog. Example: typed code "AB12" against key "ab12"
                // passes, because equalsIgnoreCase ignores case.
                if (OTP.isEmpty()) {
                    Helper.showToast(LoginActivity.this, getResources().getString(R.string.enterverifycode));
                } else if (newPWD.isEmpty()) {
                    Helper.showToast(LoginActivity.this, getResources().getString(R.string.enternewPWD));
                } else if (renewPWD.isEmpty()) {
                    Helper.showToast(LoginActivity.this, getResources().getString(R.string.enterreenternewpwd));
                } else if (resetKey != null && !resetKey.equalsIgnoreCase(OTP)) {
                    showdialog(alertDialog, getResources().getString(R.string.verifycodemismatch));
                } else if (!newPWD.equals(renewPWD)) {
                    showdialog(alertDialog, getResources().getString(R.string.donotmatch));
                } else if (userEmail.isEmpty()) {
                    showdialog(alertDialog, getResources().getString(R.string.enterEmail));
                } else if (Helper.isNetworkConnected(LoginActivity.this)) {
                    try {
                        JSONObject paramObject = new JSONObject();
                        paramObject.put("email", userEmail);
                        paramObject.put("password", newPWD);
                        // The key sent is the code the user typed, not resetKey; the two can
                        // differ only in letter case at this point.
                        paramObject.put("key", OTP);

                        callResetpassword(paramObject, alertDialog);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Helper.showToast(LoginActivity.this, getResources().getString(R.string.check_connection));
                }
            }
        });

        alertDialog.show();
    }

    /**
     * Builds the message dialog from the reset dialog's context and leaves that dialog open
     * underneath, so the user can correct the fields and submit again.
     */
    public void showdialog(AlertDialog alertDialog, String message) {
        AlertDialog messageDialog = new AlertDialog.Builder(alertDialog.getContext()).create();
        messageDialog.setTitle("Alert");
        messageDialog.setMessage(message);
        messageDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        messageDialog.show();
    }

    @OnClick(R.id.tv_Signin)
    public void tvSigninClick() {
        username = edtUsername.getText().toString();
        password = edtPassword.getText().toString();

        // Only emptiness is checked here; whether the credentials are valid is decided by the
        // server's reply in callLoginUser.
        if (username.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.entername));
        } else if (password.isEmpty()) {
            Helper.showToast(this, getResources().getString(R.string.enterpassword));
        } else {
            verifyUser(username, password);
        }
    }

    private void verifyUser(String username, String password) {
        if (Helper.isNetworkConnected(this)) {
            try {
                JSONObject paramObject = new JSONObject();
                paramObject.put("email", username);
                paramObject.put("password", password);
                // Every login request also carries Constant.DEVICE_TOKEN as device_token and the
                // fixed string "2" as device_type.
                paramObject.put("device_token", Constant.DEVICE_TOKEN);
                paramObject.put("device_type", "2");

                callLoginUser(paramObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts the JSON body to "login" followed by Constant.UpdateafterURL. The call is
     * asynchronous: this method returns at once, and the progress bar shown here stays up until
     * one of the two callbacks hides it.
     */
    private void callLoginUser(JSONObject paramObject) {

        ApiInterface apiService = RetrofitClient.createService(ApiInterface.class);
        Helper.showProgressBar(this, getResources().getString(R.string.please_wait));
        // The JSON text becomes the raw request body with a JSON, UTF-8 content type.
        RequestBody body =
                RequestBody.create(paramObject.toString(), okhttp3.MediaType.parse("application/json; charset=utf-8"));

        Call<LoginResponce> responseCall = apiService.loginUser("login"+Constant.UpdateafterURL,body);
        Log.e(TAG, "LoginActivity  Api: " + responseCall.request().url().toString());

        responseCall.enqueue(new Callback<LoginResponce>() {
            @Override
            public void onResponse(Call<LoginResponce> call, Response<LoginResponce> response) {
                Helper.hideProgressBar();
                Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                // Retrofit leaves body() null for non-2xx statuses and empty replies, so both end
                // in the generic server-problem toast.
                if (response.body() != null) {
                    if (response.body().getStatus()) {
                        LoginResponce UserResponce = response.body();

                        // Success also requires a nested login.user object; if it is missing while
                        // status is true, the screen stays as it is and no message is shown.
                        if (UserResponce != null && UserResponce.getLogin()!=null && UserResponce.getLogin().getUser() != null) {
                            // The user object is serialised back to JSON and stored whole;
                            // setUserLogin(true) is what makes the next onCreate skip this screen.
                            String userData = new Gson().toJson(UserResponce.getLogin().getUser());
                            Log.e(TAG, "onResponse: "+userData );
                            mAppPreference.setUserData(userData);
                            mAppPreference.setUserLogin(true);
                            // Favorite is created with a null second argument and called with -1,
                            // an empty string, the new user's id and true, after the session has
                            // been stored.
                            Favorite favorite = new Favorite(LoginActivity.this, null);
                            favorite.addInFevorite(-1, "", response.body().getLogin().getUser().getId(), true);
                            Intent mainIntent = new Intent(LoginActivity.this, HomeActivity.class);
                            startActivity(mainIntent);
                            finish();
                        }

                    } else {
                        Helper.showToast(LoginActivity.this, response.body().getMessage());
                    }
                } else {

                    Helper.showToast(LoginActivity.this, getResources().getString(R.string.server_connection_problem));
                }
            }

            @Override
            public void onFailure(Call<LoginResponce> call, Throwable t) {
                Log.e("error", t.toString());
                Helper.hideProgressBar();
                Helper.showToast(LoginActivity.this, getResources().getString(R.string.server_connection_problem));
            }
        });
    }

    /**
     * Posts the email to "forgot_password" plus Constant.UpdateafterURL. On success with a
     * forgotPassword object it closes the email dialog, shows the server's message and opens the
     * reset dialog with the returned key. Any other outcome leaves the email dialog open, so the
     * user can retry.
     */
    private void callForgotPassword(JSONObject paramObject, AlertDialog alertDialog) {

        ApiInterface apiService = RetrofitClient.createService(ApiInterface.class);
        Helper.showProgressBar(this, getResources().getString(R.string.please_wait));
        RequestBody body =
                RequestBody.create(paramObject.toString(), okhttp3.MediaType.parse("application/json; charset=utf-8"));

        Call<ForgotPasswordResponce> responseCall = apiService.forgotUserPassword("forgot_password"+Constant.UpdateafterURL,body);
        Log.e(TAG, "ForgotPassword  Api: " + responseCall.request().url().toString() + "\nP:- " + paramObject);

        responseCall.enqueue(new Callback<ForgotPasswordResponce>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponce> call, Response<ForgotPasswordResponce> response) {
                Helper.hideProgressBar();

                Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    if (response.body().getStatus()) {
                        ForgotPasswordResponce forgotPasswordResponce = response.body();

                        if (forgotPasswordResponce != null && forgotPasswordResponce.getForgotPassword()!=null) {
                            alertDialog.dismiss();
                            Helper.showToast(LoginActivity.this, response.body().getMessage());
                            showResetPasswordDialog(forgotPasswordResponce.getForgotPassword().getKey());
                        }

                    } else {
                        Helper.showToast(LoginActivity.this, response.body().getMessage());
                    }
                } else {

                    Helper.showToast(LoginActivity.this, getResources().getString(R.string.server_connection_problem));
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponce> call, Throwable t) {
                Log.e("error", t.toString());
                Helper.hideProgressBar();
                Helper.showToast(LoginActivity.this, getResources().getString(R.string.server_connection_problem));
            }
        });
    }

    /**
     * Posts email, new password and code to "update_password" plus Constant.UpdateafterURL. Only a
     * true status dismisses the reset dialog; a false status shows the server's message and keeps
     * the typed values for another try.
     */
    private void callResetpassword(JSONObject paramObject, AlertDialog alertDialog) {

        ApiInterface apiService = RetrofitClient.createService(ApiInterface.class);
        Helper.showProgressBar(this, getResources().getString(R.string.please_wait));
        RequestBody body =
                RequestBody.create(paramObject.toString(), okhttp3.MediaType.parse("application/json; charset=utf-8"));

        Call<ResetPasswordResponce> responseCall = apiService.updateUserPassword("update_password"+Constant.UpdateafterURL,body);
        Log.e(TAG, "Resetpassword  Api: " + responseCall.request().url().toString());

        responseCall.enqueue(new Callback<ResetPasswordResponce>() {
            @Override
            public void onResponse(Call<ResetPasswordResponce> call, Response<ResetPasswordResponce> response) {
                Helper.hideProgressBar();

                Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    if (response.body().getStatus()) {
                        Helper.showToast(LoginActivity.this, response.body().getMessage());
                        alertDialog.dismiss();

                    } else {
                        Helper.showToast(LoginActivity.this, response.body().getMessage());
                    }
                } else {

                    Helper.showToast(LoginActivity.this, getResources().getString(R.string.server_connection_problem));
                }
            }

            @Override
            public void onFailure(Call<ResetPasswordResponce> call, Throwable t) {
                Log.e("error", t.toString());
                Helper.hideProgressBar();
                Helper.showToast(LoginActivity.this, getResources().getString(R.string.server_connection_problem));
            }
        });
    }

    @OnClick(R.id.tv_signup)
    public void tvSignupClick() {
        // Finishes after starting SignUpActivity, so this screen is not kept underneath it.
        startActivity(new Intent(this, SignUpActivity.class));
        finish();
    }

    @OnClick(R.id.ivBack)
    public void ivBackClick() {
        finish();
    }

    /**
     * The sign-in button background and sign-up text take the configured primary colour, while the
     * back arrow is always tinted black through an SRC_ATOP filter.
     */
    private void setThemeApp() {
        Helper.setStatusbar(this);
        tvSignin.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(this)));
        tvSignup.setTextColor(Color.parseColor(Helper.getcolorPrimary(this)));

        ivBack.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP));
    }
}
