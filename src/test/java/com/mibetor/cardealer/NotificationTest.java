/*
 * Opens the notification screen from Home's bell with a fixed Constant.DEVICE_TOKEN, taps rows,
 * and cycles the activity through pause, stop, restart and resume so that its list reloads. A car
 * notice starts CarDetailActivity with id 105 and a post notice starts BlogDescriptionActivity
 * with id 1, both under the Constant.carId extra. Each return must leave one item fewer than the
 * starting count. Delete all must empty the list, and a freshly built screen must then show the
 * no-notifications view.
 */
package com.mibetor.cardealer;

import static com.mibetor.cardealer.AppTestSupport.idleUntil;
import static com.mibetor.cardealer.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Activitys.BlogDescriptionActivity;
import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Activitys.HomeActivity;
import com.mibetor.cardealer.Activitys.NotificationActivity;
import com.mibetor.cardealer.Utills.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /** The bell lists this device's notifications; an opened one is deleted on return; delete all empties the server. */
    @After
    public void finishCalls() {
        AppTestSupport.finishCalls();
    }

    @Test
    public void bellListsNotificationsOpenedOneIsDeletedAndDeleteAllEmptiesServer() {
        AppTestSupport.server();
        // Set before Home starts, so the notification calls use a known token.
        Constant.DEVICE_TOKEN = "demo-device-token";
        Constant.BlogDetailPageLink = "";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // BlogDetailPageLink was cleared just above, so this wait passes only after Home's
        // start-up calls have answered, before the bell is tapped.
        idleUntil(() -> !Constant.BlogDetailPageLink.isEmpty());
        AppTestSupport.settle();

        home.findViewById(R.id.flNotification).performClick();
        Intent bell = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), bell.getComponent().getClassName());
        // Kept as a controller rather than just the activity, so the test can drive lifecycle
        // steps later.
        ActivityController<NotificationActivity> screen = Robolectric.buildActivity(NotificationActivity.class, bell).setup();
        NotificationActivity activity = screen.get();
        RecyclerView list = activity.findViewById(R.id.rv_notifications);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // The count before any tap; each later wait compares against it.
        int count = list.getAdapter().getItemCount();
        assertEquals("New car added: 2024 Toyota RAV4 Hybrid XLE\nJust arrived on the Bay St lot\n", AppTestSupport.visibleTexts(row(list, 0)));

        row(list, 0).performClick();
        Intent car = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), car.getComponent().getClassName());
        assertEquals("105", car.getStringExtra(Constant.carId));
        // Leaving and returning runs restart and resume, after which the opened notice must be
        // gone from the reloaded list.
        screen.pause().stop().restart().resume();
        // count - 1: only the opened notice is gone and the others remain.
        idleUntil(() -> list.getAdapter().getItemCount() == count - 1);

        row(list, 0).performClick();
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlogDescriptionActivity.class.getName(), post.getComponent().getClassName());
        // Post notices carry the post id in the same Constant.carId extra that car notices use.
        assertEquals("1", post.getStringExtra(Constant.carId));
        screen.pause().stop().restart().resume();
        idleUntil(() -> list.getAdapter().getItemCount() == count - 2);

        activity.findViewById(R.id.tv_delete).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        // A new activity asks the server again, so the empty view shows that the server's list was
        // emptied, not only the adapter.
        NotificationActivity again = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        idleUntil(() -> again.findViewById(R.id.tv_nonotification).getVisibility() == View.VISIBLE);
    }
}
