/*
 * Builds one shared Retrofit client for the account services and hands out cached API proxies
 * created from it. Every call passes through an interceptor that gathers the request's form fields
 * or query parameters, plus a millisecond timestamp, into a JSON object, encrypts it into a single
 * encData value, and attaches common locale, app, session and device headers. Cookies are kept in
 * memory per host and sent back on later requests to the same host. Responses are parsed with a
 * lenient Gson that turns StringDataModel replies into a code, a message and the raw data JSON
 * text. The client is built on first use, so ServerUrl.baseUrl must be set before retrofit or any
 * service getter is first read.
 */
package com.ralbenex.accountservices.net

import android.os.Build
import analytics.BuriedPointFactory
import api.AccountApi
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.moudle.StringDataModel
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import network.json.GsonConverterFactory
import device.DeviceInfo
import java.lang.reflect.Type
import java.net.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import util.EncryptUtil
import util.UrlParams

object ServerAPI {

    /**
     * Cookies keyed only by host name; each response's cookies replace the whole list stored for
     * that host instead of being merged into it.
     */
    private val cookies = ConcurrentHashMap<String, List<Cookie>>()

    /**
     * Receives the plaintext JSON payload of a request once encryption has returned without
     * throwing, on the thread that runs the call.
     */
    var dataCallback: ((data: Any) -> Unit)? = null

    private var extraInterceptor: Interceptor? = null

    private var accountService: AccountApi? = null
    private var deviceService: AccountApi.DeviceApi? = null
    private var orderService: AccountApi.OrderApi? = null

    /**
     * Built on the first read of retrofit and reused afterwards, so the base URL, the interceptors
     * and the app-check setting are fixed at that moment.
     */
    private val retrofitLazy = lazy {
        val httpClientBuilder = OkHttpClient().newBuilder()
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .connectTimeout(60L, TimeUnit.SECONDS)
            .cookieJar(object: CookieJar{
                override fun loadForRequest(url: HttpUrl): List<Cookie> {
                    // A host with no saved cookies gets an empty list.
                    return cookies[url.host] ?: arrayListOf()
                }

                override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                    ServerAPI.cookies[url.host] = cookies
                }
            })
            .addInterceptor(createInterceptor())
            .proxy(Proxy.NO_PROXY)

        // Added after the encrypting interceptor, so it sees the request only after it has been
        // rewritten.
        if (AccountConfig.instance.isAppCheckEnabled) {
            extraInterceptor?.let { httpClientBuilder.addInterceptor(it) }
        }

        // Lenient parsing accepts loosely formed JSON; the registered adapter applies only to
        // StringDataModel, and other types use Gson's defaults.
        val gson = GsonBuilder()
            .setLenient()
            .registerTypeAdapter(StringDataModel::class.java, StringDataType())
            .create()

        val builder = Retrofit.Builder()
            .baseUrl(ServerUrl.baseUrl)
            .client(httpClientBuilder.build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
        builder.build()
    }
    val retrofit: Retrofit get() {
        return retrofitLazy.value
    }

    private val buriedPointLazy = lazy {
        BuriedPointFactory.create("account_services", null)
    }

    val buriedPoint get() = buriedPointLazy.value

    // Moves the request parameters into a single encrypted "encData" field and adds the common headers.
    private fun intercept(chain: Interceptor.Chain): Response {
        val newRequest: Request
        val request = chain.request()
        // Only POST bodies are rewritten here; every other method goes through the URL branch
        // below.
        if (request.method == "POST") {
            // Only a non-empty FormBody is encrypted; empty forms and other body types keep their
            // body and just gain the headers.
            if (request.body != null && request.body is FormBody && (request.body as FormBody).size > 0) {
                val newFormBody = FormBody.Builder()
                val formBody = request.body as FormBody
                val jsonObject = JsonObject()
                for (i in 0 until formBody.size) {
                    // Names and values are copied in their percent-encoded form, not decoded.
                    jsonObject.addProperty(formBody.encodedName(i), formBody.encodedValue(i))
                }
                // For example, fields a=1 and b=2 become {"a":"1","b":"2","timestamp":<ms>} before
                // encryption.
                jsonObject.addProperty("timestamp", System.currentTimeMillis())
                try {
                    val encryptData = EncryptUtil.encrypt(jsonObject.toString())
                    if (encryptData != null) {
                        newFormBody.add("encData", encryptData)
                    }
                    dataCallback?.invoke(jsonObject)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The new body holds only encData; the original fields are dropped.
                val builder = request.newBuilder().post(newFormBody.build())
                addCommonHeaders(builder)
                newRequest = builder.build()
            } else {
                val builder = request.newBuilder()
                addCommonHeaders(builder)
                newRequest = builder.method(request.method, request.body).build()
            }
        } else {
            val ulrStr = request.url.toString()
            var newUrl: String = ulrStr
            // Only URLs that carry query parameters are rewritten.
            val params = UrlParams.parse(newUrl)
            if (params.isNotEmpty()) {
                val jsonObject = JsonObject()
                for ((key, value) in params) {
                    jsonObject.addProperty(key, value)
                }
                jsonObject.addProperty("timestamp", System.currentTimeMillis())
                try {
                    val encryptData = EncryptUtil.encrypt(jsonObject.toString())
                    val parts = "\\?".toRegex().split(newUrl, 0).toTypedArray()
                    newUrl = String.format("%s?encData=%s", parts[0], encryptData)
                    dataCallback?.invoke(jsonObject)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Any non-POST method is rebuilt as a GET without a body.
            val builder = request.newBuilder().url(newUrl).get()
            addCommonHeaders(builder)
            newRequest = builder.build()
        }
        return chain.proceed(newRequest)
    }

    /**
     * Creates the proxy once and caches it; synchronized so that concurrent first calls cannot
     * create two proxies.
     */
    @JvmStatic
     @Synchronized
    fun getAccountService(): AccountApi {
        if (accountService == null) {
            accountService = retrofit.create(AccountApi::class.java)
        }
         return accountService!!
    }

    /**
     * Same cached creation as getAccountService, for the device endpoints.
     */
    @JvmStatic
    @Synchronized
    fun getDeviceService(): AccountApi.DeviceApi {
        if (deviceService == null) {
            deviceService = retrofit.create(AccountApi.DeviceApi::class.java)
        }
        return deviceService!!
    }

    /**
     * Same cached creation as getAccountService, for the order endpoints.
     */
    @JvmStatic
    @Synchronized
    fun getOrderService(): AccountApi.OrderApi {
        if (orderService == null) {
            orderService = retrofit.create(AccountApi.OrderApi::class.java)
        }
        return orderService!!
    }

    /**
     * Turns an object reply into code, msg and the data object written back as JSON text; a reply
     * that is not an object yields StringDataModel(0) with nothing else set.
     */
    class StringDataType : JsonDeserializer<StringDataModel> {

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): StringDataModel {
            val strData = StringDataModel(0)
            if (json.isJsonObject) {
                val jsonObject = json.asJsonObject
                val code = jsonObject["code"].asInt
                val msg = jsonObject["msg"].asString
                val data = jsonObject.getAsJsonObject("data")
                // Keeping data as raw text, such as {"id":5}, lets it be parsed later into any
                // type.
                val dataStr = data.toString()
                strData.code = code
                strData.msg = msg
                strData.dataStr = dataStr
            }
            return strData
        }
    }

    /**
     * Each optional header has its own try, because OkHttp's addHeader throws on characters it
     * rejects; a failure on one value is reported through buriedPoint and flushed while the other
     * headers are still added.
     */
    fun addCommonHeaders(builder: Request.Builder) {
        try {
            val config = AccountConfig.instance

            // Locale maps to "cn" or "en" only.
            val language = if (config.isChineseLocale) "cn" else "en"
            builder.addHeader("language", language)
                .addHeader("appId", config.appId)
                .addHeader("clientId", config.sessionId)
                .addHeader("osVersion", Build.VERSION.SDK_INT.toString())
            // A null device value is skipped, so that header is simply absent.
            DeviceInfo.getModel()?.let { dm ->
                try {
                    builder.addHeader("clientModel", dm)
                } catch (e: Exception) {
                    e.printStackTrace()
                    buriedPoint
                        .buriedPoint("addHeader-err", "dm:$dm  err:${e.message}")
                        .flush()
                }
            }

            // The mac, androidID and aaid headers are sent only when device info is not disabled
            // in the agreement config.
            if (!config.agreementConfig.isDeviceInfoDisabled) {
                DeviceInfo.getMac()?.let { m ->
                    try {
                        builder.addHeader("mac", m)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        buriedPoint
                            .buriedPoint("addHeader-err", "m:$m  err:${e.message}")
                            .flush()
                    }
                }
                DeviceInfo.getAndroidId()?.let { aid ->
                    try {
                        // The Android ID is also recorded in buriedPoint before it is added as a
                        // header.
                        buriedPoint
                            .buriedPoint("addHeader", "aid:$aid")
                            .flush()

                        builder.addHeader("androidID", aid)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        buriedPoint
                            .buriedPoint("addHeader-err", "aid:$aid  err:${e.message}")
                            .flush()
                    }
                }

                DeviceInfo.getAaid()?.let { aaid ->
                    try {
                        builder.addHeader("aaid", aaid)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        buriedPoint
                            .buriedPoint("addHeader-err", "aaid:$aaid  err:${e.message}")
                            .flush()
                    }
                }
            }

            try {

                // A null channel is sent as "unknown".
                val channel = config.agreementConfig.getChannel() ?: "unknown"
                builder.addHeader("channel", channel)
            } catch (e: Exception) {
                e.printStackTrace()

                buriedPoint
                    .buriedPoint("addHeader-err", "channel err:${e.message}")
                    .flush()
            }

        } catch (e: Exception) {
            // Covers failures in the required headers too, so the request still goes out with
            // whatever headers were added before the error.
            e.printStackTrace()
            buriedPoint
                .buriedPoint("addHeader-err", "err:${e.message}")
                .flush()
        }
    }

    /**
     * Wraps intercept so that it can be passed to the OkHttp builder.
     */
    private fun createInterceptor(): Interceptor {
        return Interceptor { chain ->
            intercept(chain)
        }
    }
}
