/*
 * Robolectric tests that drive the first-launch choice, login, forgot-password and sign-up screens
 * against the stub server. They check toasts, dialogs, stored preferences and the server's own
 * records. Each tap idles the main looper, and idleUntil waits for replies that arrive on OkHttp
 * threads. In-flight calls are drained after every test so that no callback reaches a later one.
 */
package com.mibetor.cardealer;

import static com.mibetor.cardealer.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.mibetor.cardealer.Activitys.HomeActivity;
import com.mibetor.cardealer.Activitys.LoginActivity;
import com.mibetor.cardealer.Activitys.SelectionActivity;
import com.mibetor.cardealer.Activitys.SignUpActivity;
import com.mibetor.cardealer.Activitys.SplashActivity;
import com.mibetor.cardealer.Fcm.MyFirebaseMessagingService;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The sign-in choice on the first launch, login, forgot password and sign up against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void start() {
        AppTestSupport.server();
        // This is cleared so that a device token left by an earlier test does not carry into this
        // one.
        Constant.DEVICE_TOKEN = "";
    }

    @After
    public void finishCalls() {
        AppTestSupport.finishCalls();
    }

    @Test
    public void firstLaunchShowsSignInChoiceOverHomeOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a first launch the splash must have asked for both the sign-in choice and Home, and
        // the test takes the choice first.
        SelectionActivity selection = AppTestSupport.startNext(splash, SelectionActivity.class);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        tap(selection.findViewById(R.id.tv_Signin));
        // The choice screen stays open, so its Sign up button can be tapped next.
        AppTestSupport.startNext(selection, LoginActivity.class);
        tap(selection.findViewById(R.id.tv_Signup));
        AppTestSupport.startNext(selection, SignUpActivity.class);

        // A second launch in the same test must open Home alone, so the choice shows only once.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void loginChecksFieldsShowsServerRefusalAndStoresUser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_Signin));
        // Empty required fields are refused one at a time, each with its own message from the
        // app's strings.
        assertEquals(login.getString(R.string.entername), ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_username, "john");
        tap(login.findViewById(R.id.tv_Signin));
        assertEquals(login.getString(R.string.enterpassword), ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_password, "wrong");
        tap(login.findViewById(R.id.tv_Signin));
        // The server's refusal text reaches the user as a toast, and a failed login stores
        // nothing.
        idleUntil(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new AppPreference(login).isUserLogin());

        // The token is given before the successful login, so the server can bind it to the user.
        newToken("token-at-login");
        type(login, R.id.edt_password, "john123");
        tap(login.findViewById(R.id.tv_Signin));
        // A successful login finishes the screen and starts Home, and the stub server's account
        // "john" is stored with id "3".
        idleUntil(login::isFinishing);
        AppTestSupport.startNext(login, HomeActivity.class);
        assertTrue(new AppPreference(login).isUserLogin());
        assertEquals("3", new AppPreference(login).getUserId());
        assertEquals("the server ties this device to the user", "3", AppTestSupport.server().device("token-at-login").get("user_id"));
    }

    @Test
    public void forgotPasswordKeySetsNewPasswordThatLogsIn() {
        // This creates the account with a plain POST outside the app, so the test starts from a
        // known password.
        AppTestSupport.post(AppTestSupport.server().baseUrl() + "api/create_customer", "application/json",
                "{\"username\":\"forgetful\",\"email\":\"forgetful@example.com\",\"password\":\"old123\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_forgotpwd));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ask.findViewById(R.id.edt_email)).setText("nobody@example.com");
        tap(ask.findViewById(R.id.tv_Reset));
        // An unknown email is refused by the server, and the dialog stays open for another try.
        idleUntil(() -> "No account found for this email".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) ask.findViewById(R.id.edt_email)).setText("forgetful@example.com");
        tap(ask.findViewById(R.id.tv_Reset));
        // A known email closes this dialog and opens the reset dialog, which becomes the latest
        // one.
        idleUntil(() -> !ask.isShowing());

        AlertDialog reset = ShadowAlertDialog.getLatestAlertDialog();
        String key = AppTestSupport.server().resetKey("forgetful@example.com");
        ((EditText) reset.findViewById(R.id.edt_otp)).setText(key);
        ((EditText) reset.findViewById(R.id.edt_password)).setText("new456");
        ((EditText) reset.findViewById(R.id.edt_re_password)).setText("new789");
        tap(reset.findViewById(R.id.tv_Reset));
        // Mismatched passwords raise an alert. The latest dialog is now that alert, while reset
        // still points at the reset dialog.
        assertEquals(login.getString(R.string.donotmatch), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The key stays on the server, which checks the code the user typed: a wrong one changes nothing.
        ((EditText) reset.findViewById(R.id.edt_otp)).setText("wrong");
        ((EditText) reset.findViewById(R.id.edt_re_password)).setText("new456");
        tap(reset.findViewById(R.id.tv_Reset));
        idleUntil(() -> "Invalid or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code the dialog stays open, and the POST below shows that the new password
        // still does not log in.
        assertTrue(reset.isShowing());
        assertTrue(AppTestSupport.post(AppTestSupport.server().baseUrl() + "api/login", "application/json",
                "{\"email\":\"forgetful\",\"password\":\"new456\"}").contains("Invalid username or password"));
        ((EditText) reset.findViewById(R.id.edt_otp)).setText(key);
        tap(reset.findViewById(R.id.tv_Reset));
        idleUntil(() -> !reset.isShowing());
        // Only the right key changes the password and closes the dialog.
        assertEquals("Password updated", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edt_username, "forgetful");
        type(login, R.id.edt_password, "new456");
        tap(login.findViewById(R.id.tv_Signin));
        idleUntil(login::isFinishing);
        AppTestSupport.startNext(login, HomeActivity.class);
        // resetKey is read after this request returns. So this checks that the reply to a fresh
        // request does not contain the key the server now holds.
        assertFalse(AppTestSupport.post(AppTestSupport.server().baseUrl() + "api/forgot_password", "application/json",
                "{\"email\":\"forgetful@example.com\"}").contains(AppTestSupport.server().resetKey("forgetful@example.com")));
    }

    @Test
    public void signUpRefusesTakenEmailOrUserNameAndRegisters() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        tap(signUp.findViewById(R.id.tv_Signup));
        assertEquals(signUp.getString(R.string.pleaseusername), ShadowToast.getTextOfLatestToast());
        type(signUp, R.id.edt_username, "maria");
        type(signUp, R.id.edt_Fname, "Maria");
        type(signUp, R.id.edt_Lname, "Lopez");
        type(signUp, R.id.edt_Email, "john@example.com");
        type(signUp, R.id.edt_Password, "maria123");
        tap(signUp.findViewById(R.id.tv_Signup));
        idleUntil(() -> "An account with this email already exists".equals(ShadowToast.getTextOfLatestToast()));
        type(signUp, R.id.edt_username, "john");
        type(signUp, R.id.edt_Email, "maria@example.com");
        tap(signUp.findViewById(R.id.tv_Signup));
        // With a fresh email, the username "john" is refused as taken.
        idleUntil(() -> "This username is already taken".equals(ShadowToast.getTextOfLatestToast()));

        newToken("token-at-signup");
        type(signUp, R.id.edt_username, "maria");
        // Only the username goes back to "maria", and the other fields keep their values, so this
        // attempt registers.
        tap(signUp.findViewById(R.id.tv_Signup));
        idleUntil(signUp::isFinishing);
        AppTestSupport.startNext(signUp, HomeActivity.class);
        AppPreference session = new AppPreference(signUp);
        assertTrue(session.isUserLogin());
        assertFalse(session.getUserId().isEmpty());
        // The server ties the token to the new account's id, the same one stored in the session.
        assertEquals(session.getUserId(), AppTestSupport.server().device("token-at-signup").get("user_id"));
    }

    /** FCM hands the app a new token, which login and sign-up send. */
    private static void newToken(String token) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken(token);
    }

    /** ButterKnife takes one click per frame, so the frame passes after each tap. */
    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
