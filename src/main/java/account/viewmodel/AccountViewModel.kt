/*
 * Exposes account operations to the UI by forwarding each request to the shared
 * AccountManagerDispatcher instance on the IO dispatcher and reporting the outcome through a
 * caller-supplied callback. Most methods switch back to the main dispatcher before invoking the
 * callback and reduce the manager's result to a success flag and a message. All coroutines run in
 * viewModelScope, so they are cancelled when the view model is cleared. The bindType field is
 * state shared across calls: bindHW, bindXM, bindQQ and bindWechat write it, and onActivityResult,
 * both bindPhone overloads and login read it, so one of the writers must run first or -1 is passed
 * on.
 */
package account.viewmodel

import account.info.DeviceInfo
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralbenex.accountservices.manager.AccountManagerDispatcher
import com.ralbenex.accountservices.moudle.BindStatusData
import com.ralbenex.accountservices.moudle.ResultModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountViewModel(application: Application) : AndroidViewModel(application) {
    private val application = application
    var loginState = MutableLiveData(false)
        private set

    var countryCode: String = ""

    /**
     * Fetched once per view model; every method below routes through this single instance.
     */
    private val manager = AccountManagerDispatcher.getInstance()

    /**
     * Starts at -1 and is written only by bindHW (0), bindXM (1), bindQQ (2) and bindWechat (3).
     * It is never reset, so later reads reuse whichever of those methods ran last.
     */
    var bindType = -1

    fun loginWithToken(token: String, onResult: (Boolean, String) -> Unit) {
        // Launching on IO keeps the manager call off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val result = manager.sendSingle(token)
            // Switching to Main means the callback runs on the main thread, where it can update
            // views directly.
            withContext(Dispatchers.Main) {
                onResult.invoke(result.ifSuccess, result.message)
            }
        }
    }

    fun loginWithVerificationCode(
        phoneNumber: String,
        verificationCode: String,
        mobileCode: String = "86",
        onResult: (Boolean, String) -> Unit
    ) {
        // The phone number, verification code and mobile code are passed to sendTriple in that
        // positional order.
        viewModelScope.launch(Dispatchers.IO) {
            val loginResult =
                manager.sendTriple(phoneNumber, verificationCode, mobileCode)

            withContext(Dispatchers.Main) {
                onResult.invoke(
                    loginResult.ifSuccess,
                    loginResult.message
                )
            }
        }
    }

    fun logout(onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = manager.logout()

            withContext(Dispatchers.Main) {
                onResult.invoke(
                    result.ifSuccess,
                    result.message
                )
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread and passes the current bindType. If no bind method
     * has run, the manager receives -1.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        manager.onActivityResult(bindType, requestCode, resultCode, data)
    }

    /**
     * The callback carries no data, so callers are not told whether preloadAll succeeded.
     */
    fun queryUserInfo(onResult: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {

            manager.preloadAll()

            withContext(Dispatchers.Main) {
                onResult.invoke()
            }
        }
    }

    fun queryVIPStatus(onResult: () -> Unit) {
        // With no current user, the callback fires immediately on the caller's thread and the
        // manager is never contacted. Otherwise it fires on Main after preload finishes.
        if (DeviceInfo.currentUser() == null) {
            onResult.invoke()

        } else {
            viewModelScope.launch(Dispatchers.IO) {

                manager.preload()

                withContext(Dispatchers.Main) {
                    onResult.invoke()
                }
            }
        }
    }

    /**
     * Unlike queryVIPStatus, this does not switch dispatchers, so preload runs in whatever context
     * the caller suspends from.
     */
    suspend fun syncVipStatus() {
        if (DeviceInfo.currentUser() == null) {
            // 没有登入
        } else {
            manager.preload()
        }
    }

    fun register(
        phoneNumber: String,
        password: String,
        verificationCode: String,
        mobileCode: String = "86",
        onResult: (Boolean, String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Takes the same four arguments, in the same order, as the call in resetPassword, but
            // through sendWithCredential rather than sendWithExtraCredential.
            val registerResult = manager.sendWithCredential(phoneNumber, password, verificationCode, mobileCode)
            withContext(Dispatchers.Main) {
                onResult.invoke(
                    registerResult.ifSuccess,
                    registerResult.message
                )
            }
        }
    }

    fun resetPassword(
        phoneNumber: String,
        password: String,
        verificationCode: String,
        mobileCode: String = "86",
        onResult: (Boolean, String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = manager.sendWithExtraCredential(phoneNumber, password, verificationCode, mobileCode)

            withContext(Dispatchers.Main) {
                onResult.invoke(
                    result.ifSuccess,
                    result.message
                )
            }
        }
    }

    fun restoreMem(onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = manager.restoreMem()

            withContext(Dispatchers.Main) {
                onResult.invoke(
                    result.ifSuccess,
                    result.message
                )
            }
        }
    }

    fun unregister(onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = manager.unregister()

            // The local user is cleared on the IO thread before the callback runs, so the callback
            // already sees the cleared state. On failure, the user is kept.
            if (result.ifSuccess) {
                DeviceInfo.clearUser()
            }

            withContext(Dispatchers.Main) {
                onResult.invoke(
                    result.ifSuccess,
                    result.message
                )
            }
        }
    }

    fun updateBindPhone(
        mobileCode: String = "86",
        mobile: String,
        code: String,
        onResult: (Boolean, String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val res = manager.updateBindPhone(
                mobileCode = mobileCode,
                mobile = mobile,
                code = code
            )
            // updateBindPhone returns a raw response. fromBindPhone converts it to the same
            // flag-and-message shape that the other callbacks receive.
            val result = ResultModel.fromBindPhone(res)

            withContext(Dispatchers.Main) {
                onResult.invoke(
                    result.ifSuccess,
                    result.message
                )
            }
        }
    }

    /**
     * Hands the activity to the manager synchronously. No coroutine is involved.
     */
    fun startAuthorization(activity: ComponentActivity) {
        manager.attachActivity(activity)
    }

    fun bindHW(onResult: (Boolean, String) -> Unit) {
        // bindType is set before the coroutine starts, so an onActivityResult that arrives while
        // the bind is still running already forwards 0.
        bindType = 0
        viewModelScope.launch(Dispatchers.IO) {
            val result = manager.bindThirdPart(bindType)

            withContext(Dispatchers.Main) {
                // bindThirdPart may return null. A null result is reported as (false, "").
                onResult.invoke(
                    result?.ifSuccess == true,
                    result?.message ?: ""
                )
            }
        }
    }

    fun bindPhone(phoneNumber: String, verificationCode: String, onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // This overload does not set bindType. It reuses the value left by the most recent
            // bind method, or -1 if none has run.
            val result = manager.request(bindType, phoneNumber, verificationCode)

            withContext(Dispatchers.Main) {
                onResult.invoke(
                    result?.ifSuccess == true,
                    result?.message ?: ""
                )
            }
        }
    }

    fun bindPhone(token: String, onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the token is passed, by name. Null results map to (false, "") as in the other
            // bind calls.
            val result = manager.request(bindType, token = token)
            withContext(Dispatchers.Main) {
                onResult(result?.ifSuccess == true, result?.message ?: "")
            }
        }
    }

    fun bindQQ(onResult: (Boolean, String) -> Unit) {
        // Sets bindType to 2 before launching, for the same reason as in bindHW.
        bindType = 2
        viewModelScope.launch(Dispatchers.IO) {
            val result = manager.bindThirdPart(bindType)

            withContext(Dispatchers.Main) {
                onResult.invoke(
                    result?.ifSuccess == true,
                    result?.message ?: ""
                )
            }
        }
    }

    fun bindWechat(onResult: (Boolean, String) -> Unit) {
        // Sets bindType to 3 before launching, for the same reason as in bindHW.
        bindType = 3
        viewModelScope.launch(Dispatchers.IO) {
            val result = manager.bindThirdPart(bindType)

            withContext(Dispatchers.Main) {
                onResult.invoke(
                    result?.ifSuccess == true,
                    result?.message ?: ""
                )
            }
        }
    }

    fun bindXM(onResult: (Boolean, String) -> Unit) {
        // Sets bindType to 1 before launching, for the same reason as in bindHW.
        bindType = 1
        viewModelScope.launch(Dispatchers.IO) {
            val result = manager.bindThirdPart(bindType)

            withContext(Dispatchers.Main) {
                onResult.invoke(
                    result?.ifSuccess == true,
                    result?.message ?: ""
                )
            }
        }
    }

    fun clearSession() {
        // Calls stop synchronously. Coroutines already launched in viewModelScope keep running.
        manager.stop()
    }

    fun getBindStatus(onResult: (Boolean, BindStatusData?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = manager.getBindStatus()

            withContext(Dispatchers.Main) {
                // Success means code == 0, and data is forwarded either way. For example, code 0
                // gives (true, data), code 5 gives (false, data), and a null result gives (false,
                // null).
                if (result != null) {
                    onResult.invoke(
                        result.code == 0, result.data
                    )
                } else {
                    onResult.invoke(
                        false, null
                    )
                }
            }
        }
    }

    fun getVerificationCodeForBindPhone(
        account: String,
        mobileCode: String = "86",
        onResult: (Boolean, String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The manager's `code` parameter receives the mobile code here, not a verification
            // code. This differs from updateBindPhone, where `code` is the verification code.
            val result = manager.sendTypeSix(
                mobile = account,
                code = mobileCode
            )

            withContext(Dispatchers.Main) {
                onResult.invoke(
                    result.ifSuccess,
                    result.message
                )
            }
        }
    }

    fun getVerificationCodeForLogin(
        account: String,
        mobileCode: String = "86",
        onResult: (Boolean, String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Login codes are requested through createOrderTypeOne, with the same mobile/code
            // argument mapping as the bind-phone request.
            val result = manager.createOrderTypeOne(
                mobile = account,
                code = mobileCode
            )

            withContext(Dispatchers.Main) {
                onResult.invoke(
                    result.ifSuccess,
                    result.message
                )
            }
        }
    }

    fun getVerificationCodeForRegister(
        account: String,
        mobileCode: String = "86",
        onResult: (Boolean, String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Registration codes are requested through sendTypeFive.
            val result = manager.sendTypeFive(
                mobile = account,
                code = mobileCode
            )

            withContext(Dispatchers.Main) {
                onResult.invoke(
                    result.ifSuccess,
                    result.message
                )
            }
        }
    }

    fun getVerificationCodeForResetPsd(
        account: String,
        mobileCode: String = "86",
        onResult: (Boolean, String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Password-reset codes are requested through sendTypeThree.
            val result = manager.sendTypeThree(
                mobile = account,
                code = mobileCode
            )

            withContext(Dispatchers.Main) {
                onResult.invoke(
                    result.ifSuccess,
                    result.message
                )
            }
        }
    }

    fun getVerificationCodeForUpdatePhone(
        account: String,
        mobileCode: String = "86",
        onResult: (Boolean, String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Update-phone codes are requested through sendTypeFour.
            val result = manager.sendTypeFour(
                mobile = account,
                code = mobileCode
            )

            withContext(Dispatchers.Main) {
                onResult.invoke(
                    result.ifSuccess,
                    result.message
                )
            }
        }
    }

    fun login(onResult: (Boolean, String, String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the current bindType, so a bind method must have run for a value other than -1
            // to be sent. The callback also receives the result's code as a third value.
            val loginResult = manager.login(bindType)

            // Invoked on the IO dispatcher, not switched to the main thread
            onResult.invoke(
                loginResult.ifSuccess,
                loginResult.message,
                loginResult.code
            )
        }
    }

    fun loginWithPassword(
        phoneNumber: String,
        password: String,
        mobileCode: String = "86",
        onResult: (Boolean, String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Phone number, password and mobile code are passed positionally to sendAuthRequest.
            val loginResult =
                manager.sendAuthRequest(phoneNumber, password, mobileCode)

            withContext(Dispatchers.Main) {
                onResult.invoke(
                    loginResult.ifSuccess,
                    loginResult.message
                )
            }
        }
    }
}
