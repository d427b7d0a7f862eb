/*
 * Declares the server's HTTP endpoints for Retrofit, which generates the implementation and
 * returns each call as an RxJava Observable that sends its request only once subscribed.
 * @FormUrlEncoded methods send their arguments as form fields, GET methods as query parameters,
 * and resetHeadImage and most /friend methods as a caller-built RequestBody. Any Auth parameter
 * becomes the Auth header, and the /friend methods also send an appId header. HttpEngine wraps
 * every method here, with getCaptcha choosing between sendSms and sendEmail and bindPhone choosing
 * between modifyMobile and bindMobile.
 */
package com.ralbenex.batterymanager.net;

import com.ralbenex.batterymanager.bean.BaseModel;
import com.ralbenex.batterymanager.net.bean.BindAuthModel;
import com.ralbenex.batterymanager.net.bean.BindPhoneModel;
import com.ralbenex.batterymanager.net.bean.BindStatusModel;
import com.ralbenex.batterymanager.net.bean.FriendCodeFindInfoModel;
import com.ralbenex.batterymanager.net.bean.FriendCodeModel;
import com.ralbenex.batterymanager.net.bean.FriendsItemModel;
import com.ralbenex.batterymanager.net.bean.HwOrderModel;
import com.ralbenex.batterymanager.net.bean.LoginModel;
import com.ralbenex.batterymanager.net.bean.PayLogModel;
import com.ralbenex.batterymanager.net.bean.PayOrderModel;
import com.ralbenex.batterymanager.net.bean.PayStatusModel;
import com.ralbenex.batterymanager.net.bean.RegisterModel;
import com.ralbenex.batterymanager.net.bean.ResetModel;
import com.ralbenex.batterymanager.net.bean.UpdateAppModel;
import com.ralbenex.batterymanager.net.bean.UserInfoModel;
import com.ralbenex.batterymanager.net.bean.VipListModel;
import com.ralbenex.batterymanager.net.bean.VipStatusModel;
import com.ralbenex.batterymanager.net.bean.WorksItemModel;

import okhttp3.RequestBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Some paths are shared: both loginWithPsd overloads post to /passport/localLogin, one with
 * mobile, mobileCode and password as separate fields and one with a single encData field;
 * /user/profile is read by GET in getUserInfo and written by POST in resetName with a form field
 * and in resetHeadImage with a raw body. hwOrderVerify and hwOrderSubVerify send the same four
 * fields to different paths, and getBuyLog and getBuyLog2 differ only in path. Only login adds an
 * Accept: application/json header. Changing a path or field name here changes the request sent,
 * with no compile-time check against the server.
 */
public interface API {


    /**
     * 登录
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/passport/thirdLogin")
    Observable<LoginModel> login(@Field("openid") String openid,
                                         @Field("accessToken") String accessToken,
                                         @Field("authName") String authName);

    /**
     * 账号密码登录
     */
    @FormUrlEncoded
    @POST("/passport/localLogin")
    Observable<LoginModel> loginWithPsd(@Field("mobile") String mobile,
                                              @Field("mobileCode") String mobileCode,
                                              @Field("password") String password);
    /**
     * 账号密码登录 加密
     */
    @FormUrlEncoded
    @POST("/passport/localLogin")
    Observable<LoginModel> loginWithPsd(@Field("encData") String encData);



    /**
     * 发送短信验证码
     */
    @GET("/passport/sendSms")
    Observable<BaseModel> getCaptcha(@Query("mobile") String mobile,
                                             @Query("mobileCode") String mobileCode,
                                             @Query("smsType") String smsType);


    /**
     * 发送邮件验证码
     */
    @GET("/passport/sendEmail")
    Observable<BaseModel> getEmailCaptcha(@Query("email") String email);

    /**
     * 校验手机号
     */
    @FormUrlEncoded
    @POST("/passport/checkPhone")
    Observable<BaseModel> checkPhone(@Field("mobile") String mobile,
                                             @Field("mobileCode") String mobileCode);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/passport/register")
    Observable<RegisterModel> register(@Field("mobile") String mobile,
                                               @Field("mobileCode") String mobileCode,
                                               @Field("password") String password,
                                               @Field("code") String code);

    /**
     * 短信验证登录
     */
    @FormUrlEncoded
    @POST("/passport/quickLogin")
    Observable<LoginModel> quickLogin(@Field("mobile") String mobile,
                                              @Field("mobileCode") String mobileCode,
                                              @Field("code") String code);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("/passport/resetPwd")
    Observable<RegisterModel> resetPsd(@Field("mobile") String mobile,
                                               @Field("mobileCode") String mobileCode,
                                               @Field("code") String code,
                                               @Field("password") String password);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("/passport/bindMobile")
    Observable<BindPhoneModel> toBindPhone(@Header("Auth") String Auth,
                                                   @Field("mobile") String mobile,
                                                   @Field("mobileCode") String mobileCode,
                                                   @Field("code") String code);


    /**
     * 获取授权绑定的状态
     */
    @GET("/passport/authInfo")
    Observable<BindStatusModel> getBindStatus(@Header("Auth") String Auth);


    /**
     * 用户信息
     */
    @GET("/user/profile")
    Observable<UserInfoModel> getUserInfo(@Header("Auth") String Auth);

    /**
     * 密码修改
     */
    @FormUrlEncoded
    @POST("/passport/modifyPwd")
    Observable<BindPhoneModel> editPsd(@Header("Auth") String Auth,
                                               @Field("mobile") String mobile,
                                               @Field("oldPwd") String oldPwd,
                                               @Field("newPwd") String newPwd);

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("/passport/modifyMobile")
    Observable<BindPhoneModel> bindPhone(@Header("Auth") String Auth,
                                                 @Field("mobile") String mobile,
                                                 @Field("mobileCode") String mobileCode,
                                                 @Field("code") String code);

    /**
     * 快捷登录
     */
    @FormUrlEncoded
    @POST("/passport/quick2Login")
    Observable<LoginModel> quick2Login(@Field("mobile") String mobile,
                                               @Field("token") String token);

    /**
     * 关闭账号
     */
    @POST("/passport/deregister")
    Observable<BaseModel> closeAccount(@Header("Auth") String Auth);

    /**
     * 获取华为会员
     */
    @GET("/vip/hwProducts")
    Observable<VipListModel> getHwVipList(@Header("Auth") String Auth);

    /**
     * 获取会员信息
     */
    @GET("/user/vipStatus")
    Observable<VipStatusModel> getVipStatus(@Header("Auth") String Auth);

    /**
     * 华为下单
     */
    @FormUrlEncoded
    @POST("/vip/hwOrder")
    Observable<HwOrderModel> hwOrder(@Header("Auth") String Auth,@Field("productId") String productId);

    /**
     * 支付状态查询
     */
    @FormUrlEncoded
    @POST("/vip/payQuery")
    Observable<PayStatusModel> getPayStatus(@Header("Auth") String Auth,
                                                    @Field("orderNo") String orderNo,
                                                    @Field("tradeSign") String tradeSign);


    /**
     * 检查更新
     */
    @GET("/system/checkVersion")
    Observable<UpdateAppModel> updateCheck(@Query("channel") String channel);


    /**
     * 关联三方账号
     */
    @FormUrlEncoded
    @POST("/passport/bindThirdAuth")
    Observable<BindAuthModel> bindAuth(@Header("Auth") String Auth,
                                               @Field("openid") String openid,
                                               @Field("accessToken") String accessToken,
                                               @Field("authName") String authName);

    /**
     * 首次三方登录绑定手机号
     */
    @FormUrlEncoded
    @POST("/passport/thirdLoginExt")
    Observable<LoginModel> firstBindPhone(@Field("openid") String openid,
                                                  @Field("accessToken") String accessToken,
                                                  @Field("authName") String authName,
                                                  @Field("mobile") String mobile,
                                                  @Field("code") String code);


    /**
     * 修改名称
     */
    @FormUrlEncoded
    @POST("/user/profile")
    Observable<ResetModel> resetName(@Header("Auth") String Auth,
                                             @Field("username") String username);

    /**
     * 修改头像
     */
    @POST("/user/profile")
    Observable<ResetModel> resetHeadImage(@Header("Auth") String Auth,
                                                  @Body RequestBody body);

    /**
     * 套餐
     */
    @GET("/vip/packages")
    Observable<VipListModel> getVipList(@Header("Auth") String Auth);

    /**
     * 套餐下单
     */
    @FormUrlEncoded
    @POST("/vip/order")
    Observable<PayOrderModel> payOrder(@Header("Auth") String Auth,
                                               @Field("paySubject") String paySubject,
                                               @Field("payType") String payType,
                                               @Field("pid") String pid);


    /**
     * 华为支付确认
     */
    @FormUrlEncoded
    @POST("/vip/hwOrderConfirm")
    Observable<BaseModel> hwOrderConfirm(@Header("Auth") String Auth,
                                              @Field("purchaseToken") String purchaseToken);


    /**
     * 华为支付校验
     */
    @FormUrlEncoded
    @POST("/vip/hwOrderVerify")
    Observable<PayStatusModel> hwOrderVerify(@Header("Auth") String Auth,
                                     @Field("outTradeNo") String outTradeNo,
                                     @Field("subscriptionId") String subscriptionId,
                                     @Field("purchaseToken") String purchaseToken,
                                     @Field("accountFlag") String accountFlag);

    /**
     * 华为订阅校验
     */
    @FormUrlEncoded
    @POST("/vip/hwSubsVerify")
    Observable<PayStatusModel> hwOrderSubVerify(@Header("Auth") String Auth,
                                      @Field("outTradeNo") String outTradeNo,
                                      @Field("subscriptionId") String subscriptionId,
                                      @Field("purchaseToken") String purchaseToken,
                                      @Field("accountFlag") String accountFlag);

    /**
     * 朋友码
     */
    @POST("/friend/friendCode")
    Observable<FriendCodeModel> friendCode(@Header("appId") String appId,
                                                 @Header("Auth") String Auth);

    /**
     * 提交条目
     */
    @POST("/friend/reportItems")
    Observable<LoginModel> reportItems(@Header("appId") String appId,
                                               @Header("Auth") String Auth,
                                               @Body RequestBody body);

    /**
     * 朋友码检测信息
     */
    @POST("/friend/friendCodeFindInfo")
    Observable<FriendCodeFindInfoModel> friendCodeFindInfo(@Header("appId") String appId,
                                                           @Header("Auth") String Auth,
                                                           @Body RequestBody body);

    /**
     * 朋友信息接口
     */
    @POST("/friend/friendItems")
    Observable<FriendsItemModel> friendItems(@Header("appId") String appId,
                                              @Header("Auth") String Auth,
                                              @Body RequestBody body);

    /**
     * 作品信息接口
     */
    @POST("/friend/worksItems")
    Observable<WorksItemModel> worksItems(@Header("appId") String appId,
                                               @Header("Auth") String Auth,
                                               @Body RequestBody body);


    /**
     * 作品上传
     */
    @POST("/friend/worksUpload")
    Observable<LoginModel> worksUpload(@Header("appId") String appId,
                                               @Header("Auth") String Auth,
                                               @Body RequestBody body);

    /**
     * 朋友操作
     */
    @POST("/friend/friendOperation")
    Observable<LoginModel> friendOperation(@Header("appId") String appId,
                                             @Header("Auth") String Auth,
                                             @Body RequestBody body);
    /**
     * 作品操作
     */
    @POST("/friend/worksOperation")
    Observable<LoginModel> worksOperation(@Header("appId") String appId,
                                             @Header("Auth") String Auth,
                                             @Body RequestBody body);
    /**
     * 删除作品
     */
    @POST("/friend/worksDel")
    Observable<LoginModel> worksDel(@Header("appId") String appId,
                                        @Header("Auth") String Auth,
                                        @Body RequestBody body);

    /**
     * 充值记录列表
     */
    @GET("/vip/records2")
    Observable<PayLogModel> getBuyLog2(@Header("Auth") String Auth);

    /**
     * 充值记录列表
     */
    @GET("/vip/records")
    Observable<PayLogModel> getBuyLog(@Header("Auth") String Auth);


}
