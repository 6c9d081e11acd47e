/*
 * Declares the app's HTTP calls as a Retrofit interface whose methods each return an Observable of
 * ApiResponse wrapping a typed data payload. ApiServiceFactory turns it into proxies that differ
 * only in base URL, and each relative path is resolved against the proxy used, so paths under
 * /AppBasic, /order, /howhow or /storage go through the matching getter. A call runs when its
 * Observable is subscribed, and a ResultSubscriber can split the reply into data or an
 * ApiException. GET methods put arguments in the query string; FormUrlEncoded methods send them as
 * a form body.
 */
package com.elritix.bumblebeeapp.http;

import com.elritix.bumblebeeapp.beans.ChatBean;
import com.elritix.bumblebeeapp.http.results.AddressSearchResultBean;
import com.elritix.bumblebeeapp.http.results.AppConfigBean;
import com.elritix.bumblebeeapp.http.results.AreaPriceBean;
import com.elritix.bumblebeeapp.http.results.ExistResult;
import com.elritix.bumblebeeapp.http.results.LifePriceResult;
import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;
import com.elritix.bumblebeeapp.http.results.ObjectPageResult;
import com.elritix.bumblebeeapp.http.results.OrderPageResult;
import com.elritix.bumblebeeapp.http.results.OrderResultBean;
import com.elritix.bumblebeeapp.http.results.PaymentAccountResult;
import com.elritix.bumblebeeapp.http.results.ServiceResultBean;
import com.elritix.bumblebeeapp.http.results.TitleTypeBean;
import com.elritix.bumblebeeapp.http.results.UserInfoResult;

import java.util.List;
import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * Boxed parameters such as Long userId may be null, and Retrofit then leaves that query or field
 * out of the request, while primitive long, int and double arguments are always sent.
 */
public interface AppApiService {

    /* basic api start */
    @GET(value = "/AppBasic/app/sendCode")
    Observable<ApiResponse<EmptyResult>> getCode(@Query(value = "phone") String phone);

    /**
     * Posts a phone number with the code the user entered; success carries no data, so only the
     * response code and message matter.
     */
    @FormUrlEncoded
    @POST(value = "/AppBasic/app/checkCode")
    Observable<ApiResponse<EmptyResult>> checkCode(@Field(value = "phone") String phone, @Field(value = "code") String code);

    /**
     * Creates an account from phone, device id, password and nickname, all in the form body, and
     * returns the new user's info.
     */
    @FormUrlEncoded
    @POST(value = "/AppBasic/app/register")
    Observable<ApiResponse<UserInfoResult>> register(@Field(value = "phone") String phone, @Field(value = "deviceId") String deviceId, @Field(value = "password") String password, @Field(value = "nickname") String nickname);

    /**
     * Logs in again with a stored user id and token; all four values travel in the URL query, as
     * with loginByPhone.
     */
    @GET(value = "/AppBasic/app/loginByToken")
    Observable<ApiResponse<UserInfoResult>> loginByToken(@Query(value = "userId") long userId, @Query(value = "token") String token, @Query(value = "deviceId") String deviceId, @Query(value = "clientId") String clientId);

    @GET(value = "/AppBasic/app/loginByPhone")
    Observable<ApiResponse<UserInfoResult>> loginByPhone(@Query(value = "phone") String phone, @Query(value = "code") String code, @Query(value = "deviceId") String deviceId, @Query(value = "clientId") String clientId);

    /**
     * Query parameter names come from the caller's map, for example one built by BaseParams.toMap,
     * rather than from this interface.
     */
    @GET(value = "/AppBasic/app/loginByOpenId")
    Observable<ApiResponse<UserInfoResult>> loginByOpenId(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(value = "/AppBasic/app/loginByPhoneAndPwd")
    Observable<ApiResponse<UserInfoResult>> loginByPhoneAndPwd(@Field(value = "phone") String phone, @Field(value = "deviceId") String deviceId, @Field(value = "password") String password);


    @GET(value = "/AppBasic/app")
    Observable<ApiResponse<AppConfigBean>> uploadDeviceInfo(@QueryMap Map<String, Object> params);

    @GET(value = "/AppBasic/app/loginOut")
    Observable<ApiResponse<EmptyResult>> loginOut(@Query(value = "userId") String userId);

    /**
     * Asks whether a phone number is already registered, sending the user id and token along; the
     * answer arrives as an ExistResult.
     */
    @GET(value = "/AppBasic/me/hasPhoneRegist")
    Observable<ApiResponse<ExistResult>> hasPhoneRegister(@Query(value = "userId") Long userId, @Query(value = "token") String token, @Query(value = "phone") String phone);

    @GET(value = "/AppBasic/me/hasOpenIdRegist")
    Observable<ApiResponse<ExistResult>> hasOpenIdRegister(@Query(value = "userId") Long userId, @Query(value = "token") String token, @Query(value = "openId") String openId);

    @FormUrlEncoded
    @POST(value = "/AppBasic/me/openUnbind")
    Observable<ApiResponse<UserInfoResult>> openUnbind(@Field(value = "userId") Long userId, @Field(value = "token") String token, @Field(value = "openId") String openId);

    /**
     * Only the user id and token are sent; no phone number names what to unbind.
     */
    @FormUrlEncoded
    @POST(value = "/AppBasic/me/phoneUnbind")
    Observable<ApiResponse<UserInfoResult>> phoneUnbind(@Field(value = "userId") Long userId, @Field(value = "token") String token);

    @FormUrlEncoded
    @POST(value = "/AppBasic/me/phoneBindWithPwd")
    Observable<ApiResponse<UserInfoResult>> phoneBindWithPwd(@Field(value = "userId") Long userId, @Field(value = "token") String token, @Field(value = "phone") String phone, @Field(value = "password") String password);

    /**
     * Binding takes a map of form fields, while openUnbind sends fixed ones.
     */
    @FormUrlEncoded
    @POST(value = "/AppBasic/me/openBind")
    Observable<ApiResponse<UserInfoResult>> openBind(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(value = "/AppBasic/me/changePassword")
    Observable<ApiResponse<EmptyResult>> changePassword(@Field(value = "userId") Long userId, @Field(value = "token") String token, @Field(value = "originPassword") String originPassword, @Field(value = "newPassword") String newPassword);

    @FormUrlEncoded
    @POST(value = "/AppBasic/me/changePhone")
    Observable<ApiResponse<EmptyResult>> changePhone(@Field(value = "userId") Long userId, @Field(value = "token") String token, @Field(value = "phone") String phone, @Field(value = "checkCode") String checkCode);

    /**
     * setPassword and changeInfo post to the same /AppBasic/me/info path; setPassword sends a
     * fixed password field, changeInfo whatever fields its map holds.
     */
    @FormUrlEncoded
    @POST(value = "/AppBasic/me/info")
    Observable<ApiResponse<EmptyResult>> setPassword(@Field(value = "userId") Long userId, @Field(value = "token") String token, @Field(value = "password") String password);

    @FormUrlEncoded
    @POST(value = "/AppBasic/me/info")
    Observable<ApiResponse<EmptyResult>> changeInfo(@FieldMap Map<String, Object> params);

    /**
     * Add and update both take a field map, so the map decides which address fields are sent;
     * searchAddress lists the saved addresses.
     */
    @FormUrlEncoded
    @POST(value = "/AppBasic/me/address/add")
    Observable<ApiResponse<EmptyResult>> addAddress(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(value = "/AppBasic/me/address/update")
    Observable<ApiResponse<EmptyResult>> changeAddress(@FieldMap Map<String, Object> params);

    @GET(value = "/AppBasic/me/address/search")
    Observable<ApiResponse<List<AddressSearchResultBean>>> searchAddress(@Query(value = "userId") Long userId, @Query(value = "token") String token);

    @FormUrlEncoded
    @POST(value = "/AppBasic/me/address/delete")
    Observable<ApiResponse<EmptyResult>> deleteAddress(@Field(value = "userId") Long userId, @Field(value = "token") String token, @Field(value = "addressId") Long addressId);

    @FormUrlEncoded
    @POST(value = "/AppBasic/me/feedback")
    Observable<ApiResponse<EmptyResult>> feedBack(@FieldMap Map<String, Object> params);

    /**
     * configVersion is a primitive int, so it is always sent, even as 0.
     */
    @GET(value = "/AppBasic/app/config")
    Observable<ApiResponse<AppConfigBean>> config(@Query(value = "appVersion") String appVersion, @Query(value = "configVersion") int configVersion);

    /**
     * Fetches one page of the user's coupons of one type, chosen by pageNum and pageSize, as a
     * plain list.
     */
    @GET(value = "/AppBasic/lucky/listLuckyForUser")
    Observable<ApiResponse<List<LuckyCouponBean>>> getPacketList(@Query(value = "userId") Long userId, @Query(value = "token") String token, @Query(value = "phone") String phone, @Query(value = "type") int type, @Query(value = "pageNum") int pageNum, @Query(value = "pageSize") int pageSize);


    @GET(value = "/AppBasic/lucky/listAvaliableLucky")
    Observable<ApiResponse<List<LuckyCouponBean>>> availablePacket(@Query(value = "userId") Long userId, @Query(value = "token") String token, @Query(value = "phone") String phone);

    /**
     * Lists coupons usable on an order of the given value, type and area code.
     */
    @GET(value = "/AppBasic/lucky/listToUseLucky")
    Observable<ApiResponse<List<LuckyCouponBean>>> getUseToOrderPacketList(@Query(value = "userId") Long userId, @Query(value = "token") String token, @Query(value = "orderValue") double orderValue, @Query(value = "orderType") int orderType, @Query(value = "areaCode") String areaCode);

    /**
     * All coupon ids go in the single luckyIds string, so the caller joins them before calling.
     */
    @FormUrlEncoded
    @POST(value = "/AppBasic/lucky/grapLuckyMoney")
    Observable<ApiResponse<EmptyResult>> grapPacket(@Field(value = "userId") Long userId, @Field(value = "token") String token, @Field(value = "luckyIds") String luckyIds);

    /**
     * Resets a password by phone alone, with no user id or token.
     */
    @FormUrlEncoded
    @POST(value = "/AppBasic/me/resetPassword")
    Observable<ApiResponse<EmptyResult>> resetPassword(@Field(value = "password") String password, @Field(value = "phone") String phone);
    /* basic api end */


    /* order api start */
    @FormUrlEncoded
    @POST("/order/goods/info")
    Observable<ApiResponse<AreaPriceBean>> getPhonePrice(@Field("token") String token, @Field("userId") long userId,
                                                         @Field("type") int type, @Field("phone") String phone,
                                                         @Field("price") double price);

    /**
     * getPhonePrice, getLookLifePrice and getLifePrice all post to /order/goods/info and differ
     * only in the fields they send and the type they read the data as: AreaPriceBean,
     * PaymentAccountResult or LifePriceResult.
     */
    @FormUrlEncoded
    @POST("/order/goods/info")
    Observable<ApiResponse<PaymentAccountResult>> getLookLifePrice(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/order/goods/info")
    Observable<ApiResponse<LifePriceResult>> getLifePrice(@Field("token") String token, @Field("userId") long userId,
                                                          @Field("type") int type, @Field("qType") int qType,
                                                          @Field("code") String code);

    /**
     * The order numbers go together in the nos field, only the token identifies the caller, and
     * the data list is left as plain Objects.
     */
    @FormUrlEncoded
    @POST("/order/order/listByNos")
    Observable<ApiResponse<List<Object>>> getOrderState(@Field("token") String token,
                                                        @Field("nos") String orderIds);

    @GET("/order/order/searchTypes")
    Observable<ApiResponse<List<TitleTypeBean>>> getOrderTabType(@Query(value = "token") String token, @Query(value = "userId") Long userId);

    /**
     * Pages through orders of one type; the page comes back as an OrderPageResult object rather
     * than a bare list.
     */
    @GET("/order/order/list")
    Observable<ApiResponse<OrderPageResult>> getOrderList(@Query(value = "token") String token,
                                                          @Query(value = "userId") long userId,
                                                          @Query(value = "type") int type,
                                                          @Query(value = "pageNum") int pageNum,
                                                          @Query(value = "pageSize") int pageSize);

    @FormUrlEncoded
    @POST(value = "/order/order/create")
    Observable<ApiResponse<OrderResultBean>> createOrder(@FieldMap Map<String, Object> params);


    /**
     * Requests payment data for the orders in orderIds with a channel, price and coupon id;
     * luckymoneyId is a primitive long, so some value is always sent. The data is left untyped as
     * Object.
     */
    @FormUrlEncoded
    @POST("/order/order/charges")
    Observable<ApiResponse<Object>> payCredentials(@Field("token") String token,
                                                   @Field("userId") long userId,
                                                   @Field("orderIds") String orderIds,
                                                   @Field("channel") int channel,
                                                   @Field("price")double price,
                                                   @Field("luckymoneyId") long luckymoneyId);

    /**
     * Posts the order ids to the payeds path to update their state; no data comes back.
     */
    @FormUrlEncoded
    @POST("/order/order/payeds")
    Observable<ApiResponse<EmptyResult>> updateOrdersState(@Field("token") String token,
                                                           @Field("userId") long userId,
                                                           @Field("orderIds") String orderIds);

    @GET("/order/event/list")
    Observable<ApiResponse<ObjectPageResult>> getEventList(@Query(value = "token") String token,
                                                           @Query(value = "userId") long userId,
                                                           @Query(value = "type") int type,
                                                           @Query(value = "pageNum") int pageNum,
                                                           @Query(value = "pageSize") int pageSize);
    /* order api end */

    @GET(value = "/haitao/checkinfo")
    Observable<ApiResponse<Object>> getInfoCollection();

    /**
     * All collected info travels as the single parms string next to the user id; getInfoCollection
     * above takes no arguments.
     */
    @FormUrlEncoded
    @POST(value = "/haitao/infocollect")
    Observable<ApiResponse<EmptyResult>> submitInfoCollection(@Field(value = "userId") Long userId, @Field(value = "parms") String parms);

    /**
     * Rates a service group with a comment and three Byte scores; a null score leaves its field
     * out.
     */
    @FormUrlEncoded
    @POST(value = "/AppBasic/me/evaluateGroup")
    Observable<ApiResponse<EmptyResult>> submitComment(@Field(value = "userId") Long userId, @Field(value = "token") String token, @Field(value = "groupId") Long groupId, @Field(value = "comment") String comment, @Field(value = "troubleResolve") Byte troubleResolve, @Field(value = "serveAttitude") Byte serveAttitude, @Field(value = "replySpeed") Byte replySpeed);


    /* how how api start */
    @FormUrlEncoded
    @POST(value = "/howhow/message/messagelist")
    Observable<ApiResponse<List<ChatBean>>> chatRecordList(@FieldMap Map<String, Object> params);

    /**
     * Like chatRecordList above, this posts under /howhow and so needs the howhow proxy; the reply
     * is a ServiceResultBean.
     */
    @FormUrlEncoded
    @POST(value = "/howhow/internal/dispatch")
    Observable<ApiResponse<ServiceResultBean>> dispatchService(@Field(value = "userId") long userId, @Field(value = "groupType") int groupType);


    /**
     * The upload token arrives as a plain String payload; the /storage path matches the storage
     * proxy.
     */
    @GET("/storage/uptoken")
    Observable<ApiResponse<String>> getQiNiuToken(@Query(value = "userId") long userId, @Query(value = "token") String token);

    @GET("/AppBasic/app/isExistToken")
    Observable<ApiResponse<Boolean>> isExistToken(@Query(value = "userId") long userId, @Query(value = "token") String token);
}
