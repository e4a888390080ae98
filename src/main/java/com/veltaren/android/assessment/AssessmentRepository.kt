/*
 * Supplies the user's assessment attempts, reading the copy in the DataStore first and going to
 * the server only when the store holds EMPTY. Results are NotAvailable when logged out, when the
 * fetched or stored list is null, or when the flow fails, and Success otherwise. invalidate resets
 * the store to EMPTY, so the next read fetches again.
 */
package com.veltaren.android.assessment

import com.veltaren.android.assessment.myassessments.NewestSort
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.graphql.data.AssessmentAttempts
import com.veltaren.android.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class AssessmentRepository @Inject constructor(
    private val internalGraphqlClient: GraphqlClient,
    private val dataStoreProvider: AssessmentDataStoreProvider,
    private val userManager: UserManager
) {
    fun invalidate() {
        // The launch returns before the write finishes, so a read made right after may still see
        // the old attempts.
        GlobalScope.launch(Dispatchers.IO) {
            dataStoreProvider.getDataStore().updateData { AssessmentAttempts.EMPTY }
        }
    }

    /**
     * first() takes only the first emission and then cancels collection of the store.
     */
    suspend fun updateAndGetLatestAssessments(): AssessmentRepositoryResult =
        updateAndGetLatestAssessmentsFlow().first()

    fun updateAndGetLatestAssessmentsFlow(): Flow<AssessmentRepositoryResult> =
        if (!userManager.isLoggedIn()) {
            flowOf(AssessmentRepositoryResult.NotAvailable)
        } else {
            dataStoreProvider.getDataStore().data.map { attemptsStore ->
                // If data store is empty, fetch from server and update values
                if (attemptsStore == AssessmentAttempts.EMPTY) {
                    // The fetch runs inside map, so the collector suspends until the server
                    // answers, and any exception it throws reaches the catch below.
                    val attempts = internalGraphqlClient.fetchUserSettings()
                    attempts?.let { attemptList ->
                        NewestSort().sort(attemptList)
                        // The write makes the store's data emit again. That value is not EMPTY, so
                        // a long-lived collector receives a second Success from the branch below.
                        dataStoreProvider.getDataStore().updateData { AssessmentAttempts(attemptList) }
                        AssessmentRepositoryResult.Success(attemptList)
                    } ?: AssessmentRepositoryResult.NotAvailable
                } else {

                    // A null list, for example one written by the corruption handler, yields
                    // NotAvailable.
                    attemptsStore.assessmentAttempts?.let {
                        NewestSort().sort(it)
                        AssessmentRepositoryResult.Success(it)
                    } ?: AssessmentRepositoryResult.NotAvailable
                }
            }.catch { exception ->
                // Errors from reading the store are logged here and yield NotAvailable.
                Timber.e(exception)
                // After catch emits, the flow completes, so no later store updates reach the
                // collector.
                emit(AssessmentRepositoryResult.NotAvailable)
            }
        }
}
