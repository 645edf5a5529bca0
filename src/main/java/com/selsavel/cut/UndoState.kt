/*
 * Groups main video segments with overlay, audio and text track lists.
 */
package com.selsavel.cut

data class UndoState(
    val mainVideoSegments: List<MainVideoSegment>,
    val overlayTracks: List<OverlayTrackData>,
    val audioTracks: List<AudioTrackData>,
    val textTracks: List<TextTrackData>
)
