/*
 * Root of the experiment assignments, exposing the Android experiment set read from the map key
 * "and"; DEFAULT is one shared instance.
 */
package com.veltaren.android.dynamic.experiments

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.veltaren.android.dynamic.MappedProperty
import com.veltaren.android.dynamic.MappedRoot

@JsonAutoDetect
class ExperimentAssignments : MappedRoot() {
    companion object {
        val DEFAULT: ExperimentAssignments = ExperimentAssignments()
    }

    val android: AndroidExperimentSet by MappedProperty({ AndroidExperimentSet() }, AndroidExperimentSet::class, "and")
}
