// Stand-in for the JVM file facade androidx.compose.ui.unit.TextUnitKt (Int.sp) that the compiled
// ComposableSingletons_* files call. A TextUnit travels as its packed Long there.
package androidx.compose.ui.unit

import com.selsavel.cut.ComposeInternals

typealias TextUnitKt = TextUnitFacade

object TextUnitFacade {
    fun getSp(value: Int) = ComposeInternals.sp(value)
}

/** The TextUnit packed in this Long: unit type in bits 32..39, value in the low 32 bits. */
internal fun Long.toTextUnit() = TextUnit(Float.fromBits(toInt()), TextUnitType(this and 0xFF00000000))
