/*
 * Loads audio track metadata into Compose state. AudioTrackLoader replaces the whole track list:
 * it measures each track's duration and waveform, lays the tracks end to end from zero, and then
 * sets the timeline length. PlayheadAudioTrackLoader appends one track at the current playhead. It
 * publishes that track before its waveform is ready and patches the waveform in afterwards by id.
 */
package com.selsavel.cut

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

internal class AudioTrackLoader(
    private val newAudioTracks: List<AudioTrackData>,
    private val context: Context,
    private val audioTracks: MutableState<List<AudioTrackData>>,
    private val videoDuration: MutableState<Long>,
) {
    suspend fun load() {
        // 1. Map URI -> duration + waveform
        val loadedTrackInfos =
            this.newAudioTracks.map { audioTrack ->
                val uri = audioTrack.uri
                val durationMs = getMediaDuration(context, uri)
                val waveform = AudioWaveformGenerator.generateWaveform(context, uri)
                audioTrack.copy(
                    durationMs = durationMs.takeIf { it > 0 } ?: audioTrack.durationMs,
                    waveform = waveform,
                )
            }

        // 2. Build chuỗi với startTimeMs nối tiếp
        var runningStartMs = 0L
        val finalAudioTracks =
            loadedTrackInfos.map { track ->
                val trackWithStart = track.copy(startTimeMs = runningStartMs)
                // Tracks go back to back, so durations 3000 and 5000 give start times 0 and 3000
                // and a running total of 8000.
                runningStartMs += trackWithStart.durationMs
                trackWithStart
            }

        // 3. Publish kết quả
        audioTracks.value = finalAudioTracks
        // An empty list, or durations that sum to zero, leaves the total at 0, so the timeline
        // falls back to 60000 ms.
        videoDuration.value = if (runningStartMs > 0) runningStartMs else 60_000L
    }
}

class PlayheadAudioTrackLoader(
    private val context: Context,
    private val uri: Uri,
    private val currentPosition: MutableState<Long>,
    private val audioTracks: MutableState<List<AudioTrackData>>,
) {
    suspend fun load() {
        val duration = getMediaDuration(context, uri)
        val newTrack = AudioTrackData(
            uri = uri,
            startTimeMs = currentPosition.value,
            durationMs = duration
        )
        // The track is published before waveform generation so that it appears at once; its
        // waveform stays unset until the later update.
        audioTracks.value = audioTracks.value + newTrack

        val waveformData = AudioWaveformGenerator.generateWaveform(context, uri)
        if (waveformData != null) {
            // Re-reads the current list and matches by id, so changes made while the waveform was
            // being generated are kept.
            audioTracks.value =
                audioTracks.value.map {
                    if (it.id == newTrack.id) it.copy(waveform = waveformData) else it
                }
        }
    }
}
