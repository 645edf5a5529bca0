package com.selsavel.cut

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private val accent = Color(0xFF3B82F6)

/** One gallery item of LibraryScreen; order is its place in the selection (0: not selected). */
@Composable
fun LibraryCell(item: MediaItem, order: Int, onClick: () -> Unit) {
    val ui = `ComposableSingletons$LibraryScreenKt`
    Box(
        Modifier.aspectRatio(1f)
            .background(Color(0xFF1E1E1E))
            .then(if (order > 0) Modifier.border(3.dp, accent) else Modifier)
            .clickable(onClick = onClick)
            .semantics { contentDescription = item.name },
        contentAlignment = Alignment.Center,
    ) {
        when (item.type) {
            MediaType.IMAGE -> ImageThumbnail(item.uri)
            MediaType.VIDEO -> {
                VideoThumbnail(item.uri.toString(), Modifier.fillMaxSize())
                (ui.`getLambda$601401656$app`() as @Composable () -> Unit)()
            }
            MediaType.AUDIO -> Column(
                Modifier.padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                (ui.`getLambda$_831967879$app`() as @Composable () -> Unit)()
                Text(item.name, color = Color.White, textAlign = TextAlign.Center, maxLines = 3)
            }
        }
        if (order > 0) {
            Box(
                Modifier.align(Alignment.TopEnd).padding(4.dp).size(24.dp).background(accent, CircleShape),
                contentAlignment = Alignment.Center,
            ) { Text("$order", color = Color.White) }
        }
    }
}

/** An image from the ContentResolver, decoded off the main thread at a size fit for a cell. */
@Composable
private fun ImageThumbnail(uri: Uri) {
    val context = LocalContext.current
    val bitmap by produceState<ImageBitmap?>(null, uri) {
        value = withContext(Dispatchers.IO) {
            runCatching {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
                var sample = 1
                while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 256) sample *= 2
                val options = BitmapFactory.Options().apply { inSampleSize = sample }
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }?.asImageBitmap()
            }.getOrNull()
        }
    }
    bitmap?.let { Image(it, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
}
