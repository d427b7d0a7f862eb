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
 * Pages through a media sequence by offset; the key is the offset of the page's first item.
 */
class MediaPagingSource(
    private val sequence: MediaSequence,
    private val mutex: Mutex
) : PagingSource<Int, MediaFile>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaFile> {
        val offset = params.key ?: 0
        return try {
            val items = withContext(Dispatchers.IO) {
                mutex.withLock {
                    sequence.drop(offset).take(params.loadSize).toList()
                }
            }
            LoadResult.Page(
                data = items,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (items.size < params.loadSize) null else offset + items.size
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MediaFile>): Int? {
        return state.anchorPosition?.let { anchor ->
            maxOf(0, anchor - state.config.initialLoadSize / 2)
        }
    }
}
