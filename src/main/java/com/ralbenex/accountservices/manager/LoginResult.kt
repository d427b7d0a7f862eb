package com.ralbenex.accountservices.manager

/**
 * What a sign-in host reports: code 0 with the login token on success, else the reason.
 */
class LoginResult(val code: Int, private val token: String?, val message: String?) {
    fun token(): String? = token

    companion object {
        /** The sign-in service is not available on this device. */
        const val UNAVAILABLE = -1
    }
}
