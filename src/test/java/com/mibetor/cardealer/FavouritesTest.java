/*
 * Drives the favourite hearts through real activities against the stub server that
 * AppTestSupport.server() starts. A guest's hearts are checked against the local DatabaseHelper
 * table, and a signed-in user's against the list the server returns. The helpers build a Home
 * whose popular and new-car lists already hold rows, read a heart's state from the drawable
 * resource it was made from, open the Favorite tab and read its titles, and find a row's remove
 * heart by its leading text. Each test starts with server(), and finishCalls runs after each one.
 */
package com.mibetor.cardealer;

import static com.mibetor.cardealer.AppTestSupport.idleUntil;
import static com.mibetor.cardealer.AppTestSupport.row;
import static com.mibetor.cardealer.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.Helper.DatabaseHelper;
import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Activitys.HomeActivity;
import com.mibetor.cardealer.Activitys.LoginActivity;
import com.mibetor.cardealer.Utills.AppPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The hearts on cards and detail, the Favorite tab; a guest's on the device, a user's on the server. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Titles the stub server serves. The tests use them to check which cars the Favorite tab lists
     * and in what order.
     */
    private static final String X5 = "2023 BMW X5 xDrive40i", MODEL_Y = "2024 Tesla Model Y Performance",
            RAV4 = "2024 Toyota RAV4 Hybrid XLE", CRV = "2020 Honda CR-V EX-L";

    /**
     * Both lists fill from the server after setup, so the condition below needs each adapter to
     * hold at least one row. The tests tap row 0 of each list.
     */
    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView popular = home.findViewById(R.id.rvPopular), cars = home.findViewById(R.id.rvCar);
        idleUntil(() -> popular.getAdapter().getItemCount() > 0 && cars.getAdapter().getItemCount() > 0);
        return home;
    }

    /**
     * A heart keeps no flag of its own here. It counts as added only when the ImageView's drawable
     * was created from ic_favorite_added, so any other icon reads as not added.
     */
    private static boolean added(View heart) {
        return shadowOf(((ImageView) heart).getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_added;
    }

    /** Opens the Favorite tab and returns its list. */
    private static RecyclerView favouriteTab(HomeActivity home) {
        home.findViewById(R.id.llFavorite).performClick();
        // Runs the main looper's pending work, so the tab switch has taken effect before the list
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return home.findViewById(R.id.rv_Favourite);
    }

    /**
     * Joins every row's title with a trailing newline. An empty list gives "", and one car gives
     * its title plus "\n".
     */
    private static String titles(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(((android.widget.TextView) row(list, i).findViewById(R.id.tv_Carname)).getText()).append('\n');
        }
        return out.toString();
    }

    /**
     * Matches on the start of the row's visible text, so the title must be the row's first text. A
     * title that is not listed fails the test instead of returning null.
     */
    private static View heartOf(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (visibleTexts(row(list, i)).startsWith(title)) return row(list, i).findViewById(R.id.ivUnFavorite);
        }
        throw new AssertionError(title + " not listed");
    }

    @After
    public void finishCalls() {
        AppTestSupport.finishCalls();
    }

    @Test
    public void aGuestsHeartsAddAndRemoveOnTheDevice() {
        AppTestSupport.server();
        HomeActivity home = home();
        RecyclerView popular = home.findViewById(R.id.rvPopular), cars = home.findViewById(R.id.rvCar);
        View popularHeart = row(popular, 0).findViewById(R.id.ivAddFavorite);
        // The test starts with no favourites, so the first popular card's heart is not yet filled.
        assertTrue(!added(popularHeart));
        popularHeart.performClick();
        // The first new car is hearted too. The popular heart is fetched again afterwards, since
        // its card may have been rebound.
        row(cars, 0).findViewById(R.id.ivAddFavorite).performClick();
        assertTrue(added(row(popular, 0).findViewById(R.id.ivAddFavorite)));

        row(cars, 0).performClick();
        CarDetailActivity detail = AppTestSupport.startNext(home, CarDetailActivity.class);
        View heart = detail.findViewById(R.id.ivAddFavorite);
        // The detail binds its heart once its data arrives, and the click listener shows it is
        // ready. Before that, performClick would find no listener to run.
        idleUntil(() -> heart.hasOnClickListeners());
        assertTrue("the detail shows the card's heart", added(heart));
        // Per the other tests, the popular card is the X5 and the first new car is the Model Y.
        // Removing the Model Y here on its detail leaves only the X5 in the tab.
        heart.performClick();
        assertTrue(!added(heart));

        RecyclerView list = favouriteTab(home);
        assertEquals(X5 + "\n", titles(list));
        // Removing the last favourite shows the empty-state text and leaves the device table with
        // no rows.
        heartOf(list, X5).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_nofav).getVisibility());
        assertEquals(0, new DatabaseHelper(home).getAllFavorite().size());
    }

    @Test
    public void aUsersFavouritesLiveOnTheServerAndTakeTheGuestsOnLogin() {
        AppTestSupport.server();
        // As a guest, hearts the first popular car (the X5) on the device before signing in.
        row(home().findViewById(R.id.rvPopular), 0).findViewById(R.id.ivAddFavorite).performClick();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_username)).setText("john");
        ((EditText) login.findViewById(R.id.edt_password)).setText("john123");
        login.findViewById(R.id.tv_Signin).performClick();
        DatabaseHelper db = new DatabaseHelper(login);
        // Three rows after login: the guest's X5 merged with the user's two server favourites, the
        // RAV4 and CR-V seen in the tab below.
        idleUntil(() -> db.getAllFavorite().size() == 3);

        HomeActivity home = home();
        row(home.findViewById(R.id.rvCar), 0).performClick();
        CarDetailActivity detail = AppTestSupport.startNext(home, CarDetailActivity.class);
        View heart = detail.findViewById(R.id.ivAddFavorite);
        idleUntil(() -> heart.hasOnClickListeners());
        // Hearting the first new car (the Model Y) on its detail brings the count to four.
        heart.performClick();
        idleUntil(() -> db.getAllFavorite().size() == 4);

        RecyclerView list = favouriteTab(home);
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        // The order follows the server's list: the user's two earlier favourites, then the merged
        // X5, then the newest add.
        assertEquals(RAV4 + "\n" + CRV + "\n" + X5 + "\n" + MODEL_Y + "\n", titles(list));
        heartOf(list, X5).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        heartOf(list, MODEL_Y).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        // The device table is emptied and a fresh Home is built, so the two rows that come back
        // can only come from the server.
        db.clearWhishlist();
        RecyclerView again = favouriteTab(home());
        idleUntil(() -> again.getAdapter().getItemCount() == 2);
        assertEquals("the server keeps the removals", RAV4 + "\n" + CRV + "\n", titles(again));

        // Logging out from the More tab ends the session, and the tab is read right away from the
        // same activity.
        HomeActivity more = AppTestSupport.openMoreTab();
        AppTestSupport.moreRow(more, "Logout").performClick();
        assertEquals("a guest after logout starts with none", "", titles(favouriteTab(more)));
    }

    @Test
    public void theDevicesFavouritesStayWhenOfflineOrWhenTheSiteRefusesAnAdd() {
        AppTestSupport.server();
        HomeActivity home = home();
        RecyclerView popular = home.findViewById(R.id.rvPopular);
        ConnectivityManager network = home.getSystemService(ConnectivityManager.class);
        // Kept so that the connection can be restored for the second half of the test.
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the app see no connection. The guest's add still lands in
        // the device table.
        shadowOf(network).setActiveNetworkInfo(null);
        row(popular, 0).findViewById(R.id.ivAddFavorite).performClick();
        DatabaseHelper db = new DatabaseHelper(home);
        assertEquals("a guest's heart needs no connection", 1, db.getAllFavorite().size());

        shadowOf(network).setActiveNetworkInfo(online);
        new AppPreference(home).setUserData("{\"id\":\"99\",\"username\":\"gone\"}"); // a session the site no longer knows
        // With a user id the server does not know, the add goes to the server and is refused. The
        // app shows a toast, and the device count stays at one, so a refused add writes nothing
        // locally.
        row(popular, 1).findViewById(R.id.ivAddFavorite).performClick();
        idleUntil(() -> "Please login".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, db.getAllFavorite().size());
    }

    @Test
    public void aFavouriteWithoutAPriceShowsNoneOnAReusedCard() {
        AppTestSupport.server();
        HomeActivity home = home();
        DatabaseHelper db = new DatabaseHelper(home);
        // Two saved favourites, each stored as car id plus detail JSON. The second has no price
        // object at all.
        String[][] saved = {{"101", "{\"car_id\":101,\"title\":\"" + X5 + "\",\"price\":{\"regular_price\":\"65000\"}}"},
                {"200", "{\"car_id\":200,\"title\":\"Price on request\"}"}};
        for (String[] car : saved) {
            com.mibetor.cardealer.Models.WishList wish = new com.mibetor.cardealer.Models.WishList();
            wish.setCarId(car[0]);
            wish.setCarDetail(car[1]);
            db.addToFavorite(wish);
        }
        RecyclerView list = favouriteTab(home);
        // Removing the X5 moves the priceless car into row 0, whose card showed 65000 a moment
        // ago. Its visible text must now be the title alone, with no price left over.
        heartOf(list, X5).performClick();
        assertEquals("Price on request\n", visibleTexts(row(list, 0)));
    }
}
