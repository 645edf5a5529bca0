/*
 * Mirrors ExoPlayer events into Compose state so the UI recomposes: the playing flag, the total
 * duration once the player is ready, and the video's width-to-height ratio.
 */
package com.selsavel.cut

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer

class CutAppPlayerListener(
    private val isPlayingState: MutableState<Boolean>,
    private val player: ExoPlayer,
    private val videoDurationState: MutableState<Long>,
    private val videoAspectRatioState: MutableState<Float>
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        isPlayingState.value = isPlaying
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Duration is read only in READY; before that the player may not know it yet.
        if (playbackState == Player.STATE_READY) {
            videoDurationState.value = player.duration
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Zero sizes are skipped so the ratio never divides by zero; for example, 1920x1080 gives
        // about 1.78.
        if (videoSize.width > 0 && videoSize.height > 0) {
            videoAspectRatioState.value = videoSize.width.toFloat() / videoSize.height
        }
    }
}
