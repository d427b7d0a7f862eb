package observer

/**
 * Told when the media store changes; mediaTypes is the mask of the changed types (1 image, 2 video).
 */
interface AlbumChangeListener {
    fun onAlbumChange(mediaTypes: Int)
}
