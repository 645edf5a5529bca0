/*
 * Multiplies zoomScale by each pinch step's zoom factor and keeps it within 0.01..maxZoomScale.
 * Pan, centroid and rotation are ignored.
 */
package com.selsavel.cut

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PinchZoomGestureHandler(
    private val maxZoomScale: Float,
    private val zoomScale: MutableState<Float>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTransformGestures { _, _, zoom, _ ->
            if (zoom != 1f) {
                // Factors compound, so two steps of 1.1 raise a scale of 2.0 to 2.42.
                zoomScale.value = (zoomScale.value * zoom).coerceIn(0.01f, maxZoomScale)
            }
        }
    }
}
