/*
 * Appends a new overlay track at the current playhead position, then extracts ten thumbnails for
 * it, stored under the track's id. The track is added before extraction, so it stays in the list
 * even if extraction throws.
 */
package com.selsavel.cut

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.util.UUID

class OverlayTrackLoader(
    private val context: Context,
    private val uri: Uri,
    private val overlayTracks: MutableState<List<OverlayTrackData>>,
    private val currentPosition: MutableState<Long>,
    private val overlayThumbnails: MutableState<Map<String, List<Bitmap>>>,
) {
    suspend fun load() {
        val duration = getMediaDuration(context, uri)

        // A duration of zero or less falls back to 5000 ms, so the track always has a positive
        // length.
        val safeDuration = if (duration > 0) duration else 5000L
        // This random id links the track to its thumbnail entry.
        val id = UUID.randomUUID().toString()
        val newTrack = OverlayTrackData(
            id = id,
            uri = uri,
            startTimeMs = currentPosition.value,
            durationMs = safeDuration
        )
        // Thêm vào danh sách
        overlayTracks.value = overlayTracks.value + newTrack

        // Trích xuất 10 ảnh thumbnail cho Video con
        try {
            val thumbs = extractVideoThumbnails(context, uri, 10)
            overlayThumbnails.value = overlayThumbnails.value + (id to thumbs)
        } catch (e: Exception) {
            // Thumbnail failures are ignored; the track stays without thumbnails
        }
    }
}
