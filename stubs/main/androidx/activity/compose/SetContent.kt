// Stand-in for androidx.activity.compose's setContent and its Android window: shows the content
// in a phone-sized Compose for Desktop window, with the activity as LocalContext, when there is a
// display; closing the window finishes the activity. With no display it only keeps the content.
package androidx.activity.compose

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.platform.LocalContext
import java.awt.Dimension
import java.awt.GraphicsEnvironment
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import javax.swing.SwingUtilities
import javax.swing.WindowConstants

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
            setContent { CompositionLocalProvider(LocalContext provides activity, content) }
            isVisible = true
        }
    }
}
