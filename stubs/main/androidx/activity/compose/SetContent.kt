// Stand-in for androidx.activity.compose's setContent and its Android window: shows the content
// in a phone-sized Compose for Desktop window, with the activity as LocalContext, when there is a
// display; closing the window finishes the activity. With no display it only keeps the content.
// The window also shows the system's toasts (shownToast, which the host sets) over the content.
package androidx.activity.compose

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.awt.Dimension
import java.awt.GraphicsEnvironment
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import javax.swing.SwingUtilities
import javax.swing.WindowConstants

val shownToast = mutableStateOf<String?>(null)

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    this.content = content
    if (GraphicsEnvironment.isHeadless()) return
    val activity = this
    val title = title.toString()
    SwingUtilities.invokeLater {
        // Compose runs click handlers on this thread; Toast and Handler want a Looper here.
        if (Looper.myLooper() == null) Looper.prepare()
        ComposeWindow().apply {
            this.title = title
            defaultCloseOperation = WindowConstants.DISPOSE_ON_CLOSE
            size = Dimension(400, 820)
            addWindowListener(object : WindowAdapter() {
                override fun windowClosed(e: WindowEvent) {
                    Handler(Looper.getMainLooper()).post { activity.finish() }
                }
            })
            setContent {
                CompositionLocalProvider(LocalContext provides activity) {
                    Box(Modifier.fillMaxSize()) {
                        content()
                        shownToast.value?.let {
                            Text(it, Modifier.align(Alignment.BottomCenter).padding(32.dp)
                                .background(Color(0xFF424242), RoundedCornerShape(16.dp)).padding(16.dp, 8.dp), Color.White)
                        }
                    }
                }
            }
            isVisible = true
        }
    }
}
