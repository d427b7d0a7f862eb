/*
 * Plugs Gson into Retrofit as a converter factory for both directions. Outgoing values are written
 * as UTF-8 JSON by the Gson adapter for the declared type. Incoming bodies are read as text and
 * run through EncryptUtil.decrypt. The text is then checked against the code field of a BaseModel
 * parse and only after that parsed into the declared type; any other code surfaces as
 * ApiException. A StringDataModel result also hands its data to JniLib.saveUser.
 */
package network.json

import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.StringDataModel
import com.ralbenex.accountservices.net.ServerAPI
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import exception.ApiException
import util.EncryptUtil
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.IOException
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

class GsonConverterFactory : Converter.Factory {

    companion object {
        /**
         * This is the only way to build the factory because the constructor is private, and the
         * one Gson instance serves every converter it creates.
         */
        fun create(gson: Gson): GsonConverterFactory {
            return GsonConverterFactory(gson)
        }
    }


    private val gson: Gson

    private constructor(gson: Gson) : super() {
        this.gson = gson
    }


    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Accepts every type without checks, so this factory handles each response Retrofit offers
        // it.
        return GsonResponseBodyConverter<Any?>(gson, type)
    }


    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val adapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        return GsonRequestBodyConverter<Any?>(
            gson, adapter
        )
    }

    class GsonRequestBodyConverter<T> constructor(gson: Gson, adapter: TypeAdapter<*>) :
        Converter<T, RequestBody> {

        private val gson: Gson
        private val adapter: TypeAdapter<*>
        override fun convert(value: T): RequestBody {
            val buffer: Buffer = Buffer()
            val writer = OutputStreamWriter(buffer.outputStream(), charset)
            val jsonWriter = gson.newJsonWriter(writer)
            (adapter as TypeAdapter<T?>).write(jsonWriter, value)
            // Closing the JsonWriter flushes the wrapped OutputStreamWriter into the buffer, so
            // reading the bytes earlier could miss text.
            jsonWriter.close()
            return buffer.readByteString().toRequestBody(mediaType)
        }

        private val mediaType: MediaType = "application/json; charset=UTF-8".toMediaType()
        private val charset: Charset = StandardCharsets.UTF_8

        init {
            this.gson = gson
            this.adapter = adapter
        }
    }

    class GsonResponseBodyConverter<T> constructor(gson: Gson, type: Type) :
        Converter<ResponseBody, T> {

        private val gson: Gson
        private val type: Type

        @Throws(IOException::class)
        override fun convert(
            value: ResponseBody
        ): T {
            // string() consumes the body, so every later step works on dataStr.
            var dataStr = value.string()
            try {
                // The body is decrypted; on failure the raw text is parsed instead
                dataStr = EncryptUtil.decrypt(dataStr)
                // The callback only sees the text when decryption succeeded, since a throw skips
                // this line and leaves dataStr raw.
                ServerAPI.dataCallback?.invoke(dataStr)
            } catch (e: Exception) {
                e.printStackTrace()

            }
            try {
                val baseModel: BaseModel =
                    gson.fromJson(dataStr, BaseModel::class.java)
                // Codes 0 and 1035 both pass; for example code 1035 still yields a parsed T, while
                // code 5 throws ApiException carrying the server's msg.
                if (baseModel.code == 0
                    || baseModel.code == 1035
                ) {
                    val t: T = gson.fromJson(dataStr, type)

                    if (t is StringDataModel) {
                        val s: StringDataModel =
                            gson.fromJson(dataStr, StringDataModel::class.java)
                        val jniLib = JniLib
                        // The last slot holds the data string, all others the response code
                        jniLib.saveUser(
                            ((0 until t.type).map { if (it + 1 == t.type) s.dataStr else baseModel.code }
                                .toTypedArray()))
                    }



                    return t
                } else {
                    throw ApiException(baseModel.code, baseModel.msg)
                }
            } finally {
                // Runs on success and on ApiException alike, so the body is always released once
                // parsing starts.
                value.close()
            }
        }

        init {
            this.gson = gson
            this.type = type
        }
    }
}
