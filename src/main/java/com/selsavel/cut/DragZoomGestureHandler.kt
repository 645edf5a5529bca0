/*
 * Turns horizontal drags into zoom changes, with the result clamped to 0.01..maxZoomScale. A drag
 * across the full width of the input area spans the whole zoom range.
 */
package com.selsavel.cut

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DragZoomGestureHandler(
    private val maxZoomScale: Float,
    private val zoomScale: MutableState<Float>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures { change, dragAmount ->
            change.consume()
            val delta = dragAmount.x / size.width
            val sensitivity = maxZoomScale - 0.01f
            // With maxZoomScale 5, a drag of half the width adds 0.5 * 4.99 ≈ 2.5 to the scale,
            // and a leftward drag subtracts.
            val newScale = (zoomScale.value + delta * sensitivity).coerceIn(0.01f, maxZoomScale)
            zoomScale.value = newScale
        }
    }
}
