/*
 * Holds the settings for a one-tap login screen, its privacy text and a privacy alert. Each
 * setting is a private field paired with a public Lazy that reads it. Callers set values through
 * the chaining setters, setLayoutAndDelegate or the public screen-size fields, then read them
 * through the Lazy properties. Each Lazy captures its field on first read and returns that cached
 * value from then on, so a setter must run before the matching Lazy is read; a later change is not
 * seen.
 */
package com.ralbenex.accountservices.manager

import android.os.Build
import android.view.Gravity

class AliAccountConfig {

    /**
     * Evaluated once, when the object is constructed: 3 only when the device runs exactly API
     * level 26 (Android O), and 7 on every other level, including 27 and above. As a public var,
     * callers can overwrite it.
     */
    var osSpecificType = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
        3
    } else {
        7
    }

    /**
     * Stays 0 until setLayoutAndDelegate runs; if layoutId is read before that, 0 is cached for
     * the life of this object.
     */
    private var layoutIdValue: Int = 0
    private var delegateValue: AccountDelegate? = null
    /**
     * Kotlin's lazy with no mode argument is synchronized, so the first read from any thread fixes
     * the value for all threads.
     */
    val layoutId: Lazy<Int> = lazy { layoutIdValue }
    val delegate: Lazy<AccountDelegate?> = lazy { delegateValue }

    private var privacyState: Boolean = false
    private var checkboxHidden: Boolean = false
    private var logBtnToastHidden: Boolean = false
    private var webViewStatusBarColor: Int = 0
    private var statusBarColor: Int = 0
    /**
     * privacyState, checkboxHidden, logBtnToastHidden and the two status bar colors have no setter
     * in this class, so their Lazy values hold these defaults.
     */
    val privacyStateLazy: Lazy<Boolean> = lazy { privacyState }
    val checkboxHiddenLazy: Lazy<Boolean> = lazy { checkboxHidden }
    val logBtnToastHiddenLazy: Lazy<Boolean> = lazy { logBtnToastHidden }
    val webViewStatusBarColorLazy: Lazy<Int> = lazy { webViewStatusBarColor }
    val statusBarColorLazy: Lazy<Int> = lazy { statusBarColor }

    /**
     * -1 means unset. Assign real sizes before privacyAlertWidthLazy or privacyAlertHeightLazy is
     * read, since both derive from these fields.
     */
    var screenWidth: Int = -1
    var screenHeight: Int = -1


    // logBtn
    private var logBtnText: String = "本机号码一键登录"
    private var logBtnTextColor: Int = -0x1 // -1 white
    private var logBtnWidth: Int = 250
    private var logBtnHeight: Int = 44
    private var numFieldOffsetY: Int = 138
    private var logBtnOffsetY: Int = 255
    private var privacyOffsetY: Int = 393
    private var logBtnBackgroundPath: String = "bgas_login_btn_one_key"
    val logBtnTextLazy: Lazy<String> = lazy { logBtnText }
    val logBtnTextColorLazy: Lazy<Int> = lazy { logBtnTextColor }
    val logBtnWidthLazy: Lazy<Int> = lazy { logBtnWidth }
    val logBtnHeightLazy: Lazy<Int> = lazy { logBtnHeight }
    val numFieldOffsetYLazy: Lazy<Int> = lazy { numFieldOffsetY }
    val logBtnOffsetYLazy: Lazy<Int> = lazy { logBtnOffsetY }
    val privacyOffsetYLazy: Lazy<Int> = lazy { privacyOffsetY }
    val logBtnBackgroundPathLazy: Lazy<String> = lazy { logBtnBackgroundPath }

    // privacy start
    private var appPrivacyOneName: String = ""
    private var appPrivacyOneUrl: String = ""
    private var appPrivacyTwoName: String = ""
    private var appPrivacyTwoUrl: String = ""
    val appPrivacyOneNameLazy: Lazy<String> = lazy { appPrivacyOneName }
    val appPrivacyOneUrlLazy: Lazy<String> = lazy { appPrivacyOneUrl }
    val appPrivacyTwoNameLazy: Lazy<String> = lazy { appPrivacyTwoName }
    val appPrivacyTwoUrlLazy: Lazy<String> = lazy { appPrivacyTwoUrl }

    /**
     * -0x1000000 is 0xFF000000, opaque black. 0xffff0000 exceeds Int.MAX_VALUE, so it is a Long
     * literal, and toInt() keeps the same 32-bit ARGB pattern, which is opaque red.
     */
    private var appPrivacyColorNormalText: Int = -0x1000000
    private var appPrivacyColorProtocolText: Int = 0xffff0000.toInt()
    val appPrivacyColorNormalTextLazy: Lazy<Int> = lazy { appPrivacyColorNormalText }
    val appPrivacyColorProtocolTextLazy: Lazy<Int> = lazy { appPrivacyColorProtocolText }

    private var isSwitchAccHidden: Boolean = true
    private var lightColor: Boolean = true
    val isSwitchAccHiddenLazy: Lazy<Boolean> = lazy { isSwitchAccHidden }
    val lightColorLazy: Lazy<Boolean> = lazy { lightColor }

    private var webNavTextSize: Int = 20
    private var numberSize: Int = 20
    private var numberColor: Int = -0x1000000 // black
    val webNavTextSizeLazy: Lazy<Int> = lazy { webNavTextSize }
    val numberSizeLazy: Lazy<Int> = lazy { numberSize }
    val numberColorLazy: Lazy<Int> = lazy { numberColor }

    private var authPageActInOne: String = "bgas_authsdk_in_activity_anim"
    private var authPageActInTwo: String = "bgas_authsdk_out_activity_anim"
    private var authPageActOutOne: String = "bgas_authsdk_in_activity_anim"
    private var authPageActOutTwo: String = "bgas_authsdk_out_activity_anim"
    val authPageActInOneLazy: Lazy<String> = lazy { authPageActInOne }
    val authPageActInTwoLazy: Lazy<String> = lazy { authPageActInTwo }
    val authPageActOutOneLazy: Lazy<String> = lazy { authPageActOutOne }
    val authPageActOutTwoLazy: Lazy<String> = lazy { authPageActOutTwo }

    private var vendorPrivacyPrefix: String = "《"
    private var vendorPrivacySuffix: String = "》"
    val vendorPrivacyPrefixLazy: Lazy<String> = lazy { vendorPrivacyPrefix }
    val vendorPrivacySuffixLazy: Lazy<String> = lazy { vendorPrivacySuffix }

    /**
     * Returns this so calls can be chained, e.g. config.setLogBtnText(t).setAppPrivacyOne(n, u).
     * The new text reaches logBtnTextLazy only if that Lazy has not yet been read.
     */
    fun setLogBtnText(text: String): AliAccountConfig {
        logBtnText = text
        return this
    }

    /**
     * Name and URL are set together, so the pair stays matched; both default to empty strings
     * until this runs.
     */
    fun setAppPrivacyOne(name: String, uri: String): AliAccountConfig {
        appPrivacyOneName = name
        appPrivacyOneUrl = uri
        return this
    }

    fun setAppPrivacyTwo(name: String, uri: String): AliAccountConfig {
        appPrivacyTwoName = name
        appPrivacyTwoUrl = uri
        return this
    }

    /**
     * Both colors are packed ARGB Ints, like the defaults above: normal text first, protocol text
     * second. They take effect only if the two color Lazy values are still unread.
     */
    fun setAppPrivacyColors(normalTextColor: Int, protocolTextColor: Int): AliAccountConfig {
        appPrivacyColorNormalText = normalTextColor
        appPrivacyColorProtocolText = protocolTextColor
        return this
    }

    /**
     * one key login alert config.
     */
    private var privacyAlertIsNeedShow: Boolean = true
    /**
     * None of the privacy alert fields from here down has a setter in this class, so their Lazy
     * values return these defaults, apart from width and height, which follow the screen fields.
     */
    private var privacyAlertIsNeedAutoLogin: Boolean = true
    private var privacyAlertMaskIsNeedShow: Boolean = true
    private var privacyAlertAlignment: Int = Gravity.CENTER
    val privacyAlertIsNeedShowLazy: Lazy<Boolean> = lazy { privacyAlertIsNeedShow }
    val privacyAlertIsNeedAutoLoginLazy: Lazy<Boolean> = lazy { privacyAlertIsNeedAutoLogin }
    val privacyAlertMaskIsNeedShowLazy: Lazy<Boolean> = lazy { privacyAlertMaskIsNeedShow }
    val privacyAlertAlignmentLazy: Lazy<Int> = lazy { privacyAlertAlignment }

    private var privacyAlertBackgroundColor: Int = -0x1
    private var privacyAlertOneColor: Int = 0xFFFF0000.toInt()
    private var privacyAlertTwoColor: Int = 0xFFFF0000.toInt()
    private var privacyAlertThreeColor: Int = 0xFFFF0000.toInt()
    private var privacyAlertOperatorColor: Int = 0xFFFF0000.toInt()
    // Computed from the current screen size when the Lazy is first read
    private val privacyAlertWidth: Int get() = (screenWidth / 3.0f).toInt()
    private val privacyAlertHeight: Int get() = (screenHeight / 3.0f).toInt()
    /**
     * Four corners, each 10. The Lazy returns this same array instance, so writing into the
     * IntArray it returns changes what later readers see.
     */
    private var privacyAlertCornerRadiusArray: IntArray = intArrayOf(10, 10, 10, 10)
    val privacyAlertBackgroundColorLazy: Lazy<Int> = lazy { privacyAlertBackgroundColor }
    val privacyAlertOneColorLazy: Lazy<Int> = lazy { privacyAlertOneColor }
    val privacyAlertTwoColorLazy: Lazy<Int> = lazy { privacyAlertTwoColor }
    val privacyAlertThreeColorLazy: Lazy<Int> = lazy { privacyAlertThreeColor }
    val privacyAlertOperatorColorLazy: Lazy<Int> = lazy { privacyAlertOperatorColor }
    val privacyAlertWidthLazy: Lazy<Int> = lazy { privacyAlertWidth }
    val privacyAlertHeightLazy: Lazy<Int> = lazy { privacyAlertHeight }
    val privacyAlertCornerRadiusArrayLazy: Lazy<IntArray> = lazy { privacyAlertCornerRadiusArray }

    private var privacyAlertTitleTextSize = 15
    private var privacyAlertTitleColor = -0x1000000
    val privacyAlertTitleTextSizeLazy = lazy { privacyAlertTitleTextSize }
    val privacyAlertTitleColorLazy = lazy { privacyAlertTitleColor }

    private var privacyAlertContentTextSize = 12
    /**
     * -0xff0100 is 0xFF00FF00, opaque green; -0x777778 on the next line is 0xFF888888, opaque
     * gray.
     */
    private var privacyAlertContentColor = -0xff0100
    private var privacyAlertContentBaseColor: Int = -0x777778
    private var privacyAlertContentAlignment: Int = Gravity.CENTER
    private var privacyAlertContentHorizontalMargin = 40
    private var privacyAlertContentVerticalMargin = 30
    val privacyAlertContentTextSizeLazy = lazy { privacyAlertContentTextSize }
    val privacyAlertContentColorLazy = lazy { privacyAlertContentColor }
    val privacyAlertContentBaseColorLazy: Lazy<Int> = lazy { privacyAlertContentBaseColor }
    val privacyAlertContentAlignmentLazy: Lazy<Int> = lazy { privacyAlertContentAlignment }
    val privacyAlertContentHorizontalMarginLazy = lazy { privacyAlertContentHorizontalMargin }
    val privacyAlertContentVerticalMarginLazy = lazy { privacyAlertContentVerticalMargin }

    private var privacyAlertBtnHeight = 40
    private var privacyAlertBtnContent = "同意并继续"
    private var privacyAlertBtnBackgroundImgPath = "bgas_login_btn_one_key"
    private var privacyAlertBtnTextColor = -0x1 // -1 white
    private var privacyAlertEntryAnimation = "bgas_authsdk_in_activity_anim"
    val privacyAlertBtnHeightLazy = lazy { privacyAlertBtnHeight }
    val privacyAlertBtnContentLazy = lazy { privacyAlertBtnContent }
    val privacyAlertBtnBackgroundImgPathLazy = lazy { privacyAlertBtnBackgroundImgPath }
    val privacyAlertBtnTextColorLazy = lazy { privacyAlertBtnTextColor }
    val privacyAlertEntryAnimationLazy = lazy { privacyAlertEntryAnimation }

    /**
     * Unlike the other setters, this one returns nothing and cannot be chained. It must run before
     * layoutId or delegate is first read, or those Lazy values stay 0 and null.
     */
    fun setLayoutAndDelegate(layoutId: Int, delegate: AccountDelegate) {
        this.layoutIdValue = layoutId
        this.delegateValue = delegate
    }
}
