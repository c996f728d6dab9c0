/*
 * Reuses ListingTest.home() and ListingTest.texts to open SearchActivity from the toolbar's ivBack
 * view, then types into the search box and waits for the result list. One term must list three
 * matching names in a fixed order, and the second of them opens CarDetailActivity with car id 102.
 * A term with no match must empty the adapter and show the no-cars text.
 */
package com.mibetor.cardealer;

import static com.mibetor.cardealer.AppTestSupport.idleUntil;
import static com.mibetor.cardealer.AppTestSupport.row;
import static com.mibetor.cardealer.ListingTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Activitys.HomeActivity;
import com.mibetor.cardealer.Activitys.SearchActivity;
import com.mibetor.cardealer.Utills.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Home's toolbar search -> SearchActivity: typed text -> matching cars -> car detail; no match -> message. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @After
    public void finishCalls() {
        AppTestSupport.finishCalls();
    }

    @Test
    public void typedTextListsMatchesThatOpenTheCar() {
        AppTestSupport.server();
        HomeActivity home = ListingTest.home();
        // The view with id ivBack opens search, so the test taps it by that id.
        home.findViewById(R.id.ivBack).performClick();
        SearchActivity search = AppTestSupport.startNext(home, SearchActivity.class);
        EditText box = search.findViewById(R.id.tvSearch);
        RecyclerView found = search.findViewById(R.id.rv_search);
        TextView noData = search.findViewById(R.id.tv_nodata);

        // Only the text is set and no submit is sent, so the screen must search as the text
        // changes.
        box.setText("bmw");
        idleUntil(() -> found.getAdapter().getItemCount() == 3);
        // The expected list fixes the order in which the server returns the matches.
        assertEquals(Arrays.asList("2023 BMW X5 xDrive40i", "2019 BMW 330i", "2024 BMW i4 eDrive40"), texts(found, R.id.tv_name));
        // Row 1 is the second match, which must open car 102.
        row(found, 1).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra(Constant.carId));

        box.setText("zeppelin");
        idleUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals("No cars found", noData.getText().toString());
        // The message alone is not enough: the adapter must also have dropped the three earlier
        // matches.
        assertEquals(0, found.getAdapter().getItemCount());
    }
}
