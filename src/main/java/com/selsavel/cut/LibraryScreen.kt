package com.selsavel.cut

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

// Every composable lambda in this file must capture something: a capture-free one would make the
// compiler emit a second ComposableSingletons$LibraryScreenKt (see LibraryGrid.kt for the cells).
private val ui = `ComposableSingletons$LibraryScreenKt`

@Composable
fun LibraryScreen(types: Set<MediaType>, onAdd: (List<MediaItem>) -> Unit, onCancel: () -> Unit) {
    val context = LocalContext.current
    val permissions = remember(types) { mediaPermissions(types) }
    var granted by remember {
        mutableStateOf(permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED })
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        granted = permissions.all { result[it] == true }
    }
    val gallery = remember(granted, types) { if (granted) queryGallery(context, types) else emptyList() }
    // Tap order is kept: the list order is the order handed to onAdd.
    val selected = remember { mutableStateListOf<MediaItem>() }
    Column(Modifier.fillMaxSize().background(Color.Black)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onCancel, content = ui.`getLambda$737885856$app`() as @Composable RowScope.() -> Unit)
            TextButton(
                onClick = { onAdd(selected.toList()) },
                enabled = selected.isNotEmpty(),
                content = ui.`getLambda$654744397$app`() as @Composable RowScope.() -> Unit,
            )
        }
        if (!granted) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Button(onClick = { launcher.launch(permissions) }, content = ui.`getLambda$690323791$app`() as @Composable RowScope.() -> Unit)
            }
        } else {
            LazyVerticalGrid(
                GridCells.Fixed(3),
                contentPadding = PaddingValues(2.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                items(gallery, key = { it.uri.toString() }) { item ->
                    LibraryCell(item, order = selected.indexOf(item) + 1) {
                        if (!selected.remove(item)) selected.add(item)
                    }
                }
            }
        }
    }
}

private fun mediaPermissions(types: Set<MediaType>): Array<String> =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    } else {
        types.map {
            when (it) {
                MediaType.IMAGE -> Manifest.permission.READ_MEDIA_IMAGES
                MediaType.VIDEO -> Manifest.permission.READ_MEDIA_VIDEO
                MediaType.AUDIO -> Manifest.permission.READ_MEDIA_AUDIO
            }
        }.toTypedArray()
    }

/** The gallery's items of the given types, newest first. */
private fun queryGallery(context: Context, types: Set<MediaType>): List<MediaItem> = types.flatMap { type ->
    val collection = when (type) {
        MediaType.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        MediaType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        MediaType.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }
    val mimePrefix = type.name.lowercase() + "/"
    val projection = arrayOf(
        MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.DATE_ADDED,
    )
    val items = mutableListOf<Pair<Long, MediaItem>>()
    context.contentResolver.query(collection, projection, null, null, null)?.use { c ->
        while (c.moveToNext()) {
            // The MIME type is checked too, so a provider that answers with every kind of file
            // still yields only this type.
            if (c.getString(2)?.startsWith(mimePrefix) != true) continue
            val id = c.getLong(0)
            items += c.getLong(4) to MediaItem(id, ContentUris.withAppendedId(collection, id), c.getString(1) ?: "", type, c.getLong(3))
        }
    }
    items
}.sortedByDescending { it.first }.map { it.second }
