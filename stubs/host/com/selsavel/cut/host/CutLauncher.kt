// The start on this host, not a test: plain runs exclude it; `-Dtest=CutLauncher`
// runs it. It runs MainActivity under Robolectric and keeps the main looper moving until the
// activity's window closes or -Dcut.seconds pass. It also stands in for the phone's storage:
// -Dcut.media names a folder whose files go into the device's gallery at start (sorted by name, so
// saved projects' Uris keep pointing at the same files); -Dcut.data names a folder that keeps the
// app's SharedPreferences from one start to the next and receives the videos it exported to Movies.
package com.selsavel.cut.host

import android.app.Application
import android.app.QueuedWork
import android.content.ContentUris
import android.content.Context
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.compose.shownToast
import androidx.activity.result.contract.PermissionDialog
import com.selsavel.cut.MainActivity
import java.awt.GraphicsEnvironment
import java.awt.Window
import java.io.File
import java.time.Duration
import javax.swing.SwingUtilities
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runner.Runner
import org.junit.runner.notification.RunNotifier
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The system permission dialog's "allow" grants on this device. */
fun installPermissionDialog() {
    PermissionDialog.allow = true
    PermissionDialog.grant = { context, permissions ->
        shadowOf(context.applicationContext as Application).grantPermissions(*permissions)
    }
}

@RunWith(CutLauncher.WithDisplay::class)
class CutLauncher {
    /** RobolectricTestRunner's static initializer makes AWT headless: ask AWT before it runs. */
    class WithDisplay(type: Class<*>) : Runner() {
        private val runner = GraphicsEnvironment.isHeadless().let { RobolectricTestRunner(type) }
        override fun getDescription() = runner.description
        override fun run(notifier: RunNotifier) = runner.run(notifier)
    }

    private fun setting(name: String) = System.getProperty(name).orEmpty().takeIf { it.isNotBlank() }

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        installPermissionDialog()
        val added = setting("cut.media")?.let { File(it).listFiles() }?.filter { it.isFile }?.sortedBy { it.name }
            ?.mapNotNull { file ->
                try { ContentUris.parseId(addToGallery(app, file)) } catch (e: IllegalArgumentException) { null } // not media
            }
        val data = setting("cut.data")?.let { File(it).absoluteFile }
        val prefs = File(app.dataDir, "shared_prefs")
        data?.resolve("shared_prefs")?.takeIf { it.isDirectory }?.copyRecursively(prefs, overwrite = true)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val seconds = setting("cut.seconds")?.toLong() ?: 0
        val start = System.nanoTime()
        var last = start
        var toasts = 0
        var toastAt = start
        while (!activity.isFinishing && (seconds <= 0 || System.nanoTime() - start < seconds * 1_000_000_000)) {
            Thread.sleep(10)
            val now = System.nanoTime()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last))
            last = now
            // A toast shows in the window (and the log) for 3.5 s, as Toast.LENGTH_LONG does.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount()
                toastAt = now
                shownToast.value = ShadowToast.getTextOfLatestToast().also { println("Toast: $it") }
            } else if (now - toastAt > 3_500_000_000) {
                shownToast.value = null
            }
        }
        SwingUtilities.invokeAndWait { Window.getWindows().forEach { it.dispose() } }
        if (data == null) return
        QueuedWork.waitToFinish()
        if (prefs.isDirectory) prefs.copyRecursively(data.resolve("shared_prefs"), overwrite = true)
        copyExportedMovies(app, data.resolve("Movies"), added?.maxOrNull() ?: 0)
    }

    /** Videos the app put under Movies: the rows after the gallery's last one, [lastGalleryId]. */
    private fun copyExportedMovies(context: Context, dir: File, lastGalleryId: Long) {
        val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME)
        context.contentResolver.query(collection, columns, "${MediaStore.MediaColumns.RELATIVE_PATH} LIKE 'Movies%' AND _id > ?", arrayOf("$lastGalleryId"), null)?.use {
            while (it.moveToNext()) {
                dir.mkdirs()
                context.contentResolver.openInputStream(ContentUris.withAppendedId(collection, it.getLong(0)))!!.use { input ->
                    dir.resolve(it.getString(1)).outputStream().use(input::copyTo)
                }
            }
        }
    }
}
