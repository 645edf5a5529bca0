/*
 * Adds an audio clip starting at the playhead, then attaches its waveform once it has been
 * generated.
 */
package com.selsavel.cut

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

suspend fun loadAudioTrack(
    context: Context,
    uri: Uri,
    currentPosition: MutableState<Long>,
    audioTracks: MutableState<List<AudioTrackData>>
) {
    val duration = getMediaDuration(context, uri)
    val newTrack = AudioTrackData(
        uri = uri,
        startTimeMs = currentPosition.value,
        durationMs = duration
    )
    // The track is published before the waveform is built, so the list updates twice.
    audioTracks.value = audioTracks.value + newTrack

    val waveform = AudioWaveformGenerator.generateWaveform(context, uri)
    if (waveform != null) {
        // Matching is by id because the list may change during the suspending waveform call; a
        // track removed meanwhile is simply not updated.
        audioTracks.value = audioTracks.value.map {
            if (it.id == newTrack.id) it.copy(waveform = waveform) else it
        }
    }
}
