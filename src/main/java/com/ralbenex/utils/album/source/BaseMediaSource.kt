/*
 * Sealed base for the concrete uri and file backends that wrappers delegate to.
 */
package com.ralbenex.utils.album.source

sealed class BaseMediaSource : MediaSource()
