/*
 * Exports the current editor state and then winds down the progress UI. Each track, segment and
 * transform value is read from its state holder once, at call time, and passed to exportVideo,
 * whose progress callback writes into exportProgressState. After exportVideo returns, progress is
 * set to 100 before the exporting flag is cleared.
 */
package com.selsavel.cut

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

@Suppress("LongParameterList", "ParameterNaming")
suspend fun runVideoExport(
    context: Context,
    effectiveVideoDuration: Long,
    videoUriState: MutableState<Uri?>,
    audioTracksState: MutableState<List<AudioTrackData>>,
    textTracksState: MutableState<List<TextTrackData>>,
    overlayTracksState: MutableState<List<OverlayTrackData>>,
    mainVideoSegmentsState: MutableState<List<MainVideoSegment>>,
    projectAspectRatioState: MutableState<Float?>,
    mainVideoScaleState: MutableState<Float>,
    mainVideoOffsetXState: MutableState<Float>,
    mainVideoOffsetYState: MutableState<Float>,
    exportProgressState: MutableState<Int>,
    isExportingState: MutableState<Boolean>,
) {
    // Throws NullPointerException if no video URI is set, before any export work starts.
    val videoUri = videoUriState.value!!
    exportVideo(
        context = context,
        videoUri = videoUri,
        videoDurationMs = effectiveVideoDuration,
        audioTracks = audioTracksState.value,
        textTracks = textTracksState.value,
        overlayTracks = overlayTracksState.value,
        segments = mainVideoSegmentsState.value,
        projectAspectRatio = projectAspectRatioState.value,
        mainVideoScale = mainVideoScaleState.value,
        mainVideoOffsetX = mainVideoOffsetXState.value,
        mainVideoOffsetY = mainVideoOffsetYState.value,
        onProgress = { p -> exportProgressState.value = p },
    )
    exportProgressState.value = 100
    // The 600 ms pause keeps the 100% state visible before exporting ends.
    delay(600)
    isExportingState.value = false
}
