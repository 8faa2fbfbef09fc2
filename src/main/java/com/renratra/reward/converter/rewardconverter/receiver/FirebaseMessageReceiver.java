/*
 * Receives Firebase Cloud Messaging pushes, shows each one that carries a notification payload as
 * a system notification, and saves its title, body and receipt time through SessionManager.
 * onMessageReceived runs its steps in order: check the user's notification setting, build the
 * timestamp, call showNotification, then store the record. showNotification builds a tap intent
 * that opens MainActivity, creates the notification channel on Android O and later, and posts the
 * notification with a time-based id. Both methods catch every exception and report it through
 * Global.sendExceptionToFirebase instead of letting it escape the service.
 */
package com.renratra.reward.converter.rewardconverter.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.SessionManager;
import com.renratra.reward.converter.rewardconverter.models.Notification;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.xpress.app.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FirebaseMessageReceiver extends FirebaseMessagingService {
    private final String TAG = getClass().getName();
    NotificationCompat.Builder builder;
    public final String CHANNEL_ID = "ASNotes_Channel";
    private Notification notification;


    /**
     * Only logs that a token arrived; the token value itself is neither logged nor passed on.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        Log.d(TAG, "Refreshed token received");
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        try {
            // Data-only messages have no notification part and are dropped here, as are all
            // messages while the user has notifications turned off.
            if (SessionManager.getInstance(getApplicationContext()).isNotificationEnabled() && remoteMessage.getNotification() != null) {
                String requestDateTime = new SimpleDateFormat("dd/MM/yyyy HH:mm a", Locale.getDefault()).format(new Date());
                // showNotification catches its own exceptions, so a display failure still lets the
                // record below be stored.
                showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                notification = new Notification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), requestDateTime);
                // The record is added through the SessionManager obtained with MainActivity's
                // context, not the service's own application context.
                SessionManager.getInstance(MainActivity.getMainContext()).addNotification(notification);
            }
        } catch (Exception ex) {
            Global.sendExceptionToFirebase(TAG + ".onMessageReceived()", ex);
        }
    }

    /**
     * create and show simple notification containing the received FCM message.
     *
     * @param messageTitle FCM message title received.
     * @param messageBody FCM message body received.
     */
    public void showNotification(final String messageTitle, final String messageBody) {
        try {
            Context context = getApplicationContext();
            Intent intent = new Intent(context, MainActivity.class);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The current time, cast to int, gives each PendingIntent its own request code so that
            // one notification's intent does not reuse another's. FLAG_IMMUTABLE is required for
            // PendingIntents from Android 12 on.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_IMMUTABLE);
            // On Android versions before O, these builder settings decide priority, vibration and
            // defaults; the second setDefaults call replaces the first, leaving DEFAULT_ALL.
            builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.img_logo_transparent_small)
                    .setContentTitle(messageTitle)
                    .setContentText(messageBody)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000})
                    .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setSound(null)
                    .setAutoCancel(true)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent);

            //set sound
            Uri uriSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/quite_impressed");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

            // For Oreo or Above version
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build();

                // From Android O, the channel controls sound, vibration and lights. Once a channel
                // with this id exists, later calls cannot change those settings, so edits to them
                // only take effect for a channel not yet created on the device.
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "REWARD_CONVERTER_NOTIFICATION_CHANNEL", NotificationManager.IMPORTANCE_HIGH);
                // Configure the notification channel.
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationChannel.setSound(uriSound, audioAttributes);
                builder.setChannelId(CHANNEL_ID);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            if (notificationManager != null) {
                // A time-based id keeps each new notification separate instead of replacing the
                // previous one.
                notificationManager.notify((int) (System.currentTimeMillis()), builder.build());
            }
        } catch (Exception ex) {
            Global.sendExceptionToFirebase(TAG + ".showNotification()", ex);
        }
    }
}
