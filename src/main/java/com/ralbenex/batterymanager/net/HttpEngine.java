/*
 * Static entry points for every server call: each wrapper fetches the API from ServerAPI, builds
 * the matching Observable and hands it with the caller's observer to setSubscribe. That method
 * runs the request off the main thread and delivers the result back on it. Two wrappers choose
 * between endpoints: getCaptcha by whether the address looks like an email, and bindPhone by its
 * isBind flag. Nothing is returned to callers, so the Disposable reaches only the observer's
 * onSubscribe, and results or errors arrive only through the observer's callbacks.
 */
package com.ralbenex.batterymanager.net;

import com.blankj.utilcode.util.RegexUtils;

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

import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Holds no state; two calls made one after another are subscribed separately, so their responses
 * can arrive in either order.
 */
public class HttpEngine {

    /**
     * Forwards openid, accessToken and authName unchanged as form fields to /passport/thirdLogin.
     */
    public static void login(String openid,
                             String accessToken,
                             String authName,
                             BaseObserver<LoginModel> observer) {

        setSubscribe(ServerAPI.getAPI().login(openid, accessToken, authName), observer);
    }

    /**
     * Sends only the Auth header; the response is a plain BaseModel with no richer payload type.
     */
    public static void closeAccount(String Auth,
                                    BaseObserver<BaseModel> observer) {

        setSubscribe(ServerAPI.getAPI().closeAccount(Auth), observer);
    }

    /**
     * Posts the new username as a form field to /user/profile, the same path getUserInfo reads
     * with GET.
     */
    public static void resetName(String Auth,
                                 String username,
                                 BaseObserver<ResetModel> observer) {

        setSubscribe(ServerAPI.getAPI().resetName(Auth, username), observer);
    }

    /**
     * The server receives mobile, mobileCode and password as three separate form fields.
     */
    public static void loginWithPsd(String mobile,
                                    String mobileCode,
                                    String password,
                                    BaseObserver<LoginModel> observer) {

        setSubscribe(ServerAPI.getAPI().loginWithPsd(mobile, mobileCode, password), observer);
    }

    /**
     * The value is not transformed here: the caller builds encData itself, and it is sent as the
     * sole field to the same /passport/localLogin path.
     */
    public static void loginWithPsd(String encData,
                                    BaseObserver<LoginModel> observer) {

        setSubscribe(ServerAPI.getAPI().loginWithPsd(encData), observer);
    }

    /**
     * mobile may hold either a phone number or an email address; the existing check decides which
     * endpoint is used.
     */
    public static void getCaptcha(String mobile,
                                  String mobileCode,
                                  String smsType,
                                  BaseObserver<BaseModel> observer) {

        // 邮箱地址走邮件验证码，否则发短信
        if (RegexUtils.isEmail(mobile)){
            // Only the address is sent, as the email query value, so mobileCode and smsType are
            // ignored on this path; an input with an @ followed by a dotted domain takes this
            // branch.
            setSubscribe(ServerAPI.getAPI().getEmailCaptcha(mobile),observer);
        }else {
            // Any input that fails the email pattern, including a malformed address or an
            // all-digit number, is treated as a phone number and sent with all three query
            // parameters.
            setSubscribe(ServerAPI.getAPI().getCaptcha(mobile, mobileCode, smsType), observer);
        }
    }

    /**
     * Reads the product list from /vip/hwProducts; getVipList returns the same model type from
     * /vip/packages.
     */
    public static void getHwVipList(String Auth,
                                    BaseObserver<VipListModel> observer) {
        setSubscribe(ServerAPI.getAPI().getHwVipList(Auth), observer);
    }

    public static void getVipStatus(String Auth,
                                    BaseObserver<VipStatusModel> observer) {
        setSubscribe(ServerAPI.getAPI().getVipStatus(Auth), observer);
    }

    /**
     * orderNo and tradeSign are posted as form fields to /vip/payQuery; the answer comes back as
     * PayStatusModel, the same type the two verify calls return.
     */
    public static void getPayStatus(String Auth, String orderNo, String tradeSign,
                                    BaseObserver<PayStatusModel> observer) {
        setSubscribe(ServerAPI.getAPI().getPayStatus(Auth, orderNo, tradeSign), observer);
    }

    /**
     * Sends no Auth header; channel is the only value, passed as a query parameter to
     * /system/checkVersion.
     */
    public static void updateCheck(
                                   String channel,
                                   BaseObserver<UpdateAppModel> observer) {

        setSubscribe(ServerAPI.getAPI().updateCheck( channel), observer);
    }

    public static void checkPhone(String mobile,
                                  String mobileCode,
                                  BaseObserver<BaseModel> observer) {
        setSubscribe(ServerAPI.getAPI().checkPhone(mobile, mobileCode), observer);
    }

    public static void register(String mobile,
                                String mobileCode,
                                String password,
                                String code,
                                BaseObserver<RegisterModel> observer) {
        setSubscribe(ServerAPI.getAPI().register(mobile, mobileCode, password, code), observer);
    }

    public static void quickLogin(String mobile,
                                  String mobileCode,
                                  String code,
                                  BaseObserver<LoginModel> observer) {

        setSubscribe(ServerAPI.getAPI().quickLogin(mobile, mobileCode, code), observer);
    }

    /**
     * Sends mobile and token, without mobileCode, to /passport/quick2Login.
     */
    public static void quick2Login(String mobile,
                                   String token,
                                   BaseObserver<LoginModel> observer) {

        setSubscribe(ServerAPI.getAPI().quick2Login(mobile, token), observer);
    }

    /**
     * register and resetPsd take the same four strings in different orders, with code before
     * password here and after it in register, so arguments must follow each signature.
     */
    public static void resetPsd(String mobile,
                                String mobileCode,
                                String code,
                                String password,
                                BaseObserver<RegisterModel> observer) {

        setSubscribe(ServerAPI.getAPI().resetPsd(mobile, mobileCode, code, password), observer);
    }

    public static void getUserInfo(String Auth,
                                   BaseObserver<UserInfoModel> observer) {

        setSubscribe(ServerAPI.getAPI().getUserInfo(Auth), observer);
    }

    public static void bindPhone(String Auth,
                                 String mobile,
                                 String mobileCode,
                                 String code,
                                 boolean isBind,
                                 BaseObserver<BindPhoneModel> observer) {


        // isBind true calls /passport/modifyMobile and false calls /passport/bindMobile; both send
        // the same four values, so only the flag decides the server action, e.g. isBind=false goes
        // through toBindPhone.
        if (isBind) {
            setSubscribe(ServerAPI.getAPI().bindPhone(Auth, mobile, mobileCode, code), observer);
        } else {
            setSubscribe(ServerAPI.getAPI().toBindPhone(Auth, mobile, mobileCode, code), observer);
        }


    }

    /**
     * mobile, the old password and the new password all travel as form fields; the result type is
     * the one bindPhone uses.
     */
    public static void editPsd(String Auth,
                               String mobile,
                               String oldPwd,
                               String newPwd,
                               BaseObserver<BindPhoneModel> observer) {

        setSubscribe(ServerAPI.getAPI().editPsd(Auth, mobile, oldPwd, newPwd), observer);
    }

    public static void getBindStatus(String Auth,
                                     BaseObserver<BindStatusModel> observer) {

        setSubscribe(ServerAPI.getAPI().getBindStatus(Auth), observer);
    }

    /**
     * Sends the same three third-party values as login, plus the Auth header, to
     * /passport/bindThirdAuth.
     */
    public static void bindAuth(String Auth,
                                String openid,
                                String accessToken,
                                String authName,
                                BaseObserver<BindAuthModel> observer) {
        setSubscribe(ServerAPI.getAPI().bindAuth(Auth, openid, accessToken, authName), observer);
    }

    /**
     * Sends the third-party values together with mobile and code, without mobileCode or Auth, and
     * returns a LoginModel like the other sign-in calls.
     */
    public static void firstBindPhone(String openid,
                                      String accessToken,
                                      String authName,
                                      String mobile,
                                      String code,
                                      BaseObserver<LoginModel> observer) {
        setSubscribe(ServerAPI.getAPI().firstBindPhone(openid, accessToken, authName, mobile, code), observer);
    }

    /**
     * hwOrder and hwOrderConfirm each send one form field after Auth: productId and purchaseToken
     * respectively.
     */
    public static void hwOrder(String Auth,String productId,
                               BaseObserver<HwOrderModel> observer) {
        setSubscribe(ServerAPI.getAPI().hwOrder(Auth,productId), observer);
    }

    public static void hwOrderConfirm(String Auth,String purchaseToken,
                               BaseObserver<BaseModel> observer) {
        setSubscribe(ServerAPI.getAPI().hwOrderConfirm(Auth,purchaseToken), observer);
    }

    /**
     * The caller builds the RequestBody, including its content type, and it is posted unchanged to
     * /user/profile.
     */
    public static void resetHeadImage(String Auth,
                                      RequestBody requestBody,
                                      BaseObserver<ResetModel> observer) {

        setSubscribe(ServerAPI.getAPI().resetHeadImage(Auth, requestBody), observer);
    }

    public static void getVipList(String Auth,
                                  BaseObserver<VipListModel> observer) {
        setSubscribe(ServerAPI.getAPI().getVipList(Auth), observer);
    }

    public static void payOrder(String Auth,
                                String paySubject,
                                String payType,
                                String pid,
                                BaseObserver<PayOrderModel> observer) {

        setSubscribe(ServerAPI.getAPI().payOrder(Auth, paySubject, payType, pid), observer);
    }

    /**
     * hwOrderVerify and hwOrderSubVerify take identical arguments and differ only in path,
     * /vip/hwOrderVerify versus /vip/hwSubsVerify, so choosing the wrong wrapper sends the data to
     * the other check.
     */
    public static void hwOrderVerify(String Auth,
                                     String outTradeNo,
                                     String subscriptionId,
                                     String purchaseToken,
                                     String accountFlag,
                                    BaseObserver<PayStatusModel> observer) {

        setSubscribe(ServerAPI.getAPI().hwOrderVerify(Auth, outTradeNo,subscriptionId,purchaseToken,accountFlag), observer);
    }

    public static void hwOrderSubVerify(String Auth,
                                     String outTradeNo,
                                     String subscriptionId,
                                     String purchaseToken,
                                     String accountFlag,
                                     BaseObserver<PayStatusModel> observer) {

        setSubscribe(ServerAPI.getAPI().hwOrderSubVerify(Auth, outTradeNo,subscriptionId,purchaseToken,accountFlag), observer);
    }


    /**
     * Sends only the appId and Auth headers with no body; the other friend and works calls below
     * also carry a caller-built RequestBody.
     */
    public static void friendCode(String appId,String Auth,
                                  BaseObserver<FriendCodeModel> observer) {

        setSubscribe(ServerAPI.getAPI().friendCode(appId,Auth), observer);
    }

    /**
     * reportItems, worksUpload, friendOperation, worksOperation and worksDel all return
     * LoginModel, so their observers read the outcome from that type.
     */
    public static void reportItems(String appId,String Auth, RequestBody requestBody, BaseObserver<LoginModel> observer) {

        setSubscribe(ServerAPI.getAPI().reportItems(appId,Auth,requestBody), observer);
    }
    public static void friendCodeFindInfo(String appId,String Auth, RequestBody requestBody, BaseObserver<FriendCodeFindInfoModel> observer) {

        setSubscribe(ServerAPI.getAPI().friendCodeFindInfo(appId,Auth,requestBody), observer);
    }

    public static void friendItems(String appId,String Auth, RequestBody requestBody, BaseObserver<FriendsItemModel> observer) {

        setSubscribe(ServerAPI.getAPI().friendItems(appId,Auth,requestBody), observer);
    }

    public static void worksItems(String appId,String Auth, RequestBody requestBody, BaseObserver<WorksItemModel> observer) {

        setSubscribe(ServerAPI.getAPI().worksItems(appId,Auth,requestBody), observer);
    }

    public static void worksUpload(String appId,String Auth, RequestBody requestBody, BaseObserver<LoginModel> observer) {

        setSubscribe(ServerAPI.getAPI().worksUpload(appId,Auth,requestBody), observer);
    }

    public static void friendOperation(String appId,String Auth, RequestBody requestBody, BaseObserver<LoginModel> observer) {

        setSubscribe(ServerAPI.getAPI().friendOperation(appId,Auth,requestBody), observer);
    }
    public static void worksOperation(String appId,String Auth, RequestBody requestBody, BaseObserver<LoginModel> observer) {

        setSubscribe(ServerAPI.getAPI().worksOperation(appId,Auth,requestBody), observer);
    }

    public static void worksDel(String appId,String Auth, RequestBody requestBody, BaseObserver<LoginModel> observer) {

        setSubscribe(ServerAPI.getAPI().worksDel(appId,Auth,requestBody), observer);
    }


    /**
     * getBuyLog2 and getBuyLog both return PayLogModel and differ only in reading /vip/records2
     * versus /vip/records.
     */
    public static void getBuyLog2(String Auth, BaseObserver<PayLogModel> observer) {
        setSubscribe(ServerAPI.getAPI().getBuyLog2(Auth), observer);
    }

    public static void getBuyLog(String Auth, BaseObserver<PayLogModel> observer) {
        setSubscribe(ServerAPI.getAPI().getBuyLog(Auth), observer);
    }





    /**
     * Generic over any model type so every wrapper shares one threading setup. RxJava applies only
     * the subscribeOn nearest the source, so the request executes on the io scheduler; observeOn
     * then moves onNext, onError and onComplete to the Android main thread, where BaseObserver's
     * toasts run.
     */
    private static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
