/*
 * Holds the name, version and key prefix for an MMKV store; cacheUtils is a Lazy, so the store is
 * opened only when its value is first read.
 */
package com.ralbenex.accountservices.local

import com.tencent.mmkv.MMKV

object ProductCache {

    private const val CACHE_NAME = "product_cache"
    //缓存的版本号
    private const val VERSION = 1
    private val cacheUtils = lazy { MMKV.mmkvWithID(getCacheName()) }

    //缓存的key值前缀
    const val KEY_PREFIX = "pro_"

    fun getCacheName(): String {
        return CACHE_NAME
    }
}
