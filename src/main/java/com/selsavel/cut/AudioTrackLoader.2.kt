package com.selsavel.cut

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

class AudioTrackLoader(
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
            totalDurationMs = duration
        )
        // The track is added before its waveform is generated, so it shows at once; a null
        // waveform leaves it without one.
        audioTracks.value = audioTracks.value + newTrack

        val waveformData = com.selsavel.cut.AudioWaveformGenerator.generateWaveform(context, uri)
        if (waveformData != null) {
            audioTracks.value =
                audioTracks.value.map {
                    // Matches by id because the list may change during generation; a track that is
                    // gone by then stays gone.
                    if (it.id == newTrack.id) it.copy(waveform = waveformData) else it
                }
        }
    }
}
