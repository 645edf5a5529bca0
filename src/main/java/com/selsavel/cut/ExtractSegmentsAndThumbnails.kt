/*
 * Normalizes the main video segment list and publishes it, with its total duration and thumbnails,
 * into Compose state. Video segments get their durations refreshed from the media, and start times
 * are rebuilt as a running sum. Segment and duration state are set before thumbnails are extracted
 * under the extracting flag.
 */
package com.selsavel.cut

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.toMutableStateList

@Suppress("LongParameterList")
suspend fun extractSegmentsAndThumbnails(
    context: Context,
    newSegments: List<MainVideoSegment>,
    firstItem: MediaItem,
    mainVideoSegmentsState: MutableState<List<MainVideoSegment>>,
    videoDurationState: MutableState<Long>,
    isExtractingThumbnailsState: MutableState<Boolean>,
    thumbnailsState: MutableState<List<Bitmap>>,
) {
    // Use the full media duration for video items
    val resetSegments = newSegments.map { seg ->
        if (seg.uri.toString().endsWith(".mp4") || seg.uri.toString().startsWith("content://media/external/video")) {
            val dur = getMediaDuration(context, seg.uri)
            // A non-positive duration from getMediaDuration keeps the segment's existing
            // durationMs.
            if (dur > 0) seg.copy(durationMs = dur) else seg
        } else {
            seg
        }
    }
    // Recalculate startTimeMs
    var accum = 0L
    // Segments are laid back to back, so durations 3000, 2000 and 4000 give starts 0, 3000 and
    // 5000.
    val finalSegments = resetSegments.map { seg ->
        val updated = seg.copy(startTimeMs = accum)
        accum += updated.durationMs
        updated
    }
    mainVideoSegmentsState.value = finalSegments.toMutableStateList()
    videoDurationState.value = finalSegments.sumOf { it.durationMs }
    isExtractingThumbnailsState.value = true
    try {
        thumbnailsState.value = extractVideoThumbnails(context, firstItem.uri, 15)
    } catch (e: Exception) {
        // On failure the flag is cleared and the previous thumbnails stay in place.
        isExtractingThumbnailsState.value = false
        return
    }
    isExtractingThumbnailsState.value = false
}
