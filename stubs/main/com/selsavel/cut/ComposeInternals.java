// Stand-in for the Kotlin-internal (@PublishedApi) Compose members that the compiled
// ComposableSingletons_* files call by their JVM names; Java sees them as public.
package com.selsavel.cut;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("unchecked")
public final class ComposeInternals {
    private ComposeInternals() {}

    public static BoxScope boxScope() { return BoxScopeInstance.INSTANCE; }

    public static MeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static long currentCompositeKeyHashCode(Composer composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, changed);
    }

    public static void invalidApplier() { ComposablesKt.invalidApplier(); }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** The packed form of [value].sp, as TextUnit travels in compiled code. */
    public static long sp(int value) { return TextUnitKt.getSp(value); }

    public static Function0<Object> nodeConstructor() { return (Function0<Object>) (Object) ComposeUiNode.Companion.getConstructor(); }

    public static Function2<Object, Object, Unit> setMeasurePolicy() { return (Function2<Object, Object, Unit>) (Object) ComposeUiNode.Companion.getSetMeasurePolicy(); }

    public static Function2<Object, Object, Unit> setResolvedCompositionLocals() { return (Function2<Object, Object, Unit>) (Object) ComposeUiNode.Companion.getSetResolvedCompositionLocals(); }

    public static Function2<Object, Object, Unit> setCompositeKeyHash() { return (Function2<Object, Object, Unit>) (Object) ComposeUiNode.Companion.getSetCompositeKeyHash(); }

    public static Function2<Object, Object, Unit> setModifier() { return (Function2<Object, Object, Unit>) (Object) ComposeUiNode.Companion.getSetModifier(); }

    public static Function1<Object, Unit> applyOnDeactivatedNodeAssertion() { return (Function1<Object, Unit>) (Object) ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(); }
}
