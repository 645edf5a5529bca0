// Stand-in for media3's ExoPlayer (androidx.media3:media3-exoplayer). A renderer, so a plain one:
// it keeps the playlist, reports READY with the summed clip durations and the first item's video
// size (read with MediaMetadataRetriever), the play state, and a position that runs on
// SystemClock while playing and stops at the end. Listeners are called on the main Looper.
package androidx.media3.exoplayer

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

interface ExoPlayer : Player {
    class Builder(private val context: Context) {
        fun build(): ExoPlayer = ClockPlayer(context.applicationContext)
    }
}

private class ClockPlayer(private val context: Context) : ExoPlayer {
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<Player.Listener>()
    /**
     * Reaching the end only pauses in this stub; media3 moves to STATE_ENDED, which no listener
     * here is ever told of.
     */
    private val atEnd = Runnable { pause() }
    private var items = emptyList<MediaItem>()
    private var lengths = emptyList<Long>()
    private var basePosition = 0L
    private var startedAt = 0L

    override var isPlaying = false
        private set
    /**
     * Sums every clip's length in this stub, while media3 gives only the current item's duration,
     * or C.TIME_UNSET while it is unknown; before prepare this gives 0.
     */
    override val duration get() = lengths.sum()
    private val position get() =
        if (isPlaying) (basePosition + SystemClock.uptimeMillis() - startedAt).coerceAtMost(duration) else basePosition
    override val currentMediaItemIndex get() = itemAt(position).first
    override val currentPosition get() = itemAt(position).second

    private fun itemAt(pos: Long): Pair<Int, Long> {
        var rest = pos
        for (i in 0 until lengths.size - 1) {
            if (rest < lengths[i]) return i to rest
            rest -= lengths[i]
        }
        return lengths.lastIndex.coerceAtLeast(0) to rest
    }

    override fun addListener(listener: Player.Listener) {
        listeners += listener
    }

    override fun setMediaItems(items: List<MediaItem>) {
        pause()
        this.items = items
        lengths = emptyList()
        basePosition = 0
    }

    /**
     * This stub reads the metadata on the calling thread and reports STATE_READY at once, while
     * media3 prepares in the background and reports STATE_BUFFERING first.
     */
    override fun prepare() {
        lengths = items.map { item ->
            val clip = item.clippingConfiguration
            val end = if (clip.endPositionMs == C.TIME_END_OF_SOURCE) {
                probe(item.uri, MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            } else {
                clip.endPositionMs
            }
            (end - clip.startPositionMs).coerceAtLeast(0)
        }
        val uri = items.firstOrNull()?.uri
        val width = probe(uri, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
        val height = probe(uri, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
        handler.post {
            listeners.forEach {
                it.onPlaybackStateChanged(Player.STATE_READY)
                if (width > 0 && height > 0) it.onVideoSizeChanged(VideoSize(width, height))
            }
        }
    }

    private fun probe(uri: Uri?, key: Int): String? = try {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            retriever.extractMetadata(key)
        } finally {
            retriever.release()
        }
    } catch (e: Exception) {
        null
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        val playing = isPlaying
        pause()
        basePosition = (lengths.take(mediaItemIndex).sum() + positionMs).coerceIn(0, duration)
        if (playing) play()
    }

    override fun play() {
        if (isPlaying || basePosition >= duration) return
        startedAt = SystemClock.uptimeMillis()
        handler.postDelayed(atEnd, duration - basePosition)
        notifyPlaying(true)
    }

    override fun pause() {
        if (!isPlaying) return
        basePosition = position
        handler.removeCallbacks(atEnd)
        notifyPlaying(false)
    }

    private fun notifyPlaying(playing: Boolean) {
        isPlaying = playing
        handler.post { listeners.forEach { it.onIsPlayingChanged(playing) } }
    }

    override fun release() {
        pause()
        handler.removeCallbacksAndMessages(null)
        listeners.clear()
        items = emptyList()
        lengths = emptyList()
    }
}
