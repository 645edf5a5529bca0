/*
 * Applies pinch and pan gestures to whichever track is selected. For MAIN_VIDEO it writes three
 * separate states for scale and offsets. For OVERLAY and TEXT it edits only the first list item,
 * replacing the list with a copy in which that item's offsets and scale have changed. Offsets are
 * stored as fractions of widthPx and heightPx, so each pixel pan is divided by those sizes. Scale
 * stays within 0.1..5 in every case, and any other selection ignores the gesture.
 */
package com.selsavel.cut

import android.util.Log
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TransformGestureHandler(
    private val widthPx: Float,
    private val heightPx: Float,
    private val selectedTrack: MutableState<SelectedTrack>,
    private val mainVideoScale: MutableState<Float>,
    private val mainVideoOffsetX: MutableState<Float>,
    private val mainVideoOffsetY: MutableState<Float>,
    private val overlayTracks: MutableState<List<OverlayTrackData>>,
    private val textTracks: MutableState<List<TextTrackData>>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTransformGestures { _, pan, zoom, _ ->
            when (selectedTrack.value) {
                SelectedTrack.MAIN_VIDEO -> {
                    val newScale = (mainVideoScale.value * zoom).coerceIn(0.1f, 5f)
                    // Converts the fraction to pixels, adds the pan and converts back, so widthPx
                    // 1000, offset 0.2 and pan 50 give 0.25. Unlike overlays and text, these
                    // offsets are not clamped to 0..1.
                    val newOX = (mainVideoOffsetX.value * widthPx + pan.x) / widthPx
                    val newOY = (mainVideoOffsetY.value * heightPx + pan.y) / heightPx
                    mainVideoScale.value = newScale
                    mainVideoOffsetX.value = newOX
                    mainVideoOffsetY.value = newOY
                }

                SelectedTrack.OVERLAY -> {
                    // Only the first overlay is moved; an empty list makes the gesture do nothing.
                    overlayTracks.value.firstOrNull()?.let { ot ->
                        val newScale = (ot.scale * zoom).coerceIn(0.1f, 5f)
                        // With widthPx 1000, offsetX 0.95 and pan.x 100, the sum is 1.05, which is
                        // clamped to 1.
                        val newX = (ot.offsetX + pan.x / widthPx).coerceIn(0f, 1f)
                        val newY = (ot.offsetY + pan.y / heightPx).coerceIn(0f, 1f)
                        Log.d("CUT_APP_GESTURE", "pan.x: ${pan.x}, ot.offsetX: ${ot.offsetX}, newX: $newX")
                        overlayTracks.value =
                            overlayTracks.value.map {
                                // Matching by id rewrites only the moved overlay and keeps the
                                // others unchanged and in order.
                                if (it.id == ot.id) {
                                    it.copy(offsetX = newX, offsetY = newY, scale = newScale)
                                } else {
                                    it
                                }
                            }
                    }
                }

                SelectedTrack.TEXT -> {
                    // Follows the same rules as overlays: only the first text track moves, and its
                    // offsets are clamped to 0..1.
                    textTracks.value.firstOrNull()?.let { txt ->
                        val newScale = (txt.scale * zoom).coerceIn(0.1f, 5f)
                        val newX = (txt.offsetX + pan.x / widthPx).coerceIn(0f, 1f)
                        val newY = (txt.offsetY + pan.y / heightPx).coerceIn(0f, 1f)
                        textTracks.value =
                            textTracks.value.map {
                                if (it.id == txt.id) {
                                    it.copy(offsetX = newX, offsetY = newY, scale = newScale)
                                } else {
                                    it
                                }
                            }
                    }
                }

                else -> Unit
            }
        }
    }
}
