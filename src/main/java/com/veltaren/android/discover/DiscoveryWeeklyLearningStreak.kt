/*
 * Holds a user's weekly learning streak, shown as one discovery unit. Jackson fills the fields
 * marked with JsonProperty from the JSON, and the generalUIStrings key fills displayText.
 */
package com.veltaren.android.discover

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.data.model.DiscoveryUnit
import org.threeten.bp.LocalDate

/**
 * The JsonIgnore fields are never bound from the JSON and start as null or false, so the dates,
 * the watch and visit progress, the goals and the visit-ring flag must be set after parsing.
 */
@JsonAutoDetect
data class DiscoveryWeeklyLearningStreak(
    @JsonProperty("streakLength")
    val streakLength: Int,
    @JsonProperty("achievedThisWeek")
    val achievedThisWeek: Boolean,
    @JsonProperty("achievements")
    val achievements: List<Achievements>?,
    @JsonProperty("streakStatus")
    val streakStatus: String?,
    @JsonProperty("weekStartTime")
    val weekStartTime: String?,
    @JsonProperty("weekEndTime")
    val weekEndTime: String?,
    @JsonProperty("generalUIStrings")
    val displayText: DisplayText?,
    @JsonIgnore
    var weeklyStreakStartDate: LocalDate? = null,
    @JsonIgnore
    var weeklyStreakEndDate: LocalDate? = null,
    @JsonIgnore
    var watchProgress: String? = null,
    @JsonIgnore
    var watchGoal: String? = null,
    @JsonIgnore
    var visitProgress: String? = null,
    @JsonIgnore
    var visitGoal: String? = null,
    @JsonIgnore
    var shouldShowVisitRing: Boolean = false
) : DiscoveryUnit
