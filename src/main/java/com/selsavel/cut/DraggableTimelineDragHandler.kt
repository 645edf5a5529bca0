/*
 * Turns horizontal drags on a timeline block into a start time in milliseconds, clamped between
 * minTimeMs and maxTimeMs. Offset, scale and callback are read through State objects, so each drag
 * event sees their latest values.
 */
package com.selsavel.cut

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class DraggableTimelineDragHandler(
    private val currentOffsetXState: State<Float>,
    private val pixelsPerSecondState: State<Float>,
    private val blockWidthPxState: State<Float>,
    private val totalTimelinePxState: State<Float>,
    private val minTimeMs: Long,
    private val maxTimeMs: Long,
    private val onTimeChangeState: State<(Long) -> Unit>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Starts at the block's offset when the drag begins, then adds each delta. The running
        // value can go past the limits while only the clamped time is reported.
        var dragStartOffsetX = 0f
        // Example: at 100 pixels per second, a 250 px start plus a 30 px drag gives 280 px, which
        // is reported as 2800 ms if it is within bounds.
        detectDragGestures(
            onDragStart = { _ ->
                dragStartOffsetX = currentOffsetXState.value
            },
            onDrag = { change, dragAmount ->
                change.consume()
                val pps = pixelsPerSecondState.value

                // Accumulate the horizontal drag deltas onto the block's start offset
                val newOffsetPx = dragStartOffsetX + dragAmount.x
                dragStartOffsetX = newOffsetPx

                // Calculated dynamic limits converting block time to start-edge offset
                val minOffsetPx = minTimeMs / 1000f * pps
                val maxOffsetPx = if (maxTimeMs == Long.MAX_VALUE) Float.POSITIVE_INFINITY else (maxTimeMs / 1000f * pps)

                // Bound the drag to the allowed range before converting back to time
                val boundedPx = newOffsetPx.coerceIn(minOffsetPx, maxOffsetPx)
                val timeMs = ((boundedPx / pps) * 1000).toLong()
                onTimeChangeState.value.invoke(timeMs)
            }
        )
    }
}
