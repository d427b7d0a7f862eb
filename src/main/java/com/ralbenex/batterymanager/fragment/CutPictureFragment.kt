/*
 * Lets the user pick an image from the album, shows it as a sticker in blankView, and cuts the
 * square bitmap that view returns into a 3x3 grid of tiles that are each saved. onCreateView
 * inflates the binding and then wires the listeners. The gallery button asks for the read
 * permission that fits the SDK level through PermissionRequest2 and, once it is granted, launches
 * AlbumLauncher, whose result is decoded and placed. onActivityResult does the same
 * decode-and-place steps for an image URI delivered in an Intent. The binding only exists between
 * onCreateView and onDestroyView.
 */
package com.ralbenex.batterymanager.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CutPictureFragmentBinding
import image.BitmapSaver
import com.ralbenex.batterymanager.bean.StickerBean
import com.ralbenex.batterymanager.utils.PermissionsUtil
import com.ralbenex.batterymanager.utils.ToastUtil
import com.ralbenex.common_base.album.AlbumLauncher
import com.ralbenex.permissions.PermissionRequest2
import com.fullstack.AnimalTranslator.R

class CutPictureFragment : BaseFragment() {
    /**
     * Nullable so onDestroyView can drop the view references; it is assigned in onCreateView and
     * cleared in onDestroyView.
     */
    private var binding: CutPictureFragmentBinding? = null

    var pickerHelper = PermissionsUtil()

    /**
     * Picked by SDK level: 33 and above ask for READ_MEDIA_IMAGES, 29 to 32 ask for read storage
     * only, and 28 and below also ask for write storage.
     */
    private val permissions: List<String> =
        when {
            android.os.Build.VERSION.SDK_INT >= 33 -> {
                listOf(Manifest.permission.READ_MEDIA_IMAGES)
            }

            android.os.Build.VERSION.SDK_INT > 28 -> {
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            else -> {
                listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    var permissionPending = true
    /**
     * Pops the back stack and always returns true, also when called from the top back button.
     */
    override fun onBackPressed(): Boolean {
        popBackStack()
        return true
    }

    /**
     * The !! throws NullPointerException if this is called before onCreateView assigns binding or
     * after onDestroyView clears it.
     */
    fun getBinding(): CutPictureFragmentBinding {
        return binding!!
    }

    private fun setupListeners() {
        getBinding().topBack.setOnClickListener {
            onBackPressed()
        }

        getBinding().galleryButton.setOnClickListener {
            // The list is spread into the vararg parameter, and the callback's boolean is true
            // when access was granted.
            PermissionRequest2.request(this, true, *permissions.toTypedArray()) {
                // 获得权限后打开相册选择图片
                if (it) {
                    requireContext().let { it1 ->
                        AlbumLauncher.forContext(it1).createRequest().withResultAction { mediaItem ->
                            val uri = mediaItem.uri

                            // use closes the stream after decoding, and a stream that can't be
                            // decoded yields null, which skips the placement below.
                            val bitmap = requireActivity().contentResolver?.openInputStream(uri)
                                .use { stream -> BitmapFactory.decodeStream(stream) }
                            if (bitmap != null) {
                                val oldWidth = bitmap.width
                                val oldHeight = bitmap.height

                                Log.d(
                                    "CutPictureFg",
                                    "view len = (" + getBinding().blankView.width + ", " + getBinding().blankView.height + ")"
                                )
                                Log.d(
                                    "CutPictureFg",
                                    "bitmap = (" + oldWidth + ", " + oldHeight + ")"
                                )
                                val matrix = Matrix()
                                // The axes are scaled independently, so the aspect ratio is not
                                // kept: a 1080x1080 view and a 2160x540 bitmap give 0.5 and 2.0.
                                val degreeX = getBinding().blankView.width.toFloat() / oldWidth
                                val degreeY = getBinding().blankView.height.toFloat() / oldHeight
                                matrix.postScale(degreeX, degreeY)

                                // 创建新的位图
                                val resizedBitmap = Bitmap.createBitmap(
                                    bitmap, 0, 0, oldWidth, oldHeight, matrix, true
                                )

                                // The sticker receives the decoded bitmap as it is.
                                getBinding().blankView.setSticker(StickerBean(bitmap))


                                // Only postScale was applied to an identity matrix, so MSCALE_X
                                // and MSCALE_Y hold degreeX and degreeY, and viewWidth comes back
                                // as about the view width (2160 * 0.5 = 1080).
                                val values = FloatArray(20)
                                matrix.getValues(values)
                                val viewWidth = oldWidth * values[Matrix.MSCALE_X]
                                val viewHeight = oldHeight * values[Matrix.MSCALE_Y]
                                Log.d(
                                    "CutPictureFg",
                                    "bitmap = (" + viewWidth + ", " + viewHeight + ")"
                                )
                            }
                        }.launch()
                    }

                }
            }
        }

        // Runs during onCreateView, right after the gallery listener is set and before the cut
        // listener.
        getBinding().blankView.initialize()

        getBinding().cutButton.setOnClickListener {
            saveCutPictures()
        }
    }

    /**
     * Each tile side is one third of blankView's width, truncated: a width of 1000 gives 333.33,
     * then 333, so tiles start at 0, 333 and 666 and cover 999 pixels. The square bitmap must be
     * at least 3 * intWidth on each side, or createBitmap throws IllegalArgumentException.
     */
    private fun saveCutPictures() {
        val bitmap = getBinding().blankView.getSquareBitmap()
        val width = getBinding().blankView.width / 3f
        val intWidth = width.toInt()
        if (bitmap != null) {
            // Tiles are numbered row by row: 1 to 3 are the top row, 4 to 6 the middle row, 7 to 9
            // the bottom row.
            val cutBitmap1 = Bitmap.createBitmap(bitmap, 0, 0, intWidth, intWidth)
            val cutBitmap2 = Bitmap.createBitmap(bitmap, intWidth, 0, intWidth, intWidth)
            val cutBitmap3 = Bitmap.createBitmap(bitmap, 2 * intWidth, 0, intWidth, intWidth)
            val cutBitmap4 = Bitmap.createBitmap(bitmap, 0, intWidth, intWidth, intWidth)
            val cutBitmap5 = Bitmap.createBitmap(bitmap, intWidth, intWidth, intWidth, intWidth)
            val cutBitmap6 =
                Bitmap.createBitmap(bitmap, 2 * intWidth, intWidth, intWidth, intWidth)
            val cutBitmap7 = Bitmap.createBitmap(bitmap, 0, 2 * intWidth, intWidth, intWidth)
            val cutBitmap8 =
                Bitmap.createBitmap(bitmap, intWidth, 2 * intWidth, intWidth, intWidth)
            val cutBitmap9 =
                Bitmap.createBitmap(bitmap, 2 * intWidth, 2 * intWidth, intWidth, intWidth)
            context?.let {
                //保存bitmap
                BitmapSaver.saveBitmap(it, cutBitmap9, true)
                BitmapSaver.saveBitmap(it, cutBitmap8, true)
                BitmapSaver.saveBitmap(it, cutBitmap7, true)
                BitmapSaver.saveBitmap(it, cutBitmap6, true)
                BitmapSaver.saveBitmap(it, cutBitmap5, true)
                BitmapSaver.saveBitmap(it, cutBitmap4, true)
                BitmapSaver.saveBitmap(it, cutBitmap3, true)
                BitmapSaver.saveBitmap(it, cutBitmap2, true)
                BitmapSaver.saveBitmap(it, cutBitmap1, true)
            }
            ToastUtil.showToastOnUiThread(activity, getString(R.string.cutPicture_save))
        } else {
            // This branch runs when blankView returns no bitmap, so nothing is cut or saved.
            ToastUtil.showToastOnUiThread(activity, getString(R.string.cutPicture_haveNotPicture))
        }

    }

    /**
     * Only a RESULT_OK result carrying an Intent is handled; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            // Get the image from URI and use it as per your requirement
            activity?.let {
                // A null URI gives a null stream, which is passed on to decodeStream.
                val bitmap1 = uri?.let { u ->
                    it.contentResolver?.openInputStream(u)
                }.use { stream -> BitmapFactory.decodeStream(stream) }
                val bitmap = bitmap1
                if (bitmap != null) {
                    val oldWidth = bitmap.width
                    val oldHeight = bitmap.height

                    Log.d(
                        "CutPictureFg",
                        "view len = (" + getBinding().blankView.width + ", " + getBinding().blankView.height + ")"
                    )
                    Log.d("CutPictureFg", "bitmap = (" + oldWidth + ", " + oldHeight + ")")
                    val matrix = Matrix()
                    // Same scaling as the album path: each axis is stretched to blankView's
                    // measured size.
                    val degreeX = getBinding().blankView.width.toFloat() / oldWidth
                    val degreeY = getBinding().blankView.height.toFloat() / oldHeight
                    matrix.postScale(degreeX, degreeY)

                    // 创建新的位图
                    val resizedBitmap = Bitmap.createBitmap(
                        bitmap, 0, 0, oldWidth, oldHeight, matrix, true
                    )

                    getBinding().blankView.setSticker(StickerBean(bitmap))

                    val values = FloatArray(20)
                    matrix.getValues(values)
                    val viewWidth = oldWidth * values[Matrix.MSCALE_X]
                    val viewHeight = oldHeight * values[Matrix.MSCALE_Y]
                    Log.d("CutPictureFg", "bitmap = (" + viewWidth + ", " + viewHeight + ")")
                }
            }


        }
    }

    /**
     * The view is inflated without attaching it to the container, because the returned root is
     * attached by the fragment framework.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CutPictureFragmentBinding.inflate(
            inflater,
            container,
            false
        )

        // Must run after binding is assigned, because every listener setup goes through
        // getBinding.
        setupListeners()

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    companion object {

    }
}
