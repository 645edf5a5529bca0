package com.selsavel.cut

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

private const val MAX_ZOOM = 5f

/**
 * The timeline: a ruler (tap to move the playhead), the main segments end to end, then the
 * overlay, audio and text blocks, and the playhead; a horizontal drag scrolls it. Below it the
 * zoom control.
 */
@Composable
internal fun EditorTimeline(s: EditorState, scope: CoroutineScope) {
    val density = LocalDensity.current
    val pps = with(density) { 50.dp.toPx() } * s.zoom.value
    val ppsState = rememberUpdatedState(pps)
    val tracksEnd = (s.overlays.value.map { it.startTimeMs + it.durationMs } + s.audioTracks.value.map { it.startTimeMs + it.durationMs } +
        s.texts.value.map { it.startTimeMs + it.durationMs }).maxOrNull() ?: 0L
    val totalPx = maxOf(s.effectiveDuration, tracksEnd) / 1000f * pps + with(density) { 80.dp.toPx() }
    val totalState = rememberUpdatedState(totalPx)
    val scale = TimelineScale(pps, ppsState, totalState)
    Box(
        Modifier
            .fillMaxWidth()
            .pointerInput(Unit, TimelineDragHandler(scope, s.scroll))
            .horizontalScroll(s.scroll, enabled = false)
    ) {
        Column(Modifier.width(with(density) { totalPx.toDp() }).padding(vertical = 4.dp)) {
            Canvas(
                Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .pointerInput(pps) { detectTapGestures { s.seek((it.x / pps * 1000).toLong().coerceIn(0, s.effectiveDuration)) } }
                    .testTag("ruler")
            ) {
                for (second in 0..(size.width / pps).toInt()) {
                    val x = second * pps
                    drawLine(Color.Gray, Offset(x, if (second % 5 == 0) 0f else size.height / 2), Offset(x, size.height))
                }
            }
            Box(Modifier.fillMaxWidth().height(52.dp)) {
                // Drawn in a fixed order so a reorder moves the boxes and keeps their gestures.
                for (segment in s.segments.value.sortedBy { it.id }) key(segment.id) { Segment(s, segment, pps) }
            }
            Box(Modifier.fillMaxWidth().height(36.dp)) {
                s.overlays.value.forEach { track ->
                    TrackBlock(s, scale, track.id, track.startTimeMs, track.durationMs, SelectedTrack.OVERLAY, Color(0xFF7B4BB8), { ms ->
                        s.overlays.value = s.overlays.value.map { if (it.id == track.id) it.copy(startTimeMs = ms) else it }
                    }) { Thumbnails(s.overlayThumbnails.value[track.id].orEmpty(), 36) }
                }
            }
            Box(Modifier.fillMaxWidth().height(36.dp)) {
                s.audioTracks.value.forEach { track ->
                    TrackBlock(s, scale, track.id, track.startTimeMs, track.durationMs, SelectedTrack.AUDIO, Color(0xFF1E6B45), { ms ->
                        s.audioTracks.value = s.audioTracks.value.map { if (it.id == track.id) it.copy(startTimeMs = ms) else it }
                    }) { Waveform(track.waveform) }
                }
            }
            Box(Modifier.fillMaxWidth().height(28.dp)) {
                s.texts.value.forEach { track ->
                    TrackBlock(s, scale, track.id, track.startTimeMs, track.durationMs, SelectedTrack.TEXT, Color(0xFFB8862E), { ms ->
                        s.texts.value = s.texts.value.map { if (it.id == track.id) it.copy(startTimeMs = ms) else it }
                    }) {
                        Text(track.text, color = Color.White, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.align(Alignment.CenterStart).padding(horizontal = 4.dp))
                    }
                }
            }
        }
        Box(
            Modifier
                .matchParentSize()
                .offset { IntOffset((s.currentPosition.value / 1000f * pps).roundToInt(), 0) }
        ) { Box(Modifier.width(2.dp).fillMaxHeight().background(Color.White).testTag("playhead")) }
    }
    Box(
        Modifier
            .fillMaxWidth()
            .padding(16.dp, 4.dp)
            .height(28.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(Color(0xFF2A2A2A))
            .pointerInput(Unit, PinchZoomGestureHandler(MAX_ZOOM, s.zoom))
            .pointerInput(Unit, TapZoomGestureHandler(MAX_ZOOM, s.zoom))
            .pointerInput(Unit, DragZoomGestureHandler(MAX_ZOOM, s.zoom))
            .testTag("zoom")
    ) {
        Box(Modifier.fillMaxHeight().fillMaxWidth(s.zoom.value / MAX_ZOOM).background(Color(0xFF3D7BF6)))
        Text("Thu phóng ${(s.zoom.value * 100).roundToInt()}%", color = Color.White, fontSize = 12.sp, modifier = Modifier.align(Alignment.Center))
    }
}

@Composable
private fun Segment(s: EditorState, segment: MainVideoSegment, pps: Float) {
    val density = LocalDensity.current
    val startPx = rememberUpdatedState(segment.startTimeMs / 1000f * pps)
    val widthPx = segment.durationMs / 1000f * pps
    val dragging = s.draggingSegmentId.value == segment.id
    val selected = s.selectedTrack.value == SelectedTrack.MAIN_VIDEO && s.selectedMainVideoId.value == segment.id
    Box(
        Modifier
            .offset { IntOffset((if (dragging) s.draggingOffsetX.value else startPx.value).roundToInt(), 0) }
            .zIndex(if (dragging) 1f else 0f)
            .width(with(density) { widthPx.toDp() })
            .fillMaxHeight()
            .testTag("segment")
            .padding(1.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(Color(0xFF333333))
            .border(2.dp, if (selected || dragging) Color.White else Color.Transparent, RoundedCornerShape(4.dp))
            .pointerInput(
                segment.id, widthPx,
                MainVideoSegmentDragHandler(
                    segment, startPx, s.draggingSegmentId, s.draggingOffsetX, s.selectedTrack, s.selectedMainVideoId,
                    s.exoPlayer, s.segments, widthPx, pps,
                ),
            )
            .pointerInput(segment.id) {
                detectTapGestures {
                    s.selectedTrack.value = SelectedTrack.MAIN_VIDEO
                    s.selectedMainVideoId.value = segment.id
                }
            }
    ) { Thumbnails(s.thumbnails.value[segment.uri].orEmpty(), 44) }
}

/** A block of a track: dragged in time (kept inside the video) and tapped to select its track. */
@Composable
private fun TrackBlock(
    s: EditorState,
    scale: TimelineScale,
    id: String,
    startMs: Long,
    lengthMs: Long,
    track: SelectedTrack,
    color: Color,
    onMove: (Long) -> Unit,
    content: @Composable BoxScope.() -> Unit,
) = key(id) {
    val offset = rememberUpdatedState(startMs / 1000f * scale.pps)
    val width = rememberUpdatedState(lengthMs / 1000f * scale.pps)
    val move = rememberUpdatedState(onMove)
    val maxMs = (s.effectiveDuration - lengthMs).coerceAtLeast(0L)
    Box(
        Modifier
            .offset { IntOffset(offset.value.roundToInt(), 0) }
            .width(with(LocalDensity.current) { width.value.toDp() })
            .fillMaxHeight()
            .padding(vertical = 2.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(color)
            .border(2.dp, if (s.selectedTrack.value == track) Color.White else Color.Transparent, RoundedCornerShape(4.dp))
            .pointerInput(maxMs, DraggableTimelineDragHandler(offset, scale.ppsState, width, scale.totalState, 0L, maxMs, move))
            .pointerInput(Unit) { detectTapGestures { s.selectedTrack.value = track } }
            .testTag("block"),
        content = content,
    )
}

private class TimelineScale(val pps: Float, val ppsState: State<Float>, val totalState: State<Float>)

@Composable
private fun Thumbnails(bitmaps: List<Bitmap>, tileDp: Int) {
    val images = remember(bitmaps) { bitmaps.map { it.asImageBitmap() } }
    if (images.isEmpty()) return
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val tiles = (maxWidth.value / tileDp).toInt().coerceAtLeast(1)
        Row(Modifier.fillMaxSize()) {
            repeat(tiles) { i ->
                Image(images[i * images.size / tiles], null, Modifier.weight(1f).fillMaxHeight(), contentScale = ContentScale.Crop)
            }
        }
    }
}

@Composable
private fun Waveform(peaks: List<Float>?) {
    Canvas(Modifier.fillMaxSize().padding(vertical = 4.dp)) {
        if (peaks.isNullOrEmpty()) return@Canvas
        val step = size.width / peaks.size
        peaks.forEachIndexed { i, peak ->
            val h = peak.coerceIn(0f, 1f) * size.height
            val x = i * step + step / 2
            drawLine(Color(0xFF9FE8C1), Offset(x, (size.height - h) / 2), Offset(x, (size.height + h) / 2), maxOf(1f, step * 0.6f))
        }
    }
}
