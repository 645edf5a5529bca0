// Stand-in for the JVM-level names the compiled ComposableSingletons_* files call in this package:
// the facade MainActivityKt (CutAppModern(composer, changed), handing on to the app's CutAppModern)
// and Compose's mangled companion getters, which give Colors as packed Longs and Dps as Floats.
package com.selsavel.cut

import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

typealias MainActivityKt = MainActivityFacade

object MainActivityFacade {
    fun CutAppModern(composer: Composer, changed: Int) = composer.runComposable { com.selsavel.cut.CutAppModern() }
}

fun Color.Companion.getWhite_0d7_KjU() = White.value.toLong()
fun Color.Companion.getGray_0d7_KjU() = Gray.value.toLong()
fun Color.Companion.getLightGray_0d7_KjU() = LightGray.value.toLong()
fun Color.Companion.getRed_0d7_KjU() = Red.value.toLong()
fun FontWeight.Companion.getBold() = Bold
fun Alignment.Companion.getTopStart() = TopStart
fun Dp.Companion.constructor_impl(value: Float) = value
