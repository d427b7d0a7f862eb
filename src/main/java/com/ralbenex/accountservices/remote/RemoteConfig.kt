/*
 * Exposes process-wide remote configuration whose values come from a RemoteConfigInitializer that
 * init creates. init must run first: until then every getter returns its fallback (null, an empty
 * list, -1 or true), and initGoodReputation passes null to its callback. Most getters read the
 * initializer's current bean on each call. getPrePds and getSubPds instead keep their first
 * non-null result in private fields.
 */
package com.ralbenex.accountservices.remote

import com.ralbenex.accountservices.remote.bean.HWPdsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object RemoteConfig {

    /**
     * Replaced by each init call and null until the first one.
     */
    private var initializer: RemoteConfigInitializer? = null

    private var goodReputation: String? = null

    private var prePds: List<String>? = null

    private var subPds: List<String>? = null

    private var allPds: List<String>? = null


    fun getBaseRoot(): String? {
        return initializer?.remoteBean?.data?.baseRoot
    }

    /**
     * Concatenates subPds then prePds and sorts them by sort, ascending; the sort is stable, so a
     * sub entry stays ahead of a pre entry on ties. Example: sub A(sort 2) and pre B(sort 1) give
     * [B, A]. The list is recomputed on every call.
     */
    fun getAllPds(): List<String> {

        val list = ArrayList<HWPdsBean>()
        initializer?.remoteBean?.data?.memUIConfig?.huaweiProductConfig?.subPds?.let {
            list.addAll(it)
        }
        initializer?.remoteBean?.data?.memUIConfig?.huaweiProductConfig?.prePds?.let {
            list.addAll(it)
        }
        list.sortedWith { first, second -> compareValues(first.sort, second.sort) }
            .map {
                it.product_id!!
            }.let {
                return it.apply {
                    allPds = this
                }
            }
    }

    fun getAutoOpen(): Int {
        return initializer?.remoteBean?.data?.memUIConfig?.autoOpen ?: -1
    }

    fun getBackBtnVisible(): Boolean {
        return initializer?.remoteBean?.data?.memUIConfig?.backBtnVisible ?: true
    }

    fun getPrePds(): List<String>? {
        // Once cached, a later config load never changes this result; a null result is not cached,
        // so it is tried again.
        if (prePds != null) {
            return prePds
        }
        initializer?.remoteBean?.data?.memUIConfig?.huaweiProductConfig?.prePds?.sortedWith { first, second -> compareValues(first.sort,second.sort) }
            ?.map {
                it.product_id!!
            }?.let {
                prePds= it
                return it
            } ?: return null

    }

    fun getSubPds(): List<String>? {
        if (subPds != null) {
            return subPds
        }
        initializer?.remoteBean?.data?.memUIConfig?.huaweiProductConfig?.subPds?.sortedWith { first, second -> compareValues(first.sort,second.sort) }
            ?.map {
                it.product_id!!
            }?.let {
                subPds = it
                return it
            } ?: return  null

    }

    fun init(appName: String, channelName: String, callBack: (Boolean) -> Unit) {
        initializer = RemoteConfigInitializer()
        initializer?.loadLocalConfig()
        // The local config is loaded first so getters work at once; the callback runs on an IO
        // thread and receives true if a remote or cached config exists.
        GlobalScope.launch(Dispatchers.IO) {
            callBack.invoke(
                initializer?.requestData(
                    appName,
                    if (channelName == "umeng") "qq" else channelName
                ) ?: false
            )
        }
    }

    fun initGoodReputation(appName: String, callBack: (String?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            initializer?.requestGood(
                appName
            ).let {
                goodReputation = it
                callBack.invoke(it)
            }
        }

    }

}
