/*
 * Keeps per-feature free-use counters and ad start-up counters in two MMKV stores, and fills them
 * from two remote JSON configs fetched with OkHttp and parsed with Gson. onLaunch is the entry
 * point. It starts the ad-control fetch only until a response has been stored; after that it
 * counts every start-up counter down by one. In both cases it starts the trial/update fetch. Both
 * fetches are asynchronous, so values read right after onLaunch may still be the defaults. Each
 * store has a one-shot flag (HaveLoadAd, HaveTry), so remote values are written once and
 * afterwards change only through the setters and decrements; the trial response also drives a
 * forced-update notice over EventBus.
 */
package galvonia

import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.GalvoNiaUpdateControl.AdControl
import com.ralbenex.batterymanager.GalvoNiaUpdateControl.Data
import com.ralbenex.batterymanager.GalvoNiaUpdateControl.TrailTimes
import com.ralbenex.batterymanager.GalvoNiaUpdateControl.UpdateMessageEventBean
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import android.util.Log
import org.greenrobot.eventbus.EventBus
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class TrailConfig {
    companion object {
        var tag = "TrailTimesAdUtils"
        /**
         * Inserted into both request paths, so it selects which remote JSON files are read.
         */
        private val appKey = "aos-animaltranslation"
        /**
         * Keys in the trail store, one per feature; the trial fetch writes each from the matching
         * freeTrailTimes field.
         */
        val translationKey = "translation"
        val catLanguageKey = "catLanguage"
        val dogLanguageKey = "dogLanguage"
        val petCameraKey = "petCamera"
        val bodyLanguageKey = "bodyLanguage"

        fun setTrailTimes(key: String, value: Int) {
            getTrailStore().encode(key, value)
        }

        // A key is valid while a use of it remains.
        fun isValidKey(key: String): Boolean = getTrailTimes(key) > 0

        /**
         * An unset key reads as 2, so a feature has two uses before any remote value arrives, and
         * keeps them if the fetch never succeeds.
         */
        fun getTrailTimes(key: String): Int {
            return getTrailStore().decodeInt(key, 2)
        }

        /**
         * Start-up counters read 1 until fetchAdControl stores remote minStartUpAd values;
         * onLaunch lowers each by one per launch after that.
         */
        fun setBannerStartUpTimes(value: Int) {
            getAdControlStore().encode("BannerStartUpTimes", value)
        }
        fun getBannerStartUpTimes() = getAdControlStore().decodeInt("BannerStartUpTimes", 1)

        fun setInteractionStartUpTimes(value: Int) {
            getAdControlStore().encode("InteractionStartUpTimes", value)
        }
        fun getInteractionStartUpTimes() = getAdControlStore().decodeInt("InteractionStartUpTimes", 1)

        fun setOSStartUpTimes(value: Int) {
            getAdControlStore().encode("OSStartUpTimes", value)
        }
        fun getOSStartUpTimes() = getAdControlStore().decodeInt("OSStartUpTimes", 1)

        fun setFlowStartUpTimes(value: Int) {
            getAdControlStore().encode("FlowStartUpTimes", value)
        }
        fun getFlowStartUpTimes() = getAdControlStore().decodeInt("FlowStartUpTimes", 1)

        /**
         * Read-modify-write with no lower bound: an unset key goes 2 to 1 to 0, after which
         * isValidKey is false and further calls keep writing -1, -2 and so on.
         */
        fun decrementTrailTimes(key: String) {
            getTrailStore().encode(key, getTrailTimes(key) - 1)
        }

        /**
         * Both stores are looked up by ID on every call. The trail counters and HaveTry share one
         * store, and the start-up counters and HaveLoadAd share the other, so each flag lives
         * beside the values it guards.
         */
        fun getAdControlStore(): MMKV = MMKV.mmkvWithID("AdControl")
        fun getTrailStore(): MMKV = MMKV.mmkvWithID("TrailTimes")



        // 广告控制开关
        fun setHaveLoadAd(value: Boolean) {
            getAdControlStore().encode("HaveLoadAd", value)
        }
        fun isHaveLoadAd() = getAdControlStore().decodeBool("HaveLoadAd", false)

        // 试用次数是否已经载入
        fun setHaveTry(value: Boolean) {
            getTrailStore().encode("HaveTry", value)
        }
        fun isHaveTry() = getTrailStore().decodeBool("HaveTry", false)


        /**
         * Starts the ad-control fetch only while no response has been stored; unlike onLaunch it
         * never decrements the counters.
         */
        fun loadAdControlOnce() {
            if (!isHaveLoadAd()) {
                fetchAdControl(appKey)
            }
        }

        /**
         * 获取广告控制
         */
        private fun fetchAdControl(appKey: String) {
            // Each call builds a new client and enqueues the request, so the method returns at
            // once and the callback runs later on an OkHttp worker thread.
            val url = "https://config.example/ad/${appKey}.json"
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(url)
                .build()

            client.newCall(request).enqueue(object : Callback {
                // On failure nothing is stored and HaveLoadAd stays false, so the next onLaunch or
                // loadAdControlOnce tries again.
                override fun onFailure(call: Call, e: IOException) {
                    Log.d(tag, "try-onFailure=>${e.message}")
                }

                override fun onResponse(call: Call, response: Response) {
                    val jsonString = response.body!!.string()
                    val datas = Gson().fromJson(
                        jsonString,
                        AdControl::class.java
                    ).data
                    // Checked again inside the callback because onLaunch and loadAdControlOnce can
                    // each have a request in flight; once a response sets the flag, later ones
                    // only log. The data list is read by position: index 0 feeds OS, 1 Banner, 2
                    // Interaction and 3 Flow.
                    if (!isHaveLoadAd()) {
                        // 如果本地没有广告控制，就使用网络上的数据
                        setOSStartUpTimes((datas[0] as Data).minStartUpAd)
                        setBannerStartUpTimes((datas[1] as Data).minStartUpAd)
                        setInteractionStartUpTimes((datas[2] as Data).minStartUpAd)
                        setFlowStartUpTimes((datas[3] as Data).minStartUpAd)
                    }
                    // Marks the remote values as loaded; from now on onLaunch decrements instead
                    // of fetching.
                    setHaveLoadAd(true)
                    Log.d(tag, "ad-onResponse=>$datas")
                    Log.d(tag, "getOSStartUpTimes=>${getOSStartUpTimes()}")
                    Log.d(tag, "getBannerStartUpTimes=>${getBannerStartUpTimes()}")
                    Log.d(tag, "getInteractionStartUpTimes=>${getInteractionStartUpTimes()}")
                    Log.d(tag, "getFlowStartUpTimes=>${getFlowStartUpTimes()}")
                }
            })
        }

        /**
         * Example: if the first launch's fetch stores a minStartUpAd of 3, the second launch
         * leaves it at 2, the third at 1 and the fourth at 0. Later launches take it below zero,
         * since nothing clamps it.
         */
        fun onLaunch() {
            if (!isHaveLoadAd()) {
                fetchAdControl(appKey)
            } else {
                setBannerStartUpTimes(getBannerStartUpTimes() - 1)
                setInteractionStartUpTimes(getInteractionStartUpTimes() - 1)
                setOSStartUpTimes(getOSStartUpTimes() - 1)
                setFlowStartUpTimes(getFlowStartUpTimes() - 1)
            }
            // Runs on every launch whichever branch ran above; its counters are written at most
            // once, but the update check repeats each time.
            fetchTrailTimes(appKey)
        }


        /**
         * 获取免费时长
         * @param appKey String
         */
        private fun fetchTrailTimes(appKey: String) {
            // Same request pattern as fetchAdControl, but for the config holding trial counts and
            // update information.
            val url = "https://config.example/${appKey}.json"
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(url)
                .build()

            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.d(tag, "try-onFailure=>${e.message}")
                }

                override fun onResponse(call: Call, response: Response) {
                    val jsonString = response.body!!.string()
                    val controls = Gson().fromJson(
                        jsonString,
                        TrailTimes::class.java
                    ).controls
                    // Trial counts are written only when the config asks for it and no earlier
                    // response has set HaveTry.
                    if (controls.updateTrail) {
                        // 是否更新试用次数
                        if (!isHaveTry()) {
                            // 试用次数尚未载入时才写入
                            setTrailTimes(translationKey, controls.freeTrailTimes.translation)
                            setTrailTimes(catLanguageKey, controls.freeTrailTimes.catLanguage)
                            setTrailTimes(dogLanguageKey, controls.freeTrailTimes.dogLanguage)
                            setTrailTimes(petCameraKey, controls.freeTrailTimes.petCamera)
                            setTrailTimes(bodyLanguageKey, controls.freeTrailTimes.bodyLanguage)
                        }
                    }
                    // Set on every parsed response even when updateTrail is false, so a later
                    // config that turns updateTrail on no longer changes the stored counts.
                    setHaveTry(true)
                    Log.d(tag, "translation=>${getTrailTimes("translation")}")
                    Log.d(tag, "catLanguage=>${getTrailTimes("catLanguage")}")
                    Log.d(tag, "dogLanguage=>${getTrailTimes("dogLanguage")}")
                    Log.d(tag, "petCamera=>${getTrailTimes("petCamera")}")
                    Log.d(tag, "bodyLanguage=>${getTrailTimes("bodyLanguage")}")
                    Log.d(tag, "forceUpdate=>${controls.forceUpdate}")
                    Log.d(
                        tag,
                        "versionCode_umeng=>${controls.updateInformation.versionCode_umeng}"
                    )
                    // versionName starts as the installed name and is replaced by the remote one
                    // only when an update is required.
                    var versionName: String = AppUtils.getAppVersionName()
                    val versionCode: Int = AppUtils.getAppVersionCode()
                    var flag = false
                    // Only one versionCode_/versionName_ pair is compared: isAdDisabled picks the
                    // first branch, otherwise isTestMode picks the second, otherwise the third
                    // applies. Remote codes are strings converted with toInt. Example: installed
                    // code 12 against a remote "15" sets flag and takes that pair's versionName;
                    // against "12" nothing is posted.
                    if (controls.forceUpdate) {
                        if (BaseApp.isAdDisabled()) {
                            if (versionCode < controls.updateInformation.versionCode_google.toInt()) {
                                versionName = controls.updateInformation.versionName_google
                                flag = true
                            }
                        } else {
                            if (BaseApp.isTestMode()) {
                                if (versionCode < controls.updateInformation.versionCode_huawei.toInt()) {
                                    versionName = controls.updateInformation.versionName_huawei
                                    flag = true
                                }
                            } else {
                                if (versionCode < controls.updateInformation.versionCode_umeng.toInt()) {
                                    versionName = controls.updateInformation.versionName_umeng
                                    flag = true
                                }
                            }
                        }
                    }
                    Log.d(tag, "flag=>$flag")
                    Log.d(tag, "flag=>$flag")
                    if (flag) {
                        Log.d(
                            tag,
                            "forceUpdate=>${controls.forceUpdate}"
                        )
                        // Posted sticky so a subscriber that registers after this background
                        // callback still gets the last notice; the event pairs the installed
                        // versionCode with the remote versionName, message and size.
                        EventBus
                            .getDefault()
                            .postSticky(
                                UpdateMessageEventBean(
                                    versionCode.toString(),
                                    versionName,
                                    controls.updateInformation.msgOfUpdate,
                                    controls.updateInformation.size
                                )
                            )
                    }
                }
            })
        }
    }

}
