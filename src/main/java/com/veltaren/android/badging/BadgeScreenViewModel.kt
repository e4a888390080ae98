/*
 * Backs a badge detail screen: it loads a badge class, the user's progress on it and, when the
 * tracker is enabled, a certification due-date assignment, then derives the call-to-action button
 * from them. The load, interest and due-date paths all end in updateCtaLogicAndText, which reads
 * the current observables, so each value must be set before that call. Coroutine work runs in a
 * private IO scope whose handler turns uncaught failures into the error state. Due-date edits go
 * through Rx chains that are disposed on destroy and report failures as
 * CertDueDateProcessingError. Badge class, progress and assignment survive recreation through
 * three bundle keys.
 */
package com.veltaren.android.badging

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.AppPreferences
import com.veltaren.android.analytics.eventtracking.events.OpenBadge
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeAssertionImportSelected
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeDueDateTrackerPresented
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeDueDateTrackerEditSelected
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeUIRegion
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.CertificationInterestsSaved
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.DueDateTrackerState
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.commonui.extensions.ObservableString
import com.veltaren.android.commonui.extensions.maybeIoToMain
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.graphql.BadgeInProgressData
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.payment.pricing.CoursePriceInfo
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserApiClient
import com.veltaren.eventtracking.EventTracker
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxMaybe
import org.threeten.bp.LocalDate
import timber.log.Timber
import javax.inject.Inject

class BadgeScreenViewModel @Inject constructor(
    graphqlClient: GraphqlClient,
    private val apiClient: UdemyAPI20.UdemyAPI20Client,
    userApiClient: UserApiClient,
    appPreferences: AppPreferences,
    appFlavor: AppFlavor
) : BadgeImportViewModel(graphqlClient, userApiClient, appPreferences),
    OnPriceViewedListener {

    val isTablet = Device.isTablet()
    val isFlavorEnabled = appFlavor.isUfgBuild()
    /**
     * True only on a build where isUfgBuild() holds and the current experiment set turns on
     * enableCertDueDateTracker. Any other build gets false without reading the experiments.
     * isFlavorEnabled and isDueDateFlavor hold the bare isUfgBuild() value.
     */
    val isDueDateTrackerEnabled = if (appFlavor.isUfgBuild()) {
        Experiments.currentAndroidSet().enableCertDueDateTracker
    } else false
    val isDueDateFlavor = appFlavor.isUfgBuild()

    /**
     * The header shows the due-date tracker only where the tracker is enabled.
     */
    val showDueDateTracker = ObservableBoolean(isDueDateTrackerEnabled)

    val badgeClass = ObservableField<BadgeClass>()
    var badgeSlug: String = ""

    val ctaState = ObservableField<CtaState>()
    val ctaText = ObservableString()

    /**
     * Selects the lookup in badgeClassDeferred: by slug when true, by expectedBadgeId when false.
     */
    val isSlugLookup = ObservableBoolean(false)

    val isDueDateShown = ObservableBoolean(false)
    val isDueDatePassed = ObservableBoolean(false)
    val isLoadingDueDate = ObservableBoolean(false)
    /**
     * Null means no due date is set; updateCtaLogicAndText treats a non-null value as dueDateSet,
     * and delete and update read its assignmentId.
     */
    val dueDateAssignment = ObservableField<CertificateDueDateAssignment>()
    /**
     * Both labels start as the due_date string and are reset to it after a deletion completes.
     */
    val dueDateLabel = ObservableString(context.getString(R.string.due_date))
    val dueDateSubtitle = ObservableString(context.getString(R.string.due_date))
    val dueDateText = ObservableString("")

    /**
     * Filled by runLoad and kept across recreation; a non-empty badgeCourses list counts as
     * courses in progress for the call-to-action.
     */
    var badgeImported: BadgeInProgressData? = null

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later ones. The handler
     * receives exceptions no coroutine catches, including failed awaits in runLoad, and switches
     * the screen from progress to the error state.
     */
    private val scope = CoroutineScope(
        SupervisorJob() +
            Dispatchers.IO +
            CoroutineExceptionHandler { _, e ->
                showErrorState.set(true)
                showProgress.set(false)
                clearPullToRefresh()
                Timber.e(e)
            }
    )

    fun deleteBadgeDueDateAssignment(isCancelled: Boolean) {
        // With no assignment held, the block yields null and the Maybe completes empty.
        // ignoreElement then runs onComplete anyway, so local state is cleared without a server
        // call.
        rxMaybe {
            dueDateAssignment.get()?.let { apiClient.deleteCertificateDueDateAssignment(it.assignmentId) }
        }
            .maybeIoToMain()
            .ignoreElement()
            .subscribeBy(onError = {
                Timber.e(it)
                emit(CertDueDateProcessingError)
            }, onComplete = {
                dueDateLabel.set(context.getString(R.string.due_date))
                dueDateSubtitle.set(context.getString(R.string.due_date))
                if (isCancelled) {
                    // Only a cancellation emits the deleted event; other callers clear the tracker
                    // silently.
                    emit(CertDueDateDeleted)
                }
                isDueDateShown.set(false)
                dueDateAssignment.set(null)
                updateCtaLogicAndText()
            }).disposeOnDestroy()
    }

    override fun trackPriceView(
        priceChallengeId: Long,
        priceInfo: CoursePriceInfo?,
        source: String?
    ) {
    }

    fun interestClick(isPrimary: Boolean) {
        val badgeClassSlam = badgeClass.get() ?: return
        val isInterested = badgeClassSlam.isCertInterested
        // The analytics event is sent only when the badge goes from not interested to interested,
        // tagged with the button region.
        if (!isInterested) {
            val badgeId = badgeClassSlam.topicId
            val badgeRegion = if (isPrimary) BadgeUIRegion.PRIMARY else BadgeUIRegion.SECONDARY
            EventTracker.track(CertificationInterestsSaved.create(badgeId, badgeRegion))
        }
        // Optimistic update: the UI flips before the request. For example, false becomes true and
        // the call-to-action is recomputed at once.
        badgeClass.set(BadgeClass.copyWithCertInterest(badgeClassSlam, !isInterested))
        updateCtaLogicAndText()
        scope.launch {
            try {
                // Receives the interest value from before the toggle.
                graphqlClient.updateCertificationInterest(badgeClassSlam.topicId, isInterested)
            } catch (e: Exception) {
                // Revert the optimistic change
                badgeClass.set(BadgeClass.copyWithCertInterest(badgeClassSlam, isInterested))
                // Restores from the snapshot taken at the start, so any other badgeClass change
                // made meanwhile is overwritten too.
                updateCtaLogicAndText()
                emit(InterestToggleError)
                Timber.e(e)
            }
        }
    }

    fun importBadge(isPrimary: Boolean) {
        // Falls back to an empty title when no badge class is loaded yet.
        val badgeTitle = badgeClass.get()?.title.orEmpty()
        val region = if (isPrimary) BadgeUIRegion.PRIMARY else BadgeUIRegion.SECONDARY
        EventTracker.track(BadgeAssertionImportSelected.create(OpenBadge(badgeTitle), region))
        emit(ShowBadgeImport)
    }

    fun updateCtaLogicAndText() {
        // Non-empty assertions on the badge class, passed into the slot read back as
        // hasImportedBadges.
        val badgeHasCourses = badgeClass.get()?.assertions?.isNotEmpty() == true
        val badgeIsInterested = badgeClass.get()?.isCertInterested ?: false
        val badgeHasCoursesInProgress = badgeImported?.badgeCourses?.isNotEmpty() ?: false
        val badgeHasDueDate = dueDateAssignment.get() != null
        val uiState = CtaState(
            badgeIsInterested,
            badgeHasCoursesInProgress,
            badgeHasCourses,
            badgeHasDueDate
        )
        // The order decides the button. Assertions present gives no button. If interested: off the
        // due-date flavor, explore courses; with no due date and the tracker on, set a due date;
        // otherwise import. If not interested: a due date with the tracker on gives import;
        // courses in progress give mark as interested; otherwise explore. For example, interested,
        // no assertions, tracker on and no assignment gives set a due date.
        val ctaLogic = when {
            uiState.hasImportedBadges -> null
            uiState.interest -> when {
                !isDueDateFlavor -> CtaLogic(R.string.explore_courses) { emit(ShowAllRelatedCourses) }
                !uiState.dueDateSet && isDueDateTrackerEnabled -> CtaLogic(R.string.set_a_due_date) {
                    val badgeId = expectedBadgeId
                    val region = BadgeUIRegion.PRIMARY
                    EventTracker.track(BadgeDueDateTrackerEditSelected.create(badgeId, region))
                    emit(OpenDueDatePicker)
                }

                else -> CtaLogic(R.string.import_badge) { importBadge(true) }
            }

            uiState.dueDateSet && isDueDateTrackerEnabled -> CtaLogic(R.string.import_badge) { importBadge(true) }
            uiState.hasCoursesInProgress -> CtaLogic(R.string.mark_as_interested) { interestClick(true) }
            else -> CtaLogic(R.string.explore_courses) { emit(ShowAllRelatedCourses) }
        }
        val finalUiState =
            CtaState(
                uiState.interest,
                uiState.hasCoursesInProgress,
                uiState.hasImportedBadges,
                uiState.dueDateSet,
                ctaLogic
            )
        ctaState.set(finalUiState)
        // A null logic leaves ctaText at its previous value.
        if (ctaLogic != null) {
            this.ctaText.set(context.getString(ctaLogic.displayTextRes))
        }
    }

    /**
     * Keys must match saveState. Nothing is recomputed here; onBadgeClassRestored refreshes the
     * screen from these values.
     */
    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        badgeClass.set(bundle.getParcelable("badge_class"))
        badgeImported = bundle.getParcelable("badge_imported")
        dueDateAssignment.set(bundle.getParcelable("cert_assignment"))
    }

    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)
        bundle.putParcelable("badge_class", badgeClass.get())
        bundle.putParcelable("badge_imported", badgeImported)
        bundle.putParcelable("cert_assignment", dueDateAssignment.get())
    }

    override fun onLifecyclePause(lifecycleOwner: LifecycleOwner) {
        super.onLifecyclePause(lifecycleOwner)
        // Forces bound views to re-read the assignment even though the reference is unchanged.
        dueDateAssignment.notifyChange()
        updateCtaLogicAndText()
    }

    override fun runLoad(onSuccess: (() -> Unit)?, loadCall: () -> Any) {
        scope.launch {
            val badgeClassAsync = badgeClassDeferred()
            // The three requests start together; the due-date request is skipped, giving null,
            // when the tracker is disabled.
            val badgeProgressAsync = async { graphqlClient.fetchBadgeProgress(expectedBadgeId) }
            val dueDateAsync = async {
                if (isDueDateTrackerEnabled) {
                    apiClient.getCertificateDueDateAssignments(expectedBadgeId)
                } else {
                    null
                }
            }

            // A failure at any await ends the coroutine before any state below is set. The scope
            // handler then shows the error.
            val badgeClass = badgeClassAsync.await()
            val dueDate = dueDateAsync.await()
            badgeImported = badgeProgressAsync.await()

            // Only the first returned assignment is used.
            val assignment = dueDate?.results?.firstOrNull()
            if (assignment != null) {
                dueDateAssignment.set(assignment)
                isDueDateShown.set(true)
                EventTracker.track(
                    BadgeDueDateTrackerPresented.create(
                        expectedBadgeId.toInt(),
                        DueDateTrackerState.SET
                    )
                )
            } else {
                // The NOT_SET event is still tracked when the tracker is disabled, since dueDate
                // is then null.
                isDueDateShown.set(false)
                EventTracker.track(
                    BadgeDueDateTrackerPresented.create(
                        expectedBadgeId.toInt(),
                        DueDateTrackerState.NOT_SET
                    )
                )
            }

            // Qualified because the local badgeClass shadows the property. It is set before the
            // call-to-action is recomputed because that method reads the property.
            this@BadgeScreenViewModel.badgeClass.set(badgeClass)
            updateCtaLogicAndText()

            clearPullToRefresh()
            // Only the first successful load switches to content; later refreshes just stop the
            // pull-to-refresh.
            if (!showContent.get()) {
                showContentState()
                showEmptyState.set(false)
            }
        }
    }

    // Runs in the view model's own coroutine scope, not in [scope]
    private suspend fun badgeClassDeferred() = async {
        if (isSlugLookup.get()) {
            // The slug lookup passes assertionId.
            graphqlClient.fetchBadgeClassBySlug(assertionId)
        } else {
            graphqlClient.fetchBadgeClass(expectedBadgeId)
        }
    }

    /**
     * A badge class kept across recreation is shown again without a new fetch.
     */
    fun onBadgeClassRestored() {
        // Recomputes the button from the restored badge class, progress and assignment.
        showContentState()
        updateCtaLogicAndText()
    }

    fun reloadBadgeClass() {
        // Refetches only the badge class; progress and assignment keep their current values for
        // the recomputed call-to-action.
        scope.launch {
            badgeClass.set(badgeClassDeferred().await())
            updateCtaLogicAndText()
        }
    }

    fun createBadgeDueDateAssignment(localDate: LocalDate) {
        rxMaybe {
            apiClient.createCertificateDueDateAssignment(
                CreateCertificateDueDatePayload(
                    expectedBadgeId,
                    dueDate = formatDate(localDate)
                )
            )
        }
            .maybeIoToMain()
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    emit(CertDueDateProcessingError)
                },
                onSuccess = {
                    dueDateAssignment.set(it)
                    updateCtaLogicAndText()
                }
            ).disposeOnDestroy()
    }

    fun updateBadgeDueDateAssignment(localDate: LocalDate) {
        rxMaybe {
            // With no assignment held, nothing is sent and the Maybe completes empty. Neither
            // callback below runs, since only onSuccess and onError are given.
            dueDateAssignment.get()?.let {
                apiClient.updateCertificateDueDateAssignment(
                    UpdateCertificateDueDatePayload(formatDate(localDate)),
                    it.assignmentId
                )
            }
        }
            .maybeIoToMain()
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    emit(CertDueDateProcessingError)
                },
                onSuccess = {
                    dueDateAssignment.set(it)
                    updateCtaLogicAndText()
                }
            ).disposeOnDestroy()
    }

    /**
     * Month (1 to 12) and day are not zero-padded, so the fifth day of the third month becomes
     * year-3-5 rather than year-03-05.
     */
    fun formatDate(selectedDate: LocalDate) =
        "${selectedDate.year}-${selectedDate.month.value}-${selectedDate.dayOfMonth}"

    companion object
}
