/*
 * Checks the More tab's rows for a guest and for a signed-in user, and what each row does, against
 * the stub server. Each test resets the server and sets a static device token. device() reads what
 * the server holds for that token, so tests can see the switch and logout calls arrive. A guest or
 * user state is set by writing AppPreference before openMoreTab builds the tab. @After puts back
 * the statics and the default locale that the tests change.
 */
package com.mibetor.cardealer;

import static com.mibetor.cardealer.AppTestSupport.idleUntil;
import static com.mibetor.cardealer.AppTestSupport.moreRow;
import static com.mibetor.cardealer.AppTestSupport.moreRows;
import static com.mibetor.cardealer.AppTestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Activitys.AboutUsActivity;
import com.mibetor.cardealer.Activitys.ContactUsActivity;
import com.mibetor.cardealer.Activitys.FinanceActivity;
import com.mibetor.cardealer.Activitys.HomeActivity;
import com.mibetor.cardealer.Activitys.LoginActivity;
import com.mibetor.cardealer.Activitys.PrivacyPolicyActivity;
import com.mibetor.cardealer.Activitys.TermsConditionsActivity;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

/** The More tab's rows and what each one does, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    /**
     * Session JSON for the dealer account. Its id 2 is the user id the server records for the
     * device.
     */
    private static final String DEALER = "{\"id\":\"2\",\"username\":\"dealer\",\"email\":\"dealer@baymotors.test\"}";

    @Before
    public void start() {
        AppTestSupport.server();
        // A fixed device token lets device() find what the app has told the server about this
        // device.
        Constant.DEVICE_TOKEN = "more-test-device";
    }

    @After
    public void restore() {
        AppTestSupport.finishCalls();
        // Statics outlive a test here, so the token, the URL suffix and the default locale are
        // restored for the next one.
        Constant.DEVICE_TOKEN = "";
        Constant.UpdateafterURL = "";
        Locale.setDefault(Locale.US);
    }

    @Test
    public void rowsFollowLoginStateAndOpenTheirScreens() {
        HomeActivity home = AppTestSupport.openMoreTab();
        // Guest rows: login comes first, with no Logout, My Cars or Add New Car.
        assertEquals(Arrays.asList("Login / Register", "About Us", "Contact Us", "Finance Calculator", "Terms & Conditions",
                "Privacy Policy", "Notifications On/Off", "Languages", "Rate the App", "Share App"), moreRows(home));
        moreRow(home, "Login / Register").performClick();
        startNext(home, LoginActivity.class);
        moreRow(home, "Finance Calculator").performClick();
        startNext(home, FinanceActivity.class);
        moreRow(home, "Contact Us").performClick();
        WebView contact = startNext(home, ContactUsActivity.class).findViewById(R.id.wvContactUs);
        // The contact page loads from the server's base URL.
        assertEquals(AppTestSupport.server().baseUrl() + "contact?pgs_template=contact-us", shadowOf(contact).getLastLoadedUrl());
        moreRow(home, "Rate the App").performClick();
        assertEquals("market://details?id=com.mibetor.cardealer", shadowOf(home).getNextStartedActivity().getDataString());
        moreRow(home, "Share App").performClick();
        // Share starts a chooser, and the send intent travels as the chooser's EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.mibetor.cardealer"));

        // A saved session plus a freshly built More tab rebuilds the rows for a user. The login
        // row goes, and My Cars, Add New Car and Logout appear.
        new AppPreference(home).setUserData(DEALER);
        new AppPreference(home).setUserLogin(true);
        HomeActivity signedIn = AppTestSupport.openMoreTab();
        assertEquals(Arrays.asList("About Us", "Contact Us", "Finance Calculator", "My Cars", "Add New Car", "Terms & Conditions",
                "Privacy Policy", "Notifications On/Off", "Languages", "Rate the App", "Share App", "Logout"), moreRows(signedIn));
    }

    @Test
    public void aboutPrivacyAndTermsShowTheServersStaticPages() {
        HomeActivity home = AppTestSupport.openMoreTab();
        // Each row's title with a phrase from the page the server returns for it, matched by index
        // with the screens array.
        String[][] pages = {{"About Us", "Bay Motors has sold"}, {"Privacy Policy", "never sell them"}, {"Terms & Conditions", "purchase agreement"}};
        Class<?>[] screens = {AboutUsActivity.class, PrivacyPolicyActivity.class, TermsConditionsActivity.class};
        for (int i = 0; i < pages.length; i++) {
            moreRow(home, pages[i][0]).performClick();
            // The cast lets startNext take each class from the mixed array.
            @SuppressWarnings("unchecked")
            WebView text = startNext(home, (Class<android.app.Activity>) screens[i]).findViewById(R.id.wv_text);
            // Loaded as a page, not as a URL: a '#' or '%' in the site's HTML stays text.
            idleUntil(() -> shadowOf(text).getLastLoadDataWithBaseURL() != null);
            assertTrue(pages[i][0], shadowOf(text).getLastLoadDataWithBaseURL().data.contains(pages[i][1]));
        }
    }

    @Test
    public void notificationSwitchSavesChoiceAndTellsServer() {
        new AppPreference(AppTestSupport.app()).setUserData(DEALER);
        new AppPreference(AppTestSupport.app()).setUserLogin(true);
        // Notifications start on, so the first tap turns them off.
        new AppPreference(AppTestSupport.app()).setNotification(true);
        Constant.DEVICE_TOKEN = "more-switch-device";
        HomeActivity home = AppTestSupport.openMoreTab();
        moreRow(home, "Notifications On/Off").findViewById(R.id.switch_notication).performClick();
        assertFalse(new AppPreference(home).isNotification());
        // The server's record for the device goes to status 0, tied to user 2. The second tap sets
        // it back to 1 for the same user.
        idleUntil(() -> device() != null && "0".equals(device().get("status")));
        assertEquals("the first switch off names the user", "2", device().get("user_id"));
        moreRow(home, "Notifications On/Off").findViewById(R.id.switch_notication).performClick();
        assertTrue(new AppPreference(home).isNotification());
        idleUntil(() -> "1".equals(device().get("status")));
        assertEquals("2", device().get("user_id"));
    }

    @Test
    public void languagesRestartHomeInTheChosenLocale() {
        HomeActivity home = AppTestSupport.openMoreTab();
        moreRow(home, "Languages").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog lists three languages. Row 1 is Français, and picking it closes the dialog.
        RecyclerView list = dialog.findViewById(R.id.rv_languages);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.append(AppTestSupport.visibleTexts(AppTestSupport.row(list, i)));
        }
        assertEquals("English\nFrançais\nDeutsch\n", names.toString());
        AppTestSupport.row(list, 1).performClick();

        assertFalse(dialog.isShowing());
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TASK makes the restart replace the old task instead of stacking a second Home.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("fr", new AppPreference(home).getWpmlDefaultLanguage());
        // The chosen code is kept in preferences and also set as the static URL suffix.
        assertEquals("?lang=fr", Constant.UpdateafterURL);
        // A Home built from the restart intent runs in French and still loads its data.
        HomeActivity french = org.robolectric.Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
        assertEquals("fr", french.getResources().getConfiguration().getLocales().get(0).getLanguage());
        idleUntil(() -> AppTestSupport.visibleTexts(french.getWindow().getDecorView()).contains("Top Brands"));
    }

    @Test
    public void logoutTellsServerClearsSessionAndRebuildsRows() {
        // Logs the dealer in on the server directly with the test's device token, so the server
        // has a user on that device before the app logs out.
        AppTestSupport.post(AppTestSupport.server().baseUrl() + "api/login", "application/json",
                "{\"email\":\"dealer\",\"password\":\"dealer123\",\"device_token\":\"more-test-device\",\"device_type\":\"2\"}");
        new AppPreference(AppTestSupport.app()).setUserData(DEALER);
        new AppPreference(AppTestSupport.app()).setUserLogin(true);
        HomeActivity home = AppTestSupport.openMoreTab();
        moreRow(home, "Logout").performClick();
        // Logout clears the device's user on the server, ends the local session and rebuilds the
        // rows for a guest.
        idleUntil(() -> "".equals(device().get("user_id")));
        AppPreference session = new AppPreference(home);
        assertFalse(session.isUserLogin());
        assertEquals("", session.getUserId());
        assertEquals("Login / Register", moreRows(home).get(0));
        assertFalse(moreRows(home).contains("Logout"));
        // Only the notification row shows its switch; every other row must hide it.
        for (String row : moreRows(home)) {
            assertEquals(row, row.equals("Notifications On/Off"), moreRow(home, row).findViewById(R.id.switch_notication).getVisibility() == View.VISIBLE);
        }

        moreRow(home, "Languages").performClick(); // the language choice still works for the guest
        // Row 2 is Deutsch, and the suffix follows the pick.
        AppTestSupport.row(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rv_languages), 2).performClick();
        assertEquals("?lang=de", Constant.UpdateafterURL);
    }

    /**
     * What the server holds for the current static token. It is null before the app has sent
     * anything, which the switch test checks for.
     */
    private static Map<String, Object> device() {
        return AppTestSupport.server().device(Constant.DEVICE_TOKEN);
    }
}
