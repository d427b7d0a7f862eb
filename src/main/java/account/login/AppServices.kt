/*
 * Wraps two account-service requests so that failures of the awaited request come back as a model
 * carrying an error code and message rather than as an exception. Each method builds the request
 * through ServerAPI and records the calling method name with the inherited getCallerName before
 * awaiting. On failure the exception is mapped to a code and a localized message, reported to the
 * buried-point tracker, and written into a reflectively created model. The two methods differ in
 * the request made and in whether a toast may appear.
 */
package account.login

import api.ApiException
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.CheckAppInfoModel
import com.ralbenex.accountservices.net.ServerAPI
import com.google.gson.JsonParseException
import coroutine.CoroutineState
import device.DeviceInfo
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.rx3.await
import retrofit2.HttpException
import org.json.JSONException

object AppServices: ToastHelper() {

//-------------------------应用服务相关的功能接口---------------------------------------------------

    suspend fun checkAppUpdate(appId: String): CheckAppInfoModel {
        // Building the request sits outside the try, so an exception thrown here reaches the
        // caller unmapped.
        val request = ServerAPI.getAccountService().checkAppUpdate(appId)
        // 在等待请求之前记录调用方，供错误上报使用
        var caller = "Unknown"
        // A failure here leaves "Unknown" in place rather than stopping the request.
        try {
            caller = getCallerName()
        } catch (e: Exception) {
        }
        try {
            return request.await()
        } catch (e: Exception) {
            val context = AccountConfig.instance.context!!
            // Only an ApiException supplies a server code, so every other failure is reported with
            // -1.
            var errorCode = -1
            var errorMsg: String?
            if (e is ApiException) {
                errorCode = e.errorCode()
                errorMsg = e.errorMessage().toString()
            } else {
                // For example, an UnknownHostException ends up as code -1 with the connect_error
                // string.
                if (e is ConnectException || e is UnknownHostException) {
                    errorMsg = context.getString(R.string.connect_error)
                } else if (e is InterruptedIOException) {
                    errorMsg = context.getString(R.string.timeout_error)
                } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                    e.printStackTrace()
                    errorMsg = context.getString(R.string.parse_error)
                } else if (e is HttpException) {
                    errorMsg = context.getString(R.string.request_error)
                } else if (e is CancellationException) {
                    // A null message makes showToast skip display, so a cancelled request never
                    // shows a toast.
                    errorMsg = null
                } else {
                    errorMsg = context.getString(R.string.unknown_error)
                }
            }
            // The report pairs the exception text with the caller, e.g. "
            // java.net.ConnectException: ...=>SomeClass.someMethod", and is flushed at once.
            ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$caller").flush()
            // The toast is attempted only while CoroutineState reports the current coroutine
            // context as active.
            if (CoroutineState.isActive(coroutineContext)) {
                // Passing false means this method never shows a toast, whatever the message is.
                showToastIf(false, errorMsg, errorCode, context)
            }
            // Server codes 1001 and 1002 also clear the stored DeviceInfo.
            if (errorCode == 1001 || errorCode == 1002) {
                DeviceInfo.clear()
            }
            e.printStackTrace()
            // The model is created through its no-argument constructor, and code and msg are set
            // only if the instance is a BaseModel.
            val result = CheckAppInfoModel::class.java.newInstance()
            (result as? BaseModel)?.apply {
                code = errorCode
                msg = errorMsg
            }
            return result
        }
    }


    ///--------------------公用的接口-------------------------------------------------------------------

    suspend fun getMobileVerificationCode(
        phone: String,
        captchaVerification: String,
        countryCode: String
    ): BaseModel {
        // The service takes countryCode first, so the arguments are reordered relative to this
        // method's parameters.
        val request = ServerAPI.getAccountService().getMobileVerificationCode(countryCode,phone,captchaVerification)
        var caller = "Unknown"
        try {
            caller = getCallerName()
        } catch (e: Exception) {

        }
        try {
            return request.await()
        } catch (e: Exception) {
            val context = AccountConfig.instance.context!!
            var errorCode = -1
            var errorMsg: String?
            if (e is ApiException) {
                errorCode = e.errorCode()
                errorMsg = e.errorMessage().toString()
            } else {
                if (e is ConnectException || e is UnknownHostException) {
                    errorMsg = context.getString(R.string.connect_error)
                } else if (e is InterruptedIOException) {
                    errorMsg = context.getString(R.string.timeout_error)
                } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                    e.printStackTrace()
                    errorMsg = context.getString(R.string.parse_error)
                } else if (e is HttpException) {
                    errorMsg = context.getString(R.string.request_error)
                } else if (e is CancellationException) {
                    errorMsg = null
                } else {
                    errorMsg = context.getString(R.string.unknown_error)
                }
            }
            ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$caller").flush()
            if (CoroutineState.isActive(coroutineContext)) {
                // Unlike checkAppUpdate, this passes true, so a non-null message is shown as a
                // short toast.
                showToastIf(true, errorMsg, errorCode, context)
            }
            if (errorCode == 1001 || errorCode == 1002) {
                DeviceInfo.clear()
            }
            e.printStackTrace()
            val result = BaseModel::class.java.newInstance()
            (result as? BaseModel)?.apply {
                code = errorCode
                msg = errorMsg
            }
            return result
        }
    }

}
