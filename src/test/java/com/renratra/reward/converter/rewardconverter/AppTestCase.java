package com.renratra.reward.converter.rewardconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renratra.reward.converter.rewardconverter.models.SendConvertOrderModel.TransactionRequestModel;
import com.renratra.reward.converter.rewardconverter.ui.activities.LoginActivity;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.rewardconverter.ui.activities.RouterActivity;
import com.renratra.reward.converter.rewardconverter.uttils.AdmobAdsManager;
import com.renratra.reward.converter.xpress.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Shared set-up of the app's tests: the server replacement on this machine with the app's
 * settings pointed at it, the process-wide state of the app as at a fresh start, and helpers that
 * start activities as Android does and wait for the app's asynchronous work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** The user the server replacement's seed data knows, with a verified number. */
    protected static final String USER_EMAIL = "test.user@example.com";
    protected static final String USER_AUTH = "100000000000000000001";

    /** The activities a test started, ended after it as the host ends them. */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /**
     * One server per test, started in startServer and stopped in stopServer.
     */
    protected BackendServer server;

    @Before
    public void startServer() {
        // statics survive between tests of one Robolectric sandbox; a new process starts with these
        SessionManager.ourInstance = null;
        MainActivity.mainContext = null;
        Global.orderManager = null;
        Global.productDetailsList = new ArrayList<>();
        Global.transactionRequestModel = null;
        Global.isOrderProcessing = false;
        Global.IS_APP_OPENED_CALLED_FIRST_TIME = false;
        Global.EXPECTED_PAYMENT_DELIVERY_DATE = null;
        Global.messageType = "";
        Global.messageTitle = "";
        Global.message = "";
        AdmobAdsManager.IS_BANNER_AD_SHOWING = false;
        AdmobAdsManager.rewardedInterstitialAd = null;
        server = BackendServer.start();
        server.useInApp();
    }

    @After
    public void stopServer() {
        // Robolectric leaves them alive, and AppCompat would recreate them at a later test's
        // night-mode change
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).close();
        }
        started.clear();
        // Stopped last, after the activities that might still be calling it.
        server.stop();
    }

    protected static SessionManager session() {
        return SessionManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The session of the seed data's user, as LoginActivity leaves it. */
    protected static void signedIn() {
        session().setLogin(USER_AUTH, "Test", "User", USER_EMAIL);
    }

    /** An order of the seed data's user: 100 paid, 68 to a UPI id. */
    protected static TransactionRequestModel order(int status, String product) {
        TransactionRequestModel order = new TransactionRequestModel();
        order.setStatus(status);
        order.setEmail(USER_EMAIL);
        order.setTotal(100);
        order.setSubTotal(68);
        order.setPaymentMethodTypeId(Global.PaymentMethodTypeId.UPI.getValue());
        order.setUpiId("jane.doe@okicici");
        order.setPurchasedProducts(product);
        return order;
    }

    /** The launcher activity as Android starts it, then the activity it hands over to. */
    protected static MainActivity launchApp() {
        return launchMain().get();
    }

    /** As launchApp, with the controller of the MainActivity started. */
    @SuppressWarnings("unchecked")
    protected static ActivityController<MainActivity> launchMain() {
        // setup drives create, start and resume. The intent RouterActivity hands over is then read
        // from its shadow.
        ActivityController<RouterActivity> router = Robolectric.buildActivity(RouterActivity.class).setup();
        started.add(router);
        Intent next = shadowOf(router.get()).getNextStartedActivity();
        assertNotNull("RouterActivity started nothing", next);
        // The cast is unchecked: if the router started another activity, the mismatch shows only
        // when get is used.
        ActivityController<MainActivity> main = (ActivityController<MainActivity>) start(next);
        // Gives the first screen's startup work 300 ms of looper time.
        idle(300);
        return main;
    }

    /** The user leaves the screen and comes back to it, offline or online. */
    protected static void leaveAndComeBack(ActivityController<MainActivity> main, boolean online) {
        // A null network info means no active network, which is how offline is shown.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        main.pause().resume();
    }

    /** Starts the activity of an intent the app sent. */
    protected static ActivityController<? extends Activity> start(Intent intent) {
        try {
            // The class comes from the intent's component, so the intent must be explicit. An
            // implicit one throws NullPointerException here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            return controller;
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Starts the LoginActivity that the app asked for, then taps the Google sign-in button. */
    protected static LoginActivity tapSignIn(Intent loginIntent) {
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        LoginActivity login = (LoginActivity) start(loginIntent).get();
        // the user's tap lands on the button inside SignInButton
        ((ViewGroup) login.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        return login;
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // A 15-second wall-clock limit. Each step advances the looper 10 ms and sleeps 10 ms.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            step();
        }
        // One more step once the condition holds, so work posted by the answer also runs.
        step();
    }

    /** Runs the main looper for a while. */
    protected static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Bounded by wall time, so idle(300) makes at most about 30 steps, fewer when looper work
        // is slow.
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    /** Draws frames for a second, as the host does while views animate (Robolectric draws none). */
    protected static void drawFrames(Activity activity) {
        // One 480x800 bitmap is reused. Drawing into it exists only so animations advance.
        Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 50; i++) {
            idle(20);
            activity.getWindow().getDecorView().draw(new Canvas(frame));
        }
    }

    /**
     * The layout pass the host makes for a changed window (Robolectric marks windows not visible,
     * so its own traversals measure and lay out nothing).
     */
    protected static void layOut(View view) {
        View root = view.getRootView();
        // Reuses the root's current size, so only layout is redone. A root never laid out measures
        // to zero.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    /** A finger's tap on the target, given to the list as the host gives touch events. */
    protected static void tap(View list, View target) {
        int[] origin = new int[2];
        int[] at = new int[2];
        list.getLocationInWindow(origin);
        target.getLocationInWindow(at);
        // Centre of the target relative to the list: a target at window x 300, 100 wide, in a list
        // at x 20 gives x 330.
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at one point, 50 ms apart, well under the long-press timeout, so it counts
        // as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The view posts its click after UP, so the looper has to run for it.
        idle(200);
    }

    private static void step() {
        // the clock moves with real time, so delayed work and animation frames run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    /** The texts a user sees in a view tree, one per line. */
    protected static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Invisible and gone subtrees are skipped, as the user sees neither.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            // An empty field shows its hint instead. The hint may be null, hence the check below.
            if (shown.length() == 0) {
                shown = ((TextView) view).getHint();
            }
            if (shown != null && shown.length() > 0) {
                text.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
