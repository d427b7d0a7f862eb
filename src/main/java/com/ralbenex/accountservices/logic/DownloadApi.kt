/*
 * Retrofit endpoint that fetches any URL as a streamed, unbuffered response body.
 */
package com.ralbenex.accountservices.logic

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi  {

    @Streaming
    @GET
    suspend fun download(@Url fileUrl: String): ResponseBody
}
