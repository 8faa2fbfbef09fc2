/*
 * Builds Retrofit clients against Global.serverURL and turns the outcome of an enqueued call into
 * ResponseListener callbacks or a forced logout. callRetrofit maps HTTP status codes and error
 * bodies to those outcomes. sendTransactionOrder builds on it to post a convert order: it stores
 * the request JSON in SessionManager when a pending order fails, and clears it after a successful
 * reply. sendFailedTransactions reads that stored JSON back and resends it through
 * sendTransactionOrder, so the stored failed request is the state the order methods share.
 */
package com.renratra.reward.converter.rewardconverter.retrofitconfiguration;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.SessionManager;
import com.renratra.reward.converter.rewardconverter.listeners.ResponseListener;
import com.renratra.reward.converter.rewardconverter.models.ErrorResponse;
import com.renratra.reward.converter.rewardconverter.models.GetOtpModel.GetOtpResponse;
import com.renratra.reward.converter.rewardconverter.models.SendConvertOrderModel.SendConvertOrderResponse;
import com.renratra.reward.converter.rewardconverter.models.SendConvertOrderModel.TransactionRequestModel;
import com.renratra.reward.converter.rewardconverter.models.UnAuthorisedResponse;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.xpress.app.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.Reader;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static final String TAG = "RetrofitClient";
    /**
     * MODERN_TLS is widened to every cipher suite and TLS version the platform enables. Because
     * this is the only spec given to the client, plain-HTTP connections are refused, so the server
     * URL must use HTTPS.
     */
    private static final ConnectionSpec spec =
            new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .allEnabledCipherSuites()
                    .allEnabledTlsVersions()
                    .supportsTlsExtensions(true)
                    .build();

    /**
     * Each call builds a new Retrofit and a new OkHttpClient with its own connection pool; nothing
     * is cached between calls. serializeNulls keeps null members of request bodies as explicit
     * JSON nulls instead of dropping them.
     */
    public static Retrofit getRetrofit() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        Gson gson = gsonBuilder.create();
        return new Retrofit.Builder()
                .baseUrl(Global.serverURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getOkHttpClientBuilder().build())
                .build();
    }

    /**
     * Returns the builder rather than a client, so callers can still change it before build. If a
     * setter throws, the exception is logged and the builder is returned with only the settings
     * applied before the throw.
     */
    public static OkHttpClient.Builder getOkHttpClientBuilder() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        try {
            okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);
            okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
            okHttpClientBuilder.writeTimeout(60, TimeUnit.SECONDS);
            // The pool keeps at most 5 idle connections, and each is evicted after 5 idle minutes.
            okHttpClientBuilder.connectionPool(new ConnectionPool(5, 5, TimeUnit.MINUTES));
            okHttpClientBuilder.dns(Dns.SYSTEM);
            okHttpClientBuilder.connectionSpecs(Collections.singletonList(spec));
        } catch (Exception e) {
            Global.sendExceptionToFirebase("RetrofitClient.getOkHttpClientBuilder()", e);
        }
        return okHttpClientBuilder;
    }

    /**
     * When no failed request is stored (null), the method returns without calling either listener
     * method. A parse error in the stored JSON lands in the catch and is reported as code 0. On a
     * successful resend, sendTransactionOrder clears the stored copy.
     */
    public static void sendFailedTransactions(Activity context, ResponseListener responseListener) {
        try {
            String stringRequest = SessionManager.getInstance(context).getFailedRequests();
            if (stringRequest != null) {
                TransactionRequestModel failedRequest = new Gson().fromJson(stringRequest, TransactionRequestModel.class);
                // The wrapper only forwards both outcomes to the caller's listener.
                sendTransactionOrder(context, failedRequest, new ResponseListener() {
                    @Override
                    public void onResponseSuccess(Object object) {
                        responseListener.onResponseSuccess(object);
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String errorMessage) {
                        responseListener.onResponseFailed(errorCode, errorMessage);
                    }
                });
            }

        } catch (Exception e) {
            Global.sendExceptionToFirebase("RetrofitClient.sendFailedTransactions()", e);
            responseListener.onResponseFailed(0, "Something went wrong! Please contact support.");
        }
    }

    /**
     * Enqueues the call asynchronously; Retrofit on Android delivers the callbacks on the main
     * thread. A 200-style success, the OTP-verified code and the unauthorized code each have their
     * own branch, and every other status is handled by parsing the error body.
     */
    public static <T> void callRetrofit(Context context, Call<T> call, final ResponseListener responseListener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // An exception while checking the force-logout flag is only logged, and the body
                // is still delivered as a success.
                if (response.code() == Global.RESPONSE_SUCCESS_CODE) {
                    try {
                        Object body = response.body();
                        if (body instanceof SendConvertOrderResponse && ((SendConvertOrderResponse) body).isForceLogOut()) {
                            // Forced logout updates the session for MainActivity's context and for
                            // the passed context, then returns. The listener then gets neither
                            // callback, so a caller waiting on it is never resumed.
                            SessionManager.getInstance(MainActivity.getMainContext()).setLogin(false);
                            SessionManager.getInstance(context).logout(false);
                            return;
                        }
                    } catch (Exception e) {
                        Global.sendExceptionToFirebase("RetrofitClient.callRetrofit().onResponse.RESPONSE_SUCCESS_CODE.." + call.request().url(), e);
                    }
                    responseListener.onResponseSuccess(response.body());

                } else if (response.code() == Global.RESPONSE_OTP_VERIFIED_CODE) {
                    try {
                        // The cast assumes the endpoint's body type is GetOtpResponse. A different
                        // type, or a null body, throws; the exception is logged and the listener
                        // is not called.
                        GetOtpResponse getOtpResponse = (GetOtpResponse) response.body();
                        getOtpResponse.setMessage("AlreadyVerified");
                        responseListener.onResponseSuccess(getOtpResponse);
                    } catch (Exception e) {
                        Global.sendExceptionToFirebase("RetrofitClient.callRetrofit().onResponse.RESPONSE_OTP_VERIFIED_CODE.." + call.request().url(), e);
                    }


                } else if (response.code() == Global.RESPONSE_USER_UNAUTHORIZED) {
                    // No error body, an empty one (Gson returns null) and one that is not JSON,
                    // such as an HTML page (Gson throws), are reported as a generic failure.
                    UnAuthorisedResponse unAuthorisedResponse = null;
                    if (response.errorBody() != null) {
                        Reader responseErrorReader = response.errorBody().charStream();
                        try {
                            unAuthorisedResponse = new Gson().fromJson(responseErrorReader, UnAuthorisedResponse.class);
                        } catch (JsonSyntaxException jsonSyntaxException) {
                            Global.sendExceptionToFirebase("RetrofitClient.callRetrofit().onResponse.401.JsonSyntaxException", jsonSyntaxException);
                        }
                    }
                    if (unAuthorisedResponse != null) {
                        // As with the success branch, a forced logout here calls no listener
                        // method.
                        if (unAuthorisedResponse.getIsForceLogOut()) {
                            SessionManager.getInstance(MainActivity.getMainContext()).setLogin(false);
                            SessionManager.getInstance(context).logout(false);
                        } else {
                            responseListener.onResponseFailed(response.code(), unAuthorisedResponse.getMessage());
                        }
                    } else {
                        // Reported with code 0 and the HTTP code prefixed to the text, for example
                        // "401 " followed by the something_went_wrong string.
                        responseListener.onResponseFailed(0, response.code() + " " + context.getResources().getString(R.string.something_went_wrong));
                    }

                } else {
                    try {
                        if (response.errorBody() != null) {
                            Reader responseErrorReader = response.errorBody().charStream();
                            String errorBodyString = null;
                            // reader.lines() needs API 24. On older devices errorBodyString stays
                            // null, takes the non-JSON branch below and reaches the listener as a
                            // null message.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                BufferedReader reader = new BufferedReader(responseErrorReader);
                                errorBodyString = reader.lines().collect(Collectors.joining("\n"));
                            }
                            // Only bodies that start with "{" after trimming are parsed as
                            // ErrorResponse. An HTML error page, for example, goes to the else
                            // branch, and its raw text becomes the failure message.
                            if (errorBodyString != null && errorBodyString.trim().startsWith("{")) {
                                try {
                                    ErrorResponse errorResponse = new Gson().fromJson(errorBodyString, ErrorResponse.class);
                                    if (errorResponse != null) {
                                        // A forced logout gives no listener callback. Any other
                                        // parsed error passes the server's message to the listener
                                        // with the real HTTP code.
                                        if (errorResponse.isForcedLogout()) {
                                            SessionManager.getInstance(MainActivity.getMainContext()).setLogin(false);
                                            SessionManager.getInstance(context).logout(false);
                                        } else {
                                            Global.sendExceptionToFirebase("RetrofitClient.callRetrofit().onResponse.(1)", new Exception(errorBodyString + "::REQUEST::" + call.request().url()));
                                            responseListener.onResponseFailed(response.code(), errorResponse.getMessage());
                                        }
                                    }
                                } catch (JsonSyntaxException jsonSyntaxException) {
                                    Global.sendExceptionToFirebase("RetrofitClient.callRetrofit().onResponse.JsonSyntaxException", jsonSyntaxException);
                                    // JSON that begins with "{" but is malformed, such as "{abc",
                                    // is reported with code 0 and the invalid_response_format
                                    // string.
                                    responseListener.onResponseFailed(0, context.getResources().getString(R.string.invalid_response_format));
                                }
                            } else {
                                Global.sendExceptionToFirebase("RetrofitClient.callRetrofit().onResponse.(2)", new Exception(errorBodyString + "::REQUEST::" + call.request().url()));
                                responseListener.onResponseFailed(response.code(), errorBodyString);
                            }
                        } else {
                            Global.sendExceptionToFirebase("RetrofitClient.callRetrofit().onResponse.(2)", new Exception(response.code() + ": " + response.message()));
                            // With no error body there is no server text, so code 0 and the
                            // generic message are used.
                            responseListener.onResponseFailed(0, response.code() + ": " + context.getResources().getString(R.string.something_went_wrong));
                        }
                    } catch (Exception e) {
                        // The catch also receives exceptions thrown by the listener inside the try
                        // block. In that case the listener can get onResponseFailed after a
                        // callback it was already given.
                        Global.sendExceptionToFirebase("RetrofitClient.callRetrofit().onResponse.RESPONSE_USER_NOT_VERIFIED", e);
                        responseListener.onResponseFailed(0, response.code() + ": " + context.getResources().getString(R.string.something_went_wrong));
                        if (response.errorBody() != null) {
                            Global.sendExceptionToFirebase("RetrofitClient.callRetrofit().onResponse.catch.errorBodyString", new Exception(response.errorBody().toString()));
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                try {
                    Global.sendExceptionToFirebase("RetrofitClient.callRetrofit().onFailure()", new Exception(t.getLocalizedMessage()));
                    if (t instanceof SocketTimeoutException) {
                        responseListener.onResponseFailed(0, context.getResources().getString(R.string.error_socket_time_out));
                    } else {
                        responseListener.onResponseFailed(0, context.getResources().getString(R.string.something_went_wrong));
                    }
                } catch (Exception e) {
                    // If the message lookup or the listener throws, the exception is only logged,
                    // and the caller gets no callback.
                    Global.sendExceptionToFirebase("RetrofitClient.callRetrofit().onFailure(2)", e);
                }

            }
        });
    }

    /**
     * The json string serialized here is used three ways: as the request body, as the value stored
     * for replay on failure, and as the key compared against the stored value before clearing it.
     */
    public static void sendTransactionOrder(Context context, TransactionRequestModel requestModel, ResponseListener listener) {
        try {
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .create();
            String json = gson.toJson(requestModel);
            // A null requestModel serializes to "null", which parses to JsonNull. The method then
            // returns without sending anything and without calling the listener.
            JsonElement element = gson.fromJson(json, JsonElement.class);
            if (element instanceof JsonNull) {
                return;
            }
            // The JSON is parsed a second time into the JsonObject that the POST endpoint takes as
            // its body.
            JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
            ApiInterface apiInterface = getRetrofit().create(ApiInterface.class);
            Call<SendConvertOrderResponse> callTransaction = apiInterface.sendConvertOrder(jsonObject);
            RetrofitClient.callRetrofit(context, callTransaction, new ResponseListener() {
                @Override
                public void onResponseSuccess(Object object) {
                    try {
                        SendConvertOrderResponse sendConvertOrderResponse = (SendConvertOrderResponse) object;
                        // A successful HTTP reply with no body is reported to the caller as a
                        // generic failure.
                        if (sendConvertOrderResponse != null) {
                            if (sendConvertOrderResponse.getSuccess()) {
                                // The stored failed request is cleared only on a success flag from
                                // the server, not on an HTTP 200 alone, and only when it is this
                                // request; another order's stored request stays for its replay.
                                if (json.equals(SessionManager.getInstance(context).getFailedRequests()))
                                    SessionManager.getInstance(context).clearFailedRequests();
                                listener.onResponseSuccess(object);
                            } else {
                                // A body with success false goes straight to the caller's
                                // listener. Unlike an HTTP or network failure, it is not stored
                                // for replay.
                                listener.onResponseFailed(0, sendConvertOrderResponse.getMessage());
                            }
                        } else {
                            listener.onResponseFailed(0, context.getResources().getString(R.string.something_went_wrong));
                        }
                    } catch (Exception e) {
                        Global.sendExceptionToFirebase("RetrofitClient.sendConvertOrder().onResponseSuccess", e);
                        listener.onResponseFailed(0, context.getResources().getString(R.string.something_went_wrong));
                    }

                }

                @Override
                public void onResponseFailed(int errorCode, String errorMessage) {
                    // Only orders whose status equals PENDING are stored for replay. Failures for
                    // any other status are just passed on to the caller.
                    if (requestModel.getStatus() == Global.TransactionStatus.PENDING.getValue())
                        SessionManager.getInstance(context).storeFailedRequest(json);
                    listener.onResponseFailed(errorCode, errorMessage);
                }
            });

        } catch (Exception e) {
            // Exceptions raised while serializing the model or building the call are logged and
            // reported with code 0. The request is not stored in that case.
            Global.sendExceptionToFirebase("RetrofitClient.sendConvertOrder()", e);
            listener.onResponseFailed(0, context.getResources().getString(R.string.something_went_wrong));
        }
    }

}
