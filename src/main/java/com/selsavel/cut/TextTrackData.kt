/*
 * Text item with millisecond timing, position offsets and scale.
 */
package com.selsavel.cut

import java.util.UUID

data class TextTrackData(
    val id: String = UUID.randomUUID().toString(),
    val text: String,
    var startTimeMs: Long,
    var durationMs: Long,
    var offsetX: Float = 0.5f,
    var offsetY: Float = 0.5f,
    var scale: Float = 1.0f
)
