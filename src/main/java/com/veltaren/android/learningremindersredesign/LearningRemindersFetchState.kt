package com.veltaren.android.learningremindersredesign

import com.veltaren.android.graphql.LearningReminder
import java.io.Serializable

/**
 *  data class serves as a container for various states and tracks loading status,
 *  any occurring errors, and the list of retrieved learning reminders.
 *  @param isLoading shows that fetch learning reminders call is in progress
 *  @param hasError indicates an issue during the learning reminder fetching process
 *  @param learningReminders list of learning reminders
 *
 */
data class LearningRemindersFetchState(
    private val isLoading: Boolean = false,
    private val hasError: Boolean = false,
    private val learningReminders: List<LearningReminder> = emptyList()

) : Serializable {

    /**
     *  Returns data of list of learning reminders retrieved from repository.
     *  @return List of learning reminders.
     */
    fun getLearningReminders() = learningReminders
}
