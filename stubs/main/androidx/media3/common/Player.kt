package androidx.media3.common

import android.net.Uri

// PLACEHOLDER (owner: editor helper) — the media3 stand-in.
interface Player {
    interface Listener {
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onPlaybackStateChanged(playbackState: Int) {}
        fun onVideoSizeChanged(videoSize: VideoSize) {}
    }

    companion object {
        const val STATE_READY = 3
    }
}

class VideoSize(val width: Int, val height: Int)

class MediaItem private constructor(val uri: Uri?, val clip: ClippingConfiguration) {
    class ClippingConfiguration(val startPositionMs: Long, val endPositionMs: Long) {
        class Builder {
            private var start = 0L
            private var end = Long.MIN_VALUE
            fun setStartPositionMs(ms: Long) = apply { start = ms }
            fun setEndPositionMs(ms: Long) = apply { end = ms }
            fun build() = ClippingConfiguration(start, end)
        }
    }

    class Builder {
        private var uri: Uri? = null
        private var clip = ClippingConfiguration(0, Long.MIN_VALUE)
        fun setUri(uri: Uri) = apply { this.uri = uri }
        fun setClippingConfiguration(c: ClippingConfiguration) = apply { clip = c }
        fun build() = MediaItem(uri, clip)
    }
}
