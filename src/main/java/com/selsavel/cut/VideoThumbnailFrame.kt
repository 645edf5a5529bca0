package com.selsavel.cut

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.runtime.MutableState

fun loadVideoThumbnailFrame(context: Context, uriString: String, bitmapState: MutableState<Bitmap?>) {
    try {
        // use releases the retriever also when a call throws.
        val frame = MediaMetadataRetriever().use { retriever ->
            retriever.setDataSource(context, Uri.parse(uriString))
            // Time is in microseconds, so 0 requests the opening frame; a null result clears the
            // thumbnail.
            retriever.getFrameAtTime(0)
        }
        bitmapState.value = frame
    } catch (_: Exception) {
        // Failures are ignored; the thumbnail is simply left unset.
    }
}
