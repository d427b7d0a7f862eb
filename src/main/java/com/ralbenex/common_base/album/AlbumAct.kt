/*
 * Lets the user pick images and/or videos from device storage, with its behaviour set by intent
 * extras read in onCreate. On first resume it checks or requests media permissions, then builds
 * the view model, a folder list and a four-column media grid, each fed by flows. A pick is either
 * returned to the caller as an activity result or put into a target intent that is then started.
 * When the album must stay open, a result launcher waits for the target screen's answer. A
 * processing flag shared by both selection paths blocks further picks while one is under way.
 */
package com.ralbenex.common_base.album

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.VideoFrameDecoder
import com.fullstack.AnimalTranslator.R
import com.ralbenex.commonbase.base.act.ViewBindingActivity
import com.ralbenex.permissions.PermissionRequest2
import com.ralbenex.permissions.PermissionUtils
import com.ralbenex.utils.album.AlbumViewModel
import com.ralbenex.utils.album.MediaTypes
import com.ralbenex.utils.album.data.MediaFile
import databinding.AlbumActBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import observer.AlbumChangeListener

class AlbumAct : ViewBindingActivity<AlbumActBinding>() {


    private lateinit var albumViewModel: AlbumViewModel

    /**
     * When null, picks go back to the caller through setResult; otherwise the pick is added to
     * this intent as an extra and the intent is started.
     */
    private var targetIntent: Intent? = null

    /**
     * Set after the target screen is launched in stay-open mode, and run when that screen returns
     * RESULT_OK.
     */
    private var resultCancelAction: (() -> Unit)? = null

    /**
     * Registered only when finishAfterSelection is false, which is also the only branch that
     * launches it.
     */
    private lateinit var targetIntentionResultLauncher: ActivityResultLauncher<Intent>

    // 允许的文件类型
    // Allowed media types (1: image, 2: video)
    private var mediaTypes: List<Int> = listOf(1, 2)

    // 是否单选（单选点击 item 返回）
    // Whether single choice (in single choice a click on an item returns)
    private var singleChoice: Boolean = true

    // 主题颜色
    // Theme color
    private var themeColor: Int = Color.parseColor("#3D73FF")

    // 最大选择数量
    // Maximum selection count
    private var maxSelectCount: Int = 9

    // 多种后进入相册，是否在相册返回结果，还是在目标界面
    // If selected afterwards in the album, whether the result is returned from the album or the target screen
    private var finishAfterSelection: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // 存在调用者想结果处再次显示，在相册内直接显示编辑界面的场景，设置该 Intent
        // When the caller wants the album to show the results again, and the editing screen needs to be displayed directly in the album
        // set the target Intent
        try {
            // Any exception is swallowed, leaving targetIntent null so picks fall back to the
            // caller-result path.
            targetIntent = IntentCompat.getParcelableExtra(
                intent, "KEY_TARGET_INTENTION_AFTER_SELECTION", Intent::class.java
            )
        } catch (e: Exception) {
        }
        finishAfterSelection = intent.getBooleanExtra("KEY_SELECTED_AFTER_FINISH", true)

        themeColor = intent.getIntExtra("KEY_SET_THEME_COLOR", Color.parseColor("#3D73FF"))

        maxSelectCount = intent.getIntExtra("KEY_MAX_SELECT", 9)

        // A missing extra gives both types, while an empty array stays an empty list, which
        // initAlbumDate then treats as both types.
        mediaTypes = intent.getIntArrayExtra("KEY_INPUT_MEDIA_TYPE")?.toList()
            ?: listOf(1, 2)

        // Mode 2, also the default, means single choice; any other value gives multiple choice.
        singleChoice =
            intent.getIntExtra("KEY_INPUT_CHOICE_MODE", 2) == 2

        // registerForActivityResult has to run before the activity reaches STARTED, which is why
        // it is done here in onCreate rather than when a pick is made.
        if (!finishAfterSelection) {
            targetIntentionResultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    onTargetResult(it)
                }
        }
        // Sets the global Coil loader so the grid can decode animated images and video frames. API
        // 28 and later use ImageDecoderDecoder, and earlier versions use GifDecoder.
        Coil.setImageLoader(ImageLoader.Builder(this).components {
            if (Build.VERSION.SDK_INT >= 28) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
            add(VideoFrameDecoder.Factory())
        }.build())
    }

    override fun onFirstResume() {
        if (hasMediaPermission(mediaTypes)) {
            // initAlbumDate creates the view model itself, so no separate initAlbumViewModel call
            // is needed on this path.
            initAlbumDate()
        } else {
            // Asks for the image and/or video permission according to mediaTypes. If the user
            // denies it, the activity closes.
            with(PermissionRequest2) { requestMediaPermissions(
                mediaTypes.contains(1),
                mediaTypes.contains(2),
                false,
            ) { granted ->
                if (granted) {
                    // Calling this twice is harmless, because ViewModelProvider hands back the
                    // same instance for this activity.
                    initAlbumViewModel()
                    initAlbumDate()
                } else finish()
            } }
        }
        // 点击文件夹按钮
        // click folder button
        binding.folderToggle.setOnClickListener {
            onFolderToggleClick()
        }
        // 点击返回按钮
        // click back button
        binding.back.setOnClickListener {
            finish()
        }
        // 点击回到顶部
        binding.toTop.setOnClickListener {
            binding.fileList.smoothScrollToPosition(0)
        }
    }

    private fun onFolderToggleClick() {
        // The folder panel opens only once permission is held. The arrow turns 180 degrees while
        // the panel is open and returns to 0 when it closes.
        if (hasMediaPermission(mediaTypes)) {
            if (binding.folderLayout.visibility == View.VISIBLE) {
                binding.folderLayout.visibility = View.GONE
                binding.folderArrow.rotation = 0f
            } else {
                binding.folderLayout.visibility = View.VISIBLE
                binding.folderArrow.rotation = 180f
            }
        }
    }

    /**
     * Set to true by both set*Result methods and cleared only in onTargetResult on RESULT_OK. The
     * finishing paths do not need to clear it.
     */
    private var processing: Boolean = false

    /**
     * 目标界面返回结果
     * Result of returning to target screen
     */
    private fun onTargetResult(result: ActivityResult) {
        // RESULT_OK from the target screen runs the stored action and allows another pick. Any
        // other result code closes the album.
        if (result.resultCode == Activity.RESULT_OK) {
            resultCancelAction?.invoke()
            processing = false
        } else finish()
    }

    /**
     * 初始化ViewModel
     * Initialize ViewModel
     */
    private fun initAlbumViewModel() {
        albumViewModel = ViewModelProvider(this).get(AlbumViewModel::class.java)
    }

    private fun setMultipleChoiceResult(medias: Array<MediaFile>) {
        // Drops repeated taps while a result is already being delivered.
        if (processing) return
        processing = true
        lifecycleScope.launch {
            returnMultipleResult(medias)
        }
    }

    private fun returnMultipleResult(medias: Array<MediaFile>) {

        targetIntent?.let {
            it.putExtra("KEY_RESULT_MULTIPLE", medias)
            if (finishAfterSelection) {
                startActivity(it)
                finish()
            } else {
                // The target screen is launched for a result. The value installFor returns becomes
                // resultCancelAction. The onAction callback registers a pending callback on
                // AlbumLauncher that finishes this activity and then calls the supplied uninstall
                // function. The onDispose callback clears that pending callback.
                targetIntentionResultLauncher.launch(it)
                resultCancelAction = with(CompatibilityCompatEx) { this@AlbumAct.installFor(
                    onAction = { uninstall: () -> Unit ->
                        AlbumLauncher.setPendingCallback {
                            finish()
                            uninstall.invoke()
                        }
                    },
                    onDispose = { AlbumLauncher.setPendingCallback(null) }
                ) }
            }
        } ?: run {
            // With no target intent, the selected array goes back to the caller under
            // KEY_RESULT_MULTIPLE.
            val intent = Intent()
            intent.putExtra("KEY_RESULT_MULTIPLE", medias)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 设置单选媒体数据
     * Set single selection media data
     *
     */
    private fun setSingleChoiceResult(media: MediaFile) {
        if (processing) return
        processing = true
        lifecycleScope.launch {
            returnSingleResult(media)
        }
    }

    /**
     * Mirrors returnMultipleResult, but carries one MediaFile under KEY_RESULT_SINGLE.
     */
    private fun returnSingleResult(media: MediaFile) {
        targetIntent?.let {
            it.putExtra("KEY_RESULT_SINGLE", media)
            if (finishAfterSelection) {
                startActivity(it)
                finish()
            } else {
                targetIntentionResultLauncher.launch(it)
                resultCancelAction = with(CompatibilityCompatEx) { this@AlbumAct.installFor(
                    onAction = { uninstall: () -> Unit ->
                        AlbumLauncher.setPendingCallback {
                            finish()
                            uninstall.invoke()
                        }
                    },
                    onDispose = { AlbumLauncher.setPendingCallback(null) }
                ) }
            }
        } ?: kotlin.run {
            val intent = Intent()
            intent.putExtra("KEY_RESULT_SINGLE", media)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 权限判断
     * Permission check
     */
    private fun hasMediaPermission(mediaTypes: List<Int>): Boolean {
        // Below API 33 the legacy storage read and write pair is checked. From API 33 the granular
        // permission is chosen by type. For example, mediaTypes [1] checks only READ_MEDIA_IMAGES,
        // and [1, 2] checks both.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.areAllGranted(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            val hasImage = mediaTypes.contains(1)
            val hasVideo = mediaTypes.contains(2)
            if (hasImage && hasVideo) {
                PermissionUtils.areAllGranted(
                    this, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
                )
            } else {
                if (hasImage) {
                    PermissionUtils.areAllGranted(
                        this, Manifest.permission.READ_MEDIA_IMAGES
                    )
                } else {
                    PermissionUtils.areAllGranted(
                        this, Manifest.permission.READ_MEDIA_VIDEO
                    )
                }
            }
        }
    }

    private fun initAlbumDate() {
        // Maps the requested types onto a MediaTypes value. For example, [2] gives
        // MediaTypes.of(2), and a list holding neither 1 nor 2 falls back to both types.
        val albumType = if (mediaTypes.contains(1) && mediaTypes.contains(2)) {
            MediaTypes.of(
                1, 2
            )
        } else if (mediaTypes.contains(1)) {
            MediaTypes.of(1)
        } else if (mediaTypes.contains(2)) {
            MediaTypes.of(2)
        } else MediaTypes.of(
            1, 2
        )

        initAlbumViewModel()

        // Item clicks deliver a single-choice result only when the clicked data is non-null.
        val fileAdapter = MediaFileAdapter(singleChoice, themeColor, maxSelectCount) { v, data ->
            data?.let {
                setSingleChoiceResult(data)
            }
        }
        // Multiple choice is confirmed with this button, so it is hidden in single-choice mode.
        if (singleChoice) binding.confirm.visibility = View.GONE
        binding.confirm.setTextColor(themeColor)
        binding.confirm.setOnClickListener {
            // The selected list holds pairs whose second element is the MediaFile. Only the
            // MediaFile values are gathered into the result array.
            val data = fileAdapter.getSelectedList().map { it.second }.toTypedArray()
            setMultipleChoiceResult(data)
        }

        // When the album contents change, the adapter refreshes its selection state.
        albumViewModel.setAlbumChangeListener(object : AlbumChangeListener {
            override fun onAlbumChange(changeCount: Int) {
                fileAdapter.refreshSelected()
            }
        })
        // 文件夹适配器
        // Folder adapter
        val folderAdapter = MediaFolderAdapter { i, fol ->
            fileAdapter.submitFlow(lifecycleScope, albumViewModel.getMediaFileFlowForBucket(albumType, fol?.bucketId))
            binding.folderName.text = fol?.bucketName
            binding.fileList.scrollToPosition(0)
            binding.folderArrow.rotation = 0f
            binding.folderLayout.visibility = View.GONE
        }
        // The folder list is looked up by id rather than through the binding.
        val folderList = findViewById<RecyclerView>(R.id.folder_list)

        folderList.layoutManager = LinearLayoutManager(this)
        folderList.adapter = folderAdapter
        // Collected in lifecycleScope, so every emission replaces the folder data until the
        // activity is destroyed.
        lifecycleScope.launch {
            albumViewModel.getMediaFolderFlow(albumType).collect {
                Log.e("dev_test", "folderAdapter getMediaFolderFlow: ")
                folderAdapter.submitData(it)
            }
        }
        // 文件媒体适配器
        // File media adapter
        val grid = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        binding.fileList.layoutManager = grid
        binding.fileList.adapter = fileAdapter
        // The grid starts with files from every folder that match the album type, until a folder
        // is chosen.
        fileAdapter.submitFlow(lifecycleScope, albumViewModel.getMediaFileFlow(albumType))

        lifecycleScope.launch {
            delay(5000)
        }
    }
}
