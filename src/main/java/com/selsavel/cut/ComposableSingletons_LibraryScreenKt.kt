/*
 * Holds five Compose lambdas for the library screen, each built once with composableLambdaInstance
 * under a fixed integer key and with tracking off. Three are row-scoped text labels ("Cấp quyền",
 * a gray "Hủy", "Thêm"). The other two are icons: a 32 dp white play-circle and an add icon with a
 * fixed tint. Every body runs the same gate: it skips when the change flags show nothing new, and
 * otherwise emits its element inside an optional trace bracket. The getters at the end hand out
 * the stored instances.
 */
package com.selsavel.cut

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddKt
import androidx.compose.material.icons.filled.PlayCircleOutlineKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.unit.Dp

/**
 * Because the lambdas live in fields of a single object, every getter call returns the same
 * instance.
 */
object `ComposableSingletons$LibraryScreenKt` {
    /**
     * The RowScope receiver is ignored. Text's last mask, 262142, clears only bit 0, so the string
     * is the only explicit argument. The changed value 6 marks that string as static.
     */
    private var lambda690323791: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(690323791, false) { _: RowScope, composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C103@4180L17:LibraryScreen.kt#3gv3yk")
        // Worked gate: changed = 16 gives 16 and 17 = 16, so the first argument is false and the
        // body can be skipped. changed = 17 gives 17 and 17 = 17, which is not 16, and the force
        // bit 1 is also passed, so the body runs.
        if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            // The trace start and end are both guarded by the same check, so an event is never
            // opened without being closed.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(690323791, changed, -1, "com.selsavel.cut.ComposableSingletons\$LibraryScreenKt.lambda\$690323791.<anonymous> (LibraryScreen.kt:103)")
            }
            TextKt.Text_Nvy7gAk("Cấp quyền", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    private var lambda737885856: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(737885856, false) { _: RowScope, composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C181@6863L31:LibraryScreen.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(737885856, changed, -1, "com.selsavel.cut.ComposableSingletons\$LibraryScreenKt.lambda\$737885856.<anonymous> (LibraryScreen.kt:181)")
            }
            // The mask 262138 is 262142 minus 4, so bit 2 is cleared and the gray color is passed
            // explicitly. The changed value 390 = 6 + 384 marks both the text and the color as
            // static.
            TextKt.Text_Nvy7gAk("Hủy", null, Color.Companion.getGray_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    private var lambda654744397: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(654744397, false) { _: RowScope, composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C194@7485L12:LibraryScreen.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(654744397, changed, -1, "com.selsavel.cut.ComposableSingletons\$LibraryScreenKt.lambda\$654744397.<anonymous> (LibraryScreen.kt:194)")
            }
            TextKt.Text_Nvy7gAk("Thêm", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * This lambda takes no receiver, so the gate compares changed and 3 with 2. changed = 2 allows
     * a skip, while changed = 0 gives 0, which is not 2, so the body runs.
     */
    private var lambda601401656: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(601401656, false) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C292@13100L352:LibraryScreen.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(601401656, changed, -1, "com.selsavel.cut.ComposableSingletons\$LibraryScreenKt.lambda\$601401656.<anonymous> (LibraryScreen.kt:292)")
            }
            val imageVector = PlayCircleOutlineKt.getPlayCircleOutline(Icons.Default)
            val contentDescription = "Video"
            val modifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(32f))
            val tint = Color.Companion.getWhite_0d7_KjU()
            // The Icon default mask is 0, so all four arguments are used. The changed value 3504 =
            // 48 + 384 + 3072 marks the description, modifier and tint as static, but not the
            // vector.
            IconKt.Icon_ww6aTOc(imageVector, contentDescription, modifier, tint, composer, 3504, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * The key here is negative, -831967879, while the field name carries no sign.
     */
    private var lambda831967879: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(-831967879, false) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C392@19492L78:LibraryScreen.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-831967879, changed, -1, "com.selsavel.cut.ComposableSingletons\$LibraryScreenKt.lambda\$-831967879.<anonymous> (LibraryScreen.kt:392)")
            }
            // The Icon mask 4 has bit 2 set, so the modifier takes its default and the null is not
            // used. The changed value 3120 = 48 + 3072 flags the description and tint.
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.Default), "Thêm", null, ColorKt.Color(4282090230), composer, 3120, 4)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * Each getter returns its stored field without wrapping it, so callers always share one
     * instance per key.
     */
    fun `getLambda$690323791$app`(): Function3<RowScope, Composer, Int, Unit> {
        return lambda690323791
    }

    fun `getLambda$737885856$app`(): Function3<RowScope, Composer, Int, Unit> {
        return lambda737885856
    }

    fun `getLambda$654744397$app`(): Function3<RowScope, Composer, Int, Unit> {
        return lambda654744397
    }

    fun `getLambda$601401656$app`(): Function2<Composer, Int, Unit> {
        return lambda601401656
    }

    fun `getLambda$_831967879$app`(): Function2<Composer, Int, Unit> {
        return lambda831967879
    }
}
