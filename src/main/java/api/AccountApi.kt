/*
 * Retrofit declarations of the account server endpoints, each returning an RxJava Single that
 * emits the parsed model once or an error. The outer interface holds the app-level calls; the
 * nested DeviceApi covers signing in, registering and linking a third-party sign-in, and OrderApi
 * covers calls made with a session token. Form posts carry @FormUrlEncoded for their @Field
 * parameters, while GET calls pass @Query values.
 */
package api

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.BindPhoneModel
import com.ralbenex.accountservices.moudle.BindStatusModel
import com.ralbenex.accountservices.moudle.CheckAppInfoModel
import com.ralbenex.accountservices.moudle.LoginModel
import com.ralbenex.accountservices.moudle.MemStatusModel
import com.ralbenex.accountservices.moudle.RegisterModel
import com.ralbenex.accountservices.moudle.UserInfoModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The account server (ServerUrl.baseUrl). Form fields and query parameters are folded into one
 * "encData" value by ServerAPI's interceptor; "Auth" carries the session token.
 * This part: app-level calls (update check, SMS codes).
 */
interface AccountApi {

    /**
     * Asks the server about a newer build for the given app id.
     */
    @GET("/system/checkVersion")
    fun checkAppUpdate(@Query("appId") appId: String): Single<CheckAppInfoModel>

    /** type: 1 login, 3 reset password, 4 change phone, 5 register, 6 bind phone. */
    @GET("/passport/sendSms")
    fun getMobileVerificationCode(
        @Query("mobileCode") countryCode: String,
        @Query("mobile") phone: String,
        @Query("smsType") type: String,
    ): Single<BaseModel>

    /** Sign-in and sign-up. useCase is the phone's country code ("86"). */
    interface DeviceApi {
        // Signs in with the one-key token alone; no phone number or code is sent.
        @FormUrlEncoded
        @POST("/passport/quick2Login")
        fun loginWithAliOneKeyToken(@Field("token") token: String): Single<LoginModel>

        // Password sign-in: phone, password and country code go as three form fields.
        @FormUrlEncoded
        @POST("/passport/localLogin")
        fun loginWithPsd(
            @Field("mobile") mobile: String,
            @Field("password") password: String,
            @Field("mobileCode") useCase: String,
        ): Single<LoginModel>

        // Sign-in with an SMS code in place of the password.
        @FormUrlEncoded
        @POST("/passport/quickLogin")
        fun loginWithVerificationCode(
            @Field("mobile") mobile: String,
            @Field("code") code: String,
            @Field("mobileCode") useCase: String,
        ): Single<LoginModel>

        // Creates an account from phone, SMS code and password; the answer is a RegisterModel, not
        // a LoginModel.
        @FormUrlEncoded
        @POST("/passport/register")
        fun register(
            @Field("mobile") mobile: String,
            @Field("code") code: String,
            @Field("password") password: String,
            @Field("mobileCode") useCase: String,
        ): Single<RegisterModel>

        // Ties a third-party sign-in (openid, accessToken, authName) to a phone number and answers
        // with a LoginModel, like the other sign-ins.
        @FormUrlEncoded
        @POST("/passport/thirdLoginExt")
        fun thirdBindMobile(
            @Field("mobile") mobile: String,
            @Field("code") code: String,
            @Field("password") password: String,
            @Field("openid") openId: String,
            @Field("accessToken") accessToken: String,
            @Field("authName") platform: String,
            @Field("mobileCode") useCase: String,
        ): Single<LoginModel>
    }

    /** The signed-in user's account: token in the "Auth" header. */
    interface OrderApi {
        @GET("/passport/authInfo")
        fun getBindAccountStatus(@Header("Auth") token: String): Single<BindStatusModel>

        @GET("/user/profile")
        fun getUserInfo(@Header("Auth") token: String): Single<UserInfoModel>

        @GET("/user/vipStatus")
        fun getUserMemState(@Header("Auth") token: String): Single<MemStatusModel>

        @POST("/passport/deregister")
        fun logout(@Header("Auth") token: String): Single<BaseModel>

        /**
         * Sends the session token in the header together with phone, SMS code and the new
         * password.
         */
        @FormUrlEncoded
        @POST("/passport/resetPwd")
        fun resetPsd(
            @Header("Auth") token: String,
            @Field("mobile") phone: String,
            @Field("code") verifyCode: String,
            @Field("password") password: String,
        ): Single<RegisterModel>

        /** As AccountManagerDispatcher calls it: the device id (not a session token) and the country code. */
        @FormUrlEncoded
        @POST("/passport/modifyMobile")
        fun updateBindPhone(
            @Field("deviceId") deviceId: String,
            @Field("mobile") phone: String,
            @Field("code") verifyCode: String,
            @Field("mobileCode") mobileCode: String,
        ): Single<BindPhoneModel>
    }
}
