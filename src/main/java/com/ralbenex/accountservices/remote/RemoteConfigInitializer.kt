/*
 * Loads the remote configuration bean and a good-reputation string, falling back to copies cached
 * in the MMKV store bgas_remote_config. A remote config fetch overwrites remoteBean and, on
 * success, saves it under config. If the fetch gives nothing, requestData reloads the bean from
 * the cache. The good-reputation text is saved under good when fetched and read back from there
 * otherwise.
 */
package com.ralbenex.accountservices.remote

import android.util.Log
import com.ralbenex.accountservices.remote.bean.RemoteBean
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay

internal class RemoteConfigInitializer {

    var remoteBean: RemoteBean? = null
        private set

    internal suspend fun requestData(appName: String, channelName: String): Boolean {
        requestRemote(appName, channelName).let {
            // requestRemote has set remoteBean to null here, so the cached copy is restored.
            if (!it) {
                loadLocalConfig()
                Log.e("rust", "requestRemote _remoteBean Local")
            }
        }
        return remoteBean != null
    }

    internal suspend fun requestGood(
        appName: String
    ) : String?{

        // A null query result or null body falls back to the cached value.
        return RemoteServices.queryGoodReputation(appName)?.string()?.apply {
            MMKV.mmkvWithID("bgas_remote_config").encode("good",this)
        } ?: getGoodReputation()
    }

    internal fun getGoodReputation() :String?{
        return MMKV.mmkvWithID("bgas_remote_config").decodeString("good")
    }

    internal fun loadLocalConfig() {
        remoteBean = MMKV.mmkvWithID("bgas_remote_config").decodeParcelable("config", RemoteBean::class.java)
    }


    private suspend fun requestRemote(appName: String, channelName: String): Boolean {
        // Every remote fetch waits one second first.
        delay(1000)
        Log.e("rust", "requestRemote appName $appName channelName $channelName")
        remoteBean = RemoteServices.queryConfig(appName, channelName)
        Log.e("rust", "requestRemote _remoteBean $remoteBean")
        Log.e("rust", "requestRemote _remoteBean ${remoteBean?.data}")
        Log.e("rust", "requestRemote _remoteBean ${remoteBean?.data?.memUIConfig?.autoOpen}")

        // Cached only when a config was fetched.
        remoteBean?.let { MMKV.mmkvWithID("bgas_remote_config").encode("config", it) }
        return remoteBean != null
    }

}
