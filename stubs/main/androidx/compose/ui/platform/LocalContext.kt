// Stand-in for Compose's Android-only LocalContext (androidx.compose.ui:ui on Android): the
// Context of the activity whose content is showing; setContent provides it.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
