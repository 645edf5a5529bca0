// Stand-in for the JVM names of foundation-layout that the compiled ComposableSingletons_* files
// call: the file facades BoxKt, SizeKt, SpacerKt and Android's WindowInsetsPadding_androidKt, and
// the Kotlin-internal BoxScopeInstance, each handing on to the real layout.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.given
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.selsavel.cut.ComposeInternals

typealias BoxKt = LayoutFacades
typealias SizeKt = LayoutFacades
typealias SpacerKt = LayoutFacades
typealias WindowInsetsPadding_androidKt = LayoutFacades
typealias BoxScopeInstance = BoxScopeFacade

object LayoutFacades {
    fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
        ComposeInternals.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    fun `fillMaxSize$default`(modifier: Modifier, fraction: Float, default: Int, marker: Any?) =
        modifier.fillMaxSize(if (default.given(0)) fraction else 1f)

    fun width_3ABfNKs(modifier: Modifier, width: Float) = modifier.width(Dp(width))

    fun size_3ABfNKs(modifier: Modifier, size: Float) = modifier.size(Dp(size))

    fun Spacer(modifier: Modifier, composer: Composer, changed: Int) =
        composer.runComposable { androidx.compose.foundation.layout.Spacer(modifier) }

    fun systemBarsPadding(modifier: Modifier) = modifier.systemBarsPadding()
}

object BoxScopeFacade : BoxScope by ComposeInternals.boxScope()
