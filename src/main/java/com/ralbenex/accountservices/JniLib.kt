package com.ralbenex.accountservices

import android.content.Context

// Native method names are bound by the "bigger_as" library and must not change.
object JniLib {
  /**
   * Public entry point that forwards its arguments unchanged to the private native b.
   */
  fun saveUser(vararg args: Any?) = b(*args)

  external fun agreeToPrivacy(vararg args: Any?)

  external fun m(
    context: Context,
    decline: () -> Unit,
    agree: () -> Unit,
  )

  external fun desDecrypt(
    context: Context,
    vararg args: Any?,
  ): String

  external fun getMsg(code: Int): String

  external fun openNative(vararg args: Any?)

  private external fun b(vararg args: Any?)

  external fun clear(vararg args: Any?)

  /**
   * Runs on first access of JniLib, so the library is loaded before any native call.
   */
  init {
    System.loadLibrary("bigger_as")
  }
}
