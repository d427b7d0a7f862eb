package com.ralbenex.utils.album.data

/**
 * The "all media" folder shown first in the folder list: no bucket, so it covers every file.
 */
class AllMediaFolder(mediaType: Int, mediaCount: Int) :
    MediaFolder(mediaType, null, null, mediaCount, null)
