/*
 * A function object that clears AlbumLauncher's pending callback whenever it is invoked with Unit.
 */
package com.ralbenex.common_base.album

object ClearPendingCallbackAction : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        AlbumLauncher.setPendingCallback(null)
    }

}
