package com.veltaren.android.learningremindersredesign

/**
 *  Class to handle fetching learning reminders and retrieving their details.
 *  @param repository The [LearningReminderRepository] for accessing raw data
 *
 */
internal class FetchAllLearningRemindersCall(private val repository: LearningReminderRepository) {
    /**
     * This takes no arguments and keeps no state besides the repository, so it can be invoked
     * repeatedly.
     */
    suspend operator fun invoke() = repository.graphqlClient.fetchLearningReminders()
}
