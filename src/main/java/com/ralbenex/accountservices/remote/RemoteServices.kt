/*
 * Wraps two remote queries as suspend functions: each gets its request from ServerAPI's API,
 * suspends on it through the Rx3 await bridge, and turns any exception into a null result.
 */
package com.ralbenex.accountservices.remote

import com.ralbenex.accountservices.remote.bean.RemoteBean
import kotlinx.coroutines.rx3.await
import okhttp3.ResponseBody

object RemoteServices {

    private const val TAG = "RemoteServices"

    suspend fun queryConfig(
        appName: String,
        channelName: String
    ): RemoteBean? {
        val request = ServerAPI.getApi().querySubPageConfig(appName, channelName)
        // A null return means the call failed or threw; callers cannot tell which error happened.
        return try {
            request.await()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun queryGoodReputation(
        appName: String
    ): ResponseBody? {
        val request = ServerAPI.getApi().queryGoodReputation(appName)
        return try {
            request.await()
        } catch (e: Exception) {
            null
        }
    }

}
