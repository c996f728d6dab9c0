/*
 * Drives CarListingActivity as opened from Home's View All or from a top brand. Covered are pages
 * of 12 loaded on scroll, a failed page that can be retried, the five sort orders, brand chips and
 * opening a car's detail. A @Before resets the server and the static filter for each test. home()
 * and texts are also used by FilterTest.
 */
package com.mibetor.cardealer;

import static com.mibetor.cardealer.AppTestSupport.idleUntil;
import static com.mibetor.cardealer.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionMenu;
import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Activitys.CarListingActivity;
import com.mibetor.cardealer.Activitys.HomeActivity;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Models.Filter;
import com.mibetor.cardealer.Utills.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home's "view all" or a top brand -> CarListingActivity: pages of 12, five sort orders, chips, detail. */
@RunWith(RobolectricTestRunner.class)
public class ListingTest {

    @Before
    public void freshProcess() {
        AppTestSupport.server();
        Filter.clearFilter(); // statics outlive a test here, as they would not outlive a process
    }

    /**
     * Waits on the top brands, which the brand test taps and FilterTest counts.
     */
    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> ((RecyclerView) home.findViewById(R.id.rvTopBrands)).getAdapter().getItemCount() > 0);
        return home;
    }

    /** The texts of each row's view with the given id, in order (laid out tall enough to show every row). */
    static List<String> texts(RecyclerView list, int id) {
        // Measuring 1080 by 100000 px gives room for every row, so
        // findViewHolderForAdapterPosition returns a holder for each position instead of null for
        // rows off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    @After
    public void finishCalls() {
        AppTestSupport.finishCalls();
    }

    @Test
    public void viewAllPagesSortsAndOpensACar() {
        HomeActivity home = home();
        home.findViewById(R.id.tvPopularViewAll).performClick();
        CarListingActivity listing = AppTestSupport.startNext(home, CarListingActivity.class);
        RecyclerView cars = listing.findViewById(R.id.rvCarList);
        idleUntil(() -> cars.getAdapter().getItemCount() == 12);
        // The first page comes in the server's default order, with the Model Y first.
        assertEquals("2024 Tesla Model Y Performance", texts(cars, R.id.tvName).get(0));

        row(cars, 0); // a phone-sized list, scrolled to the last row: the next page is appended
        RetrofitClient.BASE_URL = "http://localhost:1/"; // that page fails: the wheel goes, and a later scroll asks again
        // Scrolling far past the end asks for the next page.
        cars.scrollBy(0, 100000);
        idleUntil(() -> listing.findViewById(R.id.progress_wheel).getVisibility() == View.GONE);
        AppTestSupport.server();
        // Scrolling back up and down again asks again. The second page adds 4 cars, for 16 in all.
        cars.scrollBy(0, -500);
        cars.scrollBy(0, 100000);
        idleUntil(() -> cars.getAdapter().getItemCount() == 16);
        assertEquals("2017 Toyota Corolla LE", texts(cars, R.id.tvName).get(15));

        // The first three names for each sort order, indexed as the sort rows: Default, Name,
        // Price, Date, Year. Titles begin with the year, so the Name sort puts 2017 first.
        String[][] firstThree = {
                {"2024 Tesla Model Y Performance", "2023 BMW X5 xDrive40i", "2024 Toyota RAV4 Hybrid XLE"},
                {"2017 Toyota Corolla LE", "2018 Ford Focus ST", "2019 BMW 330i"},
                {"2017 Toyota Corolla LE", "2018 Ford Focus ST", "2022 Toyota Camry SE"},
                {"2024 Tesla Model Y Performance", "2023 BMW X5 xDrive40i", "2024 Toyota RAV4 Hybrid XLE"},
                {"2024 Tesla Model Y Performance", "2024 Toyota RAV4 Hybrid XLE", "2024 BMW i4 eDrive40"}};
        RecyclerView sorts = listing.findViewById(R.id.rvSort);
        assertEquals(Arrays.asList("Default", "Name", "Price", "Date", "Year"), texts(sorts, R.id.tvName));
        // Runs from Year down to Default, so the last sort leaves the default order. Each pick
        // reloads a first page of 12.
        for (int order = 4; order >= 0; order--) {
            listing.findViewById(R.id.fbSort).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one tap per frame
            ((ViewGroup) row(sorts, order).findViewById(R.id.llMain)).getChildAt(0).performClick();
            listing.findViewById(R.id.tvDone).performClick();
            List<String> expected = Arrays.asList(firstThree[order]);
            idleUntil(() -> cars.getAdapter().getItemCount() == 12 && texts(cars, R.id.tvName).subList(0, 3).equals(expected));
        }

        // Under the default order, row 1 is the X5, and its detail intent carries car id "101".
        row(cars, 1).performClick();
        Intent next = shadowOf(listing).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra(Constant.carId));
    }

    @Test
    public void aBrandListsOnlyThatMakeUntilItsChipIsRemoved() {
        HomeActivity home = home();
        RecyclerView brands = home.findViewById(R.id.rvTopBrands);
        // The third top brand is Ford.
        assertEquals("Ford", ((TextView) row(brands, 2).findViewById(R.id.tvName)).getText().toString());
        row(brands, 2).performClick();
        CarListingActivity listing = AppTestSupport.startNext(home, CarListingActivity.class);
        RecyclerView cars = listing.findViewById(R.id.rvCarList), chips = listing.findViewById(R.id.rvSelected);
        idleUntil(() -> cars.getAdapter().getItemCount() > 0);
        // Only Ford's three cars, newest first, with a single Ford chip.
        assertEquals(Arrays.asList("2023 Ford Mustang GT", "2021 Ford F-150 XLT", "2018 Ford Focus ST"), texts(cars, R.id.tvName));
        assertEquals(Arrays.asList("Ford"), texts(chips, R.id.tvName));

        // Back that only closes the round menu keeps the filter: a new sort still lists only Fords.
        ((FloatingActionMenu) listing.findViewById(R.id.filterSortingMenu)).open(false);
        // Lets the menu's opening animation run for a second, so that Back finds the menu open.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        listing.onBackPressed();
        assertFalse(listing.isFinishing());
        listing.findViewById(R.id.fbSort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) row(listing.findViewById(R.id.rvSort), 2).findViewById(R.id.llMain)).getChildAt(0).performClick();
        listing.findViewById(R.id.tvDone).performClick();
        List<String> byPrice = Arrays.asList("2018 Ford Focus ST", "2021 Ford F-150 XLT", "2023 Ford Mustang GT");
        idleUntil(() -> texts(cars, R.id.tvName).equals(byPrice));

        // Closing the chip drops the brand filter: a full first page of 12 returns, and no chips
        // remain.
        row(chips, 0).findViewById(R.id.ivClose).performClick();
        idleUntil(() -> cars.getAdapter().getItemCount() == 12);
        assertEquals(0, chips.getAdapter().getItemCount());
    }
}
