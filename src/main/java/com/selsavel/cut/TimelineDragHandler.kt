package com.selsavel.cut

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pointer input handler for timeline horizontal drag operations.
 */
class TimelineDragHandler(
    private val coroutineScope: CoroutineScope,
    private val timelineScrollState: ScrollState
) : PointerInputEventHandler {

    /**
     * Horizontal drags scroll the timeline by the pixel delta, so the content follows the finger.
     */
    override suspend fun PointerInputScope.invoke() {
        detectHorizontalDragGestures { change, dragAmount ->
            change.consume()
            // scrollBy suspends, so each delta runs in its own coroutine instead of blocking the
            // gesture loop.
            coroutineScope.launch {
                timelineScrollState.scrollBy(-dragAmount)
            }
        }
    }
}
