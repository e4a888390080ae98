/*
 * One page of reminders from a paged response, with the page number and total page count.
 */
package com.veltaren.android.graphql

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class LearningReminders(
    val page: Int,
    val pageCount: Int,
    val learningReminders: List<LearningReminder>
)
