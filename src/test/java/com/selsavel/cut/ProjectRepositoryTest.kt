/*
 * Checks ProjectRepository's storage on Robolectric's application context. The first test saves a
 * project holding a segment and one track of each kind, then saves it again under the same id with
 * a new name, and expects a single project that equals the second save. The second test plants an
 * unparseable list in the "cut_projects" preferences and expects getProjects to give an empty
 * list, with the raw text kept under "projects_unreadable" after a delete.
 */
package com.selsavel.cut

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProjectRepositoryTest {
    private val repo = ProjectRepository(RuntimeEnvironment.getApplication())

    @Test
    fun savedProjectWithTracksReadsBackEqual() {
        val clip = Uri.parse("content://media/external/video/media/1")
        val project = ProjectData(
            id = "p1", name = "Dự án", lastModified = 5L, videoUri = clip.toString(), videoDuration = 4000L,
            projectAspectRatio = 1f, mainVideoScale = 1.5f, mainVideoOffsetX = 0.4f, mainVideoOffsetY = 0.6f,
            audioTrack = null, textTrack = null, overlayTrack = null,
            mainVideoSegments = listOf(MainVideoSegment(uri = clip, startTimeMs = 0, trimStartMs = 500, durationMs = 4000)),
            audioTracks = listOf(AudioTrackData(uri = Uri.parse("file:///sdcard/a.mp3"), startTimeMs = 100, durationMs = 900, waveform = listOf(0.5f, 1f))),
            textTracks = listOf(TextTrackData(text = "Xin chào", startTimeMs = 0, durationMs = 3000)),
            overlayTracks = listOf(OverlayTrackData(uri = clip, startTimeMs = 1000, durationMs = 2000)),
        )
        repo.saveProject(project)
        // Same id "p1" with a new name: the assertion below needs this to replace the first entry,
        // not add a second one.
        repo.saveProject(project.copy(name = "Đổi"))

        assertEquals(listOf(project.copy(name = "Đổi")), repo.getProjects())
    }

    @Test
    fun unreadableStoredProjectsAreKeptAside() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cut_projects", 0)
        // commit writes at once, so the repository reads it straight away; "x" stands where
        // videoDuration holds a Long, so the list cannot be read.
        prefs.edit().putString("projects", "[{\"videoDuration\":\"x\"}]").commit()
        assertEquals(emptyList<ProjectData>(), repo.getProjects())
        // "p1" is not in the stored text, yet after this delete the test expects the unread text
        // to sit unchanged under the other key.
        repo.deleteProject("p1")
        assertEquals("[{\"videoDuration\":\"x\"}]", prefs.getString("projects_unreadable", null))
    }
}
