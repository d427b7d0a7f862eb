/*
 * Serves Paging 3 by skipping to an offset in the media sequence and taking up to one page. Reads
 * run on the IO dispatcher while holding the mutex, so loads that share the mutex never walk the
 * sequence at the same time.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralbenex.utils.album.data.MediaFile
import com.ralbenex.utils.album.sequence.MediaSequence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Pages through a media sequence by offset; the key is the offset of the page's first item,
 * or, for a prepend, the offset just past the page's last item.
 */
class MediaPagingSource(
    private val sequence: MediaSequence,
    private val mutex: Mutex
) : PagingSource<Int, MediaFile>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaFile> {
        val key = params.key ?: 0
        // For a prepend, the key is where the already loaded data begins, so the page ends just
        // before it. For example, key 40 with loadSize 30 loads offsets 10 to 39, while key 20
        // clamps to offset 0 with limit 20.
        val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
        val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
        return try {
            val items = withContext(Dispatchers.IO) {
                mutex.withLock {
                    sequence.drop(offset).take(limit).toList()
                }
            }
            // A prevKey of null at offset 0 stops prepending, and a page shorter than its limit
            // marks the end, so it gets no next key.
            LoadResult.Page(
                data = items,
                prevKey = if (offset == 0) null else offset,
                nextKey = if (items.size < limit) null else offset + items.size
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Restarts around the anchor: anchor 100 with initialLoadSize 60 refreshes from offset 70, and
     * small anchors clamp to 0.
     */
    override fun getRefreshKey(state: PagingState<Int, MediaFile>): Int? {
        return state.anchorPosition?.let { anchor ->
            maxOf(0, anchor - state.config.initialLoadSize / 2)
        }
    }
}
