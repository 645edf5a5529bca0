package com.selsavel.cut

import androidx.compose.runtime.Composable

// PLACEHOLDER (owner: screens helper). Shows the gallery's items of the given types; "Thêm" hands
// the selected items (in the order tapped) to onAdd, "Hủy" calls onCancel.
@Composable
fun LibraryScreen(types: Set<MediaType>, onAdd: (List<MediaItem>) -> Unit, onCancel: () -> Unit) {
}
