/*
 * Forwards each invocation to the launcher's runPendingCallback.
 */
package com.ralbenex.common_base.album

class CheckFinishGalleryActivityCallback(
    private val launcher: AlbumLauncher
) : () -> Unit {
    override fun invoke() {
        launcher.runPendingCallback()
    }
}
