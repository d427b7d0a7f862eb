/*
 * Holds the ad module's global state as companion fields: a shared instance, on/off flags, a
 * record map, preference key names and a lazily opened MMKV store, plus the logAd helper.
 * AdBannerView calls currentCallback on the shared instance and treats null as having no banner
 * source.
 */
package com.belroro.ads

import android.util.Log
import com.belroro.ads.utils.AdLogUtils
import com.tencent.mmkv.MMKV

class AdsUtils internal constructor() {

    companion object {
        val instance = AdsUtils()
        var enabled = true
        /**
         * False by default, so logAd prints nothing until it is switched on.
         */
        internal var logEnabled = false
        internal var useAdLogUtils = false
        internal var currentAdType = ""
        internal var adRecords = HashMap<String, AdsRecord>()

         val showOsKey = "showOs"
         val showBannerKey = "showBanner"
         val showInterstitialKey = "showInterstitial"
         val showRewardKey = "showReward"
         val showInfoFlowKey = "showInfoFlow"
         val showAllScreenKey = "showAllScreen"
         val showContentKey = "showContent"
         val showFloatKey = "showFloat"

        @JvmStatic
        fun currentRecord(): AdsRecord? = null

        @JvmStatic
        fun logAd(vararg msg: String) {
            if (!logEnabled) return
            if (useAdLogUtils) {
                // Set to 1 only for this call and afterwards reset to 0, not to any earlier value.
                AdLogUtils.config.stackOffset = 1
                AdLogUtils.logError("AdsUtils", "===========广告商类型${currentRecord()}========>> ", *msg)
                AdLogUtils.config.stackOffset = 0
            } else {
                // Otherwise, each message is logged as its own Log.e line under the tag AdsUtils,
                // prefixed with currentRecord().
                val stringBuffer = msg.map {
                    "===========广告商类型${currentRecord()}========>> $it"
                }
                stringBuffer.forEach { s ->
                    Log.e("AdsUtils", s)
                }
            }
        }

        internal val mmkv by lazy { MMKV.mmkvWithID("ads") }

    }

   /*广告加载监听器*/
    fun currentCallback(): AdBannerView.AdLoadCallback? {
        // Returns null in this class, so AdBannerView's ON_CREATE check hides the banner.
        return null
    }

   abstract class AdsRecord{

   }

}
