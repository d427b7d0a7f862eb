package com.ralbenex.utils.album.sequence

/**
 * 缓存数据，用序列分页数据
 * @param cachePage 每页缓存的数量
 * @param threadSafe 是否线程安全
 *
 */
fun <T> Sequence<T>.cached(cachePage: Int, threadSafe: Boolean) =
    CachedMediaSequence(this, cachePage, threadSafe)
