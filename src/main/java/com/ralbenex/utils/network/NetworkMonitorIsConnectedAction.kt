/*
 * A no-argument action whose invoke asks NetworkManagers for the ConnectivityManager and
 * unregisters a locally declared network callback with it.
 */
package com.ralbenex.utils.network

import android.net.ConnectivityManager

private class NetworkMonitorIsConnectedAction : Function0<Unit> {
    override fun invoke() {
        val networkCallback: ConnectivityManager.NetworkCallback? = null
        NetworkManagers.getConnectivityManager(null).unregisterNetworkCallback(networkCallback!!)
    }
}
