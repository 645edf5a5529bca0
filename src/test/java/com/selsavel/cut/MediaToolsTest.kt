/*
 * Checks the media helpers against files made on the spot by a host ffmpeg: duration and evenly
 * spaced thumbnails, waveform peaks for a tone and for silence, and the VideoThumbnail composable
 * showing its clip's first frame. makeMedia is shared with the other test classes, and every test
 * that calls it needs ffmpeg on the PATH.
 */
package com.selsavel.cut

import android.net.Uri
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.v2.runComposeUiTest
import com.selsavel.cut.host.addToGallery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A media file made now by ffmpeg from lavfi sources, e.g. "testsrc=duration=2". */
internal fun makeMedia(name: String, vararg sources: String): File =
    File(RuntimeEnvironment.getApplication().cacheDir, name).also { file ->
        val inputs = sources.flatMap { listOf("-f", "lavfi", "-i", it) }
        // Each lavfi source becomes its own input, and the file name's extension chooses the
        // container; yuv420p keeps the video widely decodable.
        val process = ProcessBuilder(listOf("ffmpeg", "-v", "error", "-y") + inputs + listOf("-pix_fmt", "yuv420p", file.path))
            .inheritIO().start()
        // A non-zero exit code fails the test at once, and inheritIO shows ffmpeg's error output.
        assertEquals(0, process.waitFor())
    }

@RunWith(RobolectricTestRunner::class)
class MediaToolsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun durationAndThumbnailsComeFromTheClip() {
        val clip = addToGallery(context, makeMedia("clip.mp4", "testsrc=size=320x240:rate=30:duration=2"))
        val notMedia = File(context.cacheDir, "notes.mp4").apply { writeText("không phải video") }

        assertEquals(2000.0, getMediaDuration(context, clip).toDouble(), 100.0)
        // A file that is not media must give no positive duration.
        assertTrue(getMediaDuration(context, Uri.fromFile(notMedia)) <= 0)
        // Four frames of a 2 s clip are taken at 0, 0.5, 1 and 1.5 s.
        val thumbnails = extractVideoThumbnails(context, clip, 4)
        assertEquals(4, thumbnails.size)
        thumbnails.forEach { assertEquals(320 to 240, it.width to it.height) }
        // testsrc's colour band scrolls, so evenly spaced frames differ there.
        val band = { i: Int -> (0 until 320).map { thumbnails[i].getPixel(it, 195) } }
        // Frames 0 and 3 lie 1.5 s apart, so their bands differ.
        assertNotEquals(band(0), band(3))
    }

    @Test
    fun toneHasAWaveformAndSilenceIsFlat() {
        val tone = makeMedia("tone.m4a", "sine=frequency=440:duration=1")
        val silence = makeMedia("silence.m4a", "anullsrc=r=44100:cl=mono:d=1")

        val peaks = AudioWaveformGenerator.generateWaveform(context, Uri.fromFile(tone))!!
        assertTrue(peaks.isNotEmpty() && peaks.max() > 0.05f && peaks.max() <= 1f)
        // Peaks are divided by 32768, so the tone stays at or below 1 and silence gives only
        // zeros.
        assertTrue(AudioWaveformGenerator.generateWaveform(context, Uri.fromFile(silence))!!.all { it == 0f })
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun videoThumbnailShowsTheOpeningFrame() = runComposeUiTest {
        val clip = addToGallery(context, makeMedia("red.mp4", "color=c=red:s=64x48:d=1"))
        setContent {
            CompositionLocalProvider(LocalContext provides context) {
                VideoThumbnail(clip.toString(), Modifier.testTag("frame"))
            }
        }
        // Before a frame loads the composable is an empty Box with no size, so a width above zero
        // means the image is shown.
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasTestTag("frame")).fetchSemanticsNodes().single().size.width > 0 }
        val image = onNodeWithTag("frame").captureToImage().toPixelMap()
        val centre = image[image.width / 2, image.height / 2]
        // The clip is plain red, so the centre pixel must be red and not black.
        assertTrue(centre.red > 0.9f && centre.green < 0.1f && centre != Color.Black)
    }
}
