/*
 * Tests the project list on the home screen through runApp, with projects saved straight into
 * ProjectRepository before the app starts and read back from it afterwards. They check the order
 * of the list, renaming, deleting one project behind a confirmation, and deleting several after a
 * long press starts selection.
 */
package com.selsavel.cut

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * Reads and writes the same storage that the app uses.
     */
    private val repo = ProjectRepository(RuntimeEnvironment.getApplication())

    /** Saves the named projects, each newer than the one before. */
    private fun save(vararg names: String) = names.forEachIndexed { i, name ->
        repo.saveProject(ProjectData("p$i", name, 1000L + i, null, 0, null, 1f, 0.5f, 0.5f, null, null, null))
    }

    private fun names() = repo.getProjects().map { it.name }

    @Test
    fun listsProjectsNewestFirst() {
        save("Cũ", "Mới")
        runApp {
            val top = { name: String -> onNodeWithText(name).fetchSemanticsNode().boundsInRoot.top }
            // "Mới" was saved second, has the larger lastModified, and so sits higher on the
            // screen.
            assertTrue(top("Mới") < top("Cũ"))
        }
    }

    @Test
    fun renameSavesOnlyANonBlankName() {
        save("A")
        runApp {
            onNodeWithContentDescription("Đổi tên").performClick()
            onNode(hasSetTextAction()).performTextReplacement(" ")
            // A blank name does not save and the dialog stays open, so it has to be closed with
            // "Hủy".
            onNodeWithText("Lưu").performClick()
            onNodeWithText("Hủy").performClick()
            assertEquals(listOf("A"), names())
            onNodeWithContentDescription("Đổi tên").performClick()
            onNode(hasSetTextAction()).performTextReplacement("Phim hè")
            onNodeWithText("Lưu").performClick()
            onNodeWithText("Phim hè").assertExists()
            assertEquals(listOf("Phim hè"), names())
        }
    }

    @Test
    fun deleteAsksFirst() {
        save("A", "B")
        runApp {
            // The list is newest first, so the first delete icon belongs to B.
            onAllNodesWithContentDescription("Xóa")[0].performClick()
            onNodeWithText("Hủy").performClick()
            assertEquals(listOf("A", "B"), names())
            onAllNodesWithContentDescription("Xóa")[0].performClick()
            // The dialog's confirm button has the same label as the icon.
            onNodeWithText("Xóa").performClick()
            onNodeWithText("B").assertDoesNotExist()
            assertEquals(listOf("A"), names())
        }
    }

    @Test
    fun deletesSeveralSelected() {
        save("A", "B", "C")
        runApp {
            // A long press starts selection, and further taps add to it.
            onNodeWithText("A").performTouchInput { longClick() }
            onNodeWithText("C").performClick()
            // With a selection active there is a single delete control, since
            // onNodeWithContentDescription needs exactly one match.
            onNodeWithContentDescription("Xóa").performClick()
            onNodeWithText("Xóa").performClick()
            assertEquals(listOf("B"), names())
            onNodeWithText("Bắt Đầu Dự Án Mới").assertExists()
        }
    }
}
