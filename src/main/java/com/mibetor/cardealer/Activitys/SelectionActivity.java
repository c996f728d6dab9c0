/*
 * Shows a screen offering sign-in or sign-up, tinted with the app's primary colour, and opens the
 * login or registration screen on tap. ButterKnife fills the view fields in onCreate before
 * setThemeApp colours them, and onRestart applies the colours again whenever the user comes back.
 */
package com.mibetor.cardealer.Activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.Helper;

public class SelectionActivity extends AppCompatActivity {
    private static final String TAG = SplashActivity.class.getSimpleName();

    /*views*/
    @BindView(R.id.tv_Signin)
    TextView tvSignin;
    @BindView(R.id.tv_Signup)
    TextView tvSignup;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /*global*/
    private AppPreference mAppPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);
        ButterKnife.bind(this);
        mAppPreference = new AppPreference(this);
        // Must run after ButterKnife.bind, because it dereferences toolbar and tvSignup.
        setThemeApp();

    }

    @OnClick(R.id.tv_Signin)
    public void tvSigninClick() {
        // This activity is not finished, so pressing back from login returns here.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @OnClick(R.id.tv_Signup)
    public void tvSignupClick() {
        startActivity(new Intent(this, SignUpActivity.class));
    }

    private void setThemeApp() {
        Helper.setStatusbar(this);
        toolbar.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(this)));
        tvSignup.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(this)));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The primary colour is read again on each return from another screen, so the toolbar and
        // button pick up any change without recreating the activity.
        setThemeApp();
    }
}
