// Stand-in for the JVM file facades of the filled icons (AddKt, DeleteKt, EditKt, UndoKt,
// PlayCircleOutlineKt) that the compiled ComposableSingletons_* files call.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons

typealias AddKt = FilledIconFacades
typealias DeleteKt = FilledIconFacades
typealias EditKt = FilledIconFacades
typealias UndoKt = FilledIconFacades
typealias PlayCircleOutlineKt = FilledIconFacades

@Suppress("DEPRECATION")
object FilledIconFacades {
    fun getAdd(icons: Icons.Filled) = icons.Add
    fun getDelete(icons: Icons.Filled) = icons.Delete
    fun getEdit(icons: Icons.Filled) = icons.Edit
    fun getUndo(icons: Icons.Filled) = icons.Undo
    fun getPlayCircleOutline(icons: Icons.Filled) = icons.PlayCircleOutline
}
