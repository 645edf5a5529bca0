/*
 * Maps the tap's horizontal position linearly onto the zoom range. The left edge gives 0.01 and
 * the right edge gives maxZoomScale.
 */
package com.selsavel.cut

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapZoomGestureHandler(
    private val maxZoomScale: Float,
    private val zoomScale: MutableState<Float>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { offset ->
                val targetScale = 0.01f + (offset.x / size.width) * (maxZoomScale - 0.01f)
                zoomScale.value = targetScale.coerceIn(0.01f, maxZoomScale)
            },
        )
    }
}
