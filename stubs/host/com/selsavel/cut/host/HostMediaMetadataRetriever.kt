// Stand-in for the phone's media framework: a Robolectric shadow of
// android.media.MediaMetadataRetriever (named in robolectric.properties `shadows=`, so it replaces
// Robolectric's own, which answers null) that reads the real file with Debian's ffprobe/ffmpeg.
package com.selsavel.cut.host

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale

@Implements(MediaMetadataRetriever::class)
class HostMediaMetadataRetriever {
    private var path = ""
    private var file: ParcelFileDescriptor? = null
    private var metadata = emptyMap<Int, String>()

    // A content:// Uri is opened through the ContentResolver as on a phone; ffmpeg reads the
    // descriptor this process holds.
    @Implementation
    fun setDataSource(context: Context, uri: Uri) {
        path = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val fd = context.contentResolver.openFileDescriptor(uri, "r")!!.also { file = it }
            "/proc/${ProcessHandle.current().pid()}/fd/${fd.fd}"
        } else {
            uri.path!!
        }
        val probe = runTool(
            "ffprobe", "-v", "error", "-of", "json", "-show_entries",
            "format=format_name,duration:stream=codec_type,width,height:stream_disposition=attached_pic" +
                ":stream_side_data=rotation", path,
        )?.let { JSONObject(String(it)) }
        val format = probe?.optJSONObject("format")
        val streams = probe?.optJSONArray("streams")
            ?.let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
            ?.filter { it.optJSONObject("disposition")?.optInt("attached_pic") != 1 }.orEmpty()
        val video = streams.firstOrNull { it.optString("codec_type") == "video" }
        val audio = streams.any { it.optString("codec_type") == "audio" }
        // Still images are not media the retriever reads on a phone either.
        val image = format?.optString("format_name").orEmpty().let { it == "image2" || it.endsWith("_pipe") }
        if (format == null || image || (video == null && !audio)) {
            release()
            throw IllegalArgumentException("setDataSource failed: status = 0x80000000")
        }
        metadata = buildMap {
            format.optString("duration").toDoubleOrNull()?.let { put(MediaMetadataRetriever.METADATA_KEY_DURATION, "${(it * 1000).toLong()}") }
            if (audio) put(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes")
            if (video != null) {
                val rotation = video.optJSONArray("side_data_list")?.optJSONObject(0)?.optInt("rotation") ?: 0
                put(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
                put(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, video.getInt("width").toString())
                put(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, video.getInt("height").toString())
                put(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, ((360 - rotation) % 360).toString())
            }
        }
    }

    @Implementation
    fun extractMetadata(keyCode: Int): String? = metadata[keyCode]

    // The frame at exactly that time whatever the option, upright (ffmpeg applies the rotation),
    // sized as the video shows.
    @Implementation
    fun getFrameAtTime(timeUs: Long, option: Int): Bitmap? {
        if (metadata[MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO] == null) return null
        val turned = metadata[MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION]!!.toInt() % 180 != 0
        val w = metadata[if (turned) MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT else MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH]!!.toInt()
        val h = metadata[if (turned) MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH else MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT]!!.toInt()
        val raw = runTool(
            "ffmpeg", "-v", "error", "-ss", String.format(Locale.ROOT, "%.3f", timeUs / 1e6), "-i", path,
            "-frames:v", "1", "-vf", "scale=$w:$h", "-f", "rawvideo", "-pix_fmt", "bgra", "-",
        )
        if (raw == null || raw.size < w * h * 4) return null
        val pixels = IntArray(w * h)
        ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(pixels)
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    @Implementation
    fun release() {
        file?.close()
        file = null
    }
}

/** Runs a host tool; its standard output, or null when it fails. */
private fun runTool(vararg command: String): ByteArray? {
    val process = ProcessBuilder(*command).redirectError(ProcessBuilder.Redirect.DISCARD).start()
    process.outputStream.close()
    val out = process.inputStream.readBytes()
    return if (process.waitFor() == 0) out else null
}
