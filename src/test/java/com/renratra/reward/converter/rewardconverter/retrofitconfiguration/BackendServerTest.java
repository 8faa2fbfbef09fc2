package com.renratra.reward.converter.rewardconverter.retrofitconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.listeners.ResponseListener;
import com.renratra.reward.converter.rewardconverter.models.GetDetailsModel.GetDetailsResponse;
import com.renratra.reward.converter.rewardconverter.models.LogInModel.LogInResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** Login then Details through RetrofitClient reach the server replacement over HTTPS and parse. */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        server.useInApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginThenDetails() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        ApiInterface api = RetrofitClient.getRetrofit().create(ApiInterface.class);

        JsonObject login = new JsonObject();
        login.addProperty("Email", "new.user@example.com");
        login.addProperty("GoogleAuth", "123456789");
        login.addProperty("FirstName", "New");
        login.addProperty("LastName", "User");
        login.addProperty("isExpress", true);
        LogInResponse logInResponse = (LogInResponse) await(context, api.logIn(login));
        assertTrue(logInResponse.getSuccess());
        assertEquals("Registration successful. Welcome!", logInResponse.getMessage());

        Map<String, Object> params = new HashMap<>();
        params.put("Email", "new.user@example.com");
        params.put("deviceId", "push-token");
        params.put("appVersion", Global.getAppVersionName());
        params.put("isExpress", true);
        GetDetailsResponse details = (GetDetailsResponse) await(context, api.getDetails(params));
        assertTrue(details.getSuccess());
        assertEquals(20.0, details.getDetails().getCommission(), 0);
        assertEquals(2, details.getDetails().getDayCountBank());
        assertTrue(details.getDetails().isUPIEnabled());
        assertEquals(false, details.getDetails().isContactVerified());
        assertEquals("push-token", server.user("new.user@example.com").get("DeviceToken").getAsString());
    }

    /** Calls through RetrofitClient.callRetrofit and waits for its listener. */
    private static Object await(Context context, retrofit2.Call<?> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        RetrofitClient.callRetrofit(context, call, new ResponseListener() {
            @Override
            public void onResponseSuccess(Object object) {
                result.set(object);
            }

            @Override
            public void onResponseFailed(int errorCode, String errorMessage) {
                result.set(new AssertionError(errorCode + " " + errorMessage));
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (result.get() instanceof AssertionError) {
            throw (AssertionError) result.get();
        }
        assertTrue("no answer", result.get() != null);
        return result.get();
    }
}
