/*
 * Robolectric Compose UI tests that run the whole app through runApp on clips made by ffmpeg and
 * put in the gallery, then check the editor by its geometry and pixels rather than its state.
 * Helpers build on each other: media and clip make files, pick answers the library screen,
 * newProject waits until one segment per picked name is laid out, and addText fills the text
 * dialog. The timeline is read through semantics bounds of nodes tagged "segment" and "block", and
 * colours tells when a thumbnail or waveform has actually drawn. Because media loads off the main
 * thread, every test waits with waitUntil before it measures.
 */
package com.selsavel.cut

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pinch
import androidx.compose.ui.test.percentOffset
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.unit.toSize
import com.selsavel.cut.host.addToGallery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class EditorScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Makes the file with makeMedia and returns what addToGallery returns; later tests pass that
     * value on as the clip's uri.
     */
    private fun media(name: String, source: String) = addToGallery(app, makeMedia(name, source))

    /**
     * A 160x90 test pattern at 10 fps; segment widths follow duration, so a 2 s and a 3 s clip
     * give a width ratio of 1.5.
     */
    private fun clip(name: String, seconds: Int) = media(name, "testsrc=size=160x90:rate=10:duration=$seconds")

    private fun ComposeUiTest.nodes(tag: String) = onAllNodesWithTag(tag).fetchSemanticsNodes()

    /**
     * Root coordinates, so a segment scrolled past the left edge has a negative left.
     */
    private fun SemanticsNode.bounds() = Rect(positionInRoot, size.toSize())

    /** The bounds of the tagged nodes, left to right (top to bottom for blocks), off screen too. */
    private fun ComposeUiTest.segments() = nodes("segment").map { it.bounds() }.sortedBy { it.left }
    private fun ComposeUiTest.blocks() = nodes("block").map { it.bounds() }.sortedBy { it.top }

    /**
     * Sorts the tagged nodes by the given coordinate, takes the i-th, and matches it by semantics
     * id, so later gestures still hit that node after a swap reorders the list.
     */
    private fun ComposeUiTest.node(tag: String, at: (Rect) -> Float, i: Int) =
        nodes(tag).sortedBy { at(it.bounds()) }[i].id.let { id -> onNode(SemanticsMatcher("#$id") { it.id == id }) }

    /**
     * Counts the distinct colours along the middle row of the node's captured image: an empty
     * block gives about one, a drawn thumbnail more than 10, a waveform more than 2.
     */
    private fun ComposeUiTest.colours(tag: String, at: (Rect) -> Float, i: Int) =
        node(tag, at, i).captureToImage().toPixelMap().let { p -> (0 until p.width).map { p[it, p.height / 2] }.toSet().size }

    private fun ComposeUiTest.pick(vararg names: String) {
        // The permission button is clicked only when shown, because onNodeWithText fails when
        // nothing matches.
        if (onAllNodesWithText("Cấp quyền").fetchSemanticsNodes().isNotEmpty()) onNodeWithText("Cấp quyền").performClick()
        names.forEach { onNodeWithContentDescription(it).performClick() }
        onNodeWithText("Thêm").performClick()
    }

    private fun ComposeUiTest.newProject(vararg names: String) {
        onNodeWithText("Bắt Đầu Dự Án Mới").performClick()
        pick(*names)
        // One segment per picked name means every clip was loaded and laid out end to end.
        waitUntil(timeoutMillis = 30_000) { segments().size == names.size }
    }

    private fun ComposeUiTest.addText(text: String) {
        onNodeWithText("Chữ").performClick()
        // The dialog has a single editable field, so hasSetTextAction finds it.
        onNode(hasSetTextAction()).performTextInput(text)
        onNodeWithText("OK").performClick()
    }

    @Test
    fun newProjectLaysClipsEndToEndWithThumbnailsAndLongPressDragSwapsThem() {
        clip("a.mp4", 2)
        clip("b.mp4", 3)
        runApp {
            newProject("a.mp4", "b.mp4")
            // Clip a lasts 2 s and clip b 3 s, so b starts where a ends and is 1.5 times as wide.
            val (a, b) = segments()
            assertEquals(0f, a.left, 1f)
            assertEquals(a.right, b.left, 1f)
            assertEquals(1.5f, b.width / a.width, 0.02f)
            // Waits for both thumbnails, so the swap below happens on fully loaded segments.
            waitUntil(timeoutMillis = 30_000) { colours("segment", Rect::left, 0) > 10 && colours("segment", Rect::left, 1) > 10 }
            // Holding for 1000 ms of event time makes a long press, then a drag of one segment
            // width to the left carries b over a.
            node("segment", Rect::left, 1).performTouchInput {
                down(center)
                advanceEventTime(1000)
                moveBy(Offset(-width.toFloat(), 0f))
                up()
            }
            // Lets the clock run so the drop is applied before the bounds are read again.
            mainClock.advanceTimeBy(100)
            // After the swap the 3 s clip comes first and the two still touch.
            assertEquals(listOf(b.width, a.width), segments().map { it.width })
            assertEquals(segments()[0].right, segments()[1].left, 1f)
        }
    }

    @Test
    fun mediaAppendsAClipAfterTheMainTrack() {
        clip("a.mp4", 2)
        clip("b.mp4", 3)
        runApp {
            newProject("a.mp4")
            onNodeWithText("Media").performClick()
            pick("b.mp4")
            waitUntil(timeoutMillis = 30_000) { segments().size == 2 }
            val (a, b) = segments()
            assertEquals(a.right, b.left, 1f)
            assertEquals(1.5f, b.width / a.width, 0.02f)
            // Total time is 2 s + 3 s = 5 s, with the playhead still at the start.
            onNodeWithText("00:00 / 00:05").assertExists()
        }
    }

    @Test
    fun zoomScrollAndPlayMoveTheTimeline() {
        clip("a.mp4", 5)
        runApp {
            newProject("a.mp4")
            val width = segments()[0].width
            // A tap at 90% across the zoom control sets 450%, and the segment grows by the same
            // factor.
            onNodeWithTag("zoom").performTouchInput { click(percentOffset(0.9f, 0.5f)) }
            onNodeWithText("Thu phóng 450%").assertExists()
            assertEquals(4.5f, segments()[0].width / width, 0.01f)
            onNodeWithContentDescription("Phát").performClick()
            // Playback time runs on the main looper, so idling it for 1500 ms advances the
            // position; the compose clock then lets the time text recompose.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            mainClock.advanceTimeBy(100)
            onNodeWithText("00:01 / 00:05").assertExists()
            onNodeWithContentDescription("Tạm dừng").performClick()
            val playhead = onNodeWithTag("playhead").fetchSemanticsNode().boundsInRoot.left - segments()[0].left
            // 1.5 s of a 5 s clip puts the playhead 0.3 of the segment width from its start.
            assertEquals(0.3f, playhead / segments()[0].width, 0.01f)
            // The timeline follows the finger: a drag to the left moves the view on in time.
            node("segment", Rect::left, 0).performTouchInput { swipeLeft(startX = 300f, endX = 50f) }
            assertTrue(segments()[0].left < -100f)
        }
    }

    @Test
    fun leavingSavesTheProjectAndReopeningRestoresIt() {
        clip("a.mp4", 2)
        media("tone.wav", "sine=frequency=440:duration=1")
        runApp {
            newProject("a.mp4")
            addText("Xin chào")
            // A quarter of a 2 s segment is 500 ms, the start asserted for the audio track below.
            val quarter = segments()[0].width / 4
            onNodeWithTag("ruler").performTouchInput { click(Offset(quarter, centerY)) }
            onNodeWithText("Âm thanh").performClick()
            pick("tone.wav")
            // Waits for the text block and the audio block, and for the top one to draw.
            waitUntil(timeoutMillis = 30_000) { nodes("block").size == 2 && colours("block", Rect::top, 0) > 2 }
            node("segment", Rect::left, 0).performClick()
            onNodeWithTag("preview").performTouchInput {
                // The fingers start 40 px apart and end 120 px apart; with the segment selected
                // this scales the main video, checked below as more than 1.5.
                pinch(center - Offset(20f, 0f), center - Offset(60f, 0f), center + Offset(20f, 0f), center + Offset(60f, 0f))
            }
            onNodeWithContentDescription("Quay lại").performClick()
            // Leaving the editor has already written the project, so reading it here needs no
            // wait.
            val saved = ProjectRepository(app).getProjects().single()
            assertTrue(saved.mainVideoScale > 1.5f)
            assertEquals(500f, saved.audioTracks!!.single().startTimeMs.toFloat(), 20f)
            assertEquals(listOf("Xin chào"), saved.textTracks!!.map { it.text })
            onNodeWithText(saved.name).performClick()
            // Thumbnails take longer than the audio track's reload: by then its start is restored.
            waitUntil(timeoutMillis = 30_000) { segments().size == 1 && colours("segment", Rect::left, 0) > 10 }
            onAllNodesWithText("Xin chào").assertCountEquals(2)
            onNodeWithContentDescription("Quay lại").performClick()
            // Opening and leaving again with no edits must save every field unchanged; only
            // lastModified is zeroed out of the comparison.
            assertEquals(saved.copy(lastModified = 0), ProjectRepository(app).getProjects().single().copy(lastModified = 0))
        }
    }

    @Test
    fun projectHoldingOnlyAVideoOpensAsOneSegment() {
        val uri = clip("a.mp4", 2)
        // A project with a main uri and a 2000 ms duration but mainVideoSegments null must still
        // load as a single segment.
        ProjectRepository(app).saveProject(ProjectData("p", "Cũ", 1L, uri.toString(), 2000L, null, 1f, 0.5f, 0.5f, null, null, null, mainVideoSegments = null))
        runApp {
            onNodeWithText("Cũ").performClick()
            waitUntil(timeoutMillis = 30_000) { segments().size == 1 }
        }
    }

    @Test
    fun tracksAddedAtThePlayheadMoveWithinBoundsAndUndoStepByStep() {
        clip("a.mp4", 4)
        clip("pip.mp4", 1)
        media("tone.wav", "sine=frequency=440:duration=1")
        runApp {
            newProject("a.mp4")
            val main = segments()[0]
            // The clip lasts 4 s, so a quarter of its width is one second on the timeline.
            val second = main.width / 4
            onNodeWithTag("ruler").performTouchInput { click(Offset(1.1f * second, centerY)) }
            onNodeWithText("Âm thanh").performClick()
            pick("tone.wav")
            onNodeWithText("Lớp phủ").performClick()
            pick("pip.mp4")
            // A blank text adds no block and no undo step, so only three blocks appear.
            addText("")
            addText("Xin chào")
            // Blocks sorted top to bottom: index 1 is the audio block that is dragged below.
            waitUntil(timeoutMillis = 30_000) { blocks().size == 3 && colours("block", Rect::top, 0) > 10 && colours("block", Rect::top, 1) > 2 }
            // Every track added is placed at the playhead, 1.1 s in.
            blocks().forEach { assertEquals(main.left + 1.1f * second, it.left, 1f) }
            val audio = { blocks()[1].left - main.left }
            node("block", Rect::top, 1).performTouchInput { swipeRight(centerX, centerX + 10 * second) }
            // A drag far to the right stops where the 1 s tone ends with the 4 s clip, at 3 s.
            assertEquals(3 * second, audio(), 1f)
            node("block", Rect::top, 1).performTouchInput { swipeLeft(centerX, centerX - 10 * second) }
            // A drag far to the left stops at 0.
            assertEquals(0f, audio(), 1f)
            val undo = onNodeWithContentDescription("Khôi phục")
            undo.performClick()
            // Undo steps back one action at a time: first the left drag, then the right drag, then
            // the text, the overlay and the audio in turn.
            assertEquals(3 * second, audio(), 1f)
            undo.performClick()
            assertEquals(1.1f * second, audio(), 1f)
            undo.performClick()
            assertEquals(2, blocks().size)
            undo.performClick()
            undo.performClick()
            assertEquals(0, blocks().size)
            undo.performClick()
            // One undo past the last track still leaves the main clip on the timeline.
            assertEquals(1, segments().size)
        }
    }
}
