/*
 * Declares the Retrofit endpoints, resolved against the base URL of whichever Retrofit instance
 * creates this interface. GET methods send their parameters as a query map and POST methods send a
 * Gson JsonObject as the request body. Each method returns a Call that RetrofitClient.callRetrofit
 * enqueues and reports to a listener.
 */
package com.renratra.reward.converter.rewardconverter.retrofitconfiguration;

import com.renratra.reward.converter.rewardconverter.models.GetDetailsModel.GetDetailsResponse;
import com.renratra.reward.converter.rewardconverter.models.GetOtpModel.GetOtpResponse;
import com.renratra.reward.converter.rewardconverter.models.GetPageUrlModel.GetPageUrlResponse;
import com.renratra.reward.converter.rewardconverter.models.GetProductsModel.ProductsResponse;
import com.renratra.reward.converter.rewardconverter.models.LogInModel.LogInResponse;
import com.renratra.reward.converter.rewardconverter.models.SendConvertOrderModel.SendConvertOrderResponse;
import com.renratra.reward.converter.rewardconverter.models.TransactionsResponseModels.TransactionsResponse;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * Retrofit rejects a null key or a null value in the query map with an
     * IllegalArgumentException when it builds the request.
     */
    @GET("GetProductList")
    Call<ProductsResponse> getProductList(@QueryMap HashMap<String, Object> map);

    @GET("GetPageURL?")
    Call<GetPageUrlResponse> getPageUrl(@QueryMap HashMap<String, Object> map);

    @GET("Transactions?")
    Call<TransactionsResponse> getTransactionsDetails(@QueryMap HashMap<String, Object> map);

    @GET("Details?")
    Call<GetDetailsResponse> getDetails(@QueryMap Map<String, Object> map);

    @POST("Login")
    Call<LogInResponse> logIn(@Body JsonObject jsonObject);

    @POST("DeleteAccount")
    Call<LogInResponse> removeAccount(@Body JsonObject jsonObject);

    @POST("ChangeContact")
    Call<GetOtpResponse> changeContact(@Body JsonObject jsonObject);

    /**
     * The GetOtpResponse type matters: callRetrofit casts the body to it when the server answers
     * with the OTP-already-verified status code.
     */
    @POST("SendOTP")
    Call<GetOtpResponse> sendOtp(@Body JsonObject jsonObject);

    @POST("VerifyOTP")
    Call<GetOtpResponse> verifyOtp(@Body JsonObject jsonObject);

    /**
     * callRetrofit checks SendConvertOrderResponse bodies for the force-logout flag, so that check
     * covers both this call and sendHelpRequest.
     */
    @POST("SendConvertOrder")
    Call<SendConvertOrderResponse> sendConvertOrder(@Body JsonObject jsonObject);

    @POST("HelpRequest")
    Call<SendConvertOrderResponse> sendHelpRequest(@Body JsonObject jsonObject);

    @GET
    Call<ResponseBody> verifyIFSC(@Url String url);

}
