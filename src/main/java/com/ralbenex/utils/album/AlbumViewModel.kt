/*
 * Serves an album screen's paged media files and media folders from the device media store, and
 * rebuilds them when the store changes. Paged file flows are built per media-type bitmask from a
 * reusable InvalidatingPagingSourceFactory, and each source it makes reads a cached MediaSequence.
 * Folder flows and bucket-filtered flows are made by wrapping those file flows rather than by
 * querying folders separately. The first paging source created registers a content observer on the
 * main thread. Its callback closes and drops the matching cached sequences under the shared mutex,
 * invalidates the matching factories so new sources rebuild those sequences, then forwards the
 * change to the optional listener.
 */
package com.ralbenex.utils.album

import android.app.Application
import android.content.ContentResolver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.SparseArray
import androidx.core.util.forEach
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.insertHeaderItem
import androidx.paging.map
import com.fullstack.AnimalTranslator.R
import com.ralbenex.utils.album.data.AllMediaFolder
import com.ralbenex.utils.album.data.MediaFile
import com.ralbenex.utils.album.data.MediaFolder
import com.ralbenex.utils.album.sequence.EmptyMediaSequence
import com.ralbenex.utils.album.sequence.MediaSequence
import com.ralbenex.utils.album.sequence.MergeMediaSequence
import com.ralbenex.utils.album.sequence.createImageSequence
import com.ralbenex.utils.album.sequence.createVideoSequence
import com.ralbenex.utils.album.util.MediaBucketKey
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import observer.AlbumChangeListener
import observer.AlbumContentObserver
import paging.MediaPagingSource

class AlbumViewModel(application: Application) : AndroidViewModel(application), AlbumChangeListener {

    /**
     * 是否注册了媒体库变更观察者
     */
    private var isObserverRegistered = false

    /**
     * 媒体库变更回调
     */
    private var albumChangeListener: AlbumChangeListener? = null

    /**
     * 媒体库变更观察者
     */
    private val contentObserver = lazy {
        // The handler is bound to the main looper, so observer callbacks run on the main thread,
        // where the registration flag is also read and written.
        AlbumContentObserver(this, Handler(Looper.getMainLooper()))
    }

    /**
     * 媒体序列，全局复用
     */
    private val sequences = SparseArray<MediaSequence>()

    /**
     * 某请求类型对应的媒体文件序列
     */
    private val mediaFileFlows = SparseArray<Flow<PagingData<MediaFile>>>()

    /**
     * Keyed by media types plus bucket id; nothing in this class removes entries, so each bucket
     * that is asked for keeps its flow for the life of the view model.
     */
    private val filteredMediaFileFlows =
        LinkedHashMap<MediaBucketKey, Flow<PagingData<MediaFile>>>()

    //PagingSourceFactory,媒体库变更时用来刷新数据
    private val pagingSourceFactories = SparseArray<InvalidatingPagingSourceFactory<Int, MediaFile>>()

    // 媒体文件夹序列
    // 此处直接用 mediaFileFlows 的序列转成文件夹数据流，而不直接用媒体数据库去取媒体文件夹数据。
    private val mediaFolderFlows = SparseArray<Flow<PagingData<MediaFolder>>>()

    /**
     * Held while onAlbumChange closes and drops sequences, and handed to every MediaPagingSource
     * created here, so both use one lock.
     */
    private val mutex = Mutex()

    /**
     * Runs only on the main thread (see initObserver). The flag makes repeat calls no-ops, and the
     * closeable unregisters the observer and resets the flag when the view model is cleared.
     */
    private fun registerObserver() {
        if (isObserverRegistered) return
        isObserverRegistered = true
        getContentObserver().register(getApplication())
        addCloseable { unregisterObserver(this) }
    }

    fun setAlbumChangeListener(albumChangeListener: AlbumChangeListener?) {
        this.albumChangeListener = albumChangeListener
    }

    /**
     * 媒体库发生变更，清除媒体序列和对应缓存
     */
    override fun onAlbumChange(mediaTypes: Int) {
        // Any exception inside the lock is printed and swallowed, so the listener is still
        // notified afterwards.
        viewModelScope.launch(Dispatchers.Main){
            try {
                mutex.withLock {
                    //get removeKeys
                    val removeKeys = LinkedHashSet<Int>()
                    // A key matches when it shares any bit with mediaTypes; e.g. a change of 1
                    // hits key 1 and a merged key 3, but not key 2. Keys are gathered first and
                    // removed afterwards, because removing while forEach walks the SparseArray by
                    // index would shift entries.
                    sequences.forEach { key, value ->
                        if (mediaTypes and key != 0) {
                            removeKeys.add(key)
                            value.close()
                        }
                    }
                    LogUtils.d("removeKey", removeKeys, mediaTypes)
                    removeKeys.forEach {
                        sequences.remove(it)
                    }

                    // Invalidating makes each affected Pager ask its factory for a new source,
                    // which goes through getSequence and rebuilds the sequence removed above.
                    pagingSourceFactories.forEach { key, value ->
                        if (mediaTypes and key != 0) {
                            value.invalidate()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            albumChangeListener?.onAlbumChange(mediaTypes)
        }
    }

    /**
     * 将 mediaTypes 拆成单一媒体类型（图片、视频），分别取得（复用）对应的媒体序列，
     * 多个序列时再合并为一个序列
     */
    private fun createSequence(mediaTypes: Int): MediaSequence {
        // Splits the bitmask into single types; if nothing is left, an empty sequence is returned.
        val allSingleMediaTypes = MediaTypes.toSingleTypes(mediaTypes)
        if (allSingleMediaTypes.isEmpty()) return EmptyMediaSequence()
        // Types 1 and 2 reuse or create their own sequence under their own key, separate from the
        // combined key that getSequence stores; any other single type is dropped.
        val sequenceList = allSingleMediaTypes.mapNotNull { singleMediaType ->
            when (singleMediaType) {
                1 -> sequences.get(1)
                    ?: createImageSequence(contentResolver = getResolver()).also {
                        sequences.put(
                            1,
                            it
                        )
                    }

                2 -> sequences.get(2)
                    ?: createVideoSequence(contentResolver = getResolver()).also {
                        sequences.put(
                            2,
                            it
                        )
                    }

                else -> null
            }
        }
        // E.g. mediaTypes 3 yields an image and a video sequence, which are merged; a lone
        // sequence is returned unwrapped.
        return when {
            sequenceList.isEmpty() -> EmptyMediaSequence()
            sequenceList.size == 1 -> sequenceList.first()
            else -> MergeMediaSequence(*sequenceList.toTypedArray())
        }
    }

    /**
     * The factory calls this for the first load and again after every invalidation, so
     * registration of the observer is retried each time but takes effect only once.
     */
    private fun createPagingSource(mediaTypes:Int): MediaPagingSource {
        val sequence = getSequence(mediaTypes)
        initObserver()
        return MediaPagingSource(sequence,mutex)
    }

    private fun createPagingDataFlow(mediaTypes: Int): Flow<PagingData<MediaFile>>{
        // One factory per mediaTypes is shared by every Pager built for that value, including the
        // bucket-filtered ones, so a single invalidate in onAlbumChange reaches all of them.
        val factory = pagingSourceFactories.get(mediaTypes) ?:
        InvalidatingPagingSourceFactory {
            createPagingSource(mediaTypes)
        }.also { pagingSourceFactories.put(mediaTypes, it) }
        // Pages hold 20 items; cachedIn keeps the loaded pages in viewModelScope so several
        // collectors share them.
        return Pager(PagingConfig(pageSize = 20), pagingSourceFactory = factory).flow
            .cachedIn(viewModelScope)
    }

    /**
     * 从媒体文件数据流创建媒体文件夹数据流
     */
    private fun createMediaFolderFlow(
        mediaTypes: Int,
        showAllFolder: Boolean
    ): Flow<PagingData<MediaFolder>> {
        // Folders are derived from the same cached file flow that file lists use, so both show the
        // same loaded data.
        val mediaFileFlow = getMediaFileFlow(mediaTypes)
        return MediaFolderFlow(
            mediaFileFlow,
            mediaTypes,
            this,
            showAllFolder
        )
    }

    /**
     * Each sequence is closed in its own try, so one failure does not stop the rest from closing.
     */
    override fun onCleared() {
        super.onCleared()
        sequences.forEach { key, value ->
            try {
                value.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getResolver(): ContentResolver {
        return getApplication<Application>().contentResolver
    }

    fun getMediaFileFlowForBucket(
        mediaTypes: Int,
        bucketId: Long?
    ): Flow<PagingData<MediaFile>> {
        // Without a bucket, the shared unfiltered flow is returned.
        if (bucketId == null) return getMediaFileFlow(mediaTypes)
        val key = MediaBucketKey(mediaTypes, bucketId)
        return filteredMediaFileFlows.getOrPut(key) {
            // Each bucket gets its own Pager, but through the shared factory, and every PagingData
            // it emits is filtered to that bucket.
            MediaFileFlow(
                createPagingDataFlow(mediaTypes),
                bucketId
            ).cachedIn(viewModelScope)
        }
    }

    fun getMediaFileFlow(mediaTypes: Int): Flow<PagingData<MediaFile>> {
        // Caching here means one Pager per mediaTypes, however many screens ask.
        return mediaFileFlows.get(mediaTypes) ?: createPagingDataFlow(mediaTypes).also {
            mediaFileFlows.put(
                mediaTypes,
                it
            )
        }
    }

    /**
     * 通过mediaTypes和showAllFolder创建媒体文件夹数据流
     */
    fun getMediaFolderFlow(mediaTypes: Int, showAllFolder: Boolean = true): Flow<PagingData<MediaFolder>> {
        // The cache key includes showAllFolder, so each value gets its own flow.
        val key = if (showAllFolder) mediaTypes else mediaTypes.inv()
        // E.g. mediaTypes 3 is stored under 3 with the all-media folder and under -4 without it;
        // for non-negative values the two keys never collide.
        return mediaFolderFlows.get(key) ?: createMediaFolderFlow(
            mediaTypes,
            showAllFolder
        ).cachedIn(viewModelScope).also {
            mediaFolderFlows.put(
                key,
                it
            )
        }
    }

    /**
     * 通过 mediaType 获得对应内存缓存的 Sequence
     */
    private fun getSequence(mediaTypes: Int): MediaSequence =
        sequences.get(mediaTypes) ?: createSequence(mediaTypes).also { sequences.put(mediaTypes, it) }


    private fun getContentObserver(): AlbumContentObserver {
        return contentObserver.value
    }

    private fun initObserver() {
        // The paging factory may run off the main thread, so registration is posted to the main
        // thread when needed.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            registerObserver()
        } else viewModelScope.launch(Dispatchers.Main){
             registerObserver()
        }
    }

    /**
     * Counts the whole library with no bucket filter, summing one query per requested type.
     */
    private fun countMediaItems(mediaTypes: Int): Int {
        var count = 0

        if (MediaTypes.hasImage(mediaTypes)) {
            count += countImages(null)
        }

        if (MediaTypes.hasVideo(mediaTypes)) {
            count += countVideos(null)
        }

        return count
    }

    private fun countImages(bucketId: Long?): Int {
        val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media._ID)

        // 排除 size=0 的文件；有 bucket 时再按 bucket 过滤
        val baseSelection = "${MediaStore.Images.Media.SIZE}!=?"
        // With bucket 7, the selection becomes "size!=? AND bucket_id=?" with args "0" and "7";
        // without a bucket, only zero-size files are excluded.
        val selection = if (bucketId != null) {
            "$baseSelection AND ${MediaStore.Images.Media.BUCKET_ID}=?"
        } else {
            baseSelection
        }

        val baseArgs = arrayOf("0")
        val selectionArgs = if (bucketId != null) {
            arrayOf("0", bucketId.toString())
        } else {
            baseArgs
        }

        // The bundle keys are the ContentResolver SQL selection query-arg keys. A null cursor or
        // any thrown exception gives 0, and the cursor is closed after it is counted.
        return runCatching {
            val args = Bundle().apply {
                putString("android:query-arg-sql-selection", selection)
                putStringArray("android:query-arg-sql-selection-args", selectionArgs)
            }
            getResolver().query(contentUri, projection, args, null)?.use { cursor -> cursor.count } ?: 0
        }.getOrDefault(0)
    }

    /**
     * Same as countImages, but against the video table and its columns.
     */
    private fun countVideos(bucketId: Long?): Int {
        val contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Video.Media._ID)

        // 排除 size=0 的文件；有 bucket 时再按 bucket 过滤
        val baseSelection = "${MediaStore.Video.Media.SIZE}!=?"
        val selection = if (bucketId != null) {
            "$baseSelection AND ${MediaStore.Video.Media.BUCKET_ID}=?"
        } else {
            baseSelection
        }

        val baseArgs = arrayOf("0")
        val selectionArgs = if (bucketId != null) {
            arrayOf("0", bucketId.toString())
        } else {
            baseArgs
        }

        return runCatching {
            val args = Bundle().apply {
                putString("android:query-arg-sql-selection", selection)
                putStringArray("android:query-arg-sql-selection-args", selectionArgs)
            }
            getResolver().query(contentUri, projection, args, null)?.use { cursor -> cursor.count } ?: 0
        }.getOrDefault(0)
    }
    /**
     * MediaFileFlowCollector 包裹下游收集器，按 bucketId 过滤媒体文件后再传递出去。
     */
    private class MediaFileFlowCollector(
        private val collector: FlowCollector<PagingData<MediaFile>>,
        private val bucketId: Long?
    ) : FlowCollector<PagingData<MediaFile>> {

        /**
         * The filter is applied to every PagingData, so files from any other bucket, or any bucket
         * if bucketId is null while files have one, are dropped.
         */
        override suspend fun emit(value: PagingData<MediaFile>) {
            val filteredPagingData = value.filter { it.bucketId == bucketId }
            collector.emit(filteredPagingData)
        }
    }

    class MediaFileFlow(private val flow: Flow<PagingData<MediaFile>>, private val bucketId: Long?) : Flow<PagingData<MediaFile>> {
        /**
         * Each collect wraps the downstream collector in a new filtering collector around the
         * upstream flow.
         */
        override suspend fun collect(collector: FlowCollector<PagingData<MediaFile>>) {
            flow.collect(MediaFileFlowCollector(collector, bucketId))
        }
    }

    /**
     * MediaFolderFlowCollector 包裹下游收集器，把媒体文件分页数据转换成媒体文件夹分页数据后传递出去。
     */
    private class MediaFolderFlowCollector(
        private val collector: FlowCollector<PagingData<MediaFolder>>,
        private val mediaTypes: Int,
        private val model: AlbumViewModel,
        private val showAllFolder: Boolean
    ) : FlowCollector<PagingData<MediaFile>> {

        /**
         * The set and map are new for each PagingData, so a new generation after invalidation
         * counts folders from zero again.
         */
        override suspend fun emit(value: PagingData<MediaFile>) {
            val bucketIdSet = LinkedHashSet<Long?>()
            val bucketIdMap = LinkedHashMap<Long?, MediaFolder>()
            // Video adds 2 and image adds 1, so a request for both gives 3.
            val typeFolder = (if (MediaTypes.hasVideo(mediaTypes)) 2 else 0) or
                    (if (MediaTypes.hasImage(mediaTypes)) 1 else 0)
            // Lazy, so the media-store count query runs only when the all-media folder is used,
            // which happens only when showAllFolder is true.
            val thisAllMediaFolder = lazy {
                AllMediaFolder(
                    typeFolder,
                    model.countMediaItems(mediaTypes)
                ).apply {
                    bucketName = model.getApplication<Application>().resources.getString(R.string.album_all_media)
                }
            }

            // Every file maps to its bucket's folder, which is created from the first file seen
            // for that bucket, and each file increases that folder's count.
            val updateBeforeFilter = value.map {
                val bucketId = it.bucketId
                val mediaFolder = bucketIdMap.getOrPut(bucketId) {
                    MediaFolder(
                        mediaTypes,
                        bucketId,
                        it.bucketName,
                        0,
                        it
                    )
                }
                mediaFolder.mediaCount++
                //更新文夹件中媒体数量
                if (mediaFolder.mediaCount % 50 == 0) {
                    mediaFolder.notifyMediaCountChanged()
                }
                mediaFolder
            }
            val filteredData = updateBeforeFilter.filter {
                // Only the first item of each non-null bucket passes, so files with a null bucket
                // are counted but never appear as a folder.
                val added = it.bucketId != null && bucketIdSet.add(it.bucketId)
                //更新文件夹中媒体数量
                if (added && it.mediaCount % 50 != 0) {
                    it.notifyMediaCountChanged()
                }
                // The all-media folder takes its thumbnail from the first folder item that reaches
                // this filter, whether or not that item is kept.
                if (showAllFolder && getAllMediaFolder(thisAllMediaFolder).thumbnail == null) {
                    getAllMediaFolder(thisAllMediaFolder).thumbnail = it.thumbnail
                }
                return@filter added
            }
            // With SOURCE_COMPLETE, the header is placed once the paging source itself reports it
            // has nothing more to prepend, without waiting on a remote mediator.
            val finalData =
                if (showAllFolder) filteredData.insertHeaderItem(TerminalSeparatorType.SOURCE_COMPLETE, getAllMediaFolder(
                    thisAllMediaFolder
                )
                ) else filteredData
            collector.emit(finalData)
        }
    }

    class MediaFolderFlow(
        private val flow: Flow<PagingData<MediaFile>>,
        private val mediaTypes: Int,
        private val model: AlbumViewModel,
        private val showAllFolder: Boolean
    ) : Flow<PagingData<MediaFolder>> {

        override suspend fun collect(collector: FlowCollector<PagingData<MediaFolder>>) {
            // Each collect builds a new converting collector, so folder state is never shared
            // between collectors.
            flow.collect(MediaFolderFlowCollector(collector, mediaTypes, model, showAllFolder))
        }
    }

    companion object {

        private fun getAllMediaFolder(allMediaFolder: Lazy<AllMediaFolder>) = allMediaFolder.value

        /**
         * Clearing the flag lets a later registerObserver call register the observer again.
         */
        private fun unregisterObserver(vm: AlbumViewModel) {
            vm.getContentObserver().unregister(vm.getApplication())
            vm.isObserverRegistered = false
        }
    }
}
