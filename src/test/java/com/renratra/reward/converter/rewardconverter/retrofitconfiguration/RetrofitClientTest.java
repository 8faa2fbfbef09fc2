package com.renratra.reward.converter.rewardconverter.retrofitconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.renratra.reward.converter.rewardconverter.AppTestCase;
import com.renratra.reward.converter.rewardconverter.listeners.ResponseListener;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.rewardconverter.ui.fragments.ConvertFragment;
import com.renratra.reward.converter.xpress.app.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import retrofit2.Call;

public class RetrofitClientTest extends AppTestCase {

    @Test
    public void forcedLogOutClearsTheLoginAndRestartsMain() {
        signedIn();
        server.forceLogOutNext();
        MainActivity main = launchApp();

        waitUntil("the log-out", () -> !session().isLoggedIn());
        Intent[] started = new Intent[1];
        waitUntil("the restart", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null
                && MainActivity.class.getName().equals(started[0].getComponent().getClassName()));
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, started[0].getFlags() & flags);
        MainActivity restarted = (MainActivity) start(started[0]).get();
        assertTrue(restarted.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof ConvertFragment);
        assertFalse(session().isLoggedIn());
    }

    @Test
    public void otherErrorBodiesReachTheCallersMessage() {
        signedIn();
        ApiInterface api = RetrofitClient.getRetrofit().create(ApiInterface.class);

        // 401 without the force flag: its message, and the user stays signed in
        HashMap<String, Object> unknown = new HashMap<>();
        unknown.put("Email", "nobody@example.com");
        assertEquals("401 User not found. Please sign in again.", failure(api.getTransactionsDetails(unknown)));
        assertTrue(session().isLoggedIn());

        // another status with a JSON error body: its message
        JsonObject otp = new JsonObject();
        otp.addProperty("Email", USER_EMAIL);
        otp.addProperty("ContactNumber", "12345");
        assertEquals("400 Please enter a valid 10 digit contact number.", failure(api.sendOtp(otp)));

        // a body that is not a JSON object: the body as it is
        assertEquals("404 \"Not Found\"", failure(api.verifyIFSC(server.ifscUrl() + "ABCD0000000")));
    }

    /** What the caller's listener is told: the code and the message of a failure. */
    private static String failure(Call<?> call) {
        String[] told = new String[1];
        RetrofitClient.callRetrofit(RuntimeEnvironment.getApplication(), call, new ResponseListener() {
            @Override
            public void onResponseSuccess(Object response) {
                told[0] = "success";
            }

            @Override
            public void onResponseFailed(int code, String message) {
                told[0] = code + " " + message;
            }
        });
        waitUntil("the answer", () -> told[0] != null);
        return told[0];
    }
}
