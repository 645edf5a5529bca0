/*
 * Keeps all projects as one JSON list in private shared preferences under "projects". Saving,
 * deleting or renaming reads the whole list through getProjects, changes it in memory and writes
 * the full list back. If the stored text fails to parse, it is moved to "projects_unreadable" and
 * an empty list is returned.
 */
package com.selsavel.cut

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

// ── Lưu trữ project ───────────────────────────────────────────
class ProjectRepository(private val context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("cut_projects", Context.MODE_PRIVATE)

    /**
     * Uri values are converted by UriTypeAdapter, which is registered for Uri and its subclasses.
     */
    private val gson = GsonBuilder()
        .registerTypeHierarchyAdapter(Uri::class.java, UriTypeAdapter())
        .create()

    fun getProjects(): List<ProjectData> {
        val json = prefs.getString("projects", null) ?: return emptyList()
        return try {
            val type = object : TypeToken<List<ProjectData>>() {}.type
            // A null result, such as from an empty stored string, becomes an empty list.
            gson.fromJson<List<ProjectData>>(json, type) ?: emptyList()
        } catch (e: Exception) {
            // Stored data that fails to parse is kept aside, so the next save does not overwrite it.
            prefs.edit().remove("projects").putString("projects_unreadable", json).apply()
            emptyList()
        }
    }

    fun saveProject(project: ProjectData) {
        val list = getProjects().toMutableList()
        val idx = list.indexOfFirst { it.id == project.id }
        // A project with a matching id is replaced in place and keeps its position; a new id is
        // appended at the end.
        if (idx >= 0) list[idx] = project else list.add(project)
        prefs.edit().putString("projects", gson.toJson(list)).apply()
    }

    fun deleteProject(id: String) {
        val list = getProjects().toMutableList()
        list.removeAll { it.id == id }
        prefs.edit().putString("projects", gson.toJson(list)).apply()
    }

    fun deleteProjects(ids: Set<String>) {
        val list = getProjects().toMutableList()
        list.removeAll { it.id in ids }
        prefs.edit().putString("projects", gson.toJson(list)).apply()
    }

    fun updateProjectName(id: String, newName: String) {
        val list = getProjects().toMutableList()
        val idx = list.indexOfFirst { it.id == id }
        // An unknown id leaves storage untouched.
        if (idx >= 0) {
            val updatedProject = list[idx].copy(name = newName)
            list[idx] = updatedProject
            prefs.edit().putString("projects", gson.toJson(list)).apply()
        }
    }
}
