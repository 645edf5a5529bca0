package com.selsavel.cut

import android.net.Uri
import java.util.UUID

/**
 * An audio track on the timeline; waveform is what AudioWaveformGenerator gives, or null.
 */
data class AudioTrackData(
    val id: String = UUID.randomUUID().toString(),
    val uri: Uri,
    var startTimeMs: Long,
    var durationMs: Long,
    val waveform: List<Float>? = null,
)
