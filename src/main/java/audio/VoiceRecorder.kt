/*
 * Records microphone audio into timestamped .m4a files with one MediaRecorder at a time.
 * startRecord sets it up and starts it; a main-thread ticker then polls every 100 ms, reports a
 * volume level and stops the recording once it reaches MAX_SECONDS. stopRecord ends it with one
 * outcome: cancel state deletes the file, a length under MIN_MILLIS deletes it too, and otherwise
 * the file is reported with a running index. A non-null recorder field is what marks a recording
 * in progress.
 */
package audio

import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.io.File
import kotlin.math.log10

/**
 * One recorder for the whole app (AAC in an .m4a file in the output dir, cacheDir by default).
 * A recording shorter than [MIN_MILLIS] is dropped (onTooShort); at [MAX_SECONDS] it stops
 * (onTimeout). Stopping while in the cancel state drops the file (onCancel).
 */
class VoiceRecorder private constructor(context: Context) {

    private val appContext = context.applicationContext
    private val handler = Handler(Looper.getMainLooper())
    private var outputDir: String = appContext.cacheDir.absolutePath
    private var listener: RecordListener? = null
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L
    private var cancelState = false
    /**
     * Goes up by one per completed recording and is passed with onComplete; nothing resets it.
     */
    private var index = 0

    private val ticker = object : Runnable {
        override fun run() {
            val r = recorder ?: return
            val seconds = ((SystemClock.elapsedRealtime() - startTime) / 1000).toInt()
            if (seconds >= MAX_SECONDS) {
                listener?.onTimeout(seconds)
                stopRecord()
                return
            }
            val amplitude = try {
                r.maxAmplitude
            } catch (e: Exception) {
                0
            }
            // Scales amplitude to a level as 20·log10(a)/10: amplitude 1000 gives 6 and 32767
            // gives 9, with 1 as the floor for silence.
            val db = if (amplitude > 1) maxOf(1, (20 * log10(amplitude.toDouble()) / 10).toInt()) else 1
            listener?.onVolumeChanged(db)
            // The ticker reschedules itself; removeCallbacks in stopRecord or release ends the
            // loop, and so does a null recorder.
            handler.postDelayed(this, 100)
        }
    }

    fun setOutputDir(path: String) {
        outputDir = path
    }

    fun setRecordListener(listener: RecordListener?) {
        this.listener = listener
    }

    fun isRecording(): Boolean = recorder != null

    fun startRecord() {
        // A second start while recording is ignored.
        if (recorder != null) return
        listener?.onPrepare()
        val dir = File(outputDir).apply { mkdirs() }
        val out = File(dir, "voice_" + System.currentTimeMillis() + ".m4a")
        // API 31 and later take the context constructor; older versions use the deprecated
        // no-argument one.
        val r = if (Build.VERSION.SDK_INT >= 31) MediaRecorder(appContext) else @Suppress("DEPRECATION") MediaRecorder()
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(out.absolutePath)
            r.prepare()
            r.start()
        } catch (e: Exception) {
            r.release()
            out.delete()
            listener?.onStop()
            return
        }
        recorder = r
        file = out
        cancelState = false
        startTime = SystemClock.elapsedRealtime()
        listener?.onStart()
        handler.postDelayed(ticker, 100)
    }

    fun enterCancelState() {
        cancelState = true
    }

    fun exitCancelState() {
        cancelState = false
    }

    fun pauseRecord() {
        // Pausing needs API 24; below that only the listener is told, and recording goes on.
        if (Build.VERSION.SDK_INT >= 24) recorder?.pause()
        listener?.onPause()
    }

    fun stopRecord() {
        val r = recorder ?: return
        handler.removeCallbacks(ticker)
        // The fields are cleared before stopping, so a second stopRecord, from the ticker or a
        // caller, returns at once.
        recorder = null
        val out = file
        file = null
        val length = SystemClock.elapsedRealtime() - startTime
        try {
            // stop throws when no audio data was recorded; the error is swallowed so release still
            // runs.
            r.stop()
        } catch (e: Exception) {
        }
        r.release()
        when {
            cancelState -> {
                out?.delete()
                cancelState = false
                listener?.onCancel()
            }
            length < MIN_MILLIS -> {
                out?.delete()
                listener?.onTooShort()
            }
            out != null -> {
                listener?.onStop()
                listener?.onComplete(Uri.fromFile(out), index++)
            }
        }
    }

    /** Frees the recorder; a recording still running is dropped. */
    fun release() {
        handler.removeCallbacks(ticker)
        recorder?.let {
            try {
                it.stop()
            } catch (e: Exception) {
            }
            it.release()
            file?.delete()
        }
        recorder = null
        file = null
        cancelState = false
    }

    companion object {
        const val MIN_MILLIS = 1000L
        const val MAX_SECONDS = 60

        @Volatile
        private var instance: VoiceRecorder? = null

        @JvmStatic
        fun getInstance(context: Context): VoiceRecorder =
            instance ?: synchronized(this) { instance ?: VoiceRecorder(context).also { instance = it } }
    }
}
