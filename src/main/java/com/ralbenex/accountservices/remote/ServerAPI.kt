/*
 * Builds the HTTP stack for AccountApi: a lazily made Retrofit instance on
 * PrivacyConfig.privacyUrl with 60-second timeouts, no proxy, an in-memory cookie jar, lenient
 * Gson and the RxJava3 adapter. getApi creates the AccountApi proxy on the first call and returns
 * that same instance afterwards. Cookies live in a top-level map keyed by host, shared by every
 * MemoryCookieJar instance, and they last only as long as the process.
 */
package com.ralbenex.accountservices.remote

import android.util.Log
import com.google.gson.GsonBuilder
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object ServerAPI {
    // Not added to the OkHttp client below
    private val loggingInterceptor: Interceptor = HttpLoggingInterceptor {
        logMessage(it)
    }.apply {
        level = HttpLoggingInterceptor.Level.BODY
    }
    private var api: AccountApi? = null

    @JvmStatic
    @Synchronized
    fun getApi(): AccountApi {
        // Because getApi is synchronized, two threads calling it at the same time cannot both
        // create a proxy.
        if (api == null) {
            api = retrofit.create(AccountApi::class.java)
        }
        return api!!
    }

    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(PrivacyConfig.privacyUrl)
            .client(OkHttpClient().newBuilder()
                .apply {
                    readTimeout(60, TimeUnit.SECONDS)
                    writeTimeout(60, TimeUnit.SECONDS)
                    connectTimeout(60, TimeUnit.SECONDS)
                }
                .cookieJar(MemoryCookieJar())
                .proxy(Proxy.NO_PROXY)
                .build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build()
    }

    @JvmStatic
    fun logMessage(message: String) {
        Log.e("OkHttp", "log = $message")
    }
}

private val cookieStore = ConcurrentHashMap<String, List<Cookie>>()

private class MemoryCookieJar : CookieJar {
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // A host with no saved cookies gets an empty list.
        return cookieStore[url.host] ?: ArrayList()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // The new list replaces everything stored for the host rather than merging, so a cookie
        // left out of a later response is no longer sent.
        cookieStore[url.host] = cookies
    }
}
