/*
 * Caches the user's occupation from the API client and tracks an occupation-edit analytics event
 * for a given UI region. sendIfExistOccupationEditEvent uses the cached value when present.
 * Otherwise it launches a fetch on this class's own IO scope, which stores the result in
 * userOccupation and then tracks. The companion builds the goal string from the first management
 * or occupation entry. The event is sent only when the first occupation has a gtInstance with both
 * an id and a name.
 */
package com.veltaren.android.occupationdata

import com.veltaren.android.analytics.eventtracking.events.occupationdata.OccupationFlowEditEvent
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.model.occupationdata.UserGoalIdentifier
import com.veltaren.eventtracking.EventTracker

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber
import javax.inject.Inject

class ShowOccupationDataManager @Inject constructor(
    private val client: UdemyAPI20.UdemyAPI20Client,
    @Suppress("UNUSED_PARAMETER", "UnusedPrivateMember") securePreferences: SecurePreferences,
) {
    /**
     * Filled by fetchOccupationData; while it stays null, because nothing was fetched yet or the
     * client returned null, every send call fetches again.
     */
    var userOccupation: UserOccupation? = null

    /**
     * Whether the occupation dialog was shown in this run; cleared when the user opens the
     * occupation selection from a curated unit, so the dialog may be shown again.
     */
    var hasShownOccupationDialog = false

    /**
     * SupervisorJob keeps one failed launch from cancelling the others; the handler logs any
     * throwable that escapes a launch.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(
        SupervisorJob() +
            Dispatchers.IO +
            CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) },
    )

    @Suppress("RedundantSuspendModifier")
    private suspend fun fetchOccupationData(): UserOccupation? {
        // also stores the result in the cache before returning it, so later send calls skip the
        // network.
        return client.getUserOccupation().also { userOccupation = it }
    }

    fun sendIfExistOccupationEditEvent(region: EditOccupationUiRegion) {
        userOccupation?.let {
            sendOccupationEditEvent(userOccupation = it, region = region)
            return
        }
        // The call returns at once; the event, if any, is tracked later on an IO thread, and fetch
        // errors are only logged.
        coroutineScope.launch {
            try {
                val userOccupation = withContext(Dispatchers.IO) {
                    fetchOccupationData()
                }
                userOccupation?.let { sendOccupationEditEvent(it, region) }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    companion object {
        private fun normalizeGoalDesc(goalDesc: String?): String? {
            // Any value other than the Aspiring or Advancing desc, including null, falls back to
            // the Aspiring desc.
            return when (goalDesc) {
                UserGoalIdentifier.Aspiring.desc, UserGoalIdentifier.Advancing.desc -> {
                    goalDesc
                }
                else -> UserGoalIdentifier.Aspiring.desc
            }
        }

        fun sendOccupationEditEvent(userOccupation: UserOccupation, region: EditOccupationUiRegion) {
            // Management wins over occupation. For example, a management entry gives the
            // Management desc, a hyphen and the normalized type name. It is empty when neither
            // array has a first entry.
            val goal = when {
                userOccupation.firstManagement != null -> {
                    "${UserGoalIdentifier.Management.desc}-" +
                        normalizeGoalDesc(userOccupation.firstManagement?.assignmentType?.name)
                }
                userOccupation.firstOccupation != null -> {
                    "${UserGoalIdentifier.Occupation.desc}-" +
                        normalizeGoalDesc(userOccupation.firstOccupation?.assignmentType?.name)
                }
                else -> ""
            }
            // Tracking needs firstOccupation's gtInstance with a non-null name and id, so a user
            // with only management entries sends nothing.
            userOccupation.firstOccupation?.gtInstance?.let { gt ->
                gt.defaultName?.let { jobTitleText ->
                    gt.id?.let { jobTitleId ->
                        EventTracker.track(
                            event = OccupationFlowEditEvent(
                                currentOccupationId = jobTitleId.toLong(),
                                currentOccupationName = jobTitleText,
                                currentCareerGoal = goal,
                                uiRegion = region.desc,
                            )
                        )
                    }
                }
            }
        }
    }
}
