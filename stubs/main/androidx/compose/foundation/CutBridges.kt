// Stand-in for the JVM file facade androidx.compose.foundation.BackgroundKt (Modifier.background)
// that the compiled ComposableSingletons_* files call.
package androidx.compose.foundation

import androidx.compose.runtime.given
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toColor

typealias BackgroundKt = BackgroundFacade

object BackgroundFacade {
    fun `background_bw27NRU$default`(modifier: Modifier, color: Long, shape: Shape?, default: Int, marker: Any?) =
        modifier.background(color.toColor(), if (default.given(1)) shape!! else RectangleShape)
}
