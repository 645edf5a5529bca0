/*
 * Tests the media library on its own and through the app: whether a refused permission keeps
 * asking, and whether a picking session returns only the asked media types, in the order they were
 * tapped.
 */
package com.selsavel.cut

import android.Manifest
import androidx.activity.result.contract.PermissionDialog
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import com.selsavel.cut.host.addToGallery
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LibraryScreenTest {
    /**
     * PermissionDialog.allow is shared across tests, so each test sets it back to true.
     */
    @After
    fun allowAgain() {
        PermissionDialog.allow = true
    }

    @Test
    fun refusedPermissionKeepsAsking() {
        runApp {
            PermissionDialog.allow = false
            onNodeWithText("Bắt Đầu Dự Án Mới").performClick()
            onNodeWithText("Cấp quyền").performClick()
            // The permission button is still shown after being refused.
            onNodeWithText("Cấp quyền").assertExists()
        }
    }

    @Test
    fun picksOnlyAskedTypesInTapOrder() {
        val context = RuntimeEnvironment.getApplication()
        // The permission is granted up front, so no prompt appears and the screen is hosted alone
        // without runApp.
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val image = addToGallery(context, makeMedia("anh.png", "testsrc=size=64x48:duration=0.04"))
        val video = addToGallery(context, makeMedia("phim.mp4", "testsrc=size=64x48:duration=1"))
        addToGallery(context, makeMedia("nhac.m4a", "sine=duration=1"))
        var picked: List<MediaItem>? = null
        runComposeUiTest {
            setContent {
                CompositionLocalProvider(LocalContext provides context) {
                    // Only images and videos are asked for, so the audio file must not be listed.
                    LibraryScreen(setOf(MediaType.IMAGE, MediaType.VIDEO), { picked = it }, {})
                }
            }
            onNodeWithContentDescription("nhac", substring = true).assertDoesNotExist()
            // With nothing selected, adding does not call the callback.
            onNodeWithText("Thêm").performClick()
            assertEquals(null, picked)
            onNodeWithContentDescription("phim.mp4").performClick()
            // The second item tapped shows its place in the selection.
            onNodeWithContentDescription("anh.png").performClick().assert(hasText("2"))
            onNodeWithText("Thêm").performClick()
        }
        // The result follows tap order, video then image, not the gallery's order.
        assertEquals(listOf(video to MediaType.VIDEO, image to MediaType.IMAGE), picked?.map { it.uri to it.type })
        assertEquals(1000.0, picked!![0].durationMs.toDouble(), 100.0)
    }
}
