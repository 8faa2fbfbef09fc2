/*
 * Exercises MainActivity's notifications screen and its handling of the notification permission.
 * The first test signs in, opens screens through the drawer with open, feeds FCM messages built by
 * message straight into the FirebaseMessageReceiver service, and checks what the notification
 * manager posts and what the notifications list holds, online and offline. The second test answers
 * each runtime permission request through answer, which replies to the activity-result request the
 * activity starts, and follows the flow from the first denial through the system settings page to
 * the settings switch.
 */
package com.renratra.reward.converter.rewardconverter.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.renratra.reward.converter.rewardconverter.AppTestCase;
import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.receiver.FirebaseMessageReceiver;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.xpress.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class NotificationFragmentTest extends AppTestCase {

    @Test
    public void pushMessageIsNotifiedKeptAndListed() {
        Application app = RuntimeEnvironment.getApplication();
        signedIn();
        ActivityController<MainActivity> mainController = launchMain();
        MainActivity main = mainController.get();
        // Waits for the account details, marked by this global flag, before any screen is opened.
        waitUntil("the account details", () -> Global.IS_APP_OPENED_CALLED_FIRST_TIME);

        // none yet: the empty view, and the banner hidden
        View screen = open(main, R.id.navigation_notification);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lnr_no_data_found_box).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ads_container).getVisibility());

        // the host hands FCM messages to the service the manifest declares for them
        ResolveInfo declared = app.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(FirebaseMessageReceiver.class.getName(), declared.serviceInfo.name);
        // setupService creates the service and runs its onCreate, so onMessageReceived can be
        // called directly.
        FirebaseMessageReceiver receiver = Robolectric.setupService(FirebaseMessageReceiver.class);
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        // notifications are off until the user turns them on: nothing is shown or kept
        receiver.onMessageReceived(message("Offer", "Not shown"));
        // The later list count of one shows this message was not kept either.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // Granting the permission first lets the switch turn notifications on without a request.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        open(main, R.id.navigation_settings).findViewById(R.id.switch_notifications).performClick();
        assertTrue(session().isNotificationEnabled());

        receiver.onMessageReceived(message("Payment sent", "Rs 700 is on its way to your bank account."));
        // Exactly one: the earlier message added none.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("ASNotes_Channel", shown.getChannelId());
        assertNotNull(manager.getNotificationChannel("ASNotes_Channel"));
        // the channel's sound names the app's raw resource
        Uri sound = manager.getNotificationChannel("ASNotes_Channel").getSound();
        // The sound URI's last path segment must be the raw resource's name, so looking it up as a
        // raw identifier gives back quite_impressed's id.
        assertEquals(R.raw.quite_impressed, app.getResources().getIdentifier(sound.getLastPathSegment(), "raw", app.getPackageName()));
        assertEquals("Payment sent", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Rs 700 is on its way to your bank account.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        View listed = open(main, R.id.navigation_notification);
        RecyclerView list = listed.findViewById(R.id.recycler_view);
        // layOut makes the list create its rows, so getChildAt(0) has a view to read.
        layOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        String item = screenText(list.getChildAt(0));
        // screenText ends each line with a newline; the pattern expects the title, the body, then
        // a stamp shaped NN/NN/NNNN NN:NN with AM or PM.
        assertTrue(item, item.matches("Payment sent\nRs 700 is on its way to your bank account.\n\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d [AP]M\n"));

        // back on the screen offline, then online again: the list shows again
        leaveAndComeBack(mainController, false);
        // Offline the list is hidden; back online it shows again and the empty message stays
        // hidden.
        assertEquals(View.GONE, list.getVisibility());
        leaveAndComeBack(mainController, true);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, listed.findViewById(R.id.empty_msg_view).getVisibility());
    }

    @Test
    public void permissionIsAskedAgainThenSettingsThenFromTheSwitch() {
        signedIn();
        MainActivity main = launchApp();

        // asked at start; denied: the explanation, whose "Allow" asks once more
        assertEquals(Global.REQUEST_CODE_RUN_TIME_PERMISSION, shadowOf(main).getLastRequestedPermission().requestCode);
        answer(main, PackageManager.PERMISSION_DENIED);
        AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(screenText(explanation.getWindow().getDecorView()).contains("Payment Notifications\n"));
        // assertNotSame compares request objects, so it proves a new request was made rather than
        // the same one read again.
        ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
        explanation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertNotSame(first, shadowOf(main).getLastRequestedPermission());

        // denied again: the app's page in the system settings
        answer(main, PackageManager.PERMISSION_DENIED);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + main.getPackageName(), next.getDataString());

        // the settings switch asks once more and stays off until it is granted
        View toggle = open(main, R.id.navigation_settings).findViewById(R.id.switch_notifications);
        ShadowActivity.PermissionsRequest second = shadowOf(main).getLastRequestedPermission();
        // Tapping the switch while the permission is missing asks again and leaves the setting
        // off.
        toggle.performClick();
        assertNotSame(second, shadowOf(main).getLastRequestedPermission());
        assertFalse(session().isNotificationEnabled());
        // Both are needed: the grant makes the permission check pass, and the answer delivers the
        // result to the activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        answer(main, PackageManager.PERMISSION_GRANTED);
        assertTrue(session().isNotificationEnabled());

        // Turning it off asks for nothing.
        toggle.performClick();
        assertFalse(session().isNotificationEnabled());
    }

    /** A message with a notification payload, as FCM delivers it. */
    private static RemoteMessage message(String title, String body) {
        // Only the gcm.n.* keys are set, so the message carries a notification payload and no
        // data.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        return new RemoteMessage(bundle);
    }

    /** The user's answer to the system's permission request, returned as the host returns it. */
    private static void answer(MainActivity main, int result) {
        // The activity asks through an activity-result request with this action; the reply carries
        // the permission names and results in matching arrays.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.intent.getAction());
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.POST_NOTIFICATIONS})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // receiveResult delivers the reply to the request that was started; the idle lets the
        // result callback and any dialog or new request run.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, answer);
        idle(100);
    }

    /** A drawer item, as a user picks it; the view of the fragment it shows. */
    private static View open(MainActivity main, int item) {
        // Compares by identity, so the wait ends once any other fragment, even a new instance of
        // the same class, is in the container.
        Fragment before = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        waitUntil("the new screen", () -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) != before);
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
    }
}
