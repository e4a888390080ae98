package com.veltaren.android.learningremindersredesign

import com.veltaren.android.core.repository.Resource
import com.veltaren.android.core.repository.repositoryFlow
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.graphql.LearningReminder
import com.veltaren.android.graphql.LearningReminderInput
import com.veltaren.android.graphql.LearningReminders
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * The learning reminders over GraphQL. Each call runs as a flow of Loading, then Success or an
 * error, then Loading ended.
 */
class LearningReminderRepository @Inject constructor(val graphqlClient: GraphqlClient) {

    fun fetchAllLearningReminders(): Flow<Resource<LearningReminders>> =
        repositoryFlow(name = "fetchLearningReminders") { FetchAllLearningRemindersCall(this)() }

    fun createLearningReminder(input: LearningReminderInput): Flow<Resource<LearningReminder>> =
        repositoryFlow(name = "createLearningReminder") { CreateLearningReminderCall(this, input)() }

    fun updateLearningReminder(id: Long, input: LearningReminderInput): Flow<Resource<LearningReminder>> =
        repositoryFlow(name = "updateLearningReminder") { UpdateLearningReminderCall(this, id, input)() }

    fun deleteLearningReminder(id: Long): Flow<Resource<Boolean>> =
        repositoryFlow(name = "deleteLearningReminder") { DeleteLearningReminderCall(this, id)() }
}
