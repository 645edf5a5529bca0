// Stand-in for androidx.activity's ComponentActivity (androidx.activity:activity): a plain
// Activity that keeps what setContent (androidx.activity.compose) was handed.
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.Composable

open class ComponentActivity : Activity() {
    /** The content handed to setContent; with no display, a test hosts it. */
    var content: (@Composable () -> Unit)? = null
        internal set
}
