package account.login

import android.content.Context
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.LoginModel
import com.ralbenex.accountservices.moudle.RegisterModel
import com.ralbenex.accountservices.net.ServerAPI
import com.google.gson.JsonParseException
import exception.ApiException
import retrofit2.HttpException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.rx3.await
import session.AccountSession
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import org.json.JSONException

/**
 * Every public method here follows one pattern: build the request, await it, and on any exception
 * turn the failure into a model carrying a code and message instead of throwing, after reporting
 * it, showing a toast and possibly logging out.
 */
object LoginServices: ToastHelper() {

    /**
     * Returns the server's LoginModel on success; on failure returns a fresh LoginModel whose code
     * and msg describe the error, so callers must check code rather than catch.
     */
    suspend fun loginWithAliOneKeyToken(token:String):LoginModel{
        // Building the request sits outside the try, so an exception thrown here reaches the
        // caller unchanged; only the await below is covered by the error mapping.
        val request = ServerAPI.getDeviceService().loginWithAliOneKeyToken(token)
        // The caller name is only used in the error report; if looking it up throws, the report
        // uses "Unknown" rather than failing the login.
        val caller = try {
            getCallerName()
        } catch (e: Exception) {
            "Unknown"
        }
        try {
            // await suspends until the Rx source emits its single value, and rethrows the source's
            // error as an exception caught below.
            return request.await()
        } catch (e: Exception) {
            // AccountConfig.instance.context must already be set, or the !! throws
            // NullPointerException from inside this handler and the caller gets that instead of a
            // result model.
            val context: Context = AccountConfig.instance.context!!
            val code: Int
            val msg: String?
            if (e is ApiException) {
                code = e.code
                msg = e.msg.toString()
            } else {
                // Every non-API failure gets code -1, so the logout check below can only fire for
                // an ApiException.
                code = -1
                // Picks a localized message by exception type, first match wins; for example, an
                // UnknownHostException gives code -1 with R.string.network_error, and a
                // CancellationException gives a null message.
                msg = when (e) {
                    is ConnectException, is UnknownHostException -> context.resources.getString(R.string.network_error)
                    is InterruptedIOException -> context.resources.getString(R.string.timeout_error)
                    is JsonParseException, is JSONException, is ParseException -> {
                        e.printStackTrace()
                        context.resources.getString(R.string.parse_error)
                    }
                    is HttpException -> context.resources.getString(R.string.http_error)
                    is CancellationException -> null
                    else -> context.resources.getString(R.string.unknown_error)
                }
            }
            // Reports a "resulterr" event whose text is the exception's string followed by "=>"
            // and the caller name, for example " java.net.ConnectException: ...=>Unknown"; this
            // happens even for cancellation.
            ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$caller").report()
            // The toast is shown only while the calling coroutine is still active, so a cancelled
            // screen gets no message.
            if (coroutineContext.isActive) {
                showToastIf(true, msg, code, context)
            }
            // 1001 / 1002: the login state is no longer valid
            if (code == 1001 || code == 1002) {
                // For example, an ApiException with code 1002 shows the toast, ends the session
                // here, and still returns a model with code 1002.
                AccountSession.logout()
            }
            e.printStackTrace()
            // The failure result is built by reflection, so LoginModel needs an accessible
            // no-argument constructor, or newInstance throws out of this handler.
            val result = LoginModel::class.java.newInstance()
            (result as? BaseModel)?.apply {
                // The as? cast means code and msg are filled only when the model is a BaseModel;
                // otherwise an empty model is returned.
                this.code = code
                this.msg = msg
            }
            return result
        }
    }

    /**
     * Password login; same failure mapping as loginWithAliOneKeyToken, returning a LoginModel with
     * code and msg set instead of throwing.
     */
    suspend fun loginWithPsd(mobileNum:String,psd:String,useCase:String):LoginModel{
        val request = ServerAPI.getDeviceService().loginWithPsd(mobileNum,psd,useCase)
        // Defaults to "Unknown" and keeps it if getCallerName throws, matching the other methods.
        var caller = "Unknown"
        try {
            caller = getCallerName()
        } catch (e: Exception) {
        }
        try {
            // Only exceptions from awaiting the request go through the mapping below.
            return request.await()
        } catch (e: Exception) {
            val context: Context = AccountConfig.instance.context!!
            val code: Int
            val msg: String?
            if (e is ApiException) {
                code = e.code
                msg = e.msg.toString()
            } else {
                code = -1
                msg = when (e) {
                    is ConnectException, is UnknownHostException -> context.resources.getString(R.string.network_error)
                    is InterruptedIOException -> context.resources.getString(R.string.timeout_error)
                    is JsonParseException, is JSONException, is ParseException -> {
                        e.printStackTrace()
                        context.resources.getString(R.string.parse_error)
                    }
                    is HttpException -> context.resources.getString(R.string.http_error)
                    is CancellationException -> null
                    else -> context.resources.getString(R.string.unknown_error)
                }
            }
            // The report precedes the toast and logout, so it is sent even if showing the toast
            // fails.
            ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$caller").report()
            if (coroutineContext.isActive) {
                showToastIf(true, msg, code, context)
            }
            // 1001 / 1002: the login state is no longer valid
            if (code == 1001 || code == 1002) {
                // Only server codes 1001 and 1002 clear the session; network, parse and HTTP
                // failures never do, since they carry -1.
                AccountSession.logout()
            }
            e.printStackTrace()
            // Needs an accessible no-argument constructor on LoginModel, as in the methods above.
            val result = LoginModel::class.java.newInstance()
            (result as? BaseModel)?.apply {
                this.code = code
                this.msg = msg
            }
            return result
        }
    }

    /**
     * Verification-code login; the error mapping, reporting, toast and logout rules match the
     * other login methods.
     */
    suspend fun loginWithVerificationCode(mobileNum:String,
                                          verificationCode:String,
                                          useCase:String):LoginModel{
        val request = ServerAPI.getDeviceService().loginWithVerificationCode(mobileNum,verificationCode,useCase)
        var caller = "Unknown"
        try {
            caller = getCallerName()
        } catch (e: Exception) {
        }
        try {
            // Success returns the server model unchanged, with no check of its own code here.
            return request.await()
        } catch (e: Exception) {
            val context: Context = AccountConfig.instance.context!!
            val code: Int
            val msg: String?
            if (e is ApiException) {
                code = e.code
                msg = e.msg.toString()
            } else {
                code = -1
                msg = when (e) {
                    is ConnectException, is UnknownHostException -> context.resources.getString(R.string.network_error)
                    is InterruptedIOException -> context.resources.getString(R.string.timeout_error)
                    is JsonParseException, is JSONException, is ParseException -> {
                        e.printStackTrace()
                        context.resources.getString(R.string.parse_error)
                    }
                    is HttpException -> context.resources.getString(R.string.http_error)
                    is CancellationException -> null
                    else -> context.resources.getString(R.string.unknown_error)
                }
            }
            ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$caller").report()
            if (coroutineContext.isActive) {
                showToastIf(true, msg, code, context)
            }
            // 1001 / 1002: the login state is no longer valid
            if (code == 1001 || code == 1002) {
                AccountSession.logout()
            }
            e.printStackTrace()
            // An ApiException here yields its server code, and any other exception yields -1 with
            // a localized message or null on cancellation.
            val result = LoginModel::class.java.newInstance()
            (result as? BaseModel)?.apply {
                this.code = code
                this.msg = msg
            }
            return result
        }
    }

    /**
     * Registration; failures become a RegisterModel rather than a LoginModel, but the mapping is
     * the same, including logout on 1001 or 1002.
     */
    suspend fun register(mobileNum:String,
                          verificationCode:String,
                          psd:String,
                          useCase:String):RegisterModel{
        // Four arguments are passed straight to the service in order; an exception while building
        // the request is not mapped.
        val request = ServerAPI.getDeviceService().register(mobileNum,verificationCode,psd,useCase)
        var caller = "Unknown"
        try {
            caller = getCallerName()
        } catch (e: Exception) {
        }
        try {
            return request.await()
        } catch (e: Exception) {
            val context: Context = AccountConfig.instance.context!!
            val code: Int
            val msg: String?
            if (e is ApiException) {
                code = e.code
                msg = e.msg.toString()
            } else {
                code = -1
                msg = when (e) {
                    is ConnectException, is UnknownHostException -> context.resources.getString(R.string.network_error)
                    is InterruptedIOException -> context.resources.getString(R.string.timeout_error)
                    is JsonParseException, is JSONException, is ParseException -> {
                        e.printStackTrace()
                        context.resources.getString(R.string.parse_error)
                    }
                    is HttpException -> context.resources.getString(R.string.http_error)
                    is CancellationException -> null
                    else -> context.resources.getString(R.string.unknown_error)
                }
            }
            ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$caller").report()
            if (coroutineContext.isActive) {
                showToastIf(true, msg, code, context)
            }
            // 1001 / 1002: the login state is no longer valid
            if (code == 1001 || code == 1002) {
                AccountSession.logout()
            }
            e.printStackTrace()
            // RegisterModel is created by reflection and gets code and msg only if it is a
            // BaseModel.
            val result = RegisterModel::class.java.newInstance()
            (result as? BaseModel)?.apply {
                this.code = code
                this.msg = msg
            }
            return result
        }
    }

    /**
     * Binds a mobile number for a third-party account using openId, accessToken and platform, and
     * returns a LoginModel; failures follow the shared mapping.
     */
    suspend fun thirdBindMobile(mobileNum:String,
                                verificationCode:String,
                                psd:String,
                                openId:String,
                                accessToken:String,
                                platform:String,
                                useCase:String):LoginModel{
        // All seven arguments go to the service as given, with no checks on empty values here.
        val request = ServerAPI.getDeviceService().thirdBindMobile(mobileNum,verificationCode,psd,openId,accessToken,platform,useCase)
        var caller = "Unknown"
        try {
            caller = getCallerName()
        } catch (e: Exception) {
        }
        try {
            // Suspends until the bind result arrives; any error thrown here is handled below.
            return request.await()
        } catch (e: Exception) {
            val context: Context = AccountConfig.instance.context!!
            val code: Int
            val msg: String?
            if (e is ApiException) {
                code = e.code
                msg = e.msg.toString()
            } else {
                code = -1
                msg = when (e) {
                    is ConnectException, is UnknownHostException -> context.resources.getString(R.string.network_error)
                    is InterruptedIOException -> context.resources.getString(R.string.timeout_error)
                    is JsonParseException, is JSONException, is ParseException -> {
                        e.printStackTrace()
                        context.resources.getString(R.string.parse_error)
                    }
                    is HttpException -> context.resources.getString(R.string.http_error)
                    is CancellationException -> null
                    else -> context.resources.getString(R.string.unknown_error)
                }
            }
            ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$caller").report()
            if (coroutineContext.isActive) {
                showToastIf(true, msg, code, context)
            }
            // 1001 / 1002: the login state is no longer valid
            if (code == 1001 || code == 1002) {
                // A bind attempt answered with 1001 or 1002 also ends the current session.
                AccountSession.logout()
            }
            e.printStackTrace()
            // The returned failure model has code -1 or the server code, and a message that may be
            // null after cancellation.
            val result = LoginModel::class.java.newInstance()
            (result as? BaseModel)?.apply {
                this.code = code
                this.msg = msg
            }
            // Callers get a model in both outcomes, so they tell success from failure only by its
            // code and msg.
            return result
        }
    }
}
