/*
 * Runs a camera screen that renders the back-camera preview through a render kit, with a beauty
 * level, a filter list, stickers, photo capture and gallery picking. onCreateView inflates the
 * view, asks for camera permission and starts kit initialisation. Only the init success callback
 * builds the renderer, the FaceBeauty object, the photo helper and both lists, then sets the ready
 * flags that let the bars open. A capture is a flag: a granted permission callback sets
 * isSavePending, the next frame with a valid texture clears it and passes the texture to
 * PhotoRecordHelper, and the resulting bitmap is drawn on the sticker view on the UI thread.
 * onPause and onResume forward to the renderer, and a resume after a pause rebuilds the beauty
 * object.
 */
package com.ralbenex.batterymanager.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animal.ui.FilterAdapter
import animal.ui.StickerAdapter
import animal.ui.StickerTabsAdapter
import app.binding.FragmentPetCameraBinding
import gl.GlConstants
import beauty.FaceBundleLoader
import beauty.FilterCatalog
import com.ralbenex.batterymanager.bean.FilterBean
import com.ralbenex.batterymanager.utils.PermissionsUtil
import com.ralbenex.batterymanager.utils.ToastUtil
import com.ralbenex.common_base.album.AlbumLauncher
import com.ralbenex.permissions.PermissionRequest2
import com.ralbenex.utils.album.data.MediaFile
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.faceunity.FURenderManager
import com.faceunity.core.model.facebeauty.FaceBeauty
import com.faceunity.core.renderer.CameraRenderer
import com.fullstack.AnimalTranslator.R
import callback.FaceUnityInitListener
import render.CameraController
import render.FrameData
import render.FrameError
import render.FrameOutput
import render.RenderConfig
import camera.CameraFacing
import listener.FrameListener
import record.BitmapCallback
import record.PhotoRecordHelper
import java.io.File

class PetCameraFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window,
     * so asynchronous callbacks must check this field directly.
     */
    private var binding: FragmentPetCameraBinding? = null
    private var faceBeauty: FaceBeauty? = null
    /**
     * Relative bundle path handed to RenderConfig every time initBeauty builds a new FaceBeauty.
     */
    private val beautyBundlePath = "graphics" + File.separator + "face_beautification.bundle"
    /**
     * Set only after the init success callback has built the filter list; showFilterBar does
     * nothing while it is false.
     */
    private var isFilterReady = false
    /**
     * Set only after the sticker list is built; showStickerBar does nothing while it is false.
     */
    private var isStickerReady = false
    private var isCached = false
    /**
     * Last beauty level in the 0.0 to 1.0 scale, written by the seek bar and passed to o() by
     * initBeauty, so a FaceBeauty rebuilt on resume keeps the user's level. The default 0.5
     * matches seek bar progress 50.
     */
    private var beautyLevel = 0.5
    @Volatile
    private var isSavePending = false
    /**
     * Lets onResume tell a real return from a pause apart from the first resume after creation,
     * which must not rebuild beauty.
     */
    private var isPaused = false
    private lateinit var mStickerTabsAdapter: StickerTabsAdapter
    private lateinit var mFiltersAdapter: FilterAdapter
    private lateinit var mStickersAdapter: StickerAdapter

    private var renderKit: FURenderKit = FURenderKit.p.a()
    private lateinit var mCameraRenderer: CameraRenderer
    private lateinit var mPhotoRecordHelper: PhotoRecordHelper
    /**
     * Given to PhotoRecordHelper; each captured bitmap goes through processBitmap.
     */
    private val bitmapCallback = BitmapCallback { bitmap ->
        processBitmap(bitmap)
    }
    private val bitmapSaver = PermissionsUtil()
    private var isFirstLoad = true

    companion object {
        private const val TAG = "PetCameraFg"
    }

    /**
     * Passed to CameraRenderer in startCamera. Only onFrame and onRelease do any work.
     */
    private val renderListener = object : FrameListener {
        override fun onStart() {}

        override fun onFrame(outputData: FrameOutput, frameData: FrameData) {
            processFrame(outputData, frameData.matrix())
        }

        override fun onPrepared() {}

        override fun onSizeChanged(width: Int, height: Int) {}

        override fun onError(error: FrameError?) {}

        override fun onRelease() {
            renderKit.i()
        }

        // Hands the rendered texture to the photo helper once a save was requested
        private fun processFrame(outputData: FrameOutput?, matrix: FloatArray) {
            // A frame with no texture, or with a texture id of 0 or less, leaves a pending save in
            // place for a later frame.
            if (outputData?.texture() != null) {
                val texture = outputData.texture()!!
                if (texture.id() > 0 && isSavePending) {
                    // The flag is cleared before recordFrame, so one request captures one frame.
                    // Two taps before the next frame still give a single capture, because the flag
                    // is a boolean and not a counter.
                    isSavePending = false
                    mPhotoRecordHelper.recordFrame(
                        texture.id(),
                        matrix,
                        GlConstants.textureCoords,
                        texture.width(),
                        texture.height()
                    )
                }
            }
        }
    }

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress is divided by 100, so progress 73 becomes 0.73. Before init the FaceBeauty
            // is null and the call is skipped, but beautyLevel is still stored and initBeauty
            // applies it later.
            getFaceBeauty()?.o(progress / 100.0)
            beautyLevel = (progress / 100.0)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }


    private fun setClickListeners() {
        getBinding().galleryImage.setOnClickListener {
            // The gallery request reports its result to AlbumPickCallback, which opens the album
            // only when access is granted.
            PermissionRequest2.requestGallery(requireActivity(), true, arrayOf(), AlbumPickCallback(this))
        }

        getBinding().takePhotoImage.setOnClickListener {
            // The camera permission must be granted before the callback flags a capture.
            PermissionRequest2.requestVideosLegacyForRecord(
                requireActivity(),
                true,
                false,
                false,
                true,
                arrayOf("android.permission.CAMERA"),
                CameraPermissionCallback(this)
            )
        }

        getBinding().takePhoto2Image.setOnClickListener {
            PermissionRequest2.requestVideosLegacyForRecord(
                requireActivity(),
                true,
                false,
                false,
                true,
                arrayOf("android.permission.CAMERA"),
                RecordPermissionCallback(this)
            )
        }

        //　应用滤镜
        getBinding().showFilterLayout.setOnClickListener { showFilterBar() }
        getBinding().filterSeekBar.setOnSeekBarChangeListener(seekBarListener)

        // 设置可点击事件
        getBinding().backImage.setOnClickListener { onBackPressed() }
        getBinding().cameraSwitchImage.setOnClickListener { takePhoto() }
        getBinding().clearFilterLayout.setOnClickListener { resetBeauty() }
        getBinding().closeFilterLayout.setOnClickListener { hideFilterBar() }

        // Runs before any sticker bitmap can reach the view, because the sticker adapter and
        // captured photos exist only after init.
        getBinding().stickerView.initBitmaps()
        getBinding().showStickerLayout.setOnClickListener { showStickerBar() }
        getBinding().closeStickerImage.setOnClickListener { hideStickerBar() }
    }

    /**
     * Called only from the init success callback. Beauty is set up before mPhotoRecordHelper, and
     * processFrame passes captured frames to that helper once a save is pending.
     */
    private fun startCamera() {
        val cameraController = CameraController().apply {
            setFacing(CameraFacing.CAMERA_BACK)
        }
        // 初始化CameraRenderer
        mCameraRenderer = CameraRenderer(
            getBinding().glView,
            cameraController,
            renderListener
        )

        // 初始化美颜
        initBeauty()

        // 初始化拍照renderer
        mPhotoRecordHelper = PhotoRecordHelper(bitmapCallback)
    }

    private fun processBitmap(bitmap: Bitmap) {
        // Each bitmap is handled on the UI thread while the view still exists.
        activity?.runOnUiThread { if (binding != null) showBitmap(bitmap) }
    }

    //    显示滤镜调节
    private fun showFilterBar() {
        // The visibility check stops a reopen from resetting the seek bar. Progress comes from l()
        // times 100, so 0.5 gives 50. With no FaceBeauty the bar falls back to 50.
        if (isFilterReady && getBinding().filterBarLayout.visibility != View.VISIBLE) {
            faceBeauty?.apply {
                getBinding().filterSeekBar.progress = (l() * 100).toInt()
                j(true)
                Log.i(TAG, l().toString())
            } ?: run {
                getBinding().filterSeekBar.progress = 50
                Log.i(TAG, "default 50")
            }
            getBinding().filterBarLayout.visibility = View.VISIBLE
            getBinding().bottomLayout.visibility = View.GONE
            getBinding().bottomLayout2.visibility = View.VISIBLE
        }
    }

    //    显示贴纸选择
    private fun showStickerBar() {
        // The sticker bar replaces bottomLayout; hideStickerBar reverses the swap.
        if (isStickerReady) {
            getBinding().bottomLayout.visibility = View.GONE
            getBinding().stickerBarLayout.visibility = View.VISIBLE
        }
    }

    //    拍照处理
    private fun takePhoto() {
        mCameraRenderer.p0().B()
    }

    // 保存图片
    private fun saveToAlbum() {
        // Nothing is captured here; the next valid frame in processFrame takes the photo.
        isSavePending = true
        ToastUtil.showToastOnUiThread(activity, getString(R.string.saveToAlbum_tip))
    }


    // 重置
    private fun resetBeauty() {
        // Restores the defaults initBeauty applies: level 0.5, filter "origin", seek bar 50 and
        // the first filter entry.
        faceBeauty?.o(0.5)
        faceBeauty?.p("origin")
        getBinding().filterSeekBar.progress = 50
        mFiltersAdapter.setSelectedIndex(0)
    }

    private fun hideFilterBar() {
        // Reverses showFilterBar's swap of the two bottom layouts.
        getBinding().filterBarLayout.visibility = View.GONE
        getBinding().bottomLayout2.visibility = View.GONE
        getBinding().bottomLayout.visibility = View.VISIBLE
    }

    private fun hideStickerBar() {
        getBinding().stickerBarLayout.visibility = View.GONE
        getBinding().bottomLayout.visibility = View.VISIBLE
    }

    override fun onBackPressed(): Boolean {
        popBackStack()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPetCameraBinding.inflate(inflater, container, false)
        // The result is ignored through a no-op callback, and kit initialisation below starts
        // whether or not access was granted.
        PermissionRequest2.requestVideosLegacyForRecord(
            requireActivity(),
            true,
            false,
            false,
            true,
            arrayOf("android.permission.CAMERA"),
            EmptyPermissionCallback
        )

        // With no context, init never runs, the ready flags stay false and the bars cannot open.
        context?.let {
            val face = FaceBundleLoader.loadBundle()
            FURenderManager.c(
                it,
                face,
                object : FaceUnityInitListener {
                    override fun onInitError(code: Int, errMsg: String) {
                        Log.e(TAG, "#$code: $errMsg")
                    }

                    override fun onInitSuccess(code: Int, msg: String) {
                        // 打开相机
                        startCamera()

                        // 初始化滤镜
                        initFilterList()
                        // Set only after the adapter is attached, so showFilterBar never opens an
                        // empty bar.
                        isFilterReady = true

                        // 初始化贴纸
                        initStickerList()
                        isStickerReady = true
                    }
                }
            )
        }

        // 设置点击事件
        setClickListeners()

        // Click listeners were set before init completes; the ready flags and isInitialized checks
        // cover taps and lifecycle calls that come earlier.
        return getBinding().root
    }

    override fun onDestroy() {
        // The renderer exists only after init success, so every lifecycle call checks
        // isInitialized first.
        if (::mCameraRenderer.isInitialized) mCameraRenderer.w0()
        super.onDestroy()
        Log.i(TAG, "onDestroy()")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        if (::mCameraRenderer.isInitialized) mCameraRenderer.x0()
        isPaused = true
        Log.i(TAG, "onPause()")
    }

    override fun onResume() {
        super.onResume()
        if (::mCameraRenderer.isInitialized) mCameraRenderer.y0()
        if (isPaused) {
            isPaused = false
            // Builds a new FaceBeauty with the stored beautyLevel and gives it to the filter
            // adapter, so filter taps act on the current object and not the one before the pause.
            initBeauty()
            faceBeauty?.let {
                if (::mFiltersAdapter.isInitialized) mFiltersAdapter.setFaceBeauty(it)
            }
        }
        Log.i(TAG, "onResume()")
    }


    private fun  getFilterIcons(): List<Int> {
        val filterIds = mutableListOf<Int>();
        activity?.let { ctx ->
            for (i in 0 until 76) {
                val id = ctx.resources.getIdentifier("filter$i", "drawable", ctx.packageName)
                Log.i(TAG, id.toString())
                filterIds.add(id)
            }
        }
        return filterIds.toList()
    }

    private fun loadStickers(genName: String, count: Int): List<Bitmap> {
        val stickers = mutableListOf<Bitmap>()
        activity?.let { ctx ->
            for (i in 1..count) {
                val res = "sticker_${genName}_$i"
                val id = resources.getIdentifier(res, "mipmap", ctx.packageName)
                val bm = BitmapFactory.decodeResource(resources, id)
                Log.d("PetCameraFg", "check resId: $res")
                stickers.add(bm)
            }
        }
        return stickers.toList()
    }



    /**
     * 初始化美颜
     */
    private fun initBeauty() {
        renderKit = FURenderKit.p.a()
        // Each call makes a new FaceBeauty with filter "origin", the saved level and j(true). It
        // then passes the object to the kit's p() and shows a toast when that returns null.
        faceBeauty = FaceBeauty(RenderConfig(beautyBundlePath)).also {
            faceBeauty = it
            it.p("origin")
            it.o(beautyLevel)
            it.j(true)
        }
        // 美颜滤镜增加到Camera的渲染链路上
        renderKit.p(faceBeauty) ?: ToastUtil.showToastOnUiThread(activity, "滤镜加载失败")
    }

    /**
     * Puts the captured bitmap on the sticker view and asks for a redraw with postInvalidate,
     * which may be called off the UI thread.
     */
    private fun showBitmap(bitmap: Bitmap) {
        if (isCached) {
            Log.d(TAG, "cache")
            getBinding().stickerView.setBitmap(bitmap)
            getBinding().stickerView.postInvalidate()
        } else {
            Log.d(TAG, "cache")
            getBinding().stickerView.setBitmap(bitmap)
            getBinding().stickerView.postInvalidate()
        }
    }

    /**
     * 初始化滤镜列表
     */
    private fun initFilterList() {
        val holder = FilterCatalog.holder
        val codes = holder.codes()
        val titles = holder.titles()

        // 初始化mFilterList
        val filterList = mutableListOf<FilterBean>()
        // Codes and titles are paired by index, so titles must be at least as long as codes.
        for (i in codes.indices) {
            filterList.add(FilterBean(titles[i], codes[i]))
        }

        // 加载LOGO图片
        val filterIds = getFilterIcons()

        // 初始化mFiltersRecycler
        getBinding().filterList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The adapter is created only when a FaceBeauty exists, because it holds that object to
        // apply filters.
        getFaceBeauty()?.let {
            mFiltersAdapter = FilterAdapter(filterList, it, filterIds)
            getBinding().filterList.adapter = mFiltersAdapter
        }
    }

    private fun initStickerList() {
        // 初始化mTabList
        val tabList = listOf(
            getString(R.string.stickers_1),
            getString(R.string.stickers_2),
            getString(R.string.stickers_3),
            getString(R.string.stickers_4),
            getString(R.string.stickers_5),
            getString(R.string.stickers_6)
        )

        // 初始化mStickerList
        val stickerList = listOf(
            loadStickers("hot", 3),
            loadStickers("meng", 6),
            loadStickers("ku", 6),
            loadStickers("guai", 6),
            loadStickers("youya", 6),
            loadStickers("chuangyi", 6)
        )

        // 初始化mStickersRecycler
        val layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        getBinding().stickerList.layoutManager = layoutManager
        context?.let {
            // Starts with the first tab's list, the three "hot" stickers, and holds the sticker
            // bar, bottom bar and sticker view it works with.
            mStickersAdapter = StickerAdapter(stickerList[0], getBinding().stickerBarLayout, getBinding().bottomLayout, getBinding().stickerView)
            getBinding().stickerList.adapter = mStickersAdapter
        }

        // Tab列表
        getBinding().stickerTabList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Gets the six titles and six bitmap lists in the same order, plus the sticker adapter.
        mStickerTabsAdapter = StickerTabsAdapter(tabList, stickerList, mStickersAdapter)
        getBinding().stickerTabList.adapter = mStickerTabsAdapter
    }

    /**
     * Given to the gallery permission request. When access is granted it opens the album, and the
     * picked file's path goes to a new PetPhotoFragment under the key "path" in fl_container.
     */
    private class AlbumPickCallback(private val owner: PetCameraFragment) : (Boolean) -> Unit {
        private fun openAlbum(granted: Boolean) {
            if (!granted) return
            val launcher = AlbumLauncher.forContext(owner.requireContext())
            launcher.createRequest().withResultAction { mediaFile ->
                this.openMediaPreview(owner, mediaFile)
            }.launch()
        }

        private fun openMediaPreview(owner: PetCameraFragment, mediaFile: MediaFile) {
            Log.i(TAG, "!!!!!!!!!!! ${mediaFile.path}")
            owner.replaceFragment(R.id.fl_container, PetPhotoFragment().apply {
                arguments = Bundle().apply {
                    putString("path", mediaFile.path)
                }
            })
        }

        override fun invoke(p1: Boolean) {
            openAlbum(p1)
        }
    }

    /**
     * Both camera permission callbacks only set the pending-save flag when access is granted.
     */
    private class CameraPermissionCallback(private val owner: PetCameraFragment) : (Boolean) -> Unit {
        fun onPermissionGranted(granted: Boolean) {
            if (granted) {
                owner.saveToAlbum()
            }
        }

        override fun invoke(p1: Boolean) {
            onPermissionGranted(p1)
        }
    }

    private class RecordPermissionCallback(private val owner: PetCameraFragment) : (Boolean) -> Unit {
        fun onPermissionGranted(granted: Boolean) {
            if (granted) {
                owner.saveToAlbum()
            }
        }

        override fun invoke(p1: Boolean) {
            onPermissionGranted(p1)
        }
    }

    /**
     * Used for the camera request made on open, where the result needs no handling.
     */
    private object EmptyPermissionCallback : (Boolean) -> Unit {
        private fun onPermissionResult(granted: Boolean) {
        }

        override fun invoke(p1: Boolean) {
            onPermissionResult(p1)
        }
    }

    //获取数据绑定
    private fun getBinding(): FragmentPetCameraBinding {

        // Throws if called before onCreateView or after onDestroyView.
        return binding!!
    }
    /**
     * Stays null until initBeauty runs in the init success callback.
     */
    fun getFaceBeauty(): FaceBeauty? {

        return faceBeauty
    }
}
