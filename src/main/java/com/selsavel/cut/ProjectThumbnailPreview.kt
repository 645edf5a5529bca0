/*
 * Renders a still preview of a saved project. A black, rounded outer frame centers a box locked to
 * the project's aspect ratio, and inside it the main video, the overlay video tracks and the text
 * tracks are drawn in that order, so later layers sit on top. Offsets are stored as fractions of
 * the frame and turned into pixels from the measured constraints. Overlay and text sizes follow
 * the frame width relative to a fixed reference width.
 */
package com.selsavel.cut

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ProjectThumbnailPreview(project: ProjectData, modifier: Modifier = Modifier) {
    // Falls back to 16:9 when the project stores no ratio; at that ratio a 320dp-wide box is 180dp
    // tall.
    val ratio = project.projectAspectRatio ?: (16f / 9f)
    
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .aspectRatio(ratio)
                .background(project.backgroundColor?.let { Color(it) } ?: Color.Black)
        ) {
            // Constraints are in pixels, the same unit graphicsLayer translations use, so
            // fractional offsets multiply these values directly.
            val containerWidthPx = constraints.maxWidth.toFloat()
            val containerHeightPx = constraints.maxHeight.toFloat()
            
            // Hệ số scale để chữ và icon không quá to so với khung gốc lúc save
            val referenceWidth = 360f
            // Uses the width in dp, so a 180dp-wide preview gives 0.5 and halves overlay and text
            // sizes.
            val scaleFactor = maxWidth.value / referenceWidth

            // 1. Main Video Track
            project.videoUri?.let { uri ->
                VideoThumbnail(
                    uri = uri,
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer {
                            // The main video's offsets treat 0.5 as centered: 0.5 gives no shift,
                            // while 0.75 on a 400px-wide frame shifts it 100px right. Scale is
                            // applied around the layer center.
                            translationX = (project.mainVideoOffsetX - 0.5f) * containerWidthPx
                            translationY = (project.mainVideoOffsetY - 0.5f) * containerHeightPx
                            scaleX = project.mainVideoScale
                            scaleY = project.mainVideoScale
                        }
                )
            }

            // 2. Overlay Video Tracks (Picture in Picture)
            project.overlayTracks?.forEach { track ->
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .graphicsLayer {
                            // ta sử dụng translationX/Y để định vị theo tâm
                            translationX = (track.offsetX * containerWidthPx) - (size.width / 2f)
                            // Subtracting half the box size puts the box's center on the
                            // fractional point: offsetX 0.5 on a 400px frame with a 200px box
                            // gives 200 - 100 = 100px. Scaling happens around the center, so that
                            // point holds at any scale.
                            translationY = (track.offsetY * containerHeightPx) - (size.height / 2f)
                            scaleX = track.scale
                            scaleY = track.scale
                        }
                ) {
                    // The base size is 200dp times scaleFactor, so it is 200dp at the 360dp
                    // reference width.
                    VideoThumbnail(
                        uri = track.uri.toString(),
                        modifier = Modifier.size(200.dp * scaleFactor)
                    )
                }
            }

            // 3. Text Tracks
            project.textTracks?.forEach { track ->
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .graphicsLayer {
                            // Text boxes are centered on their fractional offsets in the same way
                            // as overlay tracks.
                            translationX = (track.offsetX * containerWidthPx) - (size.width / 2f)
                            translationY = (track.offsetY * containerHeightPx) - (size.height / 2f)
                            scaleX = track.scale
                            scaleY = track.scale
                        }
                ) {
                    // The font is 32sp at the 360dp reference width and 16sp at 180dp. The black
                    // shadow keeps the white text visible on light frames.
                    Text(
                        text = track.text,
                        color = Color.White,
                        fontSize = (32 * scaleFactor).sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = TextStyle(shadow = Shadow(color = Color.Black, offset = Offset(1f, 1f), blurRadius = 2f))
                    )
                }
            }
        }
    }
}
