package androidx.media3.exoplayer

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

// PLACEHOLDER (owner: editor helper) — the media3 stand-in.
interface ExoPlayer : Player {
    val isPlaying: Boolean
    val duration: Long
    fun setMediaItems(items: List<MediaItem>)
    fun prepare()
    fun seekTo(index: Int, positionMs: Long)
    fun play()
    fun release()
}
