/*
 * Shows the photo named by the "path" argument through a FaceUnity PhotoRenderer, with a level
 * seek bar, a filter bar and a sticker bar, and captures the rendered result. onCreateView starts
 * the SDK asynchronously. Only its success callback builds the renderer, the FaceBeauty, the
 * filter list and the sticker lists, then sets the readiness flags that let the bars open.
 * Pressing the shutter sets isCapturing, the frame listener hands the next rendered texture to
 * PhotoRecordHelper, and the returned bitmap is placed on the sticker view on the UI thread. The
 * seek bar value is kept in beautyLevel, so that after a pause onResume rebuilds the FaceBeauty
 * with the same level and gives it to the filter adapter.
 */
package com.ralbenex.batterymanager.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import gl.GlConstants

import beauty.FaceBundleLoader
import beauty.FilterCatalog

import com.ralbenex.batterymanager.bean.FilterBean
import com.ralbenex.batterymanager.utils.ToastUtil
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.faceunity.FURenderManager
import com.faceunity.core.model.facebeauty.FaceBeauty
import com.faceunity.core.renderer.PhotoRenderer
import com.fullstack.AnimalTranslator.R

import animal.ui.FilterAdapter
import animal.ui.StickerAdapter
import animal.ui.StickerTabsAdapter

import app.binding.FragmentPetPhotoBinding

import java.io.File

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

class PetPhotoFragment : BaseFragment() {
    companion object {
        private const val TAG = "PetPhotoFg"

        // From Android 13 on, image access needs READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE
        val permissions = mutableListOf(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).apply {
            // This check runs once, when the companion object is initialized, so the list stays
            // fixed for the life of the process.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                remove(Manifest.permission.READ_EXTERNAL_STORAGE)
                add(Manifest.permission.READ_MEDIA_IMAGES)
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws outside that span.
     */
    private var binding: FragmentPetPhotoBinding? = null
    /**
     * Becomes true only when every permission in a request with code 10001 is granted.
     */
    private var permissionGranted = false
    /**
     * Gates showFilterBar; set in the SDK success callback after the filter list is built.
     */
    private var isRenderReady = false
    /**
     * Gates showStickerBar; set last in the success callback, after the sticker lists exist.
     */
    private var isBeautyReady = false
    /**
     * Volatile because saveImage sets it from a click, while handleOutput reads and clears it
     * inside the frame callback, which may run on another thread.
     */
    @Volatile
    private var isCapturing = false
    /**
     * Set by onPause so that the next onResume rebuilds the beauty setup; the first onResume skips
     * the rebuild.
     */
    private var isPaused = false
    /**
     * Read from the "path" argument; if the argument is absent, toString on null yields the text
     * "null".
     */
    private lateinit var mPhotoPath: String
    /**
     * A fraction from the seek bar, progress / 100. The default 0.5 matches the progress of 50
     * that resetBeauty restores.
     */
    private var beautyLevel = 0.5

    lateinit var mFiltersAdapter: FilterAdapter
    private lateinit var mStickersAdapter: StickerAdapter
    lateinit var mStickerTabsAdapter: StickerTabsAdapter
    lateinit var mPhotoRenderer: PhotoRenderer
    /**
     * Replaced with a fresh FURenderKit.p.a() each time initBeauty runs.
     */
    private var renderKit: FURenderKit = FURenderKit.p.a()
    private var faceBeauty: FaceBeauty? = null
    private lateinit var mPhotoRecordHelper: PhotoRecordHelper
    private val bundlePath = "graphics" + File.separator + "face_beautification.bundle"

    private val bitmapListener =
        BitmapCallback { bitmap -> postBitmap(bitmap) }

    private val frameListener = object : FrameListener {
        override fun onStart() {}

        override fun onSizeChanged(width: Int, height: Int) {}

        // The frame's matrix is passed along so the recorded frame keeps the on-screen
        // orientation.
        override fun onFrame(outputData: FrameOutput, frameData: FrameData) {
            handleOutput(outputData, frameData.matrix())
        }

        override fun onRelease() {
            renderKit.i()
        }

        override fun onError(error: FrameError?) {}

        override fun onPrepared() {}

        private fun handleOutput(outputData: FrameOutput?, matrix: FloatArray) {
            val texture = outputData?.texture() ?: return
            // A missing texture or a non-positive texture id is treated as no frame to record.
            if (texture.id() <= 0) return
            // Only the first frame after a capture request is recorded
            if (isCapturing) {
                // Cleared before recording, so one shutter press yields at most one captured
                // frame.
                isCapturing = false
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

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
            // For example, progress 37 gives 0.37, which goes to o and is kept in beautyLevel for
            // later rebuilds.
            getBeauty()?.o(progress / 100.0)
            beautyLevel = progress / 100.0
        }

        override fun onStartTrackingTouch(bar: SeekBar?) {}

        override fun onStopTrackingTouch(bar: SeekBar?) {}
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!

    /**
     * Looks up drawables filter0 through filter75, 76 ids in all. A missing name adds id 0, and
     * the list is empty when there is no activity.
     */
    private fun getFilterIcons() = buildList {
        activity?.let { ac ->
            for (i in 0..75) {
                val id = "filter$i"
                val res = ac.resources.getIdentifier(id, "drawable", ac.packageName)
                add(res)
            }
        }
    }

    /**
     * The renderer draws into glview and reports each frame to frameListener. initBeauty runs
     * after the renderer exists, and the record helper is created last.
     */
    private fun initPhotoRenderer() {
        val camera = CameraController()
        camera.open(CameraFacing.CAMERA_BACK)
        Log.i(TAG, "check-1: ---$mPhotoPath")

        mPhotoRenderer = PhotoRenderer(getBinding().glview, mPhotoPath, frameListener)
        Log.i(TAG, "check-2: ")
        initBeauty()

        mPhotoRecordHelper = PhotoRecordHelper(bitmapListener)
    }

    /**
     * Titles and codes are paired by index, so titles must be at least as long as codes. The
     * adapter is created and attached only when faceBeauty exists.
     */
    private fun initFilterList() {
        val keys = FilterCatalog.holder.codes()
        val values = FilterCatalog.holder.titles()
        val list = buildList {
            for (i in keys.indices) {
                this.add(FilterBean(values[i], keys[i]))
            }
        }

        val icons = getFilterIcons()
        val lm = LinearLayoutManager(context)
        lm.orientation = LinearLayoutManager.HORIZONTAL
        getBinding().filters.layoutManager = lm
        faceBeauty?.let {
            mFiltersAdapter = FilterAdapter(list, it, icons)
            getBinding().filters.adapter = mFiltersAdapter
        }
    }

    /**
     * Decodes mipmaps named sticker_<name>_1 up to num; for example, ("hot", 3) loads
     * sticker_hot_1 to sticker_hot_3. It returns an empty list when there is no activity.
     */
    private fun loadStickers(name: String, num: Int): List<Bitmap> {
        return buildList {
            activity?.let { act ->
                for (i in 1..num) {
                    val id = "sticker_${name}_$i"
                    val res = resources.getIdentifier(id, "mipmap", act.packageName)

                    val bmp =
                        BitmapFactory.decodeResource(resources, res)
                    Log.d(TAG, "check resId: $id")
                    add(bmp)
                }
            }
        }
    }


    /**
     * Builds six tab titles and six bitmap groups that line up by index. The grid starts on group
     * 0, and the tabs adapter gets every group plus the sticker adapter so it can switch the
     * grid's contents.
     */
    private fun initStickerList() {
        val names = buildList {
            add(getString(R.string.stickers_1))
            add(getString(R.string.stickers_2))
            add(getString(R.string.stickers_3))
            add(getString(R.string.stickers_4))
            add(getString(R.string.stickers_5))
            add(getString(R.string.stickers_6))
        }

        val int = buildList {
            add(loadStickers("hot", 3))
            add(loadStickers("meng", 6))
            add(loadStickers("ku", 6))
            add(loadStickers("guai", 6))
            add(loadStickers("youya", 6))
            add(loadStickers("chuangyi", 6))
        }

        // Two spans with horizontal orientation give two rows that scroll sideways.
        val lm = GridLayoutManager(context, 2)
        lm.orientation = LinearLayoutManager.HORIZONTAL
        getBinding().stickers.layoutManager = lm

        if (context != null) {
            mStickersAdapter = StickerAdapter(
                int[0],
                getBinding().stickerBar,
                getBinding().bottom,
                getBinding().stickerView
            )
            getBinding().stickers.adapter = mStickersAdapter
        }

        val lm2 = LinearLayoutManager(context)
        lm2.orientation = LinearLayoutManager.HORIZONTAL
        getBinding().stickerTabs.layoutManager = lm2
        mStickerTabsAdapter = StickerTabsAdapter(names, int, mStickersAdapter)
        getBinding().stickerTabs.adapter = mStickerTabsAdapter
    }

    /**
     * Runs in onCreateView before SDK setup finishes, so the bar openers rely on the readiness
     * flags.
     */
    private fun bindListeners() {
        getBinding().takePhoto.setOnClickListener { saveImage() }
        getBinding().showFilter.setOnClickListener { showFilterBar() }
        getBinding().seekbar.setOnSeekBarChangeListener(seekBarListener)
        getBinding().back.setOnClickListener { onBackPressed() }
        getBinding().closeFilter.setOnClickListener { hideFilterBar() }
        getBinding().stickerView.initBitmaps()
        getBinding().showSticker.setOnClickListener { showStickerBar() }
        getBinding().closeSticker.setOnClickListener { hideStickerBar() }
        getBinding().clearFilter.setOnClickListener { resetBeauty() }
    }

    /**
     * The UI update goes through runOnUiThread with a null-safe binding, because the callback may
     * arrive after the view is gone.
     */
    private fun postBitmap(bitmap: Bitmap) {
        Thread {
            Log.d(TAG, "cache")
            activity?.runOnUiThread {
                binding?.stickerView?.setBitmap(bitmap)
                binding?.stickerView?.postInvalidate()
            }
        }.start()
    }

    /**
     * The bottom bar and each side bar are shown one at a time; closing a bar brings the bottom
     * bar back.
     */
    private fun hideStickerBar() {
        getBinding().stickerBar.isVisible = false
        getBinding().bottom.isVisible = true
    }

    private fun showStickerBar() {
        if (isBeautyReady) {
            getBinding().bottom.isVisible = false
            getBinding().stickerBar.isVisible = true
        }
    }

    private fun hideFilterBar() {
        getBinding().filterBar.isVisible = false
        getBinding().bottom.isVisible = true
    }

    /**
     * Restores the same "origin" filter and 0.5 level that initBeauty applies. Setting the
     * progress to 50 also fires seekBarListener when the value changes, which stores 0.5 in
     * beautyLevel.
     */
    private fun resetBeauty() {
        faceBeauty?.o(0.5)
        faceBeauty?.p("origin")
        getBinding().seekbar.progress = 50
        mFiltersAdapter.setSelectedIndex(0)
    }

    /**
     * Does nothing until rendering is ready or while the bar is already open. The seek bar is
     * synced from l() times 100, truncated, so 0.375 becomes 37. Without a FaceBeauty it falls
     * back to 50.
     */
    private fun showFilterBar() {
        if (!isRenderReady) {
            return
        }

        if (!getBinding().filterBar.isVisible) {
            faceBeauty?.let {
                val level = (it.l().times(100)).toInt()
                getBinding().seekbar.progress = level
                it.j(true)
                Log.i(TAG, "${it.l()}")
            } ?: run {
                getBinding().seekbar.progress = 50
                Log.i(TAG, "default 50")
            }

            getBinding().filterBar.isVisible = true
            getBinding().bottom.isVisible = false
        }
    }

    /**
     * Only raises the flag; the actual recording happens on the next frame in handleOutput, while
     * the toast appears at once.
     */
    private fun saveImage() {
        isCapturing = true
        ToastUtil.showToastOnUiThread(activity, "图片已保存到相册")
    }

    /**
     * Returning true marks the back press as handled after popping the stack.
     */
    override fun onBackPressed(): Boolean {
        popBackStack()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPetPhotoBinding.inflate(inflater, container, false)
        mPhotoPath = arguments?.getString("path").toString()

        Log.i(TAG, mPhotoPath)

        // Setup proceeds only when a context is present; all renderer work waits for
        // onInitSuccess.
        context?.let { ca ->
            val buffer = FaceBundleLoader.loadBundle()
            FURenderManager.c(
                ca, buffer, object : FaceUnityInitListener {
                    override fun onInitSuccess(code: Int, msg: String) {
                        initPhotoRenderer()
                        initFilterList()
                        // Set after the filter list, so the filter bar cannot open before its
                        // adapter is attached.
                        isRenderReady = true

                        initStickerList()
                        isBeautyReady = true

                    }

                    // On error only a log is written; both readiness flags stay false, so neither
                    // bar can open.
                    override fun onInitError(code: Int, errMsg: String) {
                        Log.e(TAG, "#$code: $errMsg")
                    }
                }
            )
        }

        bindListeners()
        return binding!!.root
    }

    override fun onDestroy() {
        // The guard covers the case where SDK setup never succeeded and the renderer was never
        // built.
        if (::mPhotoRenderer.isInitialized) mPhotoRenderer.h0()
        super.onDestroy()
        Log.i(TAG, "onDestroy()")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding its views after they are destroyed.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // isPaused is set only after pausing, so the next onResume knows to rebuild the beauty
        // setup.
        if (::mPhotoRenderer.isInitialized) mPhotoRenderer.i0()
        isPaused = true
        Log.i(TAG, "onPause()")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for any other request code are passed straight to the superclass.
        if (requestCode != 10001) {
            Log.i(TAG, "request code error")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }

        // Counts granted entries, and shows a toast for each denied one.
        var index = 0
        for (it in permissions.indices) {
            when (grantResults[it]) {
                PackageManager.PERMISSION_GRANTED -> index++
                PackageManager.PERMISSION_DENIED -> {
                    ToastUtil.showToastOnUiThread(activity, "需要手动申请权限")
                }
            }
        }

        // An empty result, such as from an interrupted request, counts as not granted.
        if (permissions.isNotEmpty() && index == permissions.size) {
            permissionGranted = true
        } else {
            Log.i(TAG, "缺少权限")
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        if (::mPhotoRenderer.isInitialized) mPhotoRenderer.j0()

        // After a pause, a new FaceBeauty is built from beautyLevel and handed to the filter
        // adapter so its selections act on the current instance.
        if (isPaused && ::mPhotoRenderer.isInitialized) {
            isPaused = false
            initBeauty()
            faceBeauty?.let {
                mFiltersAdapter.setFaceBeauty(it)
            }
        }
        Log.i(TAG, "onResume()")
    }

    /**
     * Read by seekBarListener, so seek bar moves before a FaceBeauty exists are only stored in
     * beautyLevel.
     */
    fun getBeauty() = faceBeauty

    /**
     * Builds a FaceBeauty from the bundle path, applies "origin", the saved beautyLevel and
     * j(true), then passes it to the render kit with p.
     */
    private fun initBeauty() {
        renderKit = FURenderKit.p.a()
        //创建
        faceBeauty = FaceBeauty(RenderConfig(bundlePath))
        faceBeauty?.let { bt ->
            bt.p("origin")
            bt.o(beautyLevel)
            bt.j(true)
            renderKit.p(bt)
        } ?: ToastUtil.showToastOnUiThread(activity, getString(R.string.filter_err))
    }
}
