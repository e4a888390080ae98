package com.veltaren.android.learningremindersredesign

import com.veltaren.android.graphql.LearningReminderInput

/**
 *  Class to handle operation of creating a new learning reminder. This class calls upon method
 *  `createLearningReminder` of the repository's graphql client with `input`
 *  @param repository provides data access.
 *  @param input holds data of new learning reminder to be created.
 */
internal class CreateLearningReminderCall(
    private val repository: LearningReminderRepository,
    private val input: LearningReminderInput
) {
    /**
     * The input is fixed at construction, so each invoke sends the same create request again.
     */
    suspend operator fun invoke() = repository.graphqlClient.createLearningReminder(input)
}
