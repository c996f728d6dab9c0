/*
 * Feeds data-only RemoteMessage objects to MyFirebaseMessagingService under Robolectric and reads
 * each posted Notification, and the intent saved in its PendingIntent, from the shadow
 * NotificationManager. The first test checks the title, text and target for post and car notices,
 * and that later messages replace the earlier one. The second checks that a token from onNewToken
 * reaches Constant.DEVICE_TOKEN again after the static is cleared and SplashActivity starts. The
 * third builds the post screen from a notice created after BlogDetailPageLink was cleared and
 * checks the page it loads.
 */
package com.mibetor.cardealer;

import static com.mibetor.cardealer.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;
import com.mibetor.cardealer.Activitys.BlogDescriptionActivity;
import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Activitys.HomeActivity;
import com.mibetor.cardealer.Activitys.SplashActivity;
import com.mibetor.cardealer.Fcm.MyFirebaseMessagingService;
import com.mibetor.cardealer.Utills.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /** A data payload posts one notification whose tap opens the post (not_code 1) or the car (not_code 2). */
    @After
    public void finishCalls() {
        AppTestSupport.finishCalls();
    }

    @Test
    public void dataMessagePostsNotificationOpeningPostOrCar() {
        // create() runs the service's onCreate, so onMessageReceived can then be called directly.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) AppTestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(message("New post", "How to choose your first SUV", "1", "1"));
        // get(0) is read right after the first message, while it is the only notification posted.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New post", shadowOf(shown).getContentTitle().toString());
        assertEquals("How to choose your first SUV", shadowOf(shown).getContentText().toString());
        // getSavedIntent returns the intent the PendingIntent was built from, without launching
        // it.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(BlogDescriptionActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra(Constant.carId));

        service.onMessageReceived(message("New post", "Hybrid or electric?", "2", "1"));
        // Still get(0): the second post notice must replace the first, so its id is "2".
        open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("the newest post opens", "2", open.getStringExtra(Constant.carId));

        service.onMessageReceived(message("New car", "2024 Tesla Model Y", "116", "2"));
        // A size of one after three messages shows that all three notices share one notification
        // slot.
        assertEquals(1, shadowOf(manager).size());
        open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(CarDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("116", open.getStringExtra(Constant.carId));
    }

    /** A new token outlives the process: the next start's launcher restores it. */
    @Test
    public void tokenIsRestoredOnTheNextStart() {
        // onNewToken stores the token where it outlives the static being cleared below.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-before-restart");
        Constant.DEVICE_TOKEN = ""; // a new process
        // Setting up the launcher must read the stored token back into Constant.DEVICE_TOKEN.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("token-before-restart", Constant.DEVICE_TOKEN);
    }

    /** Tapped on a fresh start, a post notice shows the post from the page link Home saved before. */
    @Test
    public void postNoticeOnAFreshStartOpensThePost() {
        String base = AppTestSupport.server().baseUrl();
        // Home is started so that it saves the post page link; the wait confirms that it wrote it.
        Robolectric.buildActivity(HomeActivity.class).setup();
        idleUntil(() -> !Constant.BlogDetailPageLink.isEmpty());
        Constant.BlogDetailPageLink = ""; // a new process
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message("New post", "How to choose your first SUV", "1", "1"));
        NotificationManager manager = (NotificationManager) AppTestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        BlogDescriptionActivity post = Robolectric.buildActivity(BlogDescriptionActivity.class, open).setup().get();
        // The URL must be the server base plus the post id 1, although the static link was
        // cleared, so the post screen builds it from what Home saved.
        assertEquals(base + "blog?pgs_mobile_id=1", shadowOf((WebView) post.findViewById(R.id.wvBlogDetail)).getLastLoadedUrl());
    }

    /**
     * Builds a data-only message keyed title, message, post_id and not_code; the message id is
     * "m-" plus the post id, so messages for different posts get distinct ids.
     */
    private static RemoteMessage message(String title, String text, String postId, String code) {
        return new RemoteMessage.Builder("123456@fcm.googleapis.com").setMessageId("m-" + postId)
                .setData(Map.of("title", title, "message", text, "post_id", postId, "not_code", code)).build();
    }
}
