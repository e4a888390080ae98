package com.veltaren.android.learningremindersredesign

import com.veltaren.android.graphql.LearningReminderInput

/**
 *  Class to handle operations involved with updating a learning reminder.
 *  @param repository The [LearningReminderRepository] for accessing raw data.
 *  @param id Unique identifier of learning reminder to be updated.
 *  @param input New details of the learning reminder.
 *
 */
internal class UpdateLearningReminderCall(
    private val repository: LearningReminderRepository,
    private val id: Long,
    private val input: LearningReminderInput
) {
    /**
     * The id is sent as its decimal string, so 42 becomes "42". The id and input are fixed at
     * construction.
     */
    suspend operator fun invoke() =
        repository.graphqlClient.updateLearningReminder(id.toString(), input)
}
