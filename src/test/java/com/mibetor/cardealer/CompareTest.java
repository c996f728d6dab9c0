/*
 * One Robolectric test that walks through the Compare feature: the first slot is filled from a
 * car's detail screen, the second by picking a car in the listing, and the two are then compared
 * side by side. Home is driven through an ActivityController, so it can be paused and stopped
 * while the listing is in front and then restarted. The flow ends on the comparison screen and
 * then empties a slot. Between steps, the test checks slot visibility, the button text and the
 * toasts.
 */
package com.mibetor.cardealer;

import static com.mibetor.cardealer.AppTestSupport.idleUntil;
import static com.mibetor.cardealer.AppTestSupport.row;
import static com.mibetor.cardealer.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Activitys.CarListingActivity;
import com.mibetor.cardealer.Activitys.CompreCarActivity;
import com.mibetor.cardealer.Activitys.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The Compare tab's two slots, filled from the detail screen and the listing; two cars side by side. */
@RunWith(RobolectricTestRunner.class)
public class CompareTest {

    @After
    public void finishCalls() {
        // Runs after the test even when it fails.
        AppTestSupport.finishCalls();
    }

    @Test
    public void twoSlotsFilledFromDetailAndListingAreComparedAndEmptied() {
        AppTestSupport.server();
        com.mibetor.cardealer.Models.Filter.clearFilter(); // statics outlive a test here, as they would not outlive a process
        // The controller is kept so Home's lifecycle can be moved by hand later on.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        RecyclerView cars = home.findViewById(R.id.rvCar);
        // Waits for the new-car list to hold rows before tapping one.
        idleUntil(() -> cars.getAdapter().getItemCount() > 0);

        // Slot 1 from the detail screen of the first new car.
        row(cars, 0).performClick();
        CarDetailActivity detail = AppTestSupport.startNext(home, CarDetailActivity.class);
        // The favourite icon's listener is attached once details have bound. Compare needs those
        // details; without them it shows a connection toast, as CarDetailTest checks.
        idleUntil(() -> detail.findViewById(R.id.ivAddFavorite).hasOnClickListeners());
        detail.findViewById(R.id.tv_Add_Compare).performClick();
        assertEquals("Car added Successfully", ShadowToast.getTextOfLatestToast());
        // These taps call performClick directly, so the looper is drained by hand afterwards.
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.llCompare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_Close1).getVisibility());
        // One filled slot shows its close icon, and the empty one hides it.
        assertEquals(View.GONE, home.findViewById(R.id.iv_Close2).getVisibility());
        TextView compareNow = home.findViewById(R.id.tv_CompareNow);
        // With only one car, the button keeps its "add a car to compare" text.
        assertEquals(home.getString(R.string.addcomparecar), compareNow.getText().toString());
        compareNow.performClick();
        // Comparing is refused until both slots hold a car.
        assertEquals("Please add two cars for compare", ShadowToast.getTextOfLatestToast());

        // Slot 2: the empty slot opens the listing in compare mode; a tap picks a car and goes back.
        home.findViewById(R.id.imageView2).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CarListingActivity.class.getName(), next.getComponent().getClassName());
        // Home is paused and stopped as if the listing covered it. The listing is then built by
        // hand from the captured intent, since Robolectric does not launch started activities.
        controller.pause().stop();
        CarListingActivity listing = Robolectric.buildActivity(CarListingActivity.class, next).setup().get();
        RecyclerView found = listing.findViewById(R.id.rvCarList);
        idleUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        // The name is read before the tap so the compare screen can be checked against it.
        String picked = ((TextView) row(found, 1).findViewById(R.id.tvName)).getText().toString();
        row(found, 1).performClick();
        // Picking a car in compare mode finishes the listing.
        assertTrue(listing.isFinishing());
        // Home comes back to the front. Once it has resumed, it should have started the comparison
        // screen.
        controller.restart().resume();

        CompreCarActivity compare = AppTestSupport.startNext(home, CompreCarActivity.class);
        TextView name2 = compare.findViewById(R.id.tv_name2);
        // Both names load asynchronously, so the wait covers both slots.
        idleUntil(() -> name2.getText().length() > 0 && ((TextView) compare.findViewById(R.id.tv_name1)).getText().length() > 0);
        // Slot 1 holds the first new car on Home, the one opened from the detail screen.
        assertEquals("2024 Tesla Model Y Performance", ((TextView) compare.findViewById(R.id.tv_name1)).getText().toString());
        assertEquals(picked, name2.getText().toString());
        assertTrue(((TextView) compare.findViewById(R.id.tv_price1)).getText().toString().contains("$50,500"));
        String rows = visibleTexts(compare.findViewById(R.id.ll_attributes));
        // Attribute rows read label then value, one per line, starting with Make.
        assertTrue(rows, rows.startsWith("Make\nTesla\n"));
        assertTrue(rows, rows.contains("Year\n2024\n"));

        // A slot's close icon empties it.
        home.findViewById(R.id.iv_Close1).performClick();
        // Closing slot 1 hides its icon, while slot 2 keeps its car and close icon.
        assertEquals(View.GONE, home.findViewById(R.id.iv_Close1).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_Close2).getVisibility());
        // Back to one car, the button returns to its "add a car" text.
        assertEquals(home.getString(R.string.addcomparecar), compareNow.getText().toString());
    }
}
