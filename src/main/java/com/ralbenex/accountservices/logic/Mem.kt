/*
 * Decides when to open the membership page and reports membership state. A singleton keeps the
 * page the user came from. The companion functions hand two callbacks to JniLib.m, and mem and
 * isMemAvailable map the first to false and the second to true. autoMemProgramme runs its opening
 * logic only in that first callback.
 */
package com.ralbenex.accountservices.logic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.JniLib
import device.DeviceInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class Mem {
  companion object {
    @SuppressLint("StaticFieldLeak")
    @Volatile
    private var INSTANCE: Mem? = null

    fun getInstance(): Mem {
      if (INSTANCE == null) {
        synchronized(Mem::class.java) {
          if (INSTANCE == null) {
            INSTANCE = Mem()
          }
        }
      }
      return INSTANCE!!
    }

    fun autoMemProgramme(context: Context) {
      JniLib.m(context, {
        val remoteConfig = AccountConfig.getInstance().remoteConfig
        if (remoteConfig != null) {

          // Only modes 1 and 2 open the page. Mode 2 needs a click count above one, so a count of
          // 2 opens it and 1 does not; any other value does nothing.
          when (remoteConfig.getMemAutoOpen()) {
            1 -> {
              context.startMemFrom("AutoEnter")
            }
            2 -> {
              val clickCount = DeviceInfo.getClickCount()
              if (clickCount > 1) {
                context.startMemFrom("AutoEnter")
              }
            }
          }
        } else {
          // Without a remote config, startMem is called instead of the AutoEnter-labelled variant.
          context.startMem()
        }
      }, {})
    }

    /**
     * Whether the user is a member now, as the membership gate answers it.
     */
    fun isMemAvailable(context: Context): Boolean {
      var available = false
      JniLib.m(context, { available = false }, { available = true })
      return available
    }

    suspend fun mem(context: Context): Boolean {
      return suspendCancellableCoroutine { continuation ->
        try {
          JniLib.m(context, { continuation.resume(false) }, {
            continuation.resume(true)
          })
        } catch (e: Exception) {
          // Exceptions thrown synchronously by the call resume the caller with that exception
          // instead of leaving it suspended.
          continuation.resumeWithException(e)
        }
      }
    }
  }

  /**
   * Starts empty and changes only through setFromSourcePage.
   */
  var sourcePage = ""
    private set

  /**
   * 创建跳转Mem的Intent
   * @param context
   */
  fun createMemIntent(context: Context): Intent {
    val memActivity = AccountConfig.getInstance().productConfig.memActivity
    memActivity?.let {
      return Intent(context, memActivity)
    }
    // Thrown when productConfig has no memActivity set.
    throw NullPointerException("memActivity is null, please set memActivity in MemConfig ")
  }

  fun setFromSourcePage(fromSourcePage: String) {
    sourcePage = fromSourcePage
  }


}
