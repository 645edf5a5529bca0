package com.selsavel.cut

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

private val View.playerView: PlayerView get() = requireViewById(R.id.player_view)

private fun inflatePlayerView(context: Context, layout: Int, player: Player?): View =
    LayoutInflater.from(context).inflate(layout, null).also { it.playerView.player = player }

/** A yellow frame on the selected item (else [outline]), as thick on screen whatever its [scale]. */
private fun Modifier.selectedBorder(selected: Boolean, scale: Float, outline: Color = Color.Transparent) =
    border((if (selected) 2f else 1f).dp / scale, if (selected) Color.Yellow else outline)

/** Centres an overlay or text at its offsets (fractions of the frame) and scales it there. */
private fun Modifier.centredAt(x: Float, y: Float, scale: Float, widthPx: Float, heightPx: Float) = graphicsLayer {
    translationX = x * widthPx - size.width / 2f
    translationY = y * heightPx - size.height / 2f
    scaleX = scale
    scaleY = scale
}

/**
 * The preview in the project's aspect ratio (the video's own when none is chosen): the main
 * player's view scaled and moved by the main video transform, then the overlays and texts that
 * are on the playhead, placed like ProjectThumbnailPreview places them.
 */
@Composable
internal fun EditorPreview(s: EditorState, modifier: Modifier) {
    Box(modifier.background(Color.Black), contentAlignment = Alignment.Center) {
        BoxWithConstraints(
            Modifier
                .aspectRatio(s.projectAspectRatio.value ?: s.videoAspectRatio.value)
                .clipToBounds()
                .background(Color(0xFF202020))
        ) {
            val widthPx = constraints.maxWidth.toFloat()
            val heightPx = constraints.maxHeight.toFloat()
            val unit = maxWidth.value / 360f
            val selected = s.selectedTrack.value
            val position = s.currentPosition.value
            Box(
                Modifier
                    .fillMaxSize()
                    .pointerInput(
                        widthPx, heightPx,
                        TransformGestureHandler(
                            widthPx, heightPx, s.selectedTrack, s.mainVideoScale, s.mainVideoOffsetX, s.mainVideoOffsetY,
                            s.overlays, s.texts,
                        ),
                    )
                    .pointerInput(Unit, TapSelectGestureHandler(s.selectedTrack))
                    .testTag("preview")
            ) {
                AndroidView(
                    factory = { inflatePlayerView(it, R.layout.texture_player, s.exoPlayer.value) },
                    modifier = Modifier
                        .fillMaxSize()
                        .selectedBorder(selected == SelectedTrack.MAIN_VIDEO, s.mainVideoScale.value)
                        .graphicsLayer {
                            translationX = (s.mainVideoOffsetX.value - 0.5f) * widthPx
                            translationY = (s.mainVideoOffsetY.value - 0.5f) * heightPx
                            scaleX = s.mainVideoScale.value
                            scaleY = s.mainVideoScale.value
                        },
                    update = { it.playerView.player = s.exoPlayer.value },
                )
                s.overlays.value.forEachIndexed { index, track ->
                    if (position !in track.startTimeMs until track.startTimeMs + track.durationMs) return@forEachIndexed
                    key(track.id) {
                        AndroidView(
                            factory = { inflatePlayerView(it, R.layout.texture_player_fit, null) },
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .centredAt(track.offsetX, track.offsetY, track.scale, widthPx, heightPx)
                                .size(200.dp * unit)
                                .selectedBorder(selected == SelectedTrack.OVERLAY && index == 0, track.scale, Color.LightGray),
                            // Only the first overlay has a player; TransformGestureHandler moves it.
                            update = { it.playerView.player = if (index == 0) s.overlayPlayer.value else null },
                        )
                    }
                }
                s.texts.value.forEachIndexed { index, track ->
                    if (position !in track.startTimeMs until track.startTimeMs + track.durationMs) return@forEachIndexed
                    Text(
                        text = track.text,
                        color = Color.White,
                        fontSize = (32 * unit).sp,
                        fontWeight = FontWeight.Bold,
                        style = TextStyle(shadow = Shadow(color = Color.Black, offset = Offset(1f, 1f), blurRadius = 2f)),
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .centredAt(track.offsetX, track.offsetY, track.scale, widthPx, heightPx)
                            .selectedBorder(selected == SelectedTrack.TEXT && index == 0, track.scale),
                    )
                }
            }
        }
    }
}
