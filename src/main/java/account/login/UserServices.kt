/*
 * Wraps six account requests as suspend functions that await the Rx request from
 * ServerAPI.getOrderService() and return the server's model on success. All six share one failure
 * path. The exception is mapped to a code and a localized message, reported through
 * ServerAPI.buriedPoint, and shown as a toast only while the caller's coroutine is still active.
 * Codes 1001 and 1002 also trigger DeviceInfo.handleAccountError(). Instead of throwing, each
 * method then returns a new instance of its own model type that carries that code and message, so
 * callers check the model's code rather than catching. The object keeps no state, but this failure
 * path requires AccountConfig.instance.context to be set.
 */
package account.login

import api.ApiException
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.BindPhoneModel
import com.ralbenex.accountservices.moudle.BindStatusModel
import com.ralbenex.accountservices.moudle.MemStatusModel
import com.ralbenex.accountservices.moudle.RegisterModel
import com.ralbenex.accountservices.moudle.UserInfoModel
import com.ralbenex.accountservices.net.ServerAPI
import com.google.gson.JsonParseException
import device.DeviceInfo
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.rx3.await
import org.json.JSONException

/**
 * A stateless singleton that inherits showToastIf and getCallerName from ToastHelper; every method
 * repeats the same await-then-map pattern, so a change to error handling must be made in all six.
 */
object UserServices : ToastHelper() {

    // 获取用户是否绑定过
    suspend fun getBindAccountStatus(token: String): BindStatusModel {
        // Only the request object is built here, outside the try; an exception while building it
        // reaches the caller unconverted, while failures during await below become a
        // BindStatusModel.
        val request = ServerAPI.getOrderService().getBindAccountStatus(token)
        // The caller name only labels the analytics report; if the lookup throws, the text
        // "Unknown" is used so the request still goes ahead.
        val methodName = try {
            getCallerName()
        } catch (e: Exception) {
            "Unknown"
        }
        return try {
            // On success the server's model is returned as is, with no toast and no report.
            request.await()
        } catch (e: Exception) {
            // msg is nullable because the cancellation branch sets it to null; code starts at -1
            // and only the ApiException branch replaces it.
            var msg: String?
            var code = -1
            val config = AccountConfig.instance
            // Precondition: AccountConfig.instance.context must be set; if it is null, this throws
            // NullPointerException from inside the catch, and that exception reaches the caller
            // instead of a model.
            val context = config.context!!
            // Each exception lands in the first matching branch. For example, no network gives
            // UnknownHostException, so code -1 with the network_unavailable text, and a socket
            // timeout is an InterruptedIOException, giving request_timeout.
            when (e) {
                is ApiException -> {
                    // Server-reported failures keep the server's own code and message, and this is
                    // the only branch through which code can reach 1001 or 1002 below.
                    code = e.code
                    msg = e.msg.toString()
                }

                is ConnectException, is UnknownHostException -> {
                    msg = context.resources.getString(R.string.network_unavailable)
                }

                is InterruptedIOException -> {
                    msg = context.resources.getString(R.string.request_timeout)
                }

                is JsonParseException, is JSONException, is ParseException -> {
                    e.printStackTrace()
                    msg = context.resources.getString(R.string.data_parse_error)
                }

                is HttpException -> {
                    // HTTP status errors keep code -1, so they never trigger the account error
                    // handling below.
                    code = -1
                    msg = context.resources.getString(R.string.server_error)
                }

                is CancellationException -> {
                    // When this comes from cancelling the calling coroutine, isActive below is
                    // false, so no toast is attempted with this null message.
                    msg = null
                }

                else -> {
                    msg = context.resources.getString(R.string.unknown_error)
                }
            }
            // Every failure, cancellation included, is reported before any UI step, with the
            // exception's toString followed by "=>" and the caller name.
            ServerAPI.buriedPoint.run { buriedPoint("resulterr", " $e=>$methodName").report() }
            // coroutineContext is the caller's context here, so the toast appears only while the
            // caller's job is neither cancelled nor completed.
            if (coroutineContext.isActive) {
                showToastIf(true, msg, code, context)
            }
            // Example: an ApiException with code 1001 gives a toast with code 1001, then
            // handleAccountError, and a returned model whose code is 1001; transport errors keep
            // -1 and skip this step.
            if (code == 1001 || code == 1002) {
                DeviceInfo.handleAccountError()
            }
            e.printStackTrace()
            // Reflection needs BindStatusModel to have an accessible no-argument constructor; only
            // code and msg are filled in, so callers must check code before reading any other
            // field.
            BindStatusModel::class.java.newInstance().apply {
                this.code = code
                this.msg = msg
            }
        }
    }

    // 获取用户信息
    suspend fun getUserInfo(token: String): UserInfoModel {
        // Same flow as getBindAccountStatus; only the request and the UserInfoModel result differ.
        val request = ServerAPI.getOrderService().getUserInfo(token)
        val methodName = try {
            getCallerName()
        } catch (e: Exception) {
            "Unknown"
        }
        return try {
            request.await()
        } catch (e: Exception) {
            var msg: String?
            var code = -1

            val config = AccountConfig.instance
            val context = config.context!!
            when (e) {
                is ApiException -> {
                    code = e.code
                    msg = e.msg.toString()
                }

                is ConnectException, is UnknownHostException -> {
                    msg = context.resources.getString(R.string.network_unavailable)
                }

                is InterruptedIOException -> {
                    msg = context.resources.getString(R.string.request_timeout)
                }

                is JsonParseException, is JSONException, is ParseException -> {
                    e.printStackTrace()
                    msg = context.resources.getString(R.string.data_parse_error)
                }

                is HttpException -> {
                    code = -1
                    msg = context.resources.getString(R.string.server_error)
                }

                is CancellationException -> msg = null

                else -> msg = context.resources.getString(R.string.unknown_error)
            }
            ServerAPI.buriedPoint.run { buriedPoint("resulterr", " $e=>$methodName").report() }
            if (coroutineContext.isActive) {
                showToastIf(true, msg, code, context)
            }
            if (code == 1001 || code == 1002) {
                DeviceInfo.handleAccountError()
            }
            e.printStackTrace()
            // On failure the caller gets an empty UserInfoModel rather than null, so a code check
            // is needed before using any user field.
            UserInfoModel::class.java.newInstance().apply {
                this.code = code
                this.msg = msg
            }
        }
    }

    // 获取会员信息
    suspend fun getUserMemState(token: String): MemStatusModel {
        // Mirrors the methods above, with a MemStatusModel result.
        val request = ServerAPI.getOrderService().getUserMemState(token)
        val methodName = try {
            getCallerName()
        } catch (e: Exception) {
            "Unknown"
        }
        return try {
            request.await()
        } catch (e: Exception) {
            var msg: String?
            var code = -1

            val config = AccountConfig.instance
            val context = config.context!!
            when (e) {
                is ApiException -> {
                    code = e.code
                    msg = e.msg.toString()
                }

                is ConnectException, is UnknownHostException -> {
                    msg = context.resources.getString(R.string.network_unavailable)
                }

                is InterruptedIOException -> {
                    msg = context.resources.getString(R.string.request_timeout)
                }

                is JsonParseException, is JSONException, is ParseException -> {
                    // A parse failure's stack trace is printed here and printed again after the
                    // report further down.
                    e.printStackTrace()
                    msg = context.resources.getString(R.string.data_parse_error)
                }

                is HttpException -> {
                    code = -1
                    msg = context.resources.getString(R.string.server_error)

                }

                is CancellationException -> msg = null

                else -> msg = context.resources.getString(R.string.unknown_error)
            }

            ServerAPI.buriedPoint.run { buriedPoint("resulterr", " $e=>$methodName").report() }
            if (coroutineContext.isActive) {
                showToastIf(true, msg, code, context)
            }
            if (code == 1001 || code == 1002) {
                DeviceInfo.handleAccountError()
            }
            e.printStackTrace()
            MemStatusModel::class.java.newInstance().apply {
                this.code = code
                this.msg = msg
            }
        }
    }

    // 注销账号接口
    suspend fun logout(token: String): BaseModel {
        // Same failure path; on failure a plain BaseModel holding only code and msg is returned.
        val request = ServerAPI.getOrderService().logout(token)
        val methodName = try {
            getCallerName()
        } catch (e: Exception) {
            "Unknown"
        }
        return try {
            request.await()
        } catch (e: Exception) {
            var msg: String?
            var code = -1
            val config = AccountConfig.instance
            val context = config.context!!
            when (e) {
                is ApiException -> {
                    code = e.code
                    msg = e.msg.toString()
                }

                is ConnectException, is UnknownHostException -> {
                    msg = context.resources.getString(R.string.network_unavailable)
                }

                is InterruptedIOException -> {
                    msg = context.resources.getString(R.string.request_timeout)
                }

                is JsonParseException, is JSONException, is ParseException -> {
                    e.printStackTrace()
                    msg = context.resources.getString(R.string.data_parse_error)
                }

                is HttpException -> {
                    // Unlike the first three methods, code is not reassigned here, but it still
                    // ends as -1 because only the ApiException branch changes it.
                    msg = context.resources.getString(R.string.server_error)
                }

                is CancellationException -> {
                    msg = null
                }

                else -> msg = context.resources.getString(R.string.unknown_error)
            }

            ServerAPI.buriedPoint.run { buriedPoint("resulterr", " $e=>$methodName").report() }
            if (coroutineContext.isActive) {
                showToastIf(true, msg, code, context)
            }
            if (code == 1001 || code == 1002) {
                DeviceInfo.handleAccountError()
            }

            e.printStackTrace()
            BaseModel::class.java.newInstance().apply {
                this.code = code
                this.msg = msg
            }
        }
    }

    // 重置密码
    suspend fun resetPsd(token: String, phone: String, verifyCode: String, password: String): RegisterModel {
        // All four arguments go into the request unchanged; nothing is checked locally, so empty
        // values are sent as they are.
        val request = ServerAPI.getOrderService().resetPsd(token, phone, verifyCode, password)
        val methodName = try {
            getCallerName()
        } catch (e: Exception) {
            "Unknown"
        }
        return try {
            request.await()
        } catch (e: Exception) {
            var msg: String?
            var code = -1

            val config = AccountConfig.instance
            val context = config.context!!
            when (e) {
                is ApiException -> {
                    code = e.code
                    msg = e.msg.toString()
                }

                is ConnectException, is UnknownHostException -> {
                    msg = context.resources.getString(R.string.network_unavailable)
                }

                is InterruptedIOException -> {
                    msg = context.resources.getString(R.string.request_timeout)
                }

                is JsonParseException, is JSONException, is ParseException -> {
                    e.printStackTrace()
                    msg = context.resources.getString(R.string.data_parse_error)
                }

                is HttpException -> {
                    msg = context.resources.getString(R.string.server_error)
                }

                is CancellationException -> {
                    msg = null
                }

                else -> msg = context.resources.getString(R.string.unknown_error)

            }
            // A failed reset is reported the same way as the other requests, labelled with
            // whichever caller name was found.
            ServerAPI.buriedPoint.run { buriedPoint("resulterr", " $e=>$methodName").report() }
            if (coroutineContext.isActive) {
                showToastIf(true, msg, code, context)
            }
            if (code == 1001 || code == 1002) {
                DeviceInfo.handleAccountError()
            }
            e.printStackTrace()
            // A failed reset returns a RegisterModel with the mapped code, so the caller decides
            // success by checking code, not by catching an exception.
            RegisterModel::class.java.newInstance().apply {
                this.code = code
                this.msg = msg
            }
        }
    }


    // 更新绑定手机号
    suspend fun updateBindPhone(
        token: String,
        phone: String,
        verifyCode: String,
        password: String
    ): BindPhoneModel {
        // Like resetPsd, the token, phone, verification code and password are passed straight to
        // the request with no local checks.
        val request = ServerAPI.getOrderService().updateBindPhone(token, phone, verifyCode, password)
        val methodName = try {
            getCallerName()
        } catch (e: Exception) {
            "Unknown"
        }
        return try {
            request.await()
        } catch (e: Exception) {
            var msg: String?
            var code = -1

            val config = AccountConfig.instance
            val context = config.context!!
            when (e) {
                is ApiException -> {
                    code = e.code
                    msg = e.msg.toString()
                }

                is ConnectException, is UnknownHostException -> {
                    msg = context.resources.getString(R.string.network_unavailable)
                }

                is InterruptedIOException -> {
                    msg = context.resources.getString(R.string.request_timeout)
                }

                is JsonParseException, is JSONException, is ParseException -> {
                    e.printStackTrace()
                    msg = context.resources.getString(R.string.data_parse_error)
                }

                is HttpException -> {
                    msg = context.resources.getString(R.string.server_error)
                }

                is CancellationException -> msg = null

                else -> msg = context.resources.getString(R.string.unknown_error)
            }
            ServerAPI.buriedPoint.run { buriedPoint("resulterr", " $e=>$methodName").report() }
            if (coroutineContext.isActive) {
                showToastIf(true, msg, code, context)
            }
            // A 1001 or 1002 here triggers the same DeviceInfo.handleAccountError call as in every
            // other method, after any toast.
            if (code == 1001 || code == 1002) {
                DeviceInfo.handleAccountError()
            }

            e.printStackTrace()
            // The BindPhoneModel is built by reflection like the others, so only code and msg are
            // meaningful in a failure result.
            BindPhoneModel::class.java.newInstance().apply {
                this.code = code
                this.msg = msg
            }
        }
    }
}
