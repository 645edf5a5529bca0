package com.selsavel.cut

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.MediaItem as PlayerItem
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/** Everything one open editor edits, plays and saves. */
internal class EditorState(private val project: ProjectData?) {
    private val id = project?.id ?: UUID.randomUUID().toString()
    val segments = mutableStateOf(project?.mainVideoSegments.orEmpty())
    val overlays = mutableStateOf(project?.overlayTracks.orEmpty().ifEmpty { listOfNotNull(project?.overlayTrack) })
    val audioTracks = mutableStateOf(project?.audioTracks.orEmpty().ifEmpty { listOfNotNull(project?.audioTrack) })
    val texts = mutableStateOf(project?.textTracks.orEmpty().ifEmpty { listOfNotNull(project?.textTrack) })
    val selectedTrack = mutableStateOf(SelectedTrack.NONE)
    val selectedMainVideoId = mutableStateOf<String?>(null)
    val draggingSegmentId = mutableStateOf<String?>(null)
    val draggingOffsetX = mutableStateOf(0f)
    val zoom = mutableStateOf(1f)
    val scroll = ScrollState(0)
    // Thumbnails of each main clip by its Uri; a clip being loaded is in pendingThumbnails.
    val thumbnails = mutableStateOf(mapOf<Uri, List<Bitmap>>())
    val pendingThumbnails = mutableSetOf<Uri>()
    val overlayThumbnails = mutableStateOf(mapOf<String, List<Bitmap>>())
    val isExtractingThumbnails = mutableStateOf(true)
    val currentPosition = mutableStateOf(0L)
    val isPlaying = mutableStateOf(false)
    val videoDuration = mutableStateOf(project?.videoDuration ?: 0L)
    val videoAspectRatio = mutableStateOf(16f / 9f)
    val projectAspectRatio = mutableStateOf(project?.projectAspectRatio)
    val mainVideoScale = mutableStateOf(project?.mainVideoScale ?: 1f)
    val mainVideoOffsetX = mutableStateOf(project?.mainVideoOffsetX ?: 0.5f)
    val mainVideoOffsetY = mutableStateOf(project?.mainVideoOffsetY ?: 0.5f)
    val videoUri = mutableStateOf<Uri?>(null)
    val undoStack = mutableStateOf(listOf<UndoState>())
    val isExporting = mutableStateOf(false)
    val exportProgress = mutableStateOf(0)
    val exoPlayer = mutableStateOf<ExoPlayer?>(null)
    val overlayPlayer = mutableStateOf<ExoPlayer?>(null)

    val effectiveDuration get() = segments.value.sumOf { it.durationMs }.takeIf { it > 0 } ?: videoDuration.value

    fun snapshot() = UndoState(segments.value, overlays.value, audioTracks.value, texts.value)

    fun pushUndo(state: UndoState = snapshot()) {
        undoStack.value = undoStack.value + state
    }

    fun undo() {
        val last = undoStack.value.lastOrNull() ?: return
        undoStack.value = undoStack.value.dropLast(1)
        segments.value = last.mainVideoSegments
        overlays.value = last.overlayTracks
        audioTracks.value = last.audioTracks
        texts.value = last.textTracks
    }

    /** Opens the project: a new one from the picked items, or a saved one's media. */
    suspend fun open(context: Context, newItems: List<MediaItem>) {
        val saved = project
        if (saved == null && newItems.isNotEmpty()) {
            val picked = newItems.map {
                val length = if (it.type == MediaType.IMAGE) 3000L else it.durationMs.takeIf { d -> d > 0 } ?: 5000L
                MainVideoSegment(uri = it.uri, startTimeMs = 0L, durationMs = length)
            }
            loadMain(newItems.first().uri) { thumbs ->
                extractSegmentsAndThumbnails(context, picked, newItems.first(), segments, videoDuration, isExtractingThumbnails, thumbs)
            }
        } else if (saved != null && segments.value.isEmpty() && saved.videoUri != null) {
            val uri = Uri.parse(saved.videoUri)
            loadMain(uri) { thumbs -> VideoTrackLoader(context, uri, videoDuration, segments, thumbs, isExtractingThumbnails).load() }
        }
        isExtractingThumbnails.value = false
        overlays.value.forEach { background { loadOverlayThumbnails(context, it, overlayThumbnails) } }
        val savedAudio = audioTracks.value
        if (savedAudio.isNotEmpty()) {
            // The list loader re-reads durations and waveforms; the saved start times are kept.
            val loaded = mutableStateOf(emptyList<AudioTrackData>())
            background { AudioTrackLoader(savedAudio, context, loaded, mutableStateOf(0L)).load() }
            val starts = savedAudio.associate { it.id to it.startTimeMs }
            audioTracks.value = loaded.value.map { it.copy(startTimeMs = starts[it.id] ?: it.startTimeMs) }
        }
    }

    /** Runs a main-track loader off the main thread and keeps the thumbnails it made for [first]. */
    suspend fun loadMain(first: Uri, load: suspend (MutableState<List<Bitmap>>) -> Unit) {
        val thumbs = mutableStateOf(emptyList<Bitmap>())
        pendingThumbnails += first
        isExtractingThumbnails.value = true
        background { load(thumbs) }
        thumbnails.value = thumbnails.value + (first to thumbs.value)
        pendingThumbnails -= first
        isExtractingThumbnails.value = false
    }

    suspend fun background(block: suspend () -> Unit) {
        try {
            withContext(Dispatchers.IO) { block() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("CutEditor", "Không tải được media", e)
        }
    }

    fun clipOf(uri: Uri, trimStartMs: Long, durationMs: Long): PlayerItem = PlayerItem.Builder()
        .setUri(uri)
        .setClippingConfiguration(
            PlayerItem.ClippingConfiguration.Builder()
                .setStartPositionMs(trimStartMs)
                .setEndPositionMs(trimStartMs + durationMs)
                .build()
        )
        .build()

    /** Hands the segments to the player as clipped items and goes back to the playhead. */
    fun rebuildPlaylist() {
        val player = exoPlayer.value ?: return
        player.setMediaItems(segments.value.map { clipOf(it.uri, it.trimStartMs, it.durationMs) })
        player.prepare()
        seek(currentPosition.value.coerceAtMost(effectiveDuration))
    }

    fun seek(ms: Long) {
        val index = segments.value.indexOfLast { it.startTimeMs <= ms }
        if (index >= 0) exoPlayer.value?.seekTo(index, ms - segments.value[index].startTimeMs)
        currentPosition.value = ms
    }

    /** Reads the playhead from the player; the first overlay plays while the playhead is on it. */
    fun readPosition() {
        val player = exoPlayer.value ?: return
        val position = (segments.value.getOrNull(player.currentMediaItemIndex)?.startTimeMs ?: 0L) + player.currentPosition
        currentPosition.value = position
        val overlayPlayer = overlayPlayer.value ?: return
        val overlay = overlays.value.firstOrNull()
        val onOverlay = overlay != null && player.isPlaying &&
            position >= overlay.startTimeMs && position < overlay.startTimeMs + overlay.durationMs
        if (onOverlay && !overlayPlayer.isPlaying) {
            overlayPlayer.seekTo(0, position - overlay.startTimeMs)
            overlayPlayer.play()
        } else if (!onOverlay && overlayPlayer.isPlaying) {
            overlayPlayer.pause()
        }
    }

    fun save(context: Context) {
        if (project == null && segments.value.isEmpty()) return
        val repository = ProjectRepository(context)
        repository.saveProject(
            ProjectData(
                id = id,
                name = project?.name ?: "Dự án ${repository.getProjects().size + 1}",
                lastModified = System.currentTimeMillis(),
                videoUri = segments.value.firstOrNull()?.uri?.toString() ?: project?.videoUri,
                videoDuration = effectiveDuration,
                projectAspectRatio = projectAspectRatio.value,
                mainVideoScale = mainVideoScale.value,
                mainVideoOffsetX = mainVideoOffsetX.value,
                mainVideoOffsetY = mainVideoOffsetY.value,
                audioTrack = audioTracks.value.firstOrNull(),
                textTrack = texts.value.firstOrNull(),
                overlayTrack = overlays.value.firstOrNull(),
                backgroundColor = project?.backgroundColor,
                backgroundImageUri = project?.backgroundImageUri,
                backgroundBlur = project?.backgroundBlur ?: 0f,
                mainVideoSegments = segments.value,
                audioTracks = audioTracks.value,
                textTracks = texts.value,
                overlayTracks = overlays.value,
            )
        )
    }
}
