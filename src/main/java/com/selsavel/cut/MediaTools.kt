package com.selsavel.cut

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// PLACEHOLDER (owner: media helper) — replace with the real code.
fun getMediaDuration(context: Context, uri: Uri): Long = TODO()

fun extractVideoThumbnails(context: Context, uri: Uri, count: Int): List<Bitmap> = TODO()

object AudioWaveformGenerator {
    fun generateWaveform(context: Context, uri: Uri): List<Float>? = TODO()
}

@Composable
fun VideoThumbnail(uri: String, modifier: Modifier) {
}
