/*
 * Appends picked media to the main timeline as back-to-back segments starting at
 * effectiveVideoDuration, then recomputes the total duration and adds thumbnails. Images default
 * to 3000 ms and other items to 5000 ms. Items recognised as video by their URI take their real
 * duration when it is positive. isExtractingThumbnails is set true at the start and false at the
 * end.
 */
package com.selsavel.cut

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

suspend fun loadVideoSegments(
    items: List<MediaItem>,
    effectiveVideoDuration: Long,
    context: Context,
    isExtractingThumbnails: MutableState<Boolean>,
    mainVideoSegments: MutableState<List<MainVideoSegment>>,
    videoDuration: MutableState<Long>,
    thumbnails: MutableState<List<Bitmap>>
) {
    isExtractingThumbnails.value = true

    // startTimeMs here is provisional and is reassigned when segments are laid out below.
    val initialSegments = items.map { item ->
        val duration =
            if (item.type == MediaType.IMAGE) 3000L else 5000L
        MainVideoSegment(
            id = java.util.UUID.randomUUID().toString(),
            uri = item.uri,
            startTimeMs = effectiveVideoDuration,
            trimStartMs = 0,
            durationMs = duration
        )
    }

    // Video segments take their real duration when it can be read
    val updatedSegments = initialSegments.map { segment ->
        val uriStr = segment.uri.toString()
        // Video is detected only from the URI text, by a .mp4 ending or the external video
        // MediaStore prefix; other video URIs keep the 5000 ms default.
        val isVideo = uriStr.endsWith(".mp4") || uriStr.startsWith("content://media/external/video")

        if (isVideo) {
            val actualDuration = getMediaDuration(context, segment.uri)
            if (actualDuration > 0) {
                segment.copy(durationMs = actualDuration)
            } else {
                segment
            }
        } else {
            segment
        }
    }

    // Place the new segments one after another from the current end of the timeline
    var currentStartTime = effectiveVideoDuration
    val finalSegments = updatedSegments.map { segment ->
        val updatedSegment = segment.copy(startTimeMs = currentStartTime)
        // For example, a start of 10000 with durations 3000 and 7000 gives starts of 10000 and
        // 13000, and the next free time is 20000.
        currentStartTime += updatedSegment.durationMs
        updatedSegment
    }

    mainVideoSegments.value = mainVideoSegments.value + finalSegments

    // The total is the furthest segment end across all segments, or 0 if the list is empty.
    val newTotalDuration = mainVideoSegments.value.maxOfOrNull { it.startTimeMs + it.durationMs } ?: 0L
    videoDuration.value = newTotalDuration

    try {
        // Thumbnails come only from the first new item and are appended to the existing strip;
        // with an empty items list, first() throws and the catch absorbs it.
        val newThumbnails = extractVideoThumbnails(context, items.first().uri, 15)
        thumbnails.value = thumbnails.value + newThumbnails
    } catch (e: Exception) {}

    isExtractingThumbnails.value = false
}
