// Stand-in for media3's Player, its Listener, VideoSize and MediaItem with clipping
// (androidx.media3:media3-common): the members the editor and its handlers call.
package androidx.media3.common

import android.net.Uri

interface Player {
    interface Listener {
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onPlaybackStateChanged(playbackState: Int) {}
        fun onVideoSizeChanged(videoSize: VideoSize) {}
    }

    val isPlaying: Boolean
    val duration: Long
    val currentPosition: Long
    val currentMediaItemIndex: Int
    fun addListener(listener: Listener)
    fun setMediaItems(items: List<MediaItem>)
    fun prepare()
    fun seekTo(mediaItemIndex: Int, positionMs: Long)
    fun play()
    fun pause()
    fun release()

    companion object {
        const val STATE_READY = 3
    }
}

object C {
    const val TIME_END_OF_SOURCE = Long.MIN_VALUE
}

class VideoSize(val width: Int, val height: Int)

class MediaItem private constructor(internal val uri: Uri?, val clippingConfiguration: ClippingConfiguration) {
    class ClippingConfiguration(val startPositionMs: Long, val endPositionMs: Long) {
        class Builder {
            private var start = 0L
            private var end = C.TIME_END_OF_SOURCE
            /**
             * A negative start is stored as it is in this stub, while media3's builder rejects it
             * with an IllegalArgumentException.
             */
            fun setStartPositionMs(ms: Long) = apply { start = ms }
            fun setEndPositionMs(ms: Long) = apply { end = ms }
            fun build() = ClippingConfiguration(start, end)
        }
    }

    class Builder {
        private var uri: Uri? = null
        private var clip = ClippingConfiguration.Builder().build()
        fun setUri(uri: Uri) = apply { this.uri = uri }
        fun setClippingConfiguration(c: ClippingConfiguration) = apply { clip = c }
        fun build() = MediaItem(uri, clip)
    }
}
