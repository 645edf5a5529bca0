// Stand-in for the JVM names of Compose runtime that the compiled ComposableSingletons_* files call:
// the file facades ComposerKt and ComposablesKt, and Updater's static forms (constructor-impl,
// set-impl, init-impl, reconcile-impl), each handing on to the real runtime.
package androidx.compose.runtime

import com.selsavel.cut.ComposeInternals

typealias ComposerKt = RuntimeFacades
typealias ComposablesKt = RuntimeFacades
typealias Updater = UpdaterFacade

object RuntimeFacades {
    fun sourceInformation(composer: Composer, sourceInformation: String) =
        androidx.compose.runtime.sourceInformation(composer, sourceInformation)

    fun sourceInformationMarkerStart(composer: Composer, key: Int, sourceInformation: String) =
        androidx.compose.runtime.sourceInformationMarkerStart(composer, key, sourceInformation)

    fun sourceInformationMarkerEnd(composer: Composer) = androidx.compose.runtime.sourceInformationMarkerEnd(composer)

    fun isTraceInProgress() = androidx.compose.runtime.isTraceInProgress()

    fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) =
        androidx.compose.runtime.traceEventStart(key, dirty1, dirty2, info)

    fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()

    fun getCurrentCompositeKeyHashCode(composer: Composer, changed: Int) =
        ComposeInternals.currentCompositeKeyHashCode(composer, changed)

    fun invalidApplier() = ComposeInternals.invalidApplier()
}

// An Updater is its composer; these do what Updater.set/init/reconcile do on it.
object UpdaterFacade {
    fun constructor_impl(composer: Composer) = composer

    fun set_impl_2(updater: Composer, value: Any?, block: (Any?, Any?) -> Unit) {
        if (updater.inserting || updater.rememberedValue() != value) {
            updater.updateRememberedValue(value)
            updater.apply(value, block)
        }
    }

    fun init_impl_2(updater: Composer, value: Any?, block: (Any?, Any?) -> Unit) {
        if (updater.inserting) updater.apply(value, block)
    }

    fun reconcile_impl(updater: Composer, block: (Any?) -> Unit) = updater.apply<Unit, Any?>(Unit) { block(this) }
}

/** Runs [content] on this composer, the way the runtime calls a composable lambda. */
internal fun Composer.runComposable(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 0)

/** Whether argument [i] was given: bit [i] of a call's default mask is clear. */
internal fun Int.given(i: Int) = this and (1 shl i) == 0
