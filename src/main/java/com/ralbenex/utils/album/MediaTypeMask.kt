/*
 * Returns a media type mask unchanged, as combineMediaTypes' final step.
 */
package com.ralbenex.utils.album

internal fun identity(mask: Int) = mask
