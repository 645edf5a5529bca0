package com.selsavel.cut

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.ReturnCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URLConnection
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs

/** Whether the Uri holds a still image (by the provider's MIME type, else by the file name). */
internal fun isImage(context: Context, uri: Uri): Boolean {
    val type = context.contentResolver.getType(uri)
        ?: URLConnection.guessContentTypeFromName(uri.path.orEmpty())
    return type?.startsWith("image/") == true
}

/**
 * Duration in ms as the media framework reads it; -1 when the file cannot be read as media.
 */
fun getMediaDuration(context: Context, uri: Uri): Long {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(context, uri)
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: -1L
    } catch (e: Exception) {
        -1L
    } finally {
        retriever.release()
    }
}

/**
 * [count] frames spread evenly over the video, the first at 0 ms; a still image gives itself
 * [count] times. Throws when the file cannot be read.
 */
fun extractVideoThumbnails(context: Context, uri: Uri, count: Int): List<Bitmap> {
    if (isImage(context, uri)) {
        val image = context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("Không đọc được ảnh: $uri")
        return List(count) { image }
    }
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(context, uri)
        val durationUs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong() * 1000
        return (0 until count).mapNotNull { i ->
            retriever.getFrameAtTime(durationUs * i / count, MediaMetadataRetriever.OPTION_CLOSEST)
        }
    } finally {
        retriever.release()
    }
}

object AudioWaveformGenerator {
    private const val SAMPLE_RATE = 8000
    private const val PEAKS_PER_SECOND = 20

    /**
     * Peak levels (0..1) of the sound, [PEAKS_PER_SECOND] per second; null when there is no sound
     * to read. FFmpeg decodes it to 16-bit mono PCM, which the phone's own API cannot do simply.
     */
    fun generateWaveform(context: Context, uri: Uri): List<Float>? {
        val pcm = File.createTempFile("waveform", ".pcm", context.cacheDir)
        try {
            val session = FFmpegKit.executeWithArguments(
                arrayOf(
                    "-y", "-i", FFmpegKitConfig.getSafParameterForRead(context, uri),
                    "-vn", "-ac", "1", "-ar", "$SAMPLE_RATE", "-f", "s16le", pcm.path,
                ),
            )
            if (!ReturnCode.isSuccess(session.returnCode)) return null
            val samples = ByteBuffer.wrap(pcm.readBytes()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
            val chunk = SAMPLE_RATE / PEAKS_PER_SECOND
            return (0 until samples.limit() step chunk).map { start ->
                (start until minOf(start + chunk, samples.limit()))
                    .maxOf { abs(samples[it].toInt()) } / 32768f
            }.takeIf { it.isNotEmpty() }
        } finally {
            pcm.delete()
        }
    }
}

/** The video's opening frame (loaded off the main thread by loadVideoThumbnailFrame). */
@Composable
fun VideoThumbnail(uri: String, modifier: Modifier) {
    val context = LocalContext.current
    val frame = remember(uri) { mutableStateOf<Bitmap?>(null) }
    LaunchedEffect(uri) {
        withContext(Dispatchers.IO) { loadVideoThumbnailFrame(context, uri, frame) }
    }
    val bitmap = frame.value
    if (bitmap == null) {
        Box(modifier)
    } else {
        val image = remember(bitmap) { bitmap.asImageBitmap() }
        Image(bitmap = image, contentDescription = null, modifier = modifier)
    }
}
