/*
 * Clears the track selection on any tap by setting selectedTrack to NONE. No hit-testing is done,
 * so the tap's position does not matter.
 */
package com.selsavel.cut

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapSelectGestureHandler(private val selectedTrack: MutableState<SelectedTrack>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                selectedTrack.value = SelectedTrack.NONE
            },
        )
    }
}
