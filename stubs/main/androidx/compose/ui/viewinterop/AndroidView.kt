// Stand-in for Compose's Android-only AndroidView (androidx.compose.ui:ui on Android). The view it
// hosts here is the player's renderer, which draws nothing on this host: the view is made once with
// LocalContext and updated on each recomposition, and a plain dark box takes its place.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    SideEffect { update(view) }
    Box(modifier.background(Color(0xFF0A0A0A)))
}
