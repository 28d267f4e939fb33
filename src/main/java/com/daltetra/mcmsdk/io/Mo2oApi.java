package com.daltetra.mcmsdk.io;

import com.daltetra.mcmsdk.datamodel.InboxNotificationsMo2o;
import com.daltetra.mcmsdk.datamodel.MobileMetricsData;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The SDK's server: device registration, mobile metrics and notifications. The paths are
 * relative to the base URL RequestMCM gives.
 */
public interface Mo2oApi {

    /**
     * Registers the device and its push registration id.
     */
    @FormUrlEncoded
    @POST("device")
    Call<Void> registerDevice(@Field("udid") String udid,
                              @Field("regId") String regId,
                              @Field("appId") String appId,
                              @Field("language") String language,
                              @Field("deviceBrand") String deviceBrand,
                              @Field("deviceModel") String deviceModel,
                              @Field("osPlatform") String osPlatform,
                              @Field("osVersion") String osVersion,
                              @Field("appVersion") String appVersion,
                              @Field("latitude") double latitude,
                              @Field("longitude") double longitude,
                              @Field("country") String country,
                              @Field("tablet") boolean tablet,
                              @Field("sdkVersion") String sdkVersion,
                              @Field("userDoc") String userDoc,
                              @Field("userAtt") String userAtt);

    /**
     * Sends one mobile metrics record.
     */
    @POST("metrics")
    Call<Void> sendMobileMetrics(@Body MobileMetricsData mobileMetricsData);

    /**
     * The inbox notifications of the device, without those of the filter type.
     */
    @GET("notifications")
    Call<InboxNotificationsMo2o> getInboxNotifications(@Query("action") String action,
                                                       @Query("udid") String udid,
                                                       @Query("appId") String appId,
                                                       @Query("language") String language,
                                                       @Query("appVersion") String appVersion,
                                                       @Query("sdkVersion") String sdkVersion,
                                                       @Query("filter") String filter,
                                                       @Query("limit") int limit);

    /**
     * All the notifications of the device.
     */
    @GET("notifications")
    Call<InboxNotificationsMo2o> getAllNotifications(@Query("action") String action,
                                                     @Query("udid") String udid,
                                                     @Query("appId") String appId,
                                                     @Query("language") String language,
                                                     @Query("appVersion") String appVersion,
                                                     @Query("sdkVersion") String sdkVersion,
                                                     @Query("limit") int limit);

    /**
     * Marks notifications as read; notId is one id or several joined with commas.
     */
    @FormUrlEncoded
    @POST("notifications/read")
    Call<Void> setNotificationRead(@Field("action") String action,
                                   @Field("udid") String udid,
                                   @Field("appId") String appId,
                                   @Field("language") String language,
                                   @Field("appVersion") String appVersion,
                                   @Field("sdkVersion") String sdkVersion,
                                   @Field("notId") String notId);

    /**
     * Activates or deactivates the notifications of the application for the device.
     */
    @FormUrlEncoded
    @POST("notifications/active")
    Call<Void> activateNotifications(@Field("appId") String appId,
                                     @Field("udid") String udid,
                                     @Field("active") boolean active);

    /**
     * Whether the notifications of the application are active for the device:
     * {"active": true|false}.
     */
    @GET("notifications/active")
    Call<JsonObject> isNotificationsActivated(@Query("appId") String appId,
                                              @Query("udid") String udid);
}
