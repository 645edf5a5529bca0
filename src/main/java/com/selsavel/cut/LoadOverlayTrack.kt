/*
 * Adds an overlay video at the playhead and stores 15 thumbnails for it, keyed by a fresh UUID.
 */
package com.selsavel.cut

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState

suspend fun loadOverlayTrack(
    context: Context,
    uri: Uri,
    currentPosition: MutableState<Long>,
    overlayTracks: MutableState<List<OverlayTrackData>>,
    overlayThumbnails: MutableState<Map<String, List<Bitmap>>>
) {
    val duration = getMediaDuration(context, uri)
    // The same id links the track to its entry in the thumbnail map.
    val id = java.util.UUID.randomUUID().toString()
    val newTrack = OverlayTrackData(
        id = id,
        uri = uri,
        startTimeMs = currentPosition.value,
        durationMs = duration
    )
    overlayTracks.value = overlayTracks.value + newTrack
    // If extraction throws, the track stays in the list with no thumbnail entry.
    try {
        val newThumbnails = extractVideoThumbnails(context, uri, 15)
        overlayThumbnails.value = overlayThumbnails.value + (id to newThumbnails)
    } catch (e: Exception) {}
}
