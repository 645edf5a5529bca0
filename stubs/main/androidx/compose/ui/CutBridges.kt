// Stand-in for the JVM file facade androidx.compose.ui.ComposedModifierKt (materializeModifier)
// that the compiled ComposableSingletons_* files call.
package androidx.compose.ui

import androidx.compose.runtime.Composer
import com.selsavel.cut.ComposeInternals

typealias ComposedModifierKt = ComposedModifierFacade

object ComposedModifierFacade {
    fun materializeModifier(composer: Composer, modifier: Modifier) = ComposeInternals.materializeModifier(composer, modifier)
}
