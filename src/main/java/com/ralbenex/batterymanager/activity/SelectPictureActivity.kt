/*
 * Lets the user pick a profile picture from the gallery or take one with the camera, shows it as a
 * rounded preview, and passes its location to the next screen. onCreate inflates the layout, reads
 * the extras, wires the buttons and then calls init, which registers the result launchers. The
 * bottom-sheet dialog asks for permission and then starts either the content picker or the camera.
 * Both result callbacks update the shared imagePath and the preview. Raw activity and permission
 * results are also forwarded to ActivityResultDispatcher.
 */
package com.ralbenex.batterymanager.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.binding.SelectPictureBinding
import com.ralbenex.batterymanager.utils.PermissionsUtil
import com.ralbenex.batterymanager.utils.StatusBarUtil
import com.ralbenex.batterymanager.utils.StreamCopyUtil
import com.ralbenex.batterymanager.utils.ToastUtil
import com.ralbenex.permissions.PermissionRequest2.Companion.requestImages
import com.ralbenex.permissions.PermissionRequest2.Companion.requestWithCamera
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.fullstack.AnimalTranslator.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File
import dispatch.ActivityResultDispatcher

class SelectPictureActivity : ProgressHudActivity() {
    private lateinit var binding: SelectPictureBinding


    /**
     * Content URI of the file the camera writes to. It is set just before goCamera is launched and
     * read again in that launcher's callback.
     */
    private var photoUri: Uri? = null

    private var isMan = false
    private var isEn = false

    /**
     * Chosen by SDK level. On API 33 and above it holds only READ_MEDIA_IMAGES. On API 29 to 32
     * (above P) it holds only read storage. On API 28 and below it holds both read and write
     * storage.
     */
    private val storagePermissions: MutableList<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mutableListOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            mutableListOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    private val cameraPermissions: MutableList<String> = mutableListOf(Manifest.permission.CAMERA)

    private var helper = PermissionsUtil()


    companion object {
        // Static handle to the live screen. onDestroy clears it only when it still points to this
        // object.
        @SuppressLint("StaticFieldLeak")
        var instance: SelectPictureActivity? = null
            private set
    }


    /**
     * Empty until a picture is chosen. After a gallery pick it holds a plain file path. After a
     * camera shot it holds the content URI's string form, so the next screen may receive either
     * form.
     */
    private var imagePath = ""


    /**
     * 读取意图中带入的参数
     *  [isEn] 是否英文界面
     *  [isMan] 是否是男性
     */
    fun readIntentExtras() {
        isMan = intent.getBooleanExtra("isMan", false)
        isEn = intent.getBooleanExtra("isEn", false)
    }

    fun bindClickListeners() {
        binding.loginBack.setNavigationOnClickListener {
            finish()
        }

        binding.previousButton.setOnClickListener { finish() }
        // Forwards the gender and language flags read from the intent, plus whatever imagePath
        // holds at the moment of the click. That can still be the empty string.
        binding.nextButton.setOnClickListener {
            startActivity(
                Intent(this@SelectPictureActivity, NameActivityNew::class.java)
                    .putExtra("isMan", isMan)
                    .putExtra("isEn", isEn)
                    .putExtra("headString", imagePath)
            )
        }

        binding.selectPictureButton.setOnClickListener {
            showPhotoChooseDialog()
        }
    }


    private lateinit var galleryPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var goGallery: ActivityResultLauncher<String>
    private lateinit var goCamera: ActivityResultLauncher<Uri>

    /**
     * Must run during onCreate, because registerForActivityResult has to be called before the
     * activity reaches STARTED. The callbacks refer to goGallery and goCamera through lateinit
     * fields, which are assigned later in this method, before any callback can fire.
     */
    fun init() {
        galleryPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { res ->
                if (res) {
                    // 权限已授予，可以进行相册访问
                    goGallery.launch("image/*")
                } else {
                    // A denied permission leads to a dialog that offers the app's system settings
                    // page.
                    showMessageDialog(R.string.need_permission)
                }
            }

        goGallery =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->

                if (uri != null) {
                    val inputStream = contentResolver.openInputStream(uri)


                    // Copies the picked content into the app's external files directory as a
                    // millisecond-timestamped .png file. The preview and imagePath then refer to a
                    // file the app owns, not to the picker's URI.
                    val targetFile = File(getExternalFilesDir(""), "${System.currentTimeMillis()}.png")

                    val copySuccess = StreamCopyUtil.copyStreamToFile(inputStream, targetFile)
                    if (copySuccess) {
                        val requestBuilder: RequestBuilder<Drawable> = Glide.with(this)
                            .load(targetFile)
                            .transform(CenterCrop(), RoundedCorners(200))

                        // 将结果加载到View
                        requestBuilder.into(binding.mainImage)

                        imagePath = targetFile.path

                    } else {
                        // 复制过程中出现错误
                        ToastUtil.showToastIfNotEmpty(getString(R.string.unknown_error))
                    }
                }

            }

        cameraPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { res ->
                if (res) {
                    // Creates the target file name before the camera runs. FileProvider turns it
                    // into a content URI that the camera app can write to.
                    val targetFile = File(getExternalFilesDir(""), "${System.currentTimeMillis()}.png")
                    photoUri = FileProvider.getUriForFile(this@SelectPictureActivity,
                        "com.fullstack.AnimalTranslator.fileprovider",
                        targetFile)
                    // 权限已授予，可以进行相机访问
                    goCamera.launch(photoUri)

                } else {
                    showMessageDialog(R.string.need_permission_camera)
                }
            }

        goCamera =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->

                if (isSuccess) {
                    // Loads from photoUri because TakePicture only reports success. The image
                    // itself has already been written to that URI.
                    val requestBuilder: RequestBuilder<Drawable> = Glide.with(this).load(photoUri)
                        .transform(CenterCrop(), RoundedCorners(200))

                    // 将结果加载到View
                    requestBuilder.into(binding.mainImage)
                    imagePath = photoUri.toString()
                }

            }
    }


    /**
     * Each click builds a new bottom sheet. The gallery and camera buttons dismiss it right after
     * asking for permission, and the permission callbacks run later.
     */
    fun showPhotoChooseDialog() {
        var dialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        dialog.setContentView(R.layout.photo_choose_dialog)

        val gallery = dialog.findViewById<Button>(R.id.gallery_pup)
        val camera = dialog.findViewById<Button>(R.id.photograph_pup)
        val cancel = dialog.findViewById<Button>(R.id.cancel_pup)
        gallery?.setOnClickListener {
            // The gallery picker is launched only when the callback reports that access was
            // granted.
            this@SelectPictureActivity.requestImages(true) {
                if (it) {
                    goGallery.launch("image/*")
                }

            }
            dialog.dismiss()
        }
        camera?.setOnClickListener {
            this@SelectPictureActivity.requestWithCamera(true) {
                if (it) {
                    // Repeats the setup of the camera-permission launcher: a new timestamped file
                    // is created and exposed through the same FileProvider authority before the
                    // camera is launched.
                    val targetFile = File(getExternalFilesDir(""), "${System.currentTimeMillis()}.png")
                    photoUri = FileProvider.getUriForFile(
                        this@SelectPictureActivity, "com.fullstack.AnimalTranslator.fileprovider", targetFile
                    )
                    goCamera.launch(photoUri)
                }}
            dialog.dismiss()
        }
        cancel?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Passes each legacy activity result to the shared dispatcher after the framework has
        // handled it.
        ActivityResultDispatcher.getInstance().dispatchActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectPictureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before the listeners are bound, so the static handle is ready as soon as the screen
        // exists.
        instance = this


        StatusBarUtil.setStatusBarLightMode(this)
        StatusBarUtil.setStatusBarColor2(this, Color.parseColor("#F8F8F8"), 0)

        readIntentExtras()

        bindClickListeners()

        init()
    }

    override fun onDestroy() {
        // Checks identity first, so an older instance that is destroyed after a newer one was
        // created does not clear the newer handle.
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are also given to the shared dispatcher, together with this activity.
        ActivityResultDispatcher.getInstance().dispatchPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    /**
     * Takes a string resource ID. The confirm button opens this package's app-details settings
     * screen, where the permission can be granted by hand.
     */
    fun showMessageDialog(message: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.confirm) { dialog, _ ->
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }
}
