package com.selsavel.cut

/** Sorts projects by last modification time, newest first. */
class ProjectLastModifiedDescComparator : Comparator<ProjectData> {
    override fun compare(a: ProjectData, b: ProjectData): Int {
        // The arguments are swapped so newer lastModified sorts first.
        return compareValues(b.lastModified, a.lastModified)
    }
}
