/*
 * Checks how RetrofitClient turns server answers into listener calls, using the server replacement
 * that AppTestCase starts. The tests cover a forced log-out through to the restarted main screen,
 * the code and message a listener gets for several kinds of error body, and a new order's success
 * leaving an already stored failed order untouched. The failure helper sends a call through
 * callRetrofit and runs the main looper until its outcome arrives.
 */
package com.renratra.reward.converter.rewardconverter.retrofitconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.renratra.reward.converter.rewardconverter.AppTestCase;
import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.listeners.ResponseListener;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.rewardconverter.ui.fragments.ConvertFragment;
import com.renratra.reward.converter.xpress.app.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientTest extends AppTestCase {

    @Test
    public void forcedLogOutClearsTheLoginAndRestartsMain() {
        signedIn();
        // Arms the server so that its next answer carries the force-log-out flag; the request made
        // while launching the app is the one that receives it.
        server.forceLogOutNext();
        MainActivity main = launchApp();

        waitUntil("the log-out", () -> !session().isLoggedIn());
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes intents from Robolectric's queue one at a time, so the
        // loop discards any others until a MainActivity intent appears; the one-slot array keeps
        // that intent for the asserts after the lambda.
        waitUntil("the restart", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null
                && MainActivity.class.getName().equals(started[0].getComponent().getClassName()));
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags requires each of them to be set while still allowing others, so
        // the restart replaces the old task.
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
        // An unknown email makes the server answer 401. Because the force flag is absent, the
        // listener gets code 401 with the server's message, and the login survives.
        assertEquals("401 User not found. Please sign in again.", failure(api.getTransactionsDetails(unknown)));
        assertTrue(session().isLoggedIn());

        // another status with a JSON error body: its message
        JsonObject otp = new JsonObject();
        otp.addProperty("Email", USER_EMAIL);
        otp.addProperty("ContactNumber", "12345");
        // A five-digit number fails validation with 400. The next case sends an IFSC the server
        // does not know and gets a 404 whose body is a JSON string, passed on with its quotes.
        assertEquals("400 Please enter a valid 10 digit contact number.", failure(api.sendOtp(otp)));

        // a body that is not a JSON object: the body as it is
        assertEquals("404 \"Not Found\"", failure(api.verifyIFSC(server.ifscUrl() + "ABCD0000000")));

        // a 401 page from a proxy on the way: a failure, not a crash
        ApiInterface behindProxy = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(chain -> new okhttp3.Response.Builder()
                        .request(chain.request()).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized")
                        .body(ResponseBody.create("<html><body>Proxy sign-in required</body></html>", MediaType.get("text/html"))).build()).build())
                .build().create(ApiInterface.class);
        // The interceptor answers every call with an HTML 401 that cannot be read as a JSON
        // object, so the expected result is code 0 and a message made of 401 followed by the app's
        // generic error text.
        assertEquals("0 401 " + RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong), failure(behindProxy.getTransactionsDetails(unknown)));
    }

    @Test
    public void anotherOrdersSuccessKeepsTheStoredFailedOrder() {
        signedIn();
        String stored = new GsonBuilder().serializeNulls().create().toJson(order(Global.TransactionStatus.PENDING.getValue(), "reward_100"));
        // The stored string is compared by exact equality at the end, so even a reformatting of it
        // after the new order's success would fail the test.
        session().storeFailedRequest(stored);

        boolean[] sent = new boolean[1];
        RetrofitClient.sendTransactionOrder(RuntimeEnvironment.getApplication(), order(Global.TransactionStatus.INITIALIZED.getValue(), "reward_200"), new ResponseListener() {
            @Override
            public void onResponseSuccess(Object response) {
                sent[0] = true;
            }

            @Override
            public void onResponseFailed(int code, String message) {
                throw new AssertionError(message);
            }
        });
        waitUntil("the new order", () -> sent[0]);
        assertEquals(stored, session().getFailedRequests());
    }

    /** What the caller's listener is told: the code and the message of a failure. */
    private static String failure(Call<?> call) {
        // The one-slot array carries the listener's result out; a success is recorded as a word,
        // so an unexpected success fails the comparison instead of timing out in waitUntil.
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
