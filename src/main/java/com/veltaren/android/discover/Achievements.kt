/*
 * Holds a weekly achievement record that Jackson builds from JSON; progress and goal stay strings,
 * so nothing is parsed as a number.
 */
package com.veltaren.android.discover

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class Achievements(
    @param:JsonProperty("achievementType") val achievementType: String,
    @param:JsonProperty("progressThisWeek") val progressThisWeek: String,
    @param:JsonProperty("goalThisWeek") val goalThisWeek: String,
)
