/*
 * Extracts 10 thumbnails for an overlay track and stores them under its id in the shared map,
 * replacing any entry for that id; on any exception the map stays unchanged.
 */
package com.selsavel.cut

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

suspend fun loadOverlayThumbnails(
    context: Context,
    track: OverlayTrackData,
    overlayThumbnailsState: MutableState<Map<String, List<Bitmap>>>,
) {
    try {
        val bmps = extractVideoThumbnails(context, track.uri, 10)
        overlayThumbnailsState.value = overlayThumbnailsState.value + (track.id to bmps)
    } catch (e: Exception) {}
}
