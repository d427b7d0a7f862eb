/*
 * Reads the elements of a wrapped sequence only once and keeps them in a shared list, so later
 * iterators can replay them. The first iterator() call creates one CachingIterator, which pulls
 * elements from the source in pages of cachePage and appends them to the list. Later calls get a
 * fresh iterator that replays the list from index 0 and then keeps pulling from the same source.
 * Once the source is drained, later calls simply iterate the list.
 */
package com.ralbenex.utils.album.sequence

class CachedMediaSequence<T>(
    delegate: Sequence<T>,
    private val cachePage: Int,
    private val threadSafe: Boolean
) : Sequence<T> {

    private val source = delegate

    private var sharedIterator: CachingIterator<T>? = null

    private val cache = mutableListOf<T>()

    init {
        require(cachePage > 0) { "cachePage must be greater than 0" }
    }

    override fun iterator(): Iterator<T> {
        // The null check is repeated inside the lock so that two threads calling at once create
        // only one shared iterator; every caller after the first gets a replaying iterator.
        sharedIterator?.let { return it.remainingIterator() }
        synchronized(source) {
            sharedIterator?.let { return it.remainingIterator() }
            // 创建共享迭代器
            sharedIterator = CachingIterator(source.iterator(), cache, cachePage, threadSafe)
            return sharedIterator!!
        }
    }

    class CachingIterator<T>(
        delegate: Iterator<T>, private val cache: MutableList<T>,
        private val cachePage: Int, private val threadSafe: Boolean
    ) : Iterator<T> {

        private val source = delegate

        private var index = 0

        /**
         * A new CachingIterator starts at index 0 but shares this cache and source, so it first
         * replays what is cached and then continues fetching.
         */
        fun remainingIterator(): Iterator<T> {
            return if (source.hasNext()) {
                CachingIterator(source, cache, cachePage, threadSafe)
            } else {
                cache.iterator()
            }
        }

        /**
         * Runs when index has reached cache.size: it reads one element, appends it and up to
         * cachePage - 1 following ones, and returns the first; with cachePage 50 and an empty
         * cache, one call fills entries 0..49 and the next 49 calls to next() read from the list.
         */
        fun fetchPage(): T {
            val element = source.next()
            // 缓存该页数据
            cache.add(element)
            repeat(cachePage - 1){
                if(source.hasNext()){
                    cache.add(source.next())
                }
            }
            return element
        }

        override fun hasNext(): Boolean {
            // 当前索引值小于缓存列表大小或者源数据源有下一页数据返回true 否则false 结束迭代
            return index < cache.size || source.hasNext()
        }

        override fun next(): T {
            val element = if (index < cache.size) {
                cache[index]
            } else {
                if(threadSafe){
                    synchronized(cache) {
                        // Checked again under the lock because another iterator sharing the cache
                        // may have fetched this page already.
                        if (index < cache.size) cache[index] else fetchPage()
                    }
                }else{
                    fetchPage()
                }
            }
            index++
            return element
        }
    }
}
