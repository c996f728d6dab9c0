/*
 * Checks the home screen as reached from the launcher and the Reasons to buy screen opened from a
 * Home block. launch starts SplashActivity with a MAIN/LAUNCHER intent and builds Home from the
 * intent the splash starts. launchLoaded adds a wait for the reason cards, so the server data is
 * bound before the asserts. Other tests point RetrofitClient.BASE_URL at a wrong path or a closed
 * port to check the failure handling. One test exercises HomePopularAdapter on its own in a bare
 * activity.
 */
package com.mibetor.cardealer;

import static com.mibetor.cardealer.AppTestSupport.idleUntil;
import static com.mibetor.cardealer.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mibetor.cardealer.Activitys.HomeActivity;
import com.mibetor.cardealer.Activitys.ReasonToBuyActivity;
import com.mibetor.cardealer.Activitys.SplashActivity;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Home (launch -> the server's home data) and Reasons to buy (a Home block -> ReasonToBuyActivity). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The primary colour in the stub server's home data. It must replace any colour saved earlier
     * on the selected tab and the bottom bar.
     */
    private static final int SERVER_COLOUR = Color.parseColor("#D50000");

    /** Launches the launcher as the system would and builds the Home it opens. */
    private static HomeActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The splash may start other activities first. The loop drains its queue of started
        // intents until it reaches Home's, or runs out and fails the assert below.
        Intent next;
        do {
            next = shadowOf(splash).getNextStartedActivity();
        } while (next != null && !HomeActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue("the launcher opens Home", next != null);
        // Home is built from that very intent, so any extras the splash set reach it.
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    private static HomeActivity launchLoaded() {
        HomeActivity home = launch();
        RecyclerView reasons = home.findViewById(R.id.rvResonToBuy);
        // Waiting until the reasons list has three child views means the home data has been bound
        // and laid out.
        idleUntil(() -> reasons.getChildCount() == 3);
        return home;
    }

    private static int colour(View view) {
        // Reads a plain colour background. Any other background type fails with a
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @After
    public void finishCalls() {
        AppTestSupport.finishCalls();
    }

    @Test
    public void homeShowsTheServersData() {
        AppTestSupport.server();
        new AppPreference(AppTestSupport.app()).setColorPrimary("#000000"); // a colour kept from an earlier run
        // The static currency symbol is blanked, yet the prices below still show $, so the load
        // sets it again.
        Constant.currencySymbol = "";
        HomeActivity home = launchLoaded();

        ViewPager banner = home.findViewById(R.id.vpBanner);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.layoutDots)).getChildCount());
        View cars = home.findViewById(R.id.rvCar);
        String newCars = visibleTexts(cars);
        // New cars are the default tab. The first card shows the Model Y's two prices, and a used
        // car such as the 330i is absent.
        assertTrue(newCars, newCars.startsWith("2024 Tesla Model Y Performance\n$52,000  $50,500 Plus Taxes\n"));
        assertFalse(newCars, newCars.contains("2019 BMW 330i"));
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.rvPopular)).getAdapter().getItemCount());
        assertTrue(visibleTexts(home.findViewById(R.id.llPopularCar)).startsWith("Popular Cars\nView All\n2023 BMW X5 xDrive40i\n"));
        assertEquals("Top Brands\nBMW\nToyota\nFord\nHonda\nAudi\nTesla\n", visibleTexts(home.findViewById(R.id.llBrands)));
        assertEquals("Reasons to Buy\nCertified Warranty\nEasy Financing\nFree Test Drive\n",
                visibleTexts(home.findViewById(R.id.ll_ReasonToBuy)));
        assertEquals(SERVER_COLOUR, colour(home.findViewById(R.id.llNewCar)));
        assertEquals(SERVER_COLOUR, colour(home.findViewById(R.id.llBottomColor)));

        // Switching to used cars swaps the list and moves the highlight colour to that tab.
        // Switching back must restore exactly the new-car texts.
        home.findViewById(R.id.llUserCar).performClick();
        idleUntil(() -> visibleTexts(cars).startsWith("2022 Tesla Model 3 Long Range\n"));
        assertFalse(visibleTexts(cars).contains("Model Y"));
        assertEquals(SERVER_COLOUR, colour(home.findViewById(R.id.llUserCar)));
        assertEquals(Color.WHITE, colour(home.findViewById(R.id.llNewCar)));
        home.findViewById(R.id.llNewCar).performClick();
        idleUntil(() -> visibleTexts(cars).equals(newCars));
    }

    @Test
    public void aRefusedHomeRequestShowsTheServersMessage() {
        // One path segment too many in the base URL: the site answers {"status":false,"message":...}.
        RetrofitClient.BASE_URL = AppTestSupport.server().baseUrl() + "api/";
        HomeActivity home = launch();
        // The failure surfaces as a toast carrying the server's message, and the list stays empty.
        idleUntil(() -> "Unknown endpoint: api/home".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rvCar)).getAdapter().getItemCount());
        AppTestSupport.server();
    }

    @Test
    public void aFailedLoadLeavesViewAllHarmlessAndEveryRefreshEnds() {
        AppTestSupport.server();
        // Nothing listens on port 1 of localhost, so each home request fails to connect.
        RetrofitClient.BASE_URL = "http://localhost:1/";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.settle();
        // View more is tapped on a Home that has no data. everyFailedRefreshEnds then checks the
        // refresh state after the failed loads.
        home.findViewById(R.id.tvViewMore).performClick();
        AppTestSupport.everyFailedRefreshEnds(home);
    }

    @Test
    public void aReusedPopularCardShowsTheNextCarsYearAndMileage() {
        // Builds the popular adapter in a bare activity, with no server, to test card reuse alone.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        com.mibetor.cardealer.Adapters.HomePopularAdapter adapter = new com.mibetor.cardealer.Adapters.HomePopularAdapter(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        String card = "";
        // Binds a one-car list twice: first with empty attributes, then with year and mileage.
        // card keeps the second bind's text, which must show both values and not stay blank from
        // the first.
        for (String attributes : new String[]{"{}", "{\"car_year\":\"2024\",\"car_mileage\":\"0 mi\"}"}) {
            adapter.addAll(new com.google.gson.Gson().fromJson("[{\"car_id\":1,\"title\":\"Demo car\",\"attributes\":" + attributes + "}]",
                    new com.google.gson.reflect.TypeToken<java.util.List<com.mibetor.cardealer.Models.HomeResponce.Car>>() { }.getType()));
            card = visibleTexts(AppTestSupport.row(list, 0));
        }
        assertTrue(card, card.contains("Demo car\n2024\n0 mi\n"));
    }

    @Test
    public void tappingAReasonOpensIt() {
        AppTestSupport.server();
        HomeActivity home = launchLoaded();
        RecyclerView reasons = home.findViewById(R.id.rvResonToBuy);
        // Position 1 is Easy Financing, and its screen shows that reason's title and text.
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        ReasonToBuyActivity reason = AppTestSupport.startNext(home, ReasonToBuyActivity.class);
        View list = reason.findViewById(R.id.rv_reasons);
        idleUntil(() -> visibleTexts(list).length() > 0);
        assertEquals("Easy Financing\nApply online in minutes; we work with twelve lenders to find your rate.\n", visibleTexts(list));
    }
}
