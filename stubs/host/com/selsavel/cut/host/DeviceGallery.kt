// Stand-in for the phone's gallery (the device's MediaStore): puts a host file into Robolectric's
// FakeMediaProvider as the camera or a download would, so the app finds it there.
package com.selsavel.cut.host

import android.content.ContentValues
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import java.io.File

private val mimeTypes = mapOf(
    "mp4" to "video/mp4", "mov" to "video/quicktime", "mkv" to "video/x-matroska", "webm" to "video/webm",
    "3gp" to "video/3gpp", "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png",
    "webp" to "image/webp", "gif" to "image/gif", "mp3" to "audio/mpeg", "m4a" to "audio/mp4",
    "aac" to "audio/aac", "wav" to "audio/x-wav", "ogg" to "audio/ogg", "flac" to "audio/flac",
)

/** Inserts [file] into the video, image or audio collection by its extension; its content Uri. */
fun addToGallery(context: Context, file: File): Uri {
    val mime = mimeTypes[file.extension.lowercase()] ?: throw IllegalArgumentException("Not media: $file")
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        put(MediaStore.MediaColumns.MIME_TYPE, mime)
    }
    val collection = when (mime.substringBefore('/')) {
        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        else -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }
    if (!mime.startsWith("image")) {
        // The duration is read from the file itself (the media framework stand-in runs ffprobe).
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(context, Uri.fromFile(file))
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.let {
            values.put(MediaStore.MediaColumns.DURATION, it.toLong())
        }
        retriever.release()
    }
    val uri = context.contentResolver.insert(collection, values)!!
    context.contentResolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
    return uri
}
