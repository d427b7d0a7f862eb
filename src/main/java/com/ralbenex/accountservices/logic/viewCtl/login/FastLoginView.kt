/*
 * Buttons and callbacks a screen supplies so FastLoginController can wire and notify it.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

interface FastLoginView {
    // 一键登录按钮
    fun getLoginButton(): android.view.View

    // 更多登录按钮
    fun getOtherLoginButton(): android.view.View?

    fun onOtherLoginClick()

    // 被要求绑定手机时回调
    fun onBindPhoneRequired()

}
