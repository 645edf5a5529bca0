// Stand-in for the JVM file facade androidx.compose.runtime.internal.ComposableLambdaKt that the
// compiled ComposableSingletons_* files call; it hands on to the real composableLambdaInstance.
package androidx.compose.runtime.internal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

typealias ComposableLambdaKt = ComposableLambdaFacade

object ComposableLambdaFacade {
    @Suppress("UNCHECKED_CAST")
    fun composableLambdaInstance(key: Int, tracked: Boolean, block: (Composer, Int) -> Unit) =
        androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block) as (Composer, Int) -> Unit

    // A ComposableLambda tells Kotlin's cast check that its arity is 2, so a RowScope block goes out
    // as a plain three-argument lambda that forwards to it.
    fun composableLambdaInstance(key: Int, tracked: Boolean, block: (RowScope, Composer, Int) -> Unit): (RowScope, Composer, Int) -> Unit {
        val lambda = androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
        return { scope, composer, changed -> lambda(scope, composer, changed) }
    }
}
