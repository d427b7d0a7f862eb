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

import qd.f_2;

import vh.a_2;
import vh.c_2;
import vh.e_2;
import vh.i_2;
import vh.k_2;
import vh.o_2;
import vh.t_2;

public interface API {


    /**
     * 登录
     */
    @e_2
    @k_2("Accept: application/json")
    @o_2("/passport/thirdLogin")
    f_2<LoginModel> login(@c_2("openid") String openid,
                                         @c_2("accessToken") String accessToken,
                                         @c_2("authName") String authName);

    /**
     * 账号密码登录
     */
    @e_2
    @o_2("/passport/localLogin")
    f_2<LoginModel> loginWithPsd(@c_2("mobile") String mobile,
                                              @c_2("mobileCode") String mobileCode,
                                              @c_2("password") String password);
    /**
     * 账号密码登录 加密
     */
    @e_2
    @o_2("/passport/localLogin")
    f_2<LoginModel> loginWithPsd(@c_2("encData") String encData);



    /**
     * 发送短信验证码
     */
    @vh.f_2("/passport/sendSms")
    f_2<BaseModel> getCaptcha(@t_2("mobile") String mobile,
                                             @t_2("mobileCode") String mobileCode,
                                             @t_2("smsType") String smsType);


    /**
     * 发送邮件验证码
     */
    @vh.f_2("/passport/sendEmail")
    f_2<BaseModel> getEmailCaptcha(@t_2("email") String email);

    /**
     * 校验手机号
     */
    @e_2
    @o_2("/passport/checkPhone")
    f_2<BaseModel> checkPhone(@c_2("mobile") String mobile,
                                             @c_2("mobileCode") String mobileCode);

    /**
     * 注册
     */
    @e_2
    @o_2("/passport/register")
    f_2<RegisterModel> register(@c_2("mobile") String mobile,
                                               @c_2("mobileCode") String mobileCode,
                                               @c_2("password") String password,
                                               @c_2("code") String code);

    /**
     * 短信验证登录
     */
    @e_2
    @o_2("/passport/quickLogin")
    f_2<LoginModel> quickLogin(@c_2("mobile") String mobile,
                                              @c_2("mobileCode") String mobileCode,
                                              @c_2("code") String code);

    /**
     * 忘记密码
     */
    @e_2
    @o_2("/passport/resetPwd")
    f_2<RegisterModel> resetPsd(@c_2("mobile") String mobile,
                                               @c_2("mobileCode") String mobileCode,
                                               @c_2("code") String code,
                                               @c_2("password") String password);

    /**
     * 绑定手机号
     */
    @e_2
    @o_2("/passport/bindMobile")
    f_2<BindPhoneModel> toBindPhone(@i_2("Auth") String Auth,
                                                   @c_2("mobile") String mobile,
                                                   @c_2("mobileCode") String mobileCode,
                                                   @c_2("code") String code);


    /**
     * 获取授权绑定的状态
     */
    @vh.f_2("/passport/authInfo")
    f_2<BindStatusModel> getBindStatus(@i_2("Auth") String Auth);


    /**
     * 用户信息
     */
    @vh.f_2("/user/profile")
    f_2<UserInfoModel> getUserInfo(@i_2("Auth") String Auth);

    /**
     * 密码修改
     */
    @e_2
    @o_2("/passport/modifyPwd")
    f_2<BindPhoneModel> editPsd(@i_2("Auth") String Auth,
                                               @c_2("mobile") String mobile,
                                               @c_2("oldPwd") String oldPwd,
                                               @c_2("newPwd") String newPwd);

    /**
     * 修改手机号
     */
    @e_2
    @o_2("/passport/modifyMobile")
    f_2<BindPhoneModel> bindPhone(@i_2("Auth") String Auth,
                                                 @c_2("mobile") String mobile,
                                                 @c_2("mobileCode") String mobileCode,
                                                 @c_2("code") String code);

    /**
     * 快捷登录
     */
    @e_2
    @o_2("/passport/quick2Login")
    f_2<LoginModel> quick2Login(@c_2("mobile") String mobile,
                                               @c_2("token") String token);

    /**
     * 关闭账号
     */
    @o_2("/passport/deregister")
    f_2<BaseModel> closeAccount(@i_2("Auth") String Auth);

    /**
     * 获取华为会员
     */
    @vh.f_2("/vip/hwProducts")
    f_2<VipListModel> getHwVipList(@i_2("Auth") String Auth);

    /**
     * 获取会员信息
     */
    @vh.f_2("/user/vipStatus")
    f_2<VipStatusModel> getVipStatus(@i_2("Auth") String Auth);

    /**
     * 华为下单
     */
    @e_2
    @o_2("/vip/hwOrder")
    f_2<HwOrderModel> hwOrder(@i_2("Auth") String Auth,@c_2("productId") String productId);

    /**
     * 支付状态查询
     */
    @e_2
    @o_2("/vip/payQuery")
    f_2<PayStatusModel> getPayStatus(@i_2("Auth") String Auth,
                                                    @c_2("orderNo") String orderNo,
                                                    @c_2("tradeSign") String tradeSign);


    /**
     * 检查更新
     */
    @vh.f_2("/system/checkVersion")
    f_2<UpdateAppModel> updateCheck(@t_2("channel") String channel);


    /**
     * 关联三方账号
     */
    @e_2
    @o_2("/passport/bindThirdAuth")
    f_2<BindAuthModel> bindAuth(@i_2("Auth") String Auth,
                                               @c_2("openid") String openid,
                                               @c_2("accessToken") String accessToken,
                                               @c_2("authName") String authName);

    /**
     * 首次三方登录绑定手机号
     */
    @e_2
    @o_2("/passport/thirdLoginExt")
    f_2<LoginModel> firstBindPhone(@c_2("openid") String openid,
                                                  @c_2("accessToken") String accessToken,
                                                  @c_2("authName") String authName,
                                                  @c_2("mobile") String mobile,
                                                  @c_2("code") String code);


    /**
     * 修改名称
     */
    @e_2
    @o_2("/user/profile")
    f_2<ResetModel> resetName(@i_2("Auth") String Auth,
                                             @c_2("username") String username);

    /**
     * 修改头像
     */
    @o_2("/user/profile")
    f_2<ResetModel> resetHeadImage(@i_2("Auth") String Auth,
                                                  @a_2 RequestBody body);

    /**
     * 套餐
     */
    @vh.f_2("/vip/packages")
    f_2<VipListModel> getVipList(@i_2("Auth") String Auth);

    /**
     * 套餐下单
     */
    @e_2
    @o_2("/vip/order")
    f_2<PayOrderModel> payOrder(@i_2("Auth") String Auth,
                                               @c_2("paySubject") String paySubject,
                                               @c_2("payType") String payType,
                                               @c_2("pid") String pid);


    /**
     * 华为支付确认
     */
    @e_2
    @o_2("/vip/hwOrderConfirm")
    f_2<BaseModel> hwOrderConfirm(@i_2("Auth") String Auth,
                                              @c_2("purchaseToken") String purchaseToken);


    /**
     * 华为支付校验
     */
    @e_2
    @o_2("/vip/hwOrderVerify")
    f_2<PayStatusModel> hwOrderVerify(@i_2("Auth") String Auth,
                                     @c_2("outTradeNo") String outTradeNo,
                                     @c_2("subscriptionId") String subscriptionId,
                                     @c_2("purchaseToken") String purchaseToken,
                                     @c_2("accountFlag") String accountFlag);

    /**
     * 华为订阅校验
     */
    @e_2
    @o_2("/vip/hwSubsVerify")
    f_2<PayStatusModel> hwOrderSubVerify(@i_2("Auth") String Auth,
                                      @c_2("outTradeNo") String outTradeNo,
                                      @c_2("subscriptionId") String subscriptionId,
                                      @c_2("purchaseToken") String purchaseToken,
                                      @c_2("accountFlag") String accountFlag);

    /**
     * 朋友码
     */
    @o_2("/friend/friendCode")
    f_2<FriendCodeModel> friendCode(@i_2("appId") String appId,
                                                 @i_2("Auth") String Auth);

    /**
     * 提交条目
     */
    @o_2("/friend/reportItems")
    f_2<LoginModel> reportItems(@i_2("appId") String appId,
                                               @i_2("Auth") String Auth,
                                               @a_2 RequestBody body);

    /**
     * 朋友码检测信息
     */
    @o_2("/friend/friendCodeFindInfo")
    f_2<FriendCodeFindInfoModel> friendCodeFindInfo(@i_2("appId") String appId,
                                                           @i_2("Auth") String Auth,
                                                           @a_2 RequestBody body);

    /**
     * 朋友信息接口
     */
    @o_2("/friend/friendItems")
    f_2<FriendsItemModel> friendItems(@i_2("appId") String appId,
                                              @i_2("Auth") String Auth,
                                              @a_2 RequestBody body);

    /**
     * 作品信息接口
     */
    @o_2("/friend/worksItems")
    f_2<WorksItemModel> worksItems(@i_2("appId") String appId,
                                               @i_2("Auth") String Auth,
                                               @a_2 RequestBody body);


    /**
     * 作品上传
     */
    @o_2("/friend/worksUpload")
    f_2<LoginModel> worksUpload(@i_2("appId") String appId,
                                               @i_2("Auth") String Auth,
                                               @a_2 RequestBody body);

    /**
     * 朋友操作
     */
    @o_2("/friend/friendOperation")
    f_2<LoginModel> friendOperation(@i_2("appId") String appId,
                                             @i_2("Auth") String Auth,
                                             @a_2 RequestBody body);
    /**
     * 作品操作
     */
    @o_2("/friend/worksOperation")
    f_2<LoginModel> worksOperation(@i_2("appId") String appId,
                                             @i_2("Auth") String Auth,
                                             @a_2 RequestBody body);
    /**
     * 删除作品
     */
    @o_2("/friend/worksDel")
    f_2<LoginModel> worksDel(@i_2("appId") String appId,
                                        @i_2("Auth") String Auth,
                                        @a_2 RequestBody body);

    /**
     * 充值记录列表
     */
    @vh.f_2("/vip/records2")
    f_2<PayLogModel> getBuyLog2(@i_2("Auth") String Auth);

    /**
     * 充值记录列表
     */
    @vh.f_2("/vip/records")
    f_2<PayLogModel> getBuyLog(@i_2("Auth") String Auth);


}
