package audio

import android.net.Uri

/**
 * Playback events of [AudioPlayer]. onAudioCacheFinish: the clip is loaded and starts playing;
 * onAudioFinish: it played to the end; onAudioStop: it was stopped before the end.
 */
interface AudioPlayListener {
    fun onError()
    fun onAudioCacheFinish(audioUri: Uri, path: String)
    fun onAudioFinish(audioUri: Uri, path: String)
    fun onAudioStop(audioUri: Uri, path: String)
}
