package com.selsavel.cut

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.v2.runComposeUiTest
import com.selsavel.cut.host.installPermissionDialog
import org.robolectric.Robolectric

/**
 * For Robolectric tests: starts MainActivity and hosts the very content it handed to setContent in
 * a Compose UI test, with the activity as LocalContext. The permission dialog answers "allow"
 * unless the test sets PermissionDialog.allow = false.
 */
fun runApp(block: suspend ComposeUiTest.(MainActivity) -> Unit) {
    installPermissionDialog()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    runComposeUiTest {
        setContent { CompositionLocalProvider(LocalContext provides activity, activity.content!!) }
        block(activity)
    }
}
