/*
 * Holds getConnectivityManager, which ignores its argument and throws NullPointerException on
 * every call.
 */
package com.ralbenex.utils.network

import android.net.ConnectivityManager

internal object NetworkManagers {
    @JvmStatic
    fun getConnectivityManager(networkManagers: NetworkManagers?): ConnectivityManager {
        throw NullPointerException()
    }
}
