package com.selsavel.cut

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

private val ui = `ComposableSingletons$MainActivityKt`

// ── Gốc ứng dụng: trang chủ → thư viện (dự án mới) → trình chỉnh sửa ──
@Composable
fun CutAppModern() {
    val context = LocalContext.current
    val repository = remember(context) { ProjectRepository(context) }
    var projects by remember { mutableStateOf(repository.sortedProjects()) }
    var picking by remember { mutableStateOf(false) }
    // The open project (null for a new one) with the items picked for it.
    var editing by remember { mutableStateOf<Pair<ProjectData?, List<MediaItem>>?>(null) }
    val open = editing
    when {
        open != null -> EditorScreen(open.first, open.second) {
            editing = null
            projects = repository.sortedProjects()
        }
        picking -> LibraryScreen(
            setOf(MediaType.IMAGE, MediaType.VIDEO),
            onAdd = { picking = false; editing = null to it },
            onCancel = { picking = false },
        )
        else -> HomeScreen(
            projects, repository,
            onNew = { picking = true },
            onOpen = { editing = it to emptyList() },
            onChanged = { projects = repository.sortedProjects() },
        )
    }
}

private fun ProjectRepository.sortedProjects() = getProjects().sortedWith(ProjectLastModifiedDescComparator())

@Composable
private fun HomeScreen(
    projects: List<ProjectData>,
    repository: ProjectRepository,
    onNew: () -> Unit,
    onOpen: (ProjectData) -> Unit,
    onChanged: () -> Unit,
) {
    // Ids chosen for deleting together; null outside selection mode (a long press enters it).
    var selection by remember { mutableStateOf<Set<String>?>(null) }
    var renaming by remember { mutableStateOf<ProjectData?>(null) }
    var deleting by remember { mutableStateOf<Set<String>?>(null) }
    val chosen = selection
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (chosen == null) {
            Button(
                onClick = onNew,
                modifier = Modifier.fillMaxWidth().height(56.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF3B82F6)),
                content = ui.`getLambda$713093616$app`() as @Composable RowScope.() -> Unit,
            )
        } else {
            Row(Modifier.height(56.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { selection = null }, content = ui.`getLambda$_955829060$app`() as @Composable RowScope.() -> Unit)
                Text("Đã chọn ${chosen.size}", Modifier.weight(1f), color = Color.White)
                IconButton(onClick = { deleting = chosen }, content = ui.`getLambda$_1080442275$app`() as @Composable () -> Unit)
            }
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(projects, key = { it.id }) { project ->
                ProjectRow(
                    project,
                    selected = chosen?.let { project.id in it },
                    onClick = {
                        if (chosen == null) onOpen(project)
                        else selection = if (project.id in chosen) (chosen - project.id).ifEmpty { null } else chosen + project.id
                    },
                    onLongClick = { selection = chosen.orEmpty() + project.id },
                    onRename = { renaming = project },
                    onDelete = { deleting = setOf(project.id) },
                )
            }
        }
    }
    renaming?.let { project ->
        var name by remember(project) { mutableStateOf(project.name) }
        AlertDialog(
            onDismissRequest = { renaming = null },
            confirmButton = {
                TextButton(
                    onClick = { repository.updateProjectName(project.id, name.trim()); renaming = null; onChanged() },
                    enabled = name.isNotBlank(),
                    content = ui.`getLambda$_337204298$app`() as @Composable RowScope.() -> Unit,
                )
            },
            dismissButton = { TextButton(onClick = { renaming = null }, content = ui.`getLambda$1721401972$app`() as @Composable RowScope.() -> Unit) },
            title = ui.`getLambda$_437854513$app`() as @Composable () -> Unit,
            text = { TextField(name, { name = it }, singleLine = true) },
        )
    }
    deleting?.let { ids ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            confirmButton = {
                TextButton(onClick = {
                    if (chosen != null) repository.deleteProjects(ids) else repository.deleteProject(ids.single())
                    deleting = null
                    selection = null
                    onChanged()
                }) { Text("Xóa", color = Color.Red) }
            },
            dismissButton = { TextButton(onClick = { deleting = null }, content = ui.`getLambda$_955829060$app`() as @Composable RowScope.() -> Unit) },
            title = { Text("Xóa ${ids.size} dự án?") },
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ProjectRow(
    project: ProjectData,
    selected: Boolean?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onRename: () -> Unit,
    onDelete: () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected == true) Color(0xFF1E3A5F) else Color(0xFF1E1E1E))
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProjectThumbnailPreview(project, Modifier.size(128.dp, 72.dp))
        Text(
            project.name, Modifier.weight(1f).padding(horizontal = 12.dp),
            color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis,
        )
        if (selected != null) {
            Checkbox(checked = selected, onCheckedChange = null)
        } else {
            IconButton(onClick = onRename, content = ui.`getLambda$_1008264577$app`() as @Composable () -> Unit)
            IconButton(onClick = onDelete, content = ui.`getLambda$_1080442275$app`() as @Composable () -> Unit)
        }
    }
}
