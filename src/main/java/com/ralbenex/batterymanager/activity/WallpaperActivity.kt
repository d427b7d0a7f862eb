/*
 * Loads an image from the "url" intent extra into a GPUImage that carries an EmptinessFilter,
 * shows the filtered preview, and lets the user set it as the lock-screen wallpaper, the
 * home-screen wallpaper or both. The seek bar feeds the filter level and re-renders the preview.
 * The settings button goes through JniLib.m, and its agree callback opens the choice sheet. Both
 * wallpaper paths render the filtered bitmap, stretch it to the real display size on a background
 * coroutine and hand it to WallpaperManager. They then hide the progress HUD and show a toast on
 * the main thread.
 */
package com.ralbenex.batterymanager.activity

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.logic.startMem
import com.ralbenex.batterymanager.utils.StatusBarUtil
import com.ralbenex.batterymanager.utils.ToastUtil
import com.bumptech.glide.Glide
import com.fullstack.AnimalTranslator.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.WallpaperActivityBinding
import filter.EmptinessFilter
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class WallpaperActivity : ProgressHudActivity(), View.OnClickListener {

    lateinit var binding: WallpaperActivityBinding
    /**
     * Filled from the intent extra in onCreate and used only as the Glide load source.
     */
    var url = ""
    lateinit var gpuImage: GPUImage
    /**
     * Becomes true only in the Glide callback after setImage; until then the sheet and the
     * seek-bar re-renders are skipped, because gpuImage has no source bitmap to filter.
     */
    private var imageLoaded = false

    /**
     * Each action is wired only if its view exists in the inflated layout, since findViewById may
     * return null. Each action starts the wallpaper work and closes the sheet at once, without
     * waiting for the work to finish.
     */
    private fun showWallpaperDialog() {
        if (!imageLoaded) return
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        dialog.apply {
            setContentView(R.layout.dialog_wallpaper)
            val lock = findViewById<TextView>(R.id.tv_lock_screen)
            lock?.setOnClickListener {
                setWallpaper(WallpaperManager.FLAG_LOCK)
                dismiss()
            }
            val desktop = findViewById<TextView>(R.id.tv_desktop)
            desktop?.setOnClickListener {
                setWallpaper(WallpaperManager.FLAG_SYSTEM)
                dismiss()
            }
            val together = findViewById<TextView>(R.id.tv_together)
            together?.setOnClickListener {
                setBothWallpaper()
                dismiss()
            }
            show()
        }
    }

    private fun setBothWallpaper() {
        showProgress()
        // The filtered bitmap is rendered before the coroutine starts, so it uses the filter level
        // in effect when the option was tapped.
        val bitmap = gpuImage.bitmapWithFilterApplied
        lifecycleScope.launch(Dispatchers.Default) {
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(dm)
            val width = bitmap.width
            val height = bitmap.height
            // Width and height scale independently, so the result exactly fills the real display
            // and the aspect ratio is not kept. For example, a 1080x1920 bitmap on a 1440x3200
            // display gets factors 1.333 and 1.667 and becomes 1440x3200.
            val scaleWidth = dm.widthPixels.toFloat() / width
            val scaleHeight = dm.heightPixels.toFloat() / height //设置宽高缩放的比例
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight) //设置图片的大小
            val resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true) //创建图片
            val wallpaperManager =
                WallpaperManager.getInstance(this@WallpaperActivity)
            // The visible crop hint covers the whole resized bitmap, and the false argument turns
            // off backup of this wallpaper.
            val rect = Rect(0, 0, resizeBitmap.width, resizeBitmap.height)
            // The same resized bitmap is written twice, first with the lock flag and then with the
            // system flag.
            wallpaperManager.setBitmap(
                resizeBitmap, rect, false,
                WallpaperManager.FLAG_LOCK
            )
            wallpaperManager.setBitmap(
                resizeBitmap, rect, false,
                WallpaperManager.FLAG_SYSTEM
            )
            // The HUD and the toast touch UI, so they are dispatched to the main thread once both
            // writes have returned.
            lifecycleScope.launch(Dispatchers.Main) {
                hideProgress()
                ToastUtil.showToastIfNotEmpty(getString(R.string.set_ok))
            }
        }
    }

    private fun setWallpaper(flag: Int) {
        showProgress()
        lifecycleScope.launch(Dispatchers.Default) {
            val bitmap = gpuImage.bitmapWithFilterApplied
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(dm)
            val width = bitmap.width
            val height = bitmap.height
            val scaleWidth = dm.widthPixels.toFloat() / width
            val scaleHeight = dm.heightPixels.toFloat() / height //设置宽高缩放的比例
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight) //设置图片的大小
            val resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true) //创建图片
            val wallpaperManager =
                WallpaperManager.getInstance(this@WallpaperActivity)
            val rect = Rect(0, 0, resizeBitmap.width, resizeBitmap.height)
            // This uses the same scaling as setBothWallpaper, but makes a single write for the one
            // flag passed in from the sheet.
            wallpaperManager.setBitmap(resizeBitmap, rect, false, flag)
            withContext(Dispatchers.Main) {
                hideProgress()
                ToastUtil.showToastIfNotEmpty(getString(R.string.set_ok))
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ib_back -> {
                finish()
            }
            R.id.tv_emptiness -> {
                // Each tap flips both the selection state and the seek bar's visibility. INVISIBLE
                // keeps the bar's layout space, so the surrounding layout does not shift.
                binding.tvEmptiness.isSelected = !binding.tvEmptiness.isSelected
                Log.e("leo", "onClick: ${binding.tvEmptiness.isSelected}")
                if (binding.sbEmptiness.visibility == View.VISIBLE) {
                    binding.sbEmptiness.visibility = View.INVISIBLE
                } else {
                    binding.sbEmptiness.visibility = View.VISIBLE
                }
            }
            R.id.tv_setting -> {
                binding.tvSetting.isSelected = !binding.tvSetting.isSelected
                // The wallpaper sheet opens only from the agree callback; the decline callback
                // shows a toast and calls startMem instead.
                JniLib.m(this,
                    decline = {
                        ToastUtil.showToastIfNotEmpty(resources.getString(R.string.subscribe_text_10))
                        startMem()
                    }, agree = {
                        showWallpaperDialog()
                    })

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WallpaperActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setTranslucentForView(this, 0, null)

        url = "${intent.getStringExtra("url")}"
        binding.ibBack.setOnClickListener(this)
        binding.tvEmptiness.setOnClickListener(this)
        binding.tvSetting.setOnClickListener(this)

        gpuImage = GPUImage(this)
        // One filter instance is kept so that the seek-bar listener changes the level on the same
        // object the GPUImage renders with.
        val vignette = EmptinessFilter()
        gpuImage.setFilter(vignette)
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The image must be set before bitmapWithFilterApplied can render. The level
                    // is then reset to 0, so the first preview uses level 0 whatever the seek bar
                    // was moved to earlier.
                    gpuImage.setImage(resource)
                    imageLoaded = true
                    vignette.setLevel(0.0f)
                    val bitmap = gpuImage.bitmapWithFilterApplied
                    binding.ivMain.setImageBitmap(bitmap)
                }
            })
        binding.sbEmptiness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress becomes a level by dividing by 10, so progress 7 gives 0.7. The level
                // is stored even before the image loads, but the preview is redrawn only once
                // imageLoaded is true.
                vignette.setLevel(progress.toFloat() / 10)
                if (!imageLoaded) return
                val bitmap = gpuImage.bitmapWithFilterApplied
                binding.ivMain.setImageBitmap(bitmap)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
