// Stand-in for the JVM file facades of material3 that the compiled ComposableSingletons_* files
// call (ColorSchemeKt, IconKt, MaterialThemeKt, SurfaceKt, TextKt). Each member runs the real
// composable on the given composer. Colors, Dps and TextUnits arrive in their packed JVM forms;
// an object argument left at its default arrives as null.
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.given
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.toTextUnit

typealias ColorSchemeKt = Material3Facades
typealias IconKt = Material3Facades
typealias MaterialThemeKt = Material3Facades
typealias SurfaceKt = Material3Facades
typealias TextKt = Material3Facades

@Suppress("UNCHECKED_CAST")
object Material3Facades {
    // The one call gives no color (both masks full), so only that form is handed on.
    fun `darkColorScheme__VG5OTI$default`(
        c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long, c10: Long, c11: Long,
        c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long, c18: Long, c19: Long, c20: Long, c21: Long, c22: Long, c23: Long,
        c24: Long, c25: Long, c26: Long, c27: Long, c28: Long, c29: Long, c30: Long, c31: Long, c32: Long, c33: Long, c34: Long, c35: Long,
        c36: Long, c37: Long, c38: Long, c39: Long, c40: Long, c41: Long, c42: Long, c43: Long, c44: Long, c45: Long, c46: Long, c47: Long,
        default0: Int, default1: Int, marker: Any?
    ): ColorScheme {
        // Any call that passes even one color fails this check with IllegalStateException. The
        // library's default form instead takes every mask and falls back to the default only for
        // the colors left out.
        check(default0 == -1 && default1 == 0xFFFF) { "darkColorScheme: only the all-default call is bridged" }
        return darkColorScheme()
    }

    fun MaterialTheme(colorScheme: ColorScheme?, shapes: Shapes?, typography: Typography?, content: (Composer, Int) -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.runComposable {
            androidx.compose.material3.MaterialTheme(colorScheme ?: MaterialTheme.colorScheme, shapes ?: MaterialTheme.shapes,
                typography ?: MaterialTheme.typography, content as @Composable () -> Unit)
        }

    fun Surface_T9BRK9s(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: (Composer, Int) -> Unit, composer: Composer, changed: Int, default: Int
    ) = composer.runComposable {
        val surface = if (default.given(2)) color.toColor() else MaterialTheme.colorScheme.surface
        Surface(modifier ?: Modifier, shape ?: RectangleShape, surface, if (default.given(3)) contentColor.toColor() else contentColorFor(surface),
            Dp(if (default.given(4)) tonalElevation else 0f), Dp(if (default.given(5)) shadowElevation else 0f), border, content as @Composable () -> Unit)
    }

    fun Icon_ww6aTOc(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        composer.runComposable {
            Icon(imageVector, contentDescription, modifier ?: Modifier, if (default.given(3)) tint.toColor() else LocalContentColor.current)
        }

    fun Text_Nvy7gAk(
        text: String, modifier: Modifier?, color: Long, autoSize: TextAutoSize?, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int
    ) = composer.runComposable {
        fun unit(i: Int, packed: Long) = if (default.given(i)) packed.toTextUnit() else TextUnit.Unspecified
        Text(text, modifier ?: Modifier, if (default.given(2)) color.toColor() else Color.Unspecified, autoSize, unit(4, fontSize),
            fontStyle, fontWeight, fontFamily, unit(8, letterSpacing), textDecoration, textAlign, unit(11, lineHeight),
            // A value class hashes as its Int, which is how TextOverflow travels here.
            if (default.given(12)) OVERFLOWS.first { it.hashCode() == overflow } else TextOverflow.Clip,
            if (default.given(13)) softWrap else true, if (default.given(14)) maxLines else Int.MAX_VALUE, if (default.given(15)) minLines else 1,
            onTextLayout, style ?: LocalTextStyle.current)
    }

    private val OVERFLOWS = with(TextOverflow) { listOf(Clip, Ellipsis, Visible, StartEllipsis, MiddleEllipsis) }
}
