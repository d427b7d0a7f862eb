/*
 * Declares two Retrofit POST calls that send their arguments as URL query parameters and return
 * RxJava Single results; the page-config call is turned into RemoteBean by the converter, while
 * the reputation call gives back the raw response body.
 */
package com.ralbenex.accountservices.remote

import com.ralbenex.accountservices.remote.bean.RemoteBean
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Single
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountApi {
    @POST("/goodReputationGui/findJson")
    fun queryGoodReputation(
        @Query("appName") appName: String,
        @Query("os") os: String = "android",
    ): Single<ResponseBody>


    @POST("/subPageConfig/findJson")
    fun querySubPageConfig(
        @Query("appName") appName: String,
        @Query("field") field: String,
    ): Single<RemoteBean>
}
