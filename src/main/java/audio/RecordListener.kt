/*
 * Callbacks VoiceRecorder sends from preparing a recording to its end; onTimeout receives the
 * elapsed seconds.
 */
package audio

import android.net.Uri

/** Recording events of [VoiceRecorder]. */
interface RecordListener {
    fun onPrepare()
    fun onCancel()
    fun onPause()
    fun onStop()
    fun onComplete(audioPath: Uri, index: Int)
    fun onTimeout(path: Int)
    fun onStart()
    fun onTooShort()
    fun onVolumeChanged(db: Int)
}
