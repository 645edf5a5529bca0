// Stand-in for the JVM file facade androidx.compose.ui.graphics.ColorKt (Color(Long)) that the
// compiled ComposableSingletons_* files call. A Color travels as its packed Long there.
package androidx.compose.ui.graphics

typealias ColorKt = ColorFacade

object ColorFacade {
    fun Color(color: Long) = androidx.compose.ui.graphics.Color(color).value.toLong()
}

internal fun Long.toColor() = Color(toULong())
