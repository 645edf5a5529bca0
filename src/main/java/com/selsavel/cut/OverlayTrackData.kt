package com.selsavel.cut

import android.net.Uri
import java.util.UUID

/**
 * Mutating var fields changes equals and hashCode, so avoid this while instances sit in hash sets.
 */
data class OverlayTrackData(
    val id: String = UUID.randomUUID().toString(),
    val uri: Uri,
    var startTimeMs: Long,
    var trimStartMs: Long = 0L,
    var durationMs: Long,
    var offsetX: Float = 0.5f,
    var offsetY: Float = 0.5f,
    var scale: Float = 0.3f,    // Default scale of overlay
    var volume: Float = 1f     // Volume of the overlay audio
)
