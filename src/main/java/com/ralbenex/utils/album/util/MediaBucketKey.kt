/*
 * Value key that pairs a media type with a bucket id. equals and hashCode both use exactly these
 * two fields, so keys built from equal values match in hash maps and sets.
 */
package com.ralbenex.utils.album.util

/**
 * 媒体文件夹 Key
 */
class MediaBucketKey(
    val mediaType: Int,
    val bucketId: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaBucketKey) return false
        if (mediaType != other.mediaType) return false
        return bucketId == other.bucketId
    }

    override fun hashCode(): Int {
        var result = mediaType.hashCode()
        result = 31 * result + bucketId.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaBucketIdKey(mediaType=$mediaType, bucketId=$bucketId)"
    }


}
