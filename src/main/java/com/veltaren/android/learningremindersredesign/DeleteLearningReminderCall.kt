package com.veltaren.android.learningremindersredesign

/**
 *  Class to handle deleting learning reminders.
 *  @param repository provides data access.
 *  @param id id of learning reminder to be deleted.
 */
internal class DeleteLearningReminderCall(
    private val repository: LearningReminderRepository,
    private val id: Long
) {
    /**
     * The API takes the id as a string, so 42 is sent as "42".
     */
    suspend operator fun invoke() = repository.graphqlClient.deleteLearningReminder(id.toString())
}
