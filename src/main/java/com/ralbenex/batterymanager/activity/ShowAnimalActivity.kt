/*
 * Shows one animal's screen and plays its video through VideoService, with options the user sets
 * on screen. onCreate inflates the views, then initViews reads the launching intent's extras and
 * builds videoIntent, and downloadVideo fetches the video into the app's external files directory.
 * The spinner, seek bar and radio groups edit videoIntent's extras, so a later start click uses
 * the latest choices. The flags fileReady, serviceRequested and downloadFailed connect the click
 * path to the network callback. If the file is not ready when the user clicks, the callback starts
 * the service once the download lands.
 */
package com.ralbenex.batterymanager.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.binding.ShowAnimalBinding
import dialog.PromptDialog
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.logic.startMem
import com.ralbenex.batterymanager.net.MyOkhttp
import com.ralbenex.batterymanager.net.NetUrls
import com.ralbenex.batterymanager.service.VideoService
import com.ralbenex.batterymanager.utils.ToastUtil
import com.fullstack.AnimalTranslator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class ShowAnimalActivity : ProgressHudActivity(), View.OnClickListener {

    private lateinit var binding: ShowAnimalBinding
    private lateinit var videoIntent: Intent
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Read from the "position" extra and not used elsewhere in this class.
     */
    private var position = 0
    private var fileReady = false
    private var serviceRequested = false
    private var downloadFailed = false
    /**
     * Starts at 10 s to match the spinner's default index 1 and the initial "time" extra of 10 *
     * 1000.
     */
    private var durationMillis = 10000L
    private var videoName: String? = null
    private var fileName: String? = null
    /**
     * Starts at -1 so that the first start click raises it to 0, the index of the first entry
     * added to startStates.
     */
    var startCount: Int = -1
    /**
     * One entry per started playback, indexed by startCount. The entry turns false when that
     * playback is stopped by hand, so its delayed icon reset is skipped.
     */
    private val startStates = ArrayList<Boolean>()

    override fun stopVideoAndExit() {
        stopService(Intent(this, VideoService::class.java))
        super.stopVideoAndExit()
    }

    /**
     * Runs on an OkHttp thread, so every change to the activity's fields and views is posted to
     * the main dispatcher through lifecycleScope.
     */
    internal class VideoDownloadCallback(private val file: File, val activity: ShowAnimalActivity) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            // The placeholder file that downloadVideo created is removed. A later downloadVideo
            // call then sees no file and downloads it again.
            file.delete()
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // This flag makes the next start click call downloadVideo again instead of only
                // waiting.
                activity.downloadFailed = true
                ToastUtil.showToastIfNotEmpty(activity.getString(R.string.bad_network))
                activity.hideProgress()
            }
        }

        override fun onResponse(call: Call, response: Response) {
            val inputStream = response.body!!.byteStream()
            if (response.isSuccessful && copyFile(inputStream, file)) {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.fileReady = true
                    // The service starts here only if the user already clicked start while the
                    // download was still running. Otherwise the click path starts it later,
                    // because fileReady is now true.
                    if (activity.serviceRequested) {
                        activity.hideProgress()
                        activity.startService(activity.videoIntent)
                    }
                }
            } else {
                // This branch covers a non-2xx status and a failed copy. The response is closed
                // and the path is routed through onFailure, so the file is deleted and the retry
                // flag is set.
                response.close()
                onFailure(call, IOException("Video download error: ${response.code}"))
            }
        }
    }

    /**
     * The file name comes from the "fileName" extra, and the method does nothing without it. An
     * existing file is reused instead of being downloaded again.
     */
    fun downloadVideo() {
        // 下载保存视频
        val videoName = intent.getStringExtra("fileName") ?: return
        val file = File(getExternalFilesDir(""), videoName)
        if (!file.exists()) {
            try {
                // copyFile refuses a target that does not exist, so the empty file must be created
                // before the request is sent.
                if (!file.createNewFile()) {
                    ToastUtil.showToastIfNotEmpty(getString(R.string.unknown_error))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            MyOkhttp.post(NetUrls.animalVideo + videoName, VideoDownloadCallback(file, this))
        } else {
            // 当下载一半大小不完整时需要先删除再重新下载
            if (file.length() < 100L) {
                file.delete()
                downloadFailed = true
                ToastUtil.showToastIfNotEmpty(getString(R.string.please_try_again))
            } else {
                fileReady = true
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun initViews() {
        binding.back.setNavigationOnClickListener { stopVideoAndExit() }
        intent?.let {
            binding.animalName.text = it.getStringExtra("name")
            binding.animalImage.setImageResource(it.getIntExtra("resourceID", R.drawable.d1))
            position = it.getIntExtra("position", 0)
            videoName = it.getStringExtra("name")
            fileName = it.getStringExtra("fileName")
        }
        binding.startVideo.setOnClickListener(this)
        binding.back.setOnClickListener(this)

        // These extras are the service's defaults: 90 progress, position "down", voice on and a 10
        // s time. The listeners below overwrite them in place.
        videoIntent = Intent(this, VideoService::class.java).apply {
            putExtra("name", videoName)
            putExtra("fileName", fileName)
            putExtra("progress", 90)
            putExtra("location", "down")
            putExtra("voice", true)
            putExtra("time", 10 * 1000)
        }
        val secondsArray = resources.getStringArray(R.array.timeList)
        // Matches R.array.timeList by index. For example, choosing pos 3 sets the "time" extra to
        // 30000 and durationMillis to 30000L.
        val secondsNum = intArrayOf(5, 10, 20, 30, 60, 90, 120)
        binding.timeSpinner.adapter = ArrayAdapter(this, R.layout.item_spinner, secondsArray)
        // Index 1 is 10 seconds, the same as the preset "time" extra and durationMillis.
        binding.timeSpinner.setSelection(1)
        binding.timeSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                binding.timeSpinner.prompt = " ${parent.getItemAtPosition(pos)} "
                videoIntent.putExtra("time", secondsNum[pos] * 1000)
                durationMillis = (secondsNum[pos] * 1000).toLong()
            }
        }
        binding.alphaSeekBar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Read only when the drag ends, so the extra holds the final value rather than
                // each step.
                videoIntent.putExtra("progress", seekBar.progress)
            }
        })
        binding.locationGroup.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.rb_location_up -> {
                    videoIntent.putExtra("location", "up")
                }

                R.id.rb_location_down -> {
                    videoIntent.putExtra("location", "down")
                }

                else -> {}
            }
        }
        binding.voiceGroup.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.rb_voice_off -> {
                    videoIntent.putExtra("voice", true)
                }

                R.id.rb_voice_no -> {
                    videoIntent.putExtra("voice", false)
                }

                else -> {}
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.iv_start_video -> {

                // Of the two lambdas passed here, the second holds the overlay-permission check
                // and the start/stop toggle.
                JniLib.m(this, {
                    ToastUtil.showToastIfNotEmpty(resources.getString(R.string.subscribe_text_10))
                    startMem()
                }, {
                    // 检查用户是否同意显示悬浮窗权限
                    if (!Settings.canDrawOverlays(this)) {
                        PromptDialog.builder.build(
                            getString(R.string.alert_tag),
                            getString(R.string.need_permission_floating_window),
                            2,
                            true
                        ).setListener(OverlayPermissionCallback(this))
                            .show(supportFragmentManager, "")
                    } else {
                        // 启动服务时当正在运行服务再次点击停止服务
                        if (!VideoService.running) {
                            // Recorded before the fileReady check so that a download finishing
                            // later knows to start the service.
                            serviceRequested = true
                            if (fileReady) {
                                startService(videoIntent)
                                startCount++
                                startStates.add(true)
                                // After the chosen duration, the start icon comes back only if
                                // this playback's entry is still true. For example, start once
                                // (startCount 0, startStates [true]), then stop by hand: entry 0
                                // becomes false, and after 10 s the coroutine leaves the icon
                                // alone.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    // The index is copied before the delay, so later start clicks
                                    // that raise startCount do not change which entry this
                                    // coroutine checks.
                                    val count = startCount
                                    delay(durationMillis)
                                    if (startStates[count]) {
                                        binding.startVideo.setImageResource(R.drawable.ic_btn_video_start)
                                    }
                                }
                            } else {
                                showProgress()
                                // A failed download is retried only on this click. Otherwise the
                                // pending download's callback hides the progress and starts the
                                // service.
                                if (downloadFailed) {
                                    downloadVideo()
                                }
                            }
                            binding.startVideo.setImageResource(R.drawable.ic_btn_video_shop)
                        } else {
                            // Guards against a stop before any start has been counted, when
                            // startCount is -1 or has no matching entry.
                            if (startStates.size > startCount && startCount >= 0) {
                                startStates[startCount] = false
                            }
                            binding.startVideo.setImageResource(R.drawable.ic_btn_video_start)
                            stopService(Intent(this, VideoService::class.java))
                        }
                    }
                })


            }


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShowAnimalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The result is ignored. The permission is checked again on the next start click.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // 悬浮窗权限申请回调
        }
        initViews()
        downloadVideo()
    }

    /**
     * Leaving the screen always stops playback and resets the button, so the next visit starts
     * from the stopped state.
     */
    override fun onPause() {
        stopService(Intent(this, VideoService::class.java))
        binding.startVideo.setImageResource(R.drawable.ic_btn_video_start)
        super.onPause()
    }

    internal class OverlayPermissionCallback(val activity: ShowAnimalActivity) :
        PromptDialog.Listener {
        override fun cancel() {}

        /**
         * Opens the system overlay-permission page for this app's package through the launcher
         * registered in onCreate.
         */
        override fun onConfirm() {
            // 跳转悬浮窗权限设置页面
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.packageName)
            )
            activity.activityResultLauncher.launch(intent)
        }
    }

    companion object {
        /**
         * Writes the stream into the given file, replacing its contents, despite the parameter
         * name. It returns false if the file is missing, is not a regular file or cannot be read,
         * or if any exception is thrown while copying.
         */
        fun copyFile(fileInputStream: InputStream, oldFile: File): Boolean {
            try {
                if (!oldFile.exists()) {
                    Log.e("--FileUtil--", "copyFile:  oldFile not exist.")
                    return false
                } else if (!oldFile.isFile) {
                    Log.e("--FileUtil--", "copyFile:  oldFile not file.")
                    return false
                } else if (!oldFile.canRead()) {
                    Log.e("--FileUtil--", "copyFile:  oldFile cannot read.")
                    return false
                }
                val nFile = oldFile
                // Both use blocks close the input and output streams on success and on exception.
                // The loop copies up to 1024 bytes per read until read returns -1.
                fileInputStream.use {
                    FileOutputStream(nFile).use { fileOutputStream: FileOutputStream ->
                        var byteRead = 0
                        val buffer = ByteArray(1024)
                        while (fileInputStream.read(buffer).also { byteRead = it } != -1) {
                            fileOutputStream.write(buffer, 0, byteRead)
                        }
                        fileOutputStream.flush()
                    }
                }
                Log.e("FileUtils", "文件保存成功${oldFile.path}")
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("FileUtils", "${e.message}")
            }
            return false
        }
    }
}
