/*
 * Drives FilterActivity as it is opened from CarListingActivity's round menu. Each choice must
 * narrow the brand facet list and the selected chips, and Done must reload the listing with
 * matching cars. openFilter leaves the listing paused and stopped in the controller field while
 * the filter is in front. done() then finishes the filter and restarts and resumes that same
 * controller, so the two must be called in that order. Row texts are read through
 * ListingTest.texts, and drag and touch feed made-up touch events to the price bar.
 */
package com.mibetor.cardealer;

import static com.mibetor.cardealer.AppTestSupport.idleUntil;
import static com.mibetor.cardealer.AppTestSupport.row;
import static com.mibetor.cardealer.ListingTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Activitys.CarListingActivity;
import com.mibetor.cardealer.Activitys.FilterActivity;
import com.mibetor.cardealer.Activitys.HomeActivity;
import com.mibetor.cardealer.Models.Filter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** FilterActivity from the listing: body type, other attributes, brand, price; Done -> matching cars. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    /**
     * Finds the row by its tvName text. When the name is absent, the assert prints the whole list
     * rather than failing on index -1.
     */
    private static void tap(RecyclerView list, String name) {
        int at = texts(list, R.id.tvName).indexOf(name);
        assertTrue(name + " in " + texts(list, R.id.tvName), at >= 0);
        row(list, at).performClick();
    }

    /**
     * Builds a single-pointer event at the given x and at half the view's height, with down time
     * and event time both now, and sends it straight to the view.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    /**
     * Shared between openFilter and done. The controller lets done() bring the same listing back
     * to the front, and cars is that listing's result list.
     */
    private ActivityController<CarListingActivity> controller;
    private CarListingActivity listing;
    private RecyclerView cars;

    /** Home -> View All -> the listing's first page -> its round menu's Filter, with the facets loaded. */
    private FilterActivity openFilter() {
        AppTestSupport.server();
        // Resets the static filter state, so choices from an earlier test do not preselect facets.
        Filter.clearFilter();
        HomeActivity home = ListingTest.home();
        home.findViewById(R.id.tvPopularViewAll).performClick();
        controller = Robolectric.buildActivity(CarListingActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        listing = controller.get();
        cars = listing.findViewById(R.id.rvCarList);
        // The listing's first page holds 12 cars before the menu is used.
        idleUntil(() -> cars.getAdapter().getItemCount() == 12);
        listing.findViewById(R.id.fbFilter).performClick();
        // Robolectric does not move a controller's activity through its lifecycle when another
        // activity starts. This pauses and stops the listing by hand, as the system would when the
        // filter covers it.
        controller.pause().stop();
        FilterActivity filter = AppTestSupport.startNext(listing, FilterActivity.class);
        // Six top brands means the facets have arrived from the server. Choices made before then
        // would act on empty lists.
        idleUntil(() -> ((RecyclerView) filter.findViewById(R.id.rvTopBrands)).getAdapter().getItemCount() == 6);
        return filter;
    }

    /** The toolbar tick, and the listing in front again. */
    private void done(FilterActivity filter) {
        filter.findViewById(R.id.ivDone).performClick();
        assertTrue(filter.isFinishing());
        // Runs the listing's onRestart and onResume, as on a real return to the front, so it can
        // pick up the new filter.
        controller.restart().resume();
    }

    /** Drags the price bar's thumb from one place to another on a bar laid out 1000 wide. */
    private static void drag(View bar, float from, float to) {
        // The bar has no layout in a test, so it is measured and laid out 1000 px wide. Touch x
        // values are then positions on that width; for example, 200 is a fifth of the way along.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        bar.layout(0, 0, 1000, bar.getMeasuredHeight());
        touch(bar, MotionEvent.ACTION_DOWN, from);
        touch(bar, MotionEvent.ACTION_MOVE, to);
        touch(bar, MotionEvent.ACTION_UP, to);
    }

    @After
    public void finishCalls() {
        AppTestSupport.finishCalls();
    }

    @Test
    public void eachChoiceNarrowsTheFiltersAndDoneNarrowsTheListing() {
        FilterActivity filter = openFilter();
        RecyclerView brands = filter.findViewById(R.id.rvTopBrands), bodies = filter.findViewById(R.id.rvBodyType);

        filter.findViewById(R.id.llBodyTypeTitle).performClick();
        // Choosing Sedan narrows the brands from six to five: Ford drops out, and the rest are
        // listed alphabetically.
        tap(bodies, "Sedan");
        idleUntil(() -> texts(brands, R.id.tvName).equals(Arrays.asList("Audi", "BMW", "Honda", "Tesla", "Toyota")));

        RecyclerView others = filter.findViewById(R.id.rvOther);
        assertEquals(Arrays.asList("Year", "Condition", "Transmission", "Fuel Type"), texts(others, R.id.tvTitle));
        // Row 1 of the other attributes is Condition, and tapping its title opens the inner list.
        row(others, 1).findViewById(R.id.llTitle).performClick();
        RecyclerView conditions = row(others, 1).findViewById(R.id.rvInner);
        assertEquals(Arrays.asList("New", "Used"), texts(conditions, R.id.tvName));
        ((ViewGroup) row(conditions, 1).findViewById(R.id.llMain)).getChildAt(0).performClick();
        idleUntil(() -> texts(brands, R.id.tvName).equals(Arrays.asList("Audi", "BMW", "Tesla", "Toyota")));

        filter.findViewById(R.id.llTopBrandsTitle).performClick();
        tap(brands, "Toyota");
        RecyclerView chips = filter.findViewById(R.id.rvSelected);
        // The chips list brand, then body type, then condition, not the order in which they were
        // picked (Sedan, Used, Toyota).
        List<String> chosen = Arrays.asList("Toyota", "Sedan", "Used");
        idleUntil(() -> texts(chips, R.id.tvName).equals(chosen));

        drag(filter.findViewById(R.id.priceRangeBar), 0, 200); // 12,900 .. 62,500: the lower thumb to about 22,800

        done(filter);
        // A used Toyota sedan above the raised lower price leaves one car.
        idleUntil(() -> texts(cars, R.id.tvName).equals(Arrays.asList("2022 Toyota Camry SE")));
        assertEquals(chosen, texts(listing.findViewById(R.id.rvSelected), R.id.tvName));
    }

    @Test
    public void clearFilterLeavesNoChips() {
        FilterActivity filter = openFilter();
        RecyclerView others = filter.findViewById(R.id.rvOther), brands = filter.findViewById(R.id.rvTopBrands);
        // Row 3 of the other attributes is Fuel Type.
        row(others, 3).findViewById(R.id.llTitle).performClick();
        RecyclerView fuels = row(others, 3).findViewById(R.id.rvInner);
        ((ViewGroup) row(fuels, texts(fuels, R.id.tvName).indexOf("Electric")).findViewById(R.id.llMain)).getChildAt(0).performClick();
        RecyclerView chips = filter.findViewById(R.id.rvSelected);
        idleUntil(() -> texts(chips, R.id.tvName).equals(Arrays.asList("Electric")));
        // Electric leaves only BMW and Tesla among the brands.
        assertEquals(Arrays.asList("BMW", "Tesla"), texts(brands, R.id.tvName));

        filter.findViewById(R.id.tvClearFilter).performClick();
        // Clear filter brings back all six brands and removes every chip. After Done, the listing
        // is back to an unfiltered first page of 12.
        idleUntil(() -> brands.getAdapter().getItemCount() == 6);
        assertEquals(0, chips.getAdapter().getItemCount());
        done(filter);
        idleUntil(() -> cars.getAdapter().getItemCount() == 12);
        assertEquals(0, ((RecyclerView) listing.findViewById(R.id.rvSelected)).getAdapter().getItemCount());
    }

    @Test
    public void aPriceRangeWithNoCarEmptiesTheListing() {
        FilterActivity filter = openFilter();
        View bar = filter.findViewById(R.id.priceRangeBar); // 57,500 .. 60,500 lies between 56,000 and 62,500
        // On the 1000-wide bar, the upper thumb is dragged first, from the right end to 960. The
        // lower thumb then goes from the left end to 900, leaving the band between 90 % and 96 %
        // of the range.
        drag(bar, 1000, 960);
        drag(bar, 0, 900);
        done(filter);
        // No car falls in that band, so the listing shows the toast and empties.
        idleUntil(() -> "No cars found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, cars.getAdapter().getItemCount());
    }
}
