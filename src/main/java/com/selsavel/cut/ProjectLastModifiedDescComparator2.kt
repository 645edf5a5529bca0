package com.selsavel.cut

import java.util.Comparator

class ProjectLastModifiedDescComparator2<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val pa = a as ProjectData
        val pb = b as ProjectData
        // The arguments are swapped so newer lastModified sorts first; elements that are not
        // ProjectData throw ClassCastException.
        return compareValues(pb.lastModified, pa.lastModified)
    }
}
