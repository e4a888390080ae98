/*
 * Loads the user's active badges and imported badges for the My Learning screen and publishes them
 * through a Compose state holder that the UI reads via currentState. loadBadgeData runs both
 * GraphQL requests at the same time on the main dispatcher and replaces the whole state once both
 * finish. Any exception goes to the scope's handler, which switches to ERROR and keeps the lists
 * already shown. The state is saved to and restored from a Bundle together with the base class's
 * state, and resetting some uploads triggers a reload.
 */
package com.veltaren.android.badging

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import com.veltaren.android.AppPreferences
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.user.UserApiClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class BadgeMyLearningViewModel @Inject constructor(
    graphqlClient: GraphqlClient,
    userApiClient: UserApiClient,
    appPreferences: AppPreferences,
) : BadgeImportViewModel(graphqlClient, userApiClient, appPreferences) {

    private val stateHolder = mutableStateOf(BadgeMyLearningState())

    val currentState: BadgeMyLearningState
        get() = stateHolder.value

    /**
     * A failure in either request ends up here, and copy changes only loadingState, so the
     * previous badge lists stay.
     */
    private val scope = CoroutineScope(CoroutineDispatchers.Main + CoroutineExceptionHandler { _, e ->
        stateHolder.value = currentState.copy(loadingState = LoadingState.ERROR)
        Timber.e(e)
    })

    fun loadBadgeData() {
        // Only a load before any data has arrived shows LOADING. A refresh after a successful load
        // keeps the current content until the new data replaces it.
        if (!currentState.loaded) {
            stateHolder.value = currentState.copy(loadingState = LoadingState.LOADING)
        }
        scope.launch {
            val activeBadgesDeferred = async { graphqlClient.fetchActiveBadges() }
            val importedBadgesDeferred = async { graphqlClient.fetchUserPreferences() }
            val activeBadges = activeBadgesDeferred.await()
            val importedBadges = importedBadgesDeferred.await()
            // A null imported-badges result becomes an empty uploaded list, and loaded is set to
            // true so later refreshes skip the LOADING state.
            stateHolder.value = BadgeMyLearningState(
                activeBadges = activeBadges.badges,
                uploadedBadges = importedBadges ?: emptyList(),
                loadingState = LoadingState.SHOW_CONTENT,
                loaded = true,
            )
        }
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        stateHolder.value = bundle.getParcelable(KEY_BADGE_DATA) ?: BadgeMyLearningState()
    }

    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)
        bundle.putParcelable(KEY_BADGE_DATA, currentState)
    }

    override fun resetUpload() {
        // The upload state is read before super.resetUpload runs, so the check sees the state of
        // the upload being reset.
        if (getUpload().uploadState == UploadState.VALIDATED || getUpload().uploadState == UploadState.IMPORT_MISMATCH) {
            loadBadgeData()
        }
        super.resetUpload()
    }

    companion object {
        private const val KEY_BADGE_DATA = "badge_data"
    }
}
