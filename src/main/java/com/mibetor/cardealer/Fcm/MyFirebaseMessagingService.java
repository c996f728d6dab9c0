/*
 * Turns incoming push data into a single tappable notification and keeps the device's push token
 * current. When a token arrives, onNewToken stores it in the static Constant.DEVICE_TOKEN and in
 * AppPreference. When a message arrives, onMessageReceived logs its data map and passes it to
 * sendNotification. That method copies the map's strings into the instance fields, chooses which
 * screen the tap opens from not_code, and posts the notification. Every post uses id 0, so a new
 * message replaces the one already shown.
 */
package com.mibetor.cardealer.Fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.mibetor.cardealer.Activitys.BlogDescriptionActivity;
import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.Constant;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Hold the values of the message being handled and are overwritten for each message that
     * carries a data map; if the map is null they keep the previous message's values.
     */
    String title, message, postId, notCode;
    @Override
    public void onNewToken(String token)
    {
        super.onNewToken(token);
        // The token is saved only when non-null, but the log line below runs either way.
        if (token != null) {
            Constant.DEVICE_TOKEN = token;
            new AppPreference(this).setDeviceToken(token);
        }
        Log.e(TAG, "Refreshed token: " + token);
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        Log.e(TAG, "onMessageReceived: " + new Gson().toJson(data));
        // Only the data map is used, so fields sent outside it do not reach the notification built
        // here.
        sendNotification(data);

    }
    private void sendNotification(Map<String, String> data)
    {
        // This Intent names no target screen; it is the one wrapped below when not_code is neither
        // "1" nor "2" or the data map is null.
        Intent intent = new Intent();
        if (data != null) {
            // A missing or empty key becomes "", so the equalsIgnoreCase calls and the builder
            // never get null. For example, {"title":"Sale"} gives title "Sale" and message,
            // post_id and not_code "", so neither branch below runs.
            if (data.get("title") != null && !data.get("title").isEmpty()) {
                title = data.get("title");
            } else {
                title = "";
            }

            if (data.get("message") != null && !data.get("message").isEmpty()) {
                message = data.get("message");
            } else {
                message = "";
            }

            if (data.get("post_id") != null && !data.get("post_id").isEmpty()) {
                postId = data.get("post_id");
            } else {
                postId = "";
            }

            if (data.get("not_code") != null && !data.get("not_code").isEmpty()) {
                notCode = data.get("not_code");
            } else {
                notCode = "";
            }
            // "1" opens the blog screen, passing post_id under Constant.carId and the message text
            // as "name"; "2" opens the car detail screen with post_id alone; both set fromSplash
            // to true.
            if (notCode.equalsIgnoreCase("1"))
            {
                intent = new Intent(this, BlogDescriptionActivity.class);
                intent.putExtra(Constant.carId, postId);
                intent.putExtra("name", message);
                intent.putExtra("fromSplash", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            else if (notCode.equalsIgnoreCase("2"))
            {
                intent = new Intent(this, CarDetailActivity.class);
                intent.putExtra(Constant.carId, postId);
                intent.putExtra("fromSplash", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

        }
        // Request code 0 is reused for every message, so FLAG_UPDATE_CURRENT swaps the extras of
        // any pending intent still waiting for this message's; FLAG_ONE_SHOT lets it fire only
        // once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.app_logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent);

        // From API 21 the small icon set above is replaced with the launcher mipmap, which is also
        // decoded as the large icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // From API 26 a notification needs a channel, so one is created under the same resource id
        // the builder was given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed id 0 makes each new notification replace the one already shown.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
