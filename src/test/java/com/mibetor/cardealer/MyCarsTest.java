/*
 * Drives a dealer's car list and the add-car form under Robolectric against stub HTTP servers,
 * signing a user in through AppPreference before each screen is opened. The first test checks the
 * three listed cars, the edit link built from the server base and a car id, and the empty-state
 * text for a user with no cars. The second points RetrofitClient.BASE_URL first at an unreachable
 * port and then at a one-route server that answers with an empty list. The third captures the web
 * view's post through the PostingWebView shadow, replays it and the save over HTTP, then checks
 * that the new car heads the list.
 */
package com.mibetor.cardealer;

import static com.mibetor.cardealer.AppTestSupport.idleUntil;
import static com.mibetor.cardealer.AppTestSupport.moreRow;
import static com.mibetor.cardealer.AppTestSupport.row;
import static com.mibetor.cardealer.AppTestSupport.startNext;
import static com.mibetor.cardealer.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mibetor.cardealer.Activitys.AddnewCarActivity;
import com.mibetor.cardealer.Activitys.HomeActivity;
import com.mibetor.cardealer.Activitys.MyCarsActivity;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Utills.AppPreference;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import stubserver.DealerSiteServer;

/** A dealer's cars from "dealer_listing" and the add-car form with its post limit. */
@RunWith(RobolectricTestRunner.class)
public class MyCarsTest {
    /**
     * The signed-in user whose id "2" the add-car form must carry as user_id, and for whom the
     * tests expect three listed cars.
     */
    private static final String DEALER = "{\"id\":\"2\",\"username\":\"dealer\",\"email\":\"dealer@baymotors.test\"}";

    /** Keeps what the app posts to a web view (Robolectric's web view loads nothing). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * The last URL passed to postUrl; it stays null until the activity posts, so the later
         * assertEquals fails if the form is loaded some other way.
         */
        String url;
        /**
         * The raw form body of that post, decoded as UTF-8 and sent to the real server so the test
         * can read the page the web view would have shown.
         */
        byte[] body;

        @Implementation
        protected void postUrl(String url, byte[] body) {
            this.url = url;
            this.body = body;
        }
    }

    @After
    public void finishCalls() {
        AppTestSupport.finishCalls();
    }

    @Test
    public void myCarsListsTheDealersCarsWithEditLinks() {
        AppTestSupport.server();
        signIn(DEALER);
        HomeActivity home = AppTestSupport.openMoreTab();
        moreRow(home, "My Cars").performClick();
        MyCarsActivity myCars = startNext(home, MyCarsActivity.class);
        RecyclerView list = myCars.findViewById(R.id.rvCarList);
        // The adapter is read inside the lambda because the list is filled only after the request
        // answers on the looper.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("2024 Tesla Model Y Performance", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        row(list, 0).findViewById(R.id.tv_edit).performClick();
        // The edit link is the server base plus edit-car?car_id=116, so the first row must be car
        // 116, and the tap starts an activity whose data is that URL.
        assertEquals(AppTestSupport.server().baseUrl() + "edit-car?car_id=116", shadowOf(myCars).getNextStartedActivity().getDataString());

        // Signs in as user id 3, who has no cars; a fresh MyCarsActivity is built so that its
        // setup reads the new user data.
        signIn("{\"id\":\"3\",\"username\":\"john\"}");
        MyCarsActivity none = Robolectric.buildActivity(MyCarsActivity.class).setup().get();
        idleUntil(() -> none.findViewById(R.id.tvNoDataFound).getVisibility() == View.VISIBLE);
        assertEquals("No cars found", ((TextView) none.findViewById(R.id.tvNoDataFound)).getText().toString());
    }

    @Test
    public void failedOrEmptyAnswersLeaveNoSpinnerNorStaleCars() throws java.io.IOException {
        AppTestSupport.server();
        signIn(DEALER);
        HomeActivity home = AppTestSupport.openMoreTab();
        MyCarsActivity myCars = Robolectric.buildActivity(MyCarsActivity.class).setup().get();
        RecyclerView list = myCars.findViewById(R.id.rvCarList);
        // Waits on child views rather than the adapter count, so the later wait for zero children
        // shows that the rows were really removed.
        idleUntil(() -> list.getChildCount() == 3);

        // Port 1 on localhost normally refuses connections, so calls fail until BASE_URL is
        // changed again.
        RetrofitClient.BASE_URL = "http://localhost:1/";
        moreRow(home, "Add New Car").performClick();
        startNext(home, AddnewCarActivity.class);
        // With the failing base, the add-car screen's latest dialog must close, so a failed call
        // does not leave that dialog showing.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        SwipeRefreshLayout swipe = myCars.findViewById(R.id.swiperefresh);
        swipe.setRefreshing(true); // a swipe, which then asks for the list
        // getCarList is called directly, as the refresh listener would call it; the wait then
        // needs the failure path to clear the refreshing flag set just above.
        myCars.getCarList();
        idleUntil(() -> !swipe.isRefreshing());

        // A site whose dealer has no cars left answers with an empty list.
        HttpServer empty = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // One handler for every path answers 200 with status true and an empty cars array,
        // whatever the request.
        empty.createContext("/", exchange -> {
            byte[] reply = "{\"status\":true,\"data\":{\"cars\":[]}}".getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 reply, so the client reads the
            // whole body.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        empty.start();
        try {
            // Port 0 at create let the system pick a free port, so the base URL is built from the
            // port actually bound.
            RetrofitClient.BASE_URL = "http://localhost:" + empty.getAddress().getPort() + "/";
            myCars.getCarList();
            // The earlier three rows must go, so an empty data list clears stale cars instead of
            // being ignored.
            idleUntil(() -> list.getChildCount() == 0);
        } finally {
            // stop(0) closes at once; the finally block runs even when the wait fails, so the port
            // is freed and AppTestSupport.server() is called again after BASE_URL was pointed
            // elsewhere.
            empty.stop(0);
            AppTestSupport.server();
        }
    }

    /** Adding a car changes the site, so this test has a server of its own. */
    @Test
    @Config(shadows = PostingWebView.class)
    public void addCarPostsUserIdShowsPostLimitAndTheAddedCarIsListed() {
        // Port 0 lets the server pick a free port; it is stopped in the finally block even if an
        // assertion fails.
        DealerSiteServer own = DealerSiteServer.start(0);
        try {
            RetrofitClient.BASE_URL = own.baseUrl();
            signIn(DEALER);
            HomeActivity home = AppTestSupport.openMoreTab();
            moreRow(home, "Add New Car").performClick();
            AddnewCarActivity add = startNext(home, AddnewCarActivity.class);
            // The post-count frame becomes visible only once its call answers; " 2", with a
            // leading space, is the count shown for this dealer.
            idleUntil(() -> add.findViewById(R.id.flpostcount).getVisibility() == View.VISIBLE);
            assertEquals(" 2", ((TextView) add.findViewById(R.id.tvpostcount)).getText().toString());
            // The cast works only because @Config installs PostingWebView for this test.
            PostingWebView form = (PostingWebView) shadowOf((WebView) add.findViewById(R.id.wv_addcar));
            assertEquals(own.baseUrl() + "add-car", form.url);

            // What the web view shows for that post, then the form's submit.
            String page = AppTestSupport.post(form.url, "application/x-www-form-urlencoded", new String(form.body, StandardCharsets.UTF_8));
            // The form page must carry the signed-in id 2 as a user_id field, which shows that the
            // app's post body identified the dealer.
            assertTrue(page.contains("name=\"user_id\" value=\"2\""));
            // Sends the fields the form's save would send; the empty car_id marks a new car rather
            // than an edit.
            AppTestSupport.post(own.baseUrl() + "add-car/save", "application/x-www-form-urlencoded",
                    "user_id=2&car_id=&title=2021+Kia+Soul+GT&regular_price=18500");

            MyCarsActivity myCars = Robolectric.buildActivity(MyCarsActivity.class).setup().get();
            RecyclerView list = myCars.findViewById(R.id.rvCarList);
            // Four items means the saved car has joined the three existing ones.
            idleUntil(() -> list.getAdapter().getItemCount() == 4);
            // The new car is the first row; the Edit label is stripped from the row's visible
            // texts so that only the name and the price with its suffix are compared.
            assertEquals("2021 Kia Soul GT\n$18,500 Plus Taxes\n", visibleTexts(row(list, 0)).replace("Edit\n", ""));
        } finally {
            own.stop();
            AppTestSupport.server();
        }
    }

    /**
     * Writes the user JSON and the logged-in flag through two AppPreference instances on the
     * application context; screens opened afterwards read this stored user.
     */
    private static void signIn(String user) {
        new AppPreference(AppTestSupport.app()).setUserData(user);
        new AppPreference(AppTestSupport.app()).setUserLogin(true);
    }
}
