package com.selsavel.cut

// ── Dữ liệu project ───────────────────────────────────────────
data class ProjectData(
    val id: String,
    val name: String,
    val lastModified: Long,
    val videoUri: String?,
    val videoDuration: Long,
    val projectAspectRatio: Float?,
    val mainVideoScale: Float,
    val mainVideoOffsetX: Float,
    val mainVideoOffsetY: Float,
    val audioTrack: AudioTrackData?,
    val textTrack: TextTrackData?,
    val overlayTrack: OverlayTrackData?,
    val backgroundColor: Long? = null,
    val backgroundImageUri: String? = null,
    val backgroundBlur: Float = 0f,
    val mainVideoSegments: List<MainVideoSegment>? = emptyList(),
    val audioTracks: List<AudioTrackData>? = emptyList(),
    val textTracks: List<TextTrackData>? = emptyList(),
    val overlayTracks: List<OverlayTrackData>? = emptyList(),
)
