/*
 * Holds the Compose lambdas used by MainActivity. The list is the root of the app tree plus many
 * small labels, icons and button rows. Three of them nest. lambda1169098596 applies MaterialTheme
 * with the stock dark scheme and passes lambda1112577264 as content. That lambda lays out a
 * full-size Box with a fixed background and a system-bar-padded Surface. The Surface's content,
 * lambda1078245775, calls MainActivityKt.CutAppModern. The rest are leaf Text or Icon pieces.
 * Every body uses the same change-flag gate and optional trace bracket, and each instance is built
 * once, so the getters always return the same object.
 */
package com.selsavel.cut

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddKt
import androidx.compose.material.icons.filled.DeleteKt
import androidx.compose.material.icons.filled.EditKt
import androidx.compose.material.icons.filled.UndoKt
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt

object `ComposableSingletons$MainActivityKt` {
    /**
     * This is the innermost content of the app tree. It passes 0 as changed, so CutAppModern
     * receives no stability hints and decides for itself whether to skip.
     */
    private var lambda1078245775: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(-1078245775, false) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C268@11634L14:MainActivity.kt#3gv3yk")
        // Worked gate: changed = 2 gives 2 and 3 = 2, so the composer may skip the group. Any
        // other value of the low two bits, such as 3 with the force bit set, runs the body.
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            // Tracing only runs while a trace is active, and the end call below is guarded the
            // same way, so events always pair.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1078245775, changed, -1, "com.selsavel.cut.ComposableSingletons\$MainActivityKt.lambda\$-1078245775.<anonymous> (MainActivity.kt:268)")
            }
            MainActivityKt.CutAppModern(composer, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * This lambda expands a Box layout in place. The code around it opens and closes the node
     * groups and source markers directly, instead of calling a Box function.
     */
    private var lambda1112577264: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(-1112577264, false) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C263@11361L323:MainActivity.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1112577264, changed, -1, "com.selsavel.cut.ComposableSingletons\$MainActivityKt.lambda\$-1112577264.<anonymous> (MainActivity.kt:263)")
            }
            // Full-size dark Box hosting the app surface
            val modifier = BackgroundKt.`background_bw27NRU$default`(SizeKt.`fillMaxSize$default`(Modifier.Companion, 0.0f, 1, null), ColorKt.Color(4279045389), null, 2, null)
            // Markers open here and at the next four starts: Box, Layout, ReusableComposeNode, the
            // Box content and this screen's content. The five ends further down close them
            // innermost first.
            ComposerKt.sourceInformationMarkerStart(composer, 1042775818, "CC(Box)N(modifier,contentAlignment,propagateMinConstraints,content)71@3424L131:Box.kt#2w3rfo")
            // The policy places children at the top start and passes false, so the Box's minimum
            // constraints are not forced onto its children.
            val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false)
            ComposerKt.sourceInformationMarkerStart(composer, -1159599143, "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh")
            // The hash of the current composite key is written onto the node below, tying the node
            // to its position in composition.
            val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            // Materializing resolves any composed modifier elements against this composer, so the
            // node receives a plain modifier chain.
            val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Companion.getConstructor()
            ComposerKt.sourceInformationMarkerStart(composer, -553112988, "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp")
            // This guards the applier type before any node is emitted. If the check fails,
            // invalidApplier is called instead of continuing.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            // This opens a node group. It is closed by endNode further down, before the outer
            // markers end.
            composer.startReusableNode()
            // On the first pass the node is built from the factory. On later passes the existing
            // node is reused, so its identity and state carry over.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The Updater writes properties onto the node in order. set writes only when the value
            // differs from the last one stored. init writes only when the node is new. reconcile
            // runs its block on every pass.
            val updater = Updater.constructor_impl(composer)
            Updater.set_impl_2(updater, policy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set_impl_2(updater, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            Updater.init_impl_2(updater, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash())
            Updater.reconcile_impl(updater, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion())
            // The modifier is written after the policy, locals and key hash.
            Updater.set_impl_2(updater, materializedModifier, ComposeUiNode.Companion.getSetModifier())
            ComposerKt.sourceInformationMarkerStart(composer, 1833054614, "C72@3469L9:Box.kt#2w3rfo")
            val scope: BoxScope = BoxScopeInstance
            ComposerKt.sourceInformationMarkerStart(composer, -736035753, "C264@11452L214:MainActivity.kt#3gv3yk")
            // fillMaxSize comes first and systemBarsPadding second, so the Surface covers the
            // screen but keeps its content inside the system bars. Its color is the same long as
            // the Box background. The mask 122 = 0b1111010 lets positions 1, 3, 4, 5 and 6 take
            // defaults, so only the modifier, color and content are passed. The changed value
            // 12583296 = 384 + 12582912 flags the color and the content lambda as static.
            SurfaceKt.Surface_T9BRK9s(WindowInsetsPadding_androidKt.systemBarsPadding(SizeKt.`fillMaxSize$default`(Modifier.Companion, 0.0f, 1, null)), null, ColorKt.Color(4279045389), 0L, 0.0f, 0.0f, null, `ComposableSingletons$MainActivityKt`.lambda1078245775, composer, 12583296, 122)
            ComposerKt.sourceInformationMarkerEnd(composer)
            ComposerKt.sourceInformationMarkerEnd(composer)
            // endNode closes the node opened by startReusableNode. It must come before the three
            // outer markers are ended.
            composer.endNode()
            ComposerKt.sourceInformationMarkerEnd(composer)
            ComposerKt.sourceInformationMarkerEnd(composer)
            ComposerKt.sourceInformationMarkerEnd(composer)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * This is the outermost root of the app tree. It sets the theme, then hands off to the
     * Box-and-Surface lambda.
     */
    private var lambda1169098596: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(1169098596, false) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C262@11296L402:MainActivity.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1169098596, changed, -1, "com.selsavel.cut.ComposableSingletons\$MainActivityKt.lambda\$1169098596.<anonymous> (MainActivity.kt:262)")
            }
            // Every color argument is 0L, but the masks -1 and 65535 mark all of them as
            // defaulted, so the library's own dark scheme is used. The MaterialTheme mask 6
            // defaults shapes and typography. The changed value 3072 marks the content lambda as
            // static.
            MaterialThemeKt.MaterialTheme(ColorSchemeKt.`darkColorScheme__VG5OTI$default`(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535, null), null, null, `ComposableSingletons$MainActivityKt`.lambda1112577264, composer, 3072, 6)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * The mask 262074 = 262142 − 4 − 64, so the color (position 2) and the font weight (position
     * 6) are passed. The changed value 1573254 = 390 + 1572864 flags the text, the color and the
     * weight as static.
     */
    private var lambda1480211618: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(-1480211618, false) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C974@40769L62:MainActivity.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1480211618, changed, -1, "com.selsavel.cut.ComposableSingletons\$MainActivityKt.lambda\$-1480211618.<anonymous> (MainActivity.kt:974)")
            }
            TextKt.Text_Nvy7gAk("Cut", null, Color.Companion.getWhite_0d7_KjU(), null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262074)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * The Icon mask 4 defaults only the modifier. The tint is white, and the description is "Khôi
     * phục".
     */
    private var lambda501584447: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(501584447, false) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C1281@58826L78:MainActivity.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(501584447, changed, -1, "com.selsavel.cut.ComposableSingletons\$MainActivityKt.lambda\$501584447.<anonymous> (MainActivity.kt:1281)")
            }
            IconKt.Icon_ww6aTOc(UndoKt.getUndo(Icons.Default), "Khôi phục", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * This row draws an add icon, an 8 dp spacer and bold text, in that order. The Icon mask 12
     * defaults both the modifier and the tint, so the 0L tint is not used. The Text mask 262078 =
     * 262142 − 64 passes only the font weight, so the text color comes from its default.
     */
    private var lambda1117653545: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(1117653545, false) { _: RowScope, composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C1365@62433L50,1366@62512L39,1367@62580L55:MainActivity.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1117653545, changed, -1, "com.selsavel.cut.ComposableSingletons\$MainActivityKt.lambda\$1117653545.<anonymous> (MainActivity.kt:1365)")
            }
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.Default), null, null, 0L, composer, 48, 12)
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(8f)), composer, 6)
            TextKt.Text_Nvy7gAk("Bắt Đầu Dự Án Mới", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * This is an edit icon tinted light gray. Mask 4 means the modifier takes its default.
     */
    private var lambda1008264577: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(-1008264577, false) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C2315@125793L80:MainActivity.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1008264577, changed, -1, "com.selsavel.cut.ComposableSingletons\$MainActivityKt.lambda\$-1008264577.<anonymous> (MainActivity.kt:2315)")
            }
            IconKt.Icon_ww6aTOc(EditKt.getEdit(Icons.Default), "Đổi tên", null, Color.Companion.getLightGray_0d7_KjU(), composer, 3120, 4)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * The mask 262138 passes the color, white here, along with the text. The changed value 390
     * flags both.
     */
    private var lambda1014625235: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(-1014625235, false) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C1998@108411L52:MainActivity.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1014625235, changed, -1, "com.selsavel.cut.ComposableSingletons\$MainActivityKt.lambda\$-1014625235.<anonymous> (MainActivity.kt:1998)")
            }
            TextKt.Text_Nvy7gAk("Thêm Chữ (Text Overlay)", null, Color.Companion.getWhite_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * This uses the same argument layout as the white label above, but the color is gray.
     */
    private var lambda1180486925: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(-1180486925, false) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C2003@108652L44:MainActivity.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1180486925, changed, -1, "com.selsavel.cut.ComposableSingletons\$MainActivityKt.lambda\$-1180486925.<anonymous> (MainActivity.kt:2003)")
            }
            TextKt.Text_Nvy7gAk("Nhập nội dung...", null, Color.Companion.getGray_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * The color long 4282090230 is the same value used by the add icon on the library screen and
     * by the "Lưu" label below.
     */
    private var lambda341411732: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(341411732, false) { _: RowScope, composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C2022@109638L37:MainActivity.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(341411732, changed, -1, "com.selsavel.cut.ComposableSingletons\$MainActivityKt.lambda\$341411732.<anonymous> (MainActivity.kt:2022)")
            }
            TextKt.Text_Nvy7gAk("OK", null, ColorKt.Color(4282090230), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * This "Hủy" is gray. The one in lambda955829060 passes white instead, with the same masks.
     */
    private var lambda679699282: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(679699282, false) { _: RowScope, composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C2027@109826L31:MainActivity.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(679699282, changed, -1, "com.selsavel.cut.ComposableSingletons\$MainActivityKt.lambda\$679699282.<anonymous> (MainActivity.kt:2027)")
            }
            TextKt.Text_Nvy7gAk("Hủy", null, Color.Companion.getGray_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    private var lambda955829060: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(-955829060, false) { _: RowScope, composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C2135@115236L32:MainActivity.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-955829060, changed, -1, "com.selsavel.cut.ComposableSingletons\$MainActivityKt.lambda\$-955829060.<anonymous> (MainActivity.kt:2135)")
            }
            TextKt.Text_Nvy7gAk("Hủy", null, Color.Companion.getWhite_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * This is a red delete icon described as "Xóa". Mask 4 means the modifier takes its default.
     */
    private var lambda1080442275: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(-1080442275, false) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C2143@115767L72:MainActivity.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1080442275, changed, -1, "com.selsavel.cut.ComposableSingletons\$MainActivityKt.lambda\$-1080442275.<anonymous> (MainActivity.kt:2143)")
            }
            IconKt.Icon_ww6aTOc(DeleteKt.getDelete(Icons.Default), "Xóa", null, Color.Companion.getRed_0d7_KjU(), composer, 3120, 4)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * This row draws a white add icon, an 8 dp spacer, and 18 sp bold white text. The Text mask
     * 262058 = 262142 − 4 − 16 − 64 passes the color, the font size and the weight. The changed
     * value 1597830 = 390 + 24576 + 1572864 flags the text, color, size and weight as static.
     */
    private var lambda713093616: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(713093616, false) { _: RowScope, composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C2181@117399L70,2182@117486L28,2183@117531L94:MainActivity.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(713093616, changed, -1, "com.selsavel.cut.ComposableSingletons\$MainActivityKt.lambda\$713093616.<anonymous> (MainActivity.kt:2181)")
            }
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.Default), null, null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4)
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(8f)), composer, 6)
            TextKt.Text_Nvy7gAk("Bắt Đầu Dự Án Mới", null, Color.Companion.getWhite_0d7_KjU(), null, TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * This "Lưu" label uses the same fixed color long as "OK", so both read alike.
     */
    private var lambda337204298: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(-337204298, false) { _: RowScope, composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C2206@118675L38:MainActivity.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-337204298, changed, -1, "com.selsavel.cut.ComposableSingletons\$MainActivityKt.lambda\$-337204298.<anonymous> (MainActivity.kt:2206)")
            }
            TextKt.Text_Nvy7gAk("Lưu", null, ColorKt.Color(4282090230), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * This has the same gray "Hủy" layout as lambda679699282, under its own key.
     */
    private var lambda1721401972: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(1721401972, false) { _: RowScope, composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C2209@118852L31:MainActivity.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1721401972, changed, -1, "com.selsavel.cut.ComposableSingletons\$MainActivityKt.lambda\$1721401972.<anonymous> (MainActivity.kt:2209)")
            }
            TextKt.Text_Nvy7gAk("Hủy", null, Color.Companion.getGray_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * This title text leaves every argument except the string at its default, with mask 262142.
     */
    private var lambda437854513: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(-437854513, false) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C2191@117893L21:MainActivity.kt#3gv3yk")
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-437854513, changed, -1, "com.selsavel.cut.ComposableSingletons\$MainActivityKt.lambda\$-437854513.<anonymous> (MainActivity.kt:2191)")
            }
            TextKt.Text_Nvy7gAk("Đổi tên dự án", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * Each getter returns its field without copying it. Fields built with a negative key, such as
     * -1078245775 here, keep the same digits in both the field name and the getter name.
     */
    fun `getLambda$_1078245775$app`(): Function2<Composer, Int, Unit> {
        return lambda1078245775
    }

    fun `getLambda$_1112577264$app`(): Function2<Composer, Int, Unit> {
        return lambda1112577264
    }

    fun `getLambda$1169098596$app`(): Function2<Composer, Int, Unit> {
        return lambda1169098596
    }

    fun `getLambda$_1480211618$app`(): Function2<Composer, Int, Unit> {
        return lambda1480211618
    }

    fun `getLambda$501584447$app`(): Function2<Composer, Int, Unit> {
        return lambda501584447
    }

    fun `getLambda$1117653545$app`(): Function3<RowScope, Composer, Int, Unit> {
        return lambda1117653545
    }

    fun `getLambda$_1008264577$app`(): Function2<Composer, Int, Unit> {
        return lambda1008264577
    }

    fun `getLambda$_1014625235$app`(): Function2<Composer, Int, Unit> {
        return lambda1014625235
    }

    fun `getLambda$_1180486925$app`(): Function2<Composer, Int, Unit> {
        return lambda1180486925
    }

    fun `getLambda$341411732$app`(): Function3<RowScope, Composer, Int, Unit> {
        return lambda341411732
    }

    fun `getLambda$679699282$app`(): Function3<RowScope, Composer, Int, Unit> {
        return lambda679699282
    }

    fun `getLambda$_955829060$app`(): Function3<RowScope, Composer, Int, Unit> {
        return lambda955829060
    }

    fun `getLambda$_1080442275$app`(): Function2<Composer, Int, Unit> {
        return lambda1080442275
    }

    fun `getLambda$713093616$app`(): Function3<RowScope, Composer, Int, Unit> {
        return lambda713093616
    }

    fun `getLambda$_337204298$app`(): Function3<RowScope, Composer, Int, Unit> {
        return lambda337204298
    }

    fun `getLambda$1721401972$app`(): Function3<RowScope, Composer, Int, Unit> {
        return lambda1721401972
    }

    fun `getLambda$_437854513$app`(): Function2<Composer, Int, Unit> {
        return lambda437854513
    }
}
