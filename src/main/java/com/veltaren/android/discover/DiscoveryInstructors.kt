/*
 * Holds a titled list of instructors as a discovery unit. Equality and hashing use only the title,
 * so units with the same title but different instructors compare equal.
 */
package com.veltaren.android.discover

import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.data.model.Instructor

class DiscoveryInstructors(
    val title: String,
    val instructors: List<Instructor>
) : DiscoveryUnit {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoveryInstructors) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
