package com.selsavel.cut

import android.net.Uri
import java.util.UUID

/**
 * A new random id is generated unless one is passed; copy() keeps it.
 */
data class MainVideoSegment(
    val id: String = UUID.randomUUID().toString(),
    val uri: Uri,
    var startTimeMs: Long,    // thời điểm bắt đầu trong timeline
    var trimStartMs: Long = 0L, // điểm bắt đầu cắt trong video gốc
    var durationMs: Long,     // độ dài segment trong timeline
    var volume: Float = 1f    // âm lượng của segment này
)
