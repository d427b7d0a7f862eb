/*
 * Implements IRemoteConfig by forwarding every call to the RemoteConfig singleton. All instances
 * therefore share one configuration state and the same rule that init must run before reads. The
 * Hw getters return RemoteConfig's merged, pre and sub product id lists.
 */
package com.ralbenex.accountservices.remote

import com.ralbenex.accountservices.interfaces.IRemoteConfig

class RemoteConfigImpl : IRemoteConfig {

    override fun getBaseRoot(): String? {
        return RemoteConfig.getBaseRoot()
    }

    override fun getHwAllPds(): List<String> {
        return RemoteConfig.getAllPds()
    }

    override fun getHwPrePds(): List<String>? {
        return RemoteConfig.getPrePds()
    }

    override fun getHwSubPds(): List<String>? {
        return RemoteConfig.getSubPds()
    }

    override fun getMemAutoOpen(): Int {
        return RemoteConfig.getAutoOpen()
    }

    override fun getMemBackBtnVisible(): Boolean {
        return RemoteConfig.getBackBtnVisible()
    }

    /**
     * Returns at once; the result arrives later through callBack.
     */
    override fun init(appName: String, channelName: String, callBack: (Boolean) -> Unit) {
        return RemoteConfig.init(appName,channelName,callBack)
    }

    override fun initGoodReputation(appName: String, callBack: (String?) -> Unit) {
        return RemoteConfig.initGoodReputation(appName,callBack)
    }
}
