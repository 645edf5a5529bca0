// Stand-in for the Kotlin-internal androidx.compose.ui.node.ComposeUiNode's companion getters that
// the compiled ComposableSingletons_* files call (the Box layout node's factory and setters).
package androidx.compose.ui.node

import com.selsavel.cut.ComposeInternals

typealias ComposeUiNode = ComposeUiNodeFacade

// A typealias gives no access to a companion, so `ComposeUiNode.Companion` reads this property.
object ComposeUiNodeFacade {
    val Companion get() = this
    fun getConstructor() = ComposeInternals.nodeConstructor()
    fun getSetMeasurePolicy() = ComposeInternals.setMeasurePolicy()
    fun getSetResolvedCompositionLocals() = ComposeInternals.setResolvedCompositionLocals()
    fun getSetCompositeKeyHash() = ComposeInternals.setCompositeKeyHash()
    fun getApplyOnDeactivatedNodeAssertion() = ComposeInternals.applyOnDeactivatedNodeAssertion()
    fun getSetModifier() = ComposeInternals.setModifier()
}
