/*
 * Plays one audio clip at a time through a single MediaPlayer shared by the app. play first stops
 * any current clip, then either downloads an http(s) URL on a background thread into a cache file
 * and starts it on the main thread, or starts a local path at once. A generation counter, bumped
 * by play and by stop, lets a late download see that it was superseded. Each callback goes to the
 * listener of its own clip, which is cleared when the clip ends, fails or stops.
 */
package audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * One player for the whole app. An http(s) clip is first cached in cacheDir/audio, then played;
 * a local path plays directly. Starting a new clip stops the current one.
 */
class AudioPlayer private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var mediaPlayer: MediaPlayer? = null
    private var listener: AudioPlayListener? = null
    private var currentUri: Uri = Uri.EMPTY
    private var currentPath: String = ""
    /**
     * Counts play and stop calls; a download compares the value it captured with this before
     * starting playback.
     */
    private var generation = 0

    fun play(context: Context, url: String, listener: AudioPlayListener) {
        stop()
        // stop has already added one, then play takes the next value: from 3, stop makes 4 and
        // this makes 5, so a stop during the download leaves 6 and the downloaded file is not
        // played.
        val token = ++generation
        this.listener = listener
        val appContext = context.applicationContext
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Thread {
                val file = try {
                    cache(appContext, url)
                } catch (e: Exception) {
                    null
                }
                mainHandler.post {
                    if (token != generation) return@post
                    if (file == null) fail() else start(file.absolutePath)
                }
            }.start()
        } else {
            start(url)
        }
    }

    private fun cache(context: Context, url: String): File {
        val dir = File(context.cacheDir, "audio").apply { mkdirs() }
        // The name joins the URL's hash, as an unsigned decimal, with the last path segment
        // stripped of its query, so the same URL finds its earlier cached file.
        val file = File(dir, url.hashCode().toUInt().toString() + "_" + url.substringAfterLast('/').substringBefore('?'))
        if (file.exists() && file.length() > 0) return file
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 10000
        connection.readTimeout = 15000
        try {
            if (connection.responseCode !in 200..299) throw IllegalStateException("HTTP " + connection.responseCode)
            // The body is written to a .tmp file and renamed afterwards, so a partial download is
            // not left under the final name that the exists-and-non-empty check would reuse.
            val tmp = File(dir, file.name + ".tmp")
            connection.inputStream.use { input -> tmp.outputStream().use { input.copyTo(it) } }
            tmp.renameTo(file)
        } finally {
            connection.disconnect()
        }
        return file
    }

    private fun start(path: String) {
        // A path with a scheme is parsed as a URI, and a plain file path becomes a file URI; the
        // URI is used only in the callbacks.
        val uri = if (path.contains("://")) Uri.parse(path) else Uri.fromFile(File(path))
        currentUri = uri
        currentPath = path
        try {
            val player = MediaPlayer()
            mediaPlayer = player
            player.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            player.setDataSource(path)
            player.setOnCompletionListener {
                // The listener is read before releasePlayer and the reset to null, which would
                // otherwise lose it; fail and stop use the same order.
                val l = listener
                releasePlayer()
                listener = null
                l?.onAudioFinish(uri, path)
            }
            player.setOnErrorListener { _, _, _ ->
                fail()
                true
            }
            player.setOnPreparedListener {
                it.start()
                listener?.onAudioCacheFinish(uri, path)
            }
            player.prepareAsync()
        } catch (e: Exception) {
            fail()
        }
    }

    private fun fail() {
        val l = listener
        releasePlayer()
        listener = null
        l?.onError()
    }

    /**
     * True from start until the clip ends, fails or stops, including while it prepares; false
     * while a download is still running.
     */
    fun isPlaying(): Boolean = mediaPlayer != null

    /** Stops the current clip, if any; its listener gets onAudioStop. */
    fun stop() {
        generation++
        val l = listener
        releasePlayer()
        listener = null
        l?.onAudioStop(currentUri, currentPath)
    }

    fun release() {
        stop()
    }

    private fun releasePlayer() {
        mediaPlayer?.let {
            try {
                it.reset()
                it.release()
            } catch (_: Exception) {
            }
        }
        mediaPlayer = null
    }

    companion object {
        @Volatile
        private var instance: AudioPlayer? = null

        @JvmStatic
        fun getInstance(): AudioPlayer =
            instance ?: synchronized(this) { instance ?: AudioPlayer().also { instance = it } }

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            @Suppress("DEPRECATION")
            val info = cm.activeNetworkInfo
            if (info != null) return info.isConnected
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }
}
