package com.mibetor.cardealer;

import static com.mibetor.cardealer.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.messaging.RemoteMessage;
import com.mibetor.cardealer.Activitys.BlogDescriptionActivity;
import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Activitys.LoginActivity;
import com.mibetor.cardealer.Activitys.SignUpActivity;
import com.mibetor.cardealer.Fcm.MyFirebaseMessagingService;
import com.mibetor.cardealer.Utills.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.DealerSiteServer;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /** Job 15: a data payload posts one notification whose tap opens the post (not_code 1) or the car (not_code 2). */
    @Test
    public void dataMessagePostsNotificationOpeningPostOrCar() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) AppTestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(message("New post", "How to choose your first SUV", "1", "1"));
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New post", shadowOf(shown).getContentTitle().toString());
        assertEquals("How to choose your first SUV", shadowOf(shown).getContentText().toString());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(BlogDescriptionActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra(Constant.carId));

        service.onMessageReceived(message("New car", "2024 Tesla Model Y", "116", "2"));
        assertEquals(1, shadowOf(manager).size());
        open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(CarDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("116", open.getStringExtra(Constant.carId));
    }

    /** A new token is kept and sent with login and sign-up, so the server ties the device to the user. */
    @Test
    public void newTokenIsSentWithLoginAndSignUp() {
        DealerSiteServer server = AppTestSupport.server();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("token-at-login");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_username)).setText("john");
        ((EditText) login.findViewById(R.id.edt_password)).setText("john123");
        login.findViewById(R.id.tv_Signin).performClick();
        idleUntil(() -> server.device("token-at-login") != null);
        assertEquals("3", server.device("token-at-login").get("user_id"));

        service.onNewToken("token-at-signup");
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) signUp.findViewById(R.id.edt_username)).setText("pushuser");
        ((EditText) signUp.findViewById(R.id.edt_Fname)).setText("Push");
        ((EditText) signUp.findViewById(R.id.edt_Lname)).setText("User");
        ((EditText) signUp.findViewById(R.id.edt_Email)).setText("push@example.com");
        ((EditText) signUp.findViewById(R.id.edt_Password)).setText("push123");
        signUp.findViewById(R.id.tv_Signup).performClick();
        idleUntil(() -> server.device("token-at-signup") != null);
        assertEquals(false, server.device("token-at-signup").get("user_id").toString().isEmpty());
    }

    private static RemoteMessage message(String title, String text, String postId, String code) {
        return new RemoteMessage.Builder("123456@fcm.googleapis.com").setMessageId("m-" + postId)
                .setData(Map.of("title", title, "message", text, "post_id", postId, "not_code", code)).build();
    }
}
