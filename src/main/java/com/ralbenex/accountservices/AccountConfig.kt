/*
 * Holds process-wide account, purchase and privacy settings and starts the account module's
 * pluggable services. Callers reach one lazily created instance through sharedInstance, instance
 * or getInstance. Every entry method finds its providers with ServiceLoader, so IInit, IPurchase,
 * PurchaseProxy and IRemoteConfig implementations come from the classpath rather than being named
 * here. init fills productConfig, purchaseConfig and agreementConfig, and must run before the
 * agreement getters are read. A remote config callback may later overwrite the base URL and
 * product id lists before reporting through the caller's block, while onPrivacyAgreed runs the
 * setup that waits for privacy consent.
 */
package com.ralbenex.accountservices

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.interfaces.IRemoteConfig
import com.ralbenex.accountservices.manager.AliAccountConfig
import com.ralbenex.accountservices.net.ServerUrl
import com.ralbenex.accountservices.proxy.IPurchase
import com.ralbenex.accountservices.proxy.PurchaseProxy
import com.ralbenex.accountservices.proxy.PurchaseUtil
import com.ralbenex.analytics.buriedpoint.PurchaseBuriedPointConfig
import com.blankj.utilcode.util.DeviceUtils
import com.tencent.mmkv.MMKV
import device.DeviceInfo
import logger.Logger
import purchase.PurchaseManager
import account.data.MmkvAccountStore
import tracking.BuriedPointFactory
import java.util.Locale
import java.util.ServiceLoader
import java.util.UUID

/**
 * 账户配置
 */
class AccountConfig {
    /**
     * Holds the application context, never the context passed in, so the singleton does not keep
     * an activity alive; null until init runs.
     */
    var context: Context? = null
        private set

    /**
     * Set by withPrivacyName; init builds agreementConfig and loads remote configs only when this
     * is non-null.
     */
    private var privacyName: String? = null

    var isAppCheckEnabled: Boolean = false
        private set

    var isDebugEnabled: Boolean = false
        private set

    var isTestMode: Boolean = false
        private set

    private var aliConfig: AliAccountConfig? = null

    /**
     * Assigned only inside init, and only when privacyName is non-null; the URL and name getters
     * below throw UninitializedPropertyAccessException if read before that.
     */
    lateinit var agreementConfig: PrivacyConfig
        private set

    val purchaseCodes: MutableSet<Int> = mutableSetOf()

    /**
     * Computed once, on first read. All three Chinese locales share the language code zh, so this
     * is true for any zh locale whatever its region. A later change to the default locale is not
     * seen.
     */
    val isChineseLocale: Boolean by lazy {
        val language = Locale.getDefault().language
        val zhCN = Locale.CHINESE.language
        val cn = Locale.SIMPLIFIED_CHINESE.language
        val tw = Locale.TRADITIONAL_CHINESE.language
        return@lazy (language == zhCN || language == cn || language == tw)
    }


    /**
     * Captured when the instance is built, which for the shared singleton is the first
     * sharedInstance access.
     */
    private val startTimeMillis = System.currentTimeMillis()

    /**
     * A new random id for each instance; through the shared singleton that gives one id per
     * process.
     */
    val sessionId = UUID.randomUUID().toString()


    /**
     * Kept so that company details given before agreementConfig exists can still be applied to it
     * inside init.
     */
    private var companyName = ""
    private var signContractName = ""
    private var email = ""
    private var serviceDescriptions: List<String> = ArrayList()

    var remoteConfig: IRemoteConfig? = null
        private set

    /**
     * init calls this itself, so an app id set before init is replaced by init's value.
     */
    fun withAppId(appId: String): AccountConfig {
        this.appId = appId
        return this
    }

    /**
     * If agreementConfig already exists, the values go straight to it. Otherwise they are only
     * stored, and init applies them when companyName, signContractName and email are all
     * non-blank. The service list is never checked for blankness.
     */
    fun withCompanyInfo(
        companyName: String,
        signContractName: String,
        email: String,
        mServiceDesc: List<String>,
    ): AccountConfig {
        if (this::agreementConfig.isInitialized) {
            agreementConfig.setCompanyName(companyName)
            agreementConfig.setSignContractName(signContractName)
            agreementConfig.setEmail(email)
            agreementConfig.setThirdPartyList(mServiceDesc)
        }
        this.companyName = companyName
        this.signContractName = signContractName
        this.email = email
        this.serviceDescriptions = mServiceDesc
        return this
    }

    fun withPrivacyName(privacyName: String): AccountConfig {
        this.privacyName = privacyName
        return this
    }

    var appId = "******************************"
        private set

    fun setAliConfig(aliConfig: AliAccountConfig?) {
        this.aliConfig = aliConfig
    }

    /**
     * Inverse coupling: enabling analytics turns productConfig's auto restore off, and disabling
     * it turns auto restore on. The setter does not run for the initial true, so productConfig is
     * untouched until the first assignment.
     */
    var isAnalyticsEnabled: Boolean = true
        set(value) {
            productConfig.setAutoRestore(!value)
            field = value
        }

    /**
     * These getters read agreementConfig directly, so each one requires init to have created it.
     */
    val userAgreementUrl: String
        get() {
            return agreementConfig.getUserInfoUrl()
        }

    val privacyAgreementUrl: String
        get() {
            return agreementConfig.getPrivacyUrl()
        }

    val companyDisplayName: String
        get() {
            return agreementConfig.getThirdSdkUrl()
        }

    val contractDisplayName: String
        get() {
            return agreementConfig.getUserAgreementUrl()
        }

    private var channel = ""

    /**
     * 主题颜色
     */
    var themeColor = Color.CYAN
        private set

    /**
     * Both getters return null on every read.
     */
    val placeholderConfig: AccountTag?
        get() = null

    val fallbackConfig: AccountTag?
        get() = null


    var purchaseConfig: FeatureFlags = FeatureFlags()
        private set

    // 创建一个只进行初始化的会员配置，内部的值都是默认值
    var productConfig: MemberConfig = MemberConfig()
        private set

    var analyticsConfig: LoginActivities = LoginActivities()
        private set

    var settingsConfig: UserSettingConfig = UserSettingConfig()
        private set


    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var shared: AccountConfig? = null

        @JvmStatic
        val sharedInstance: AccountConfig
            get() {
                if (shared == null) {
                    synchronized(AccountConfig::class.java) {
                        if (shared == null) {
                            shared = AccountConfig()
                        }
                    }
                }
                return shared!!
            }

        // The rest of the module reaches the one instance as AccountConfig.instance or getInstance().
        val instance: AccountConfig
            @JvmName("instance") get() = sharedInstance

        @JvmStatic
        fun getInstance(): AccountConfig = sharedInstance
    }

    /**
     * Each ServiceLoader.load call creates fresh provider instances, so these IInit objects are
     * not the ones init used; each gets the activity in discovery order.
     */
    fun initWithActivity(activity: Activity): AccountConfig {
        val init = ServiceLoader.load(
            IInit::class.java,
            AccountConfig::class.java.classLoader,
        )
        Logger.log("activity init")
        for (inter in init) {
            inter.init(activity)
        }
        return this
    }

    /**
     * Asks each IInit in turn to handle the update check and stops at the first one that returns
     * true. Later providers are not asked, and if none returns true the loop simply ends.
     */
    fun checkUpdateApp2(
        activity: FragmentActivity,
        manually: Boolean,
        callback: (Boolean) -> Unit,
    ) {
        val init = ServiceLoader.load(
            IInit::class.java,
            AccountConfig::class.java.classLoader,
        ).iterator()
        while (init.hasNext()) {
            val next = init.next()
            val checkUpdateApp = next.checkUpdateApp(activity, manually, callback)
            if (checkUpdateApp) {
                break
            }
        }
    }

    fun init(context: Context, block: ((Boolean) -> Unit)?,
             bad: ((String) -> Unit)?): AccountConfig {
        // Overwrites any app id, privacy name and company details set earlier through the with
        // methods.
        withAppId("YOUR_APP_ID")
        withPrivacyName("fullstackAnimalTranslator")
        isAppCheckEnabled = false
        withCompanyInfo("示例企业",
            "示例企业",
            "service@company.example",
            listOf("解锁所有功能没有限制", "免除APP内广告"))

        // Two subscriptions and no one-time products; the monthly one is marked as the default
        // selection.
        productConfig.setGoogleProductConfig(GoogleProductConfig(
            subs = listOf(
                GoogleSubProductBean(
                    "fullstack_pet_monthly",
                    0,
                    superScriptUseDiscount = false,
                    customSuperscriptStr = null,
                    isDefaultSelection = true,
                    true
                ),
                GoogleSubProductBean(
                    "fullstack_pet_year",
                    1,
                    superScriptUseDiscount = true,
                    customSuperscriptStr = null,
                    isDefaultSelection = false,
                    true
                ),
            ),
            inapps = listOf(),
        ))

        productConfig.setMemberEnabled(true)
        productConfig.setBuriedPointConfig(PurchaseBuriedPointConfig(
            eventID = "PayClicks",
            KEY_SOURCE = "source",
            KEY_PRODUCT_CLICK = "Pay_commodityCount",
            KEY_PRODUCT = "Commodity_Place_an_order",
            KEY_ORDER_STATE = "Order_status",
            KEY_PAY_STATE = "Payment_statusCount",
            KEY_DETAIL = "Details",
            isDaileAddChannel = true,
            isDaileAddMem = true,
        ))

        Logger.log("start as init ")
        this.context = context.applicationContext
        // MMKV is initialized before DeviceInfo gets its MmkvAccountStore and before any provider
        // runs.
        MMKV.initialize(context)
        DeviceInfo.setStore(MmkvAccountStore())
        val init = ServiceLoader.load(
            IInit::class.java,
            AccountConfig::class.java.classLoader,
        )
        for (inter in init) {
            inter.init(context)
        }

        BuriedPointFactory.init(context)

        val initIn = ServiceLoader.load(
            IPurchase::class.java,
            AccountConfig::class.java.classLoader,
        )
        // Each purchase channel is registered and its channel value merged into modeFlags. A value
        // of 1 is replaced outright rather than combined: starting from 1 with channels 4 then 2,
        // modeFlags becomes 4, then 4 or 2 = 6.
        for (pur in initIn) {
            Logger.log("load purchase init ${pur.getChannel()}")
            PurchaseManager.register(pur)
            purchaseConfig.setModeFlags(
                if (1 == purchaseConfig.modeFlags) pur.getChannel() else purchaseConfig.modeFlags or pur.getChannel())
        }


        val i = ServiceLoader.load(
            PurchaseProxy::class.java,
            AccountConfig::class.java.classLoader,
        )
        // Each proxy is registered with purchaseConfig, which by this point holds the channel
        // flags merged above.
        for (pr in i) {
            Logger.logLines("oppo->4", "huawei->7", "xiaomi->3", "vivo->5", "ali->1", "wx->2",)
            Logger.log("load purchase init ${pr.proxyId}")
            PurchaseUtil.instance.registerProxy(pr, purchaseConfig)
        }
        Logger.log("privacyName agreementConfig init $privacyName")
        // When privacyName is null, everything in this block is skipped, including all remote
        // config loading.
        privacyName?.also { name ->
            agreementConfig =
                PrivacyConfig(
                     isChineseLocale,
                    context.applicationContext as Application,
                    name,
                )

            agreementConfig =
                PrivacyConfig(
                    isChineseLocale,
                    context.applicationContext as Application,
                    name,
                )
            // Stored company details are applied only when all three strings are non-blank.
            if (companyName.isNotBlank() && signContractName.isNotBlank() && email.isNotBlank()) {
                agreementConfig.setCompanyName(companyName)
                agreementConfig.setSignContractName(signContractName)
                agreementConfig.setEmail(email)
                agreementConfig.setThirdPartyList(serviceDescriptions)
            }

            val remoteConfigs = ServiceLoader.load(
                IRemoteConfig::class.java,
                AccountConfig::class.java.classLoader,
            )
            // remoteConfig ends up holding the last provider loaded, but every provider still gets
            // its own init and reputation callbacks.
            for (remote in remoteConfigs) {
                Logger.log("load remote config init ")
                remoteConfig = remote

                Logger.log("channel is ${agreementConfig.getChannel()} ")
                // Values from the provider replace the base URL and product id lists only when
                // non-null and non-empty, so a missing or empty list keeps the current setting.
                // block then receives the provider's result, once for each provider that calls
                // back.
                remote.init(name, agreementConfig.getChannel()) {
                    Logger.log("request remote config success $it")
                    it.also {
                        remote.getBaseRoot()?.also {
                            if (it.isNotEmpty()) {
                                ServerUrl.baseUrl = it
                            }
                        }

                        remote.getHwSubPds()?.also {
                            if (it.isNotEmpty()) {
                                Logger.log("has sub pd config")
                                productConfig.setInAppProductIds(remote.getHwSubPds()?.toList())
                            }
                        }

                        remote.getHwPrePds()?.also {
                            if (it.isNotEmpty()) {
                                Logger.log("has per pd config")
                                productConfig.setSubscriptionIds(remote.getHwPrePds()?.toList())
                            }
                        }

                        remote.getHwAllPds()?.also {
                            if (it.isNotEmpty()) {
                                productConfig.setLifetimeIds(remote.getHwAllPds()?.toList())
                            }
                        }
                        block?.invoke(it)
                    }
                }

                // A null result reaches bad as an empty string.
                remote.initGoodReputation(name) {
                    Logger.log("request good reputation success ")
                    bad?.invoke(it ?: "")
                }
            }
        }

        JniLib.openNative(context)
        Logger.log("init success ")
        return this
    }

    /**
     * Runs the setup that waits for privacy consent: first each IInit's needAgreePrivacyInit, then
     * the native library, then the device identifiers.
     */
    fun onPrivacyAgreed(application: Application): AccountConfig {
        val init = ServiceLoader.load(
            IInit::class.java,
            AccountConfig::class.java.classLoader,
        )
        for (inter in init) {
            inter.needAgreePrivacyInit(application)
        }
        JniLib.agreeToPrivacy(application)
        // For platform values 1 and 4 only, each identifier is filled from DeviceUtils only when
        // DeviceInfo has none, so a stored value is never replaced. The model is stored as
        // manufacturer|model.
        if (DeviceInfo.getPlatform() == 1 || DeviceInfo.getPlatform() == 4) {
            val deviceModel = DeviceInfo.getDeviceModel()
            if (deviceModel.isNullOrEmpty()) {
                DeviceInfo.setDeviceModel("${DeviceUtils.getManufacturer()}|${DeviceUtils.getModel()}")
            }

            val mac = DeviceInfo.getMac()
            if (mac.isNullOrEmpty()) {
                DeviceInfo.setMac(DeviceUtils.getMacAddress())
            }
            val androidID = DeviceInfo.getAndroidId()
            if (androidID.isNullOrEmpty()) {
                DeviceInfo.setAndroidId(DeviceUtils.getAndroidID())
            }
        }
        Logger.logLines(
            "mac->${DeviceInfo.getMac()}",
            "androidID->${DeviceInfo.getAndroidId()}",
            "deviceModel->${DeviceInfo.getDeviceModel()}"
        )

        Logger.log("init after agree privacy")
        return this
    }
}
