package com.selsavel.cut

import android.content.Context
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
                // A duration of zero or less from the probe falls back to the track's existing
                // durationMs.
                audioTrack.copy(
                    durationMs = durationMs.takeIf { it > 0 } ?: audioTrack.durationMs,
                    waveform = waveform,
                )
            }

        // 2. Một đường dò: build chuỗi với startMs nối tiếp
        var runningStartMs = 0L
        // Tracks are laid back to back in list order. For example, durations of 3000 and 5000 ms
        // start at 0 and 3000, for a total of 8000.
        val finalAudioTracks =
            loadedTrackInfos.map { track ->
                val trackWithStart = track.copy(startMs = runningStartMs)
                runningStartMs += trackWithStart.durationMs
                trackWithStart
            }

        // 3. Publish kết quả
        audioTracks.value = finalAudioTracks
        // If the summed duration is zero, the timeline falls back to 60 000 ms.
        videoDuration.value = if (runningStartMs > 0) runningStartMs else 60_000L
    }
}
