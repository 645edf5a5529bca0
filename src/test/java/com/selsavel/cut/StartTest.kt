/*
 * Starts the app through runApp under Robolectric and expects the home screen to show the "Bắt Đầu
 * Dự Án Mới" text.
 */
package com.selsavel.cut

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun activityContentShowsHomeScreen() = runApp {
        onNodeWithText("Bắt Đầu Dự Án Mới").assertIsDisplayed()
    }
}
