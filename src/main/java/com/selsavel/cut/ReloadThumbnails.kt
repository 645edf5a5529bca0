/*
 * Replaces the main thumbnail list with 15 frames from a new URI; a failed extraction keeps the
 * old list, and the extracting flag is cleared either way.
 */
package com.selsavel.cut

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.runtime.MutableState

suspend fun reloadThumbnails(
    context: Context,
    newUri: Uri,
    thumbnailsState: MutableState<List<Bitmap>>,
    isExtractingThumbnailsState: MutableState<Boolean>,
) {
    try {
        thumbnailsState.value = extractVideoThumbnails(context, newUri, 15)
    } catch (e: Exception) { }
    isExtractingThumbnailsState.value = false
}
