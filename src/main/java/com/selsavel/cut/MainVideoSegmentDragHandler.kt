/*
 * Lets a user long-press a main video segment and drag it sideways to reorder the timeline. At
 * drag start the handler records which segment is moving and selects it on the main video track.
 * Each drag step moves a floating offset and swaps the segment with a neighbour once its centre
 * passes that neighbour's midpoint, then restamps every start time. At drag end the player's
 * playlist is rebuilt from the reordered list and restarted from the beginning. All state lives in
 * the Compose states passed in, so the timeline redraws from them.
 */
package com.selsavel.cut

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/**
 * Pointer input handler for reordering main video segments by long-press dragging.
 */
class MainVideoSegmentDragHandler(
    private val segment: MainVideoSegment,
    private val currentOffsetXState: State<Float>,
    private val draggingSegmentId: MutableState<String?>,
    private val draggingOffsetX: MutableState<Float>,
    private val selectedTrack: MutableState<SelectedTrack>,
    private val selectedMainVideoId: MutableState<String?>,
    private val exoPlayer: MutableState<ExoPlayer?>,
    private val mainVideoSegments: MutableState<List<MainVideoSegment>>,
    private val widthPx: Float,
    private val pixelsPerSecond: Float
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Cancel only clears the dragging id, so the segment order keeps any swaps made so far and
        // the player keeps its old playlist.
        detectDragGesturesAfterLongPress(
            onDragStart = { _ ->
                draggingSegmentId.value = segment.id
                draggingOffsetX.value = currentOffsetXState.value
                selectedTrack.value = SelectedTrack.MAIN_VIDEO
                selectedMainVideoId.value = segment.id
            },
            onDragEnd = {
                draggingSegmentId.value = null

                // Rebuild the player playlist in the new segment order
                val player = exoPlayer.value
                if (player != null) {
                    // Read before the playlist is replaced, so playback resumes only if it was
                    // already running.
                    val wasPlaying = player.isPlaying
                    // Each segment becomes a clipped item from trimStartMs to trimStartMs plus
                    // durationMs; for example, trim 2000 and duration 3000 play source 2000 to
                    // 5000 ms.
                    val newMediaItems = mainVideoSegments.value.map { segment ->
                        MediaItem.Builder()
                            .setUri(segment.uri)
                            .setClippingConfiguration(
                                MediaItem.ClippingConfiguration.Builder()
                                    .setStartPositionMs(segment.trimStartMs)
                                    .setEndPositionMs(segment.trimStartMs + segment.durationMs)
                                    .build()
                            )
                            .build()
                    }

                    player.setMediaItems(newMediaItems)

                    player.prepare()

                    // Seeks to item 0 at 0 ms, so the playhead returns to the start of the whole
                    // sequence.
                    player.seekTo(0, 0)
                    if (wasPlaying) {
                        player.play()
                    }
                }
            },
            onDragCancel = {
                draggingSegmentId.value = null
            },
            onDrag = { change, dragAmount ->
                change.consume()
                val currentOffset = draggingOffsetX.value + dragAmount.x
                draggingOffsetX.value = currentOffset

                val centerX = currentOffset + (widthPx / 2)

                val currentIndex =
                    mainVideoSegments.value.indexOfFirst { it.id == segment.id }
                if (currentIndex == -1) return@detectDragGesturesAfterLongPress

                if (currentIndex > 0) {
                    val leftSeg = mainVideoSegments.value[currentIndex - 1]
                    // The neighbour's midpoint in pixels: a start of 4000 ms and a duration of
                    // 2000 ms at 100 px/s give 400 + 100 = 500 px.
                    val leftSegMidX =
                        (leftSeg.startTimeMs / 1000f * pixelsPerSecond) + ((leftSeg.durationMs / 1000f * pixelsPerSecond) / 2)
                    // The dragged centre is the offset plus half of widthPx, and a swap happens
                    // once it is left of the neighbour's midpoint.
                    if (centerX < leftSegMidX) {
                        val newList = mainVideoSegments.value.toMutableList()
                        val temp = newList[currentIndex]
                        newList[currentIndex] = newList[currentIndex - 1]
                        newList[currentIndex - 1] = temp
                        // Start times are rebuilt as running sums of durations, so the segments
                        // stay back to back from 0; durations 3000 and 2000 give starts 0 and
                        // 3000.
                        var startTime = 0L
                        val recalculatedList = newList.map { seg ->
                            val updatedSeg = seg.copy(startTimeMs = startTime)
                            startTime += seg.durationMs
                            updatedSeg
                        }
                        // Later drag events find the segment's new position through indexOfFirst
                        // on this list.
                        mainVideoSegments.value = recalculatedList
                    }
                }

                if (currentIndex < mainVideoSegments.value.size - 1) {
                    val rightSeg = mainVideoSegments.value[currentIndex + 1]
                    val rightSegMidX =
                        (rightSeg.startTimeMs / 1000f * pixelsPerSecond) + ((rightSeg.durationMs / 1000f * pixelsPerSecond) / 2)
                    // Mirrors the left check: the segment swaps once its centre passes right of
                    // the next segment's midpoint.
                    if (centerX > rightSegMidX) {
                        val newList = mainVideoSegments.value.toMutableList()
                        val temp = newList[currentIndex]
                        newList[currentIndex] = newList[currentIndex + 1]
                        newList[currentIndex + 1] = temp
                        var startTime = 0L
                        val recalculatedList = newList.map { seg ->
                            val updatedSeg = seg.copy(startTimeMs = startTime)
                            startTime += seg.durationMs
                            updatedSeg
                        }
                        mainVideoSegments.value = recalculatedList
                    }
                }
            }
        )
    }
}
