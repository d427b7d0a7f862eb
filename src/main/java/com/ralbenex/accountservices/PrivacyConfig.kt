/*
 * Gives the privacy screens their company details and their policy URLs, built for one app name,
 * language and distribution channel. The language is fixed in the constructor from isCN. The
 * channel is read once from the application's manifest meta-data. The channel checks match by
 * substring. All four URL getters join the same suffix onto their own base, so changing the format
 * means editing each one.
 */
package com.ralbenex.accountservices

import android.app.Application
import android.content.pm.PackageManager

class PrivacyConfig(isCN: Boolean, application: Application, private val appName: String) {

    fun getPrivacyCallback(): (() -> Unit)? {
        return privacyCallback
    }

    /**
     * Builds base + appName + "&os=android&language=" + language + "&channelNo=" + channel. For
     * appName "Demo", isCN true and channel "qq", the suffix is
     * "Demo&os=android&language=zh&channelNo=qq".
     */
    fun getUserInfoUrl(): String {
        return userInfoUrl + appName + "&os=android&language=" + language + "&channelNo=" + channel
    }

    fun getPrivacyUrl(): String {
        return privacyUrl + appName + "&os=android&language=" + language + "&channelNo=" + channel
    }

    fun getUserAgreementUrl(): String {
        return userAgreementUrl + appName + "&os=android&language=" + language + "&channelNo=" + channel
    }

    fun getThirdSdkUrl(): String {
        return thirdSdkUrl + appName + "&os=android&language=" + language + "&channelNo=" + channel
    }

    /**
     * isCN true gives "zh" and false gives "en"; it is fixed for the object's life.
     */
    private val language: String = if (isCN) {
        "zh"
    } else {
        "en"
    }

    private var companyName = ""
    private var signContractName = ""
    private var email = ""
    var servicePhone = ""

    // Device details (model, mac, android id) go into the request headers unless this is set.
    val isDeviceInfoDisabled: Boolean = false

    // Product kinds that pick a pay method for one-time products; this app sells none of them.
    fun isPackEnabled(): Boolean = false
    fun isLifeEnabled(): Boolean = false
    fun isSubEnabled(): Boolean = false
    fun isSubForeverEnabled(): Boolean = false
    fun isSubSharingEnabled(): Boolean = false

    // Third-party sign-in goes through the phone maker's own account (type 1) instead of type 0.
    fun isNativeLogin(): Boolean = false
    private var thirdPartyList: List<String> = ArrayList()
    private var privacyCallback: (() -> Unit)? = null


    fun getChannel(): String {
        return channel
    }

    /**
     * These checks use contains, so one channel can pass several of them. A channel "xiaomi_64"
     * passes the Xiaomi check and, through its "6", both the Google and the Oppo checks. The
     * default "qq" passes none.
     */
    val isGoogleChannel: Boolean
        get() {
            return channel.contains("google") || channel.contains("6")
        }
    val isHuaweiChannel: Boolean
        get() {
            return channel.contains("huawei") || channel.contains("8")
        }
    val isOppoChannel: Boolean
        get() {
            return channel.contains("oppo") || channel.contains("6")
        }
    val isXiaomiChannel: Boolean
        get() {
            return channel.contains("xiaomi") || channel.contains("4")
        }
    val isVivoChannel: Boolean
        get() {
            return channel.contains("vivo") || channel.contains("13")
        }

    private var channel: String = "qq"

    /**
     * This block runs after channel's "qq" initializer because it comes later in the class, so the
     * manifest value overwrites the default rather than the other way round.
     */
    init {
        val packageManager = application.packageManager
        packageManager.getApplicationInfo(
            application.packageName,
            PackageManager.GET_META_DATA
        ).also {
            val metaData = it.metaData
            // Tries UMENG_CHANNEL first, then install_channel, and keeps "qq" only when both are
            // missing.
            channel = metaData.getString("UMENG_CHANNEL")
                ?: metaData.getString("install_channel")
                        ?: "qq"
        }
    }

    fun getCompanyName(): String {
        return companyName
    }

    fun setCompanyName(companyName: String) {
        this.companyName = companyName
    }

    fun getSignContractName(): String {
        return signContractName
    }

    fun setSignContractName(signContractName: String) {
        this.signContractName = signContractName
    }

    fun getEmail(): String {
        return email
    }

    fun setEmail(email: String) {
        this.email = email
    }

    fun getThirdPartyList(): List<String> {
        return thirdPartyList
    }

    fun setThirdPartyList(thirdPartyList: List<String>) {
        this.thirdPartyList = thirdPartyList
    }

    private var privacyUrl = "https://privacy.company.example/app/privacy?name="
    private var userAgreementUrl = "https://privacy.company.example/app/userAgreement?name="
    private var userInfoUrl = "https://privacy.company.example/app/userInfo?name="
    private var thirdSdkUrl = "https://privacy.company.example/app/thirdSDK?name="
}
