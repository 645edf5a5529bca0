/*
 * Runs the real video export on files made by ffmpeg and checks its outcome as a user would: the
 * toast shown, the progress value, and the file found in the gallery, measured with ffprobe. The
 * export runs on a background coroutine while the test thread pumps the main looper, since the
 * toast has to be posted there. Each export is given one shared progress state and one exporting
 * flag, and the flag must be false once the export ends, whether it succeeds or fails.
 */
package com.selsavel.cut

import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateOf
import com.selsavel.cut.host.addToGallery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExportVideoTest {
    private val context = RuntimeEnvironment.getApplication()
    private val progress = mutableStateOf(0)
    /**
     * Starts true so the test can see runVideoExport clear it.
     */
    private val exporting = mutableStateOf(true)

    // Runs the export off the main thread and keeps the main looper going for its toast.
    private fun export(
        segments: List<MainVideoSegment>,
        overlays: List<OverlayTrackData> = emptyList(),
        texts: List<TextTrackData> = emptyList(),
        audio: List<AudioTrackData> = emptyList(),
    ) {
        // Runs on Dispatchers.Default so that this thread stays free to drive the main looper.
        val job = CoroutineScope(Dispatchers.Default).launch {
            runVideoExport(
                context, segments.sumOf { it.durationMs }, mutableStateOf(segments[0].uri), mutableStateOf(audio),
                mutableStateOf(texts), mutableStateOf(overlays), mutableStateOf(segments), mutableStateOf(1f),
                mutableStateOf(0.8f), mutableStateOf(0.5f), mutableStateOf(0.4f), progress, exporting,
            )
        }
        // Idles the looper until the job ends; without this the toast would never be posted and
        // the loop would spin on the job alone.
        while (job.isActive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertFalse(exporting.value)
    }

    /**
     * Returns the file paths of the gallery videos under Movies/Cut, since ffprobe needs a path on
     * disk.
     */
    private fun exportedFiles(): List<String> = context.contentResolver.query(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA),
        "${MediaStore.MediaColumns.RELATIVE_PATH} LIKE 'Movies/Cut%'", null, null,
    )!!.use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }

    @Test
    fun projectIsExportedIntoTheGallery() {
        // The first clip has both video and sound, 3 s long.
        val first = addToGallery(context, makeMedia("a.mp4", "testsrc=size=320x240:duration=3", "sine=duration=3"))
        val second = addToGallery(context, makeMedia("b.mp4", "testsrc2=size=320x240:duration=2"))
        val music = addToGallery(context, makeMedia("music.m4a", "sine=frequency=880:duration=2"))

        // The first segment plays 1000 to 2500 ms of its clip and the second plays 1000 ms at half
        // volume, 2.5 s in all.
        export(
            listOf(
                MainVideoSegment(uri = first, startTimeMs = 0, trimStartMs = 1000, durationMs = 1500),
                MainVideoSegment(uri = second, startTimeMs = 1500, durationMs = 1000, volume = 0.5f),
            ),
            overlays = listOf(OverlayTrackData(uri = second, startTimeMs = 500, durationMs = 1000, offsetX = 0.7f)),
            texts = listOf(TextTrackData(text = "Xin chào: 100%", startTimeMs = 0, durationMs = 2000, offsetY = 0.2f)),
            audio = listOf(AudioTrackData(uri = music, startTimeMs = 1000, durationMs = 2000)),
        )

        assertEquals("Đã xuất video thành công!", ShadowToast.getTextOfLatestToast())
        assertEquals(100, progress.value)
        // With csv=p=0, ffprobe prints a width,height line for each stream and ends with the
        // container duration.
        val probe = ProcessBuilder(
            "ffprobe", "-v", "error", "-show_entries", "stream=width,height:format=duration", "-of", "csv=p=0",
            exportedFiles().single(),
        ).start().inputStream.bufferedReader().readLines()
        // A square project frame (ratio 1) inside the 320x240 main video; 1.5 s + 1 s.
        assertEquals("240,240", probe.first())
        assertEquals(2.5, probe.last().toDouble(), 0.1)
    }

    @Test
    fun unreadableClipEndsInTheFailureToast() {
        // A file with text in it and no media at all.
        val broken = File(context.cacheDir, "broken.mp4").apply { writeText("không phải video") }

        export(listOf(MainVideoSegment(uri = Uri.fromFile(broken), startTimeMs = 0, durationMs = 5000)))

        // The failure must still end the export with a toast and leave nothing in the gallery.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Lỗi khi xuất video"))
        assertTrue(exportedFiles().isEmpty())
    }
}
