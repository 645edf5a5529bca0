/*
 * Loads a video as the only main segment. It reads the duration, replaces the segments with one
 * untrimmed segment at time zero, extracts fifteen thumbnails, and then clears the extraction
 * flag.
 */
package com.selsavel.cut

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.util.UUID

class VideoTrackLoader(
    private val context: Context,
    private val uri: Uri,
    private val videoDuration: MutableState<Long>,
    private val mainVideoSegments: MutableState<List<MainVideoSegment>>,
    private val thumbnails: MutableState<List<Bitmap>>,
    private val isExtractingThumbnails: MutableState<Boolean>,
) {
    suspend fun load() {
        val duration = getMediaDuration(context, uri)
        videoDuration.value = duration

        val newSegment = MainVideoSegment(
            id = UUID.randomUUID().toString(),
            uri = uri,
            startTimeMs = 0L,
            trimStartMs = 0L,
            durationMs = duration
        )
        // Assigning a one-item list drops any earlier segments instead of appending to them.
        mainVideoSegments.value = listOf(newSegment)

        val imageCount = 15
        thumbnails.value = extractVideoThumbnails(context, uri, imageCount)

        // The flag is cleared only after extraction returns, so it keeps its value if extraction
        // throws.
        isExtractingThumbnails.value = false
    }
}
