/*
 * Immutable media entry keyed by a Long id; durationMs defaults to 0.
 */
package com.selsavel.cut

import android.net.Uri

data class MediaItem(
    val id: Long,
    val uri: Uri,
    val name: String,
    val type: MediaType,
    val durationMs: Long = 0L,
)
