/*
 * Backs the course-taking "more" screen. It loads the course, turns it into observable flags and
 * save-to-list state for data binding, and handles the archive, favorite, unenroll, certificate,
 * certification-interest and playback-problem actions. runLoad starts the work: it loads the
 * course off the main thread and then runs updateCourseOptions, while badge classes are fetched
 * separately through Rx. The toggles and certificateClick return early while currentCourse is
 * null. Results reach the UI through the observables and emit, and Rx subscriptions are tied to
 * disposeOnDestroy.
 */
package com.veltaren.android.coursetaking.more

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.afollestad.materialdialogs.MaterialDialog
import com.instabug.bug.BugReporting
import com.instabug.bug.invocation.Option
import com.instabug.library.Instabug
import com.veltaren.android.AppPreferences
import com.veltaren.android.analytics.CourseAnalytics
import com.veltaren.android.analytics.eventtracking.eventsV2.certinterest.CertificationInterestsSaved
import com.veltaren.android.cast.CastManager
import com.veltaren.android.collections.CourseCollectionDataManager
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.extensions.maybeIoToMain
import com.veltaren.android.commonui.helper.IntentHelper
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.RemoteConfigUtil
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.core.util.loge
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingNavigator
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getLecturesSync
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.interfaces.CourseTakingConfiguration
import com.veltaren.android.user.UserManager
import com.veltaren.android.user.helper.ZendeskHelper
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.view.clp.ClpCertClickListener
import com.veltaren.android.worker.UnenrollCourseWorker
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import io.reactivex.Maybe
import io.reactivex.rxkotlin.subscribeBy
import java.util.HashSet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.rxMaybe
import timber.log.Timber
import javax.inject.Inject

/**
 * courseId drives the course load, the enrollment-status fetch, the lecture counts and the
 * bug-report attributes, independently of currentCourse.
 */
class MoreViewModel @Inject constructor(
        val courseId: Long,
        val trackingId: String?,
        private val dataManager: MoreDataManager,
        val lectureMediaManager: LectureMediaManager,
        private val castManager: CastManager,
        val lectureModel: LectureModel,
        val moreNavigator: MoreNavigator,
        val courseTakingNavigator: CourseTakingNavigator,
        val courseTakingContext: CourseTakingContext,
        val courseTakingConfiguration: CourseTakingConfiguration,
        zendeskHelper: ZendeskHelper,
        val courseAnalytics: CourseAnalytics,
        val appPreferences: AppPreferences,
        val userManager: UserManager,
        private val courseCollectionDataManager: CourseCollectionDataManager,
        private val graphqlClient: GraphqlClient,
        private val appFlavor: AppFlavor,
        private val remoteConfigUtil: RemoteConfigUtil) : RxViewModel<MoreViewModelEvent>() {

    companion object

    /**
     * Null until loadCourse succeeds inside runLoad; if the load throws, the error is only logged
     * and this stays null.
     */
    var currentCourse: Course? = null
    /**
     * Cached from the last certificateClick; if the count query throws, the previous value
     * (initially 0) is used for the comparison.
     */
    var completedLectureCount = 0

    val isCertificateAvailable = ObservableBoolean(false)
    val isFavorite = ObservableBoolean(false)
    val isArchived = ObservableBoolean(false)
    val isOptionsLoaded = ObservableBoolean(false)
    val isDiscussionEnabled = ObservableBoolean(false)
    /**
     * Starts true so save actions are shown before the course is known; updateCourseOptions clears
     * it for courses in the user's subscription.
     */
    val isSaveEnabled = ObservableBoolean(true)
    val isSaveToListEnabled = ObservableBoolean(true)
    val isCertInterestEnabled = ObservableBoolean(false)
    /**
     * Shows the unsaved icon until the collections lookup reports the course in at least one list.
     */
    val saveToListIcon = ObservableInt(R.drawable.ic_save_to_list_unsaved)
    val saveToListText = ObservableInt(R.string.save_to_list)

    val badgeClasses = ObservableRvList<BadgeClass>()

    /**
     * The set is mutated in place, so each change must be followed by notifyChange for bound views
     * to refresh.
     */
    val interestedTopicIds = ObservableField<HashSet<String>> (HashSet())

    /**
     * Assigned once, in init, after the configuration is initialized.
     */
    val isCourseTakingConfigured: Boolean

    /** The playback-problem row is offered while the bug reporter it opens is running. */
    val hasPendingRequest: Boolean
        get() = Instabug.isEnabled()

    init {
        // Runs before any load or action, as the first step of construction.
        courseTakingConfiguration.initialize()
        isCourseTakingConfigured = false
    }

    private suspend fun updateCourseOptions() {
        // Comparing with != true makes a null course count as not subscribed, so saving stays
        // enabled.
        isSaveEnabled.set(currentCourse?.isInUserSubscriptionAndSubs() != true)
        isSaveToListEnabled.set(currentCourse?.isInUserSubscriptionAndSubs() != true)
        // The collections lookup runs in its own coroutine, so the flags below are set without
        // waiting for it.
        launch{
            withContext(Dispatchers.IO){
                try {
                    currentCourse?.let { loadedCourse ->
                        val userCourseCollections = courseCollectionDataManager.getCourseCollections(loadedCourse.id)
                        // A course in any one of the user's collections counts as saved; an empty
                        // result means unsaved.
                        val isCourseAddedToCollections = userCourseCollections.results.isNotEmpty()
                        saveToListIcon.set(if (isCourseAddedToCollections) R.drawable.ic_save_to_list_saved else R.drawable.ic_save_to_list_unsaved)
                        saveToListText.set(if (isCourseAddedToCollections) R.string.saved_to_list else R.string.save_to_list)
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine still cancels, instead of being
                    // logged as an error.
                    if (e is CancellationException) {
                        throw e
                    }
                    Timber.e(e)
                }
            }
        }

        // The course flags are published on the main thread; a null course leaves each one false.
        withContext(Dispatchers.Main){
            isOptionsLoaded.set(true)
            isFavorite.set(currentCourse?.isFavorite ?: false)
            isArchived.set(currentCourse?.isArchived() ?: false)
            isCertificateAvailable.set(currentCourse?.certificateOfCompletationInAvailableFeatures() ?: false)
            currentCourse?.let { loadedCourse ->
                val isCoursePortionView = courseTakingContext.curriculum.value?.isCoursePortion() ?: false
                val isCourseSubscribed = Variables.currentAssignments.isAvailableFeaturesEnabled
                val discussionEnabled = loadedCourse.isDiscussionEnabled(isCourseSubscribed)
                // All three must hold: Q&A enabled in preferences, not a course-portion view, and
                // discussion allowed for the course under the current subscription state. For
                // example, Q&A on in a portion view gives false.
                isDiscussionEnabled.set(appPreferences.isQAEnabled() && !isCoursePortionView && discussionEnabled)
            }
        }
    }

    /**
     * Reloads the course options after the course was saved to or removed from a list elsewhere.
     */
    fun updateSaveOrSavedToList() {
        // Reruns the whole option update, the collections lookup included.
        launch { updateCourseOptions() }
    }

    /**
     * Handles taps on badge cards: a cert tap is forwarded as an event, and an interest tap
     * toggles the topic's interest on the server.
     */
    val badgeClickListener = object: ClpCertClickListener{
        override fun onCertClick(badgeId: String, topicId: String) {
            emit(CertClickEvent(badgeId, topicId))
        }

        override fun onCertInterestedClick(topicId: String) {
            // Taps for a topic not in the loaded badge list are ignored.
            badgeClasses.firstOrNull { it.topicId == topicId }?.let { badgeClass ->
                interestedTopicIds.get()?.add(topicId)
                interestedTopicIds.notifyChange()
                // A badge already marked as interested sends a removal; otherwise it sends an add.
                if (badgeClass.isCertInterested) {
                    disposeOnDestroy(rxMaybe { graphqlClient.removeTopicInterest(topicId) }
                        .maybeIoToMain()
                        .subscribeBy(onError = {
                            Timber.e(it)
                            interestedTopicIds.get()?.remove(topicId)
                            interestedTopicIds.notifyChange()
                        }) {
                            // Reloads the badges so isCertInterested matches the server after the
                            // removal.
                            loadBadgeClassesByProduct()
                        })
                }
                else {
                    disposeOnDestroy(rxMaybe { graphqlClient.fetchTopicInterest(topicId) }
                        .maybeIoToMain()
                        .subscribeBy(onError = {
                            Timber.e(it)
                            interestedTopicIds.get()?.remove(topicId)
                            interestedTopicIds.notifyChange()
                        }) {
                            // Only the add path emits CertInterestAdded and records the analytics
                            // event.
                            emit(CertInterestAdded)
                            EventTracker.track(CertificationInterestsSaved.fromTopicId(topicId))
                            loadBadgeClassesByProduct()
                        })
                }
            }
        }
    }

    private fun loadBadgeClassesByProduct() {
        // The enrollment status is fetched only in the UFB build or for subscribed users.
        // Otherwise Maybe.empty completes with no value, the success block never runs, and
        // badgeClasses keeps its current contents.
        disposeOnDestroy((if (appFlavor.isUfbBuild() || userManager.user.hasSubscriptions) {
            rxMaybe { graphqlClient.fetchEnrollmentStatus(courseId) }
        } else {
            Maybe.empty()
        })
            .maybeIoToMain()
            .subscribeBy(onError = {
                loge(it)
            }) {
                // Replaces the whole badge list with the fetched classes.
                badgeClasses.setValues(it)
            })
    }

    /**
     * The course load runs in a coroutine; the two lines after it run at once without waiting for
     * it.
     */
    override fun runLoad(onLoadComplete: (() -> Unit)?, load: () -> Any) {
        launch {
            withContext(Dispatchers.IO){
                try {
                    // The course must be assigned before updateCourseOptions, which reads
                    // currentCourse for every flag.
                    currentCourse = dataManager.loadCourse(courseId)
                    updateCourseOptions()
                } catch (e: Exception) {
                    if (e is CancellationException) {
                        throw e
                    }
                    Timber.e(e)
                }
            }

        }
        // Read synchronously from remote config; the course load does not gate it.
        isCertInterestEnabled.set(remoteConfigUtil.remoteConfig.getBoolean("CERT_INTEREST_ENABLED"))
        loadBadgeClassesByProduct()
    }

    /**
     * Opens a dialog that offers support, a bug report, or cancel.
     */
    fun reportPlaybackProblem(view: View) {
        val dialog = MaterialDialog(view.context)
                .title(R.string.instabug_dialog_title)
                .message(R.string.instabug_dialog_body)
                .neutralButton(R.string.cancel) { it.dismiss() }
                .negativeButton(R.string.continue_menu) {
                    // With no current lecture, the attribute is set to the string "null".
                    val lectureId = lectureMediaManager.getLecture()?.uniqueId?.lectureId
                    Instabug.setUserAttribute("Lecture ID", lectureId.toString())
                    Instabug.setUserAttribute("Course ID", courseId.toString())
                    Instabug.setUserAttribute("Fine Grained Network State",
                            NetworkStatus.currentState().toString())
                    // The reporter's email field is made optional before the report form opens.
                    BugReporting.setOptions(Option.EMAIL_FIELD_OPTIONAL)
                    BugReporting.show(BugReporting.ReportType.BUG)
                }
                .positiveButton(R.string.support_activity_title) { IntentHelper.openUrl(it.context, "https://support.example/hc/") }

        dialog.show()
    }

    /**
     * Optimistic update: the observable changes at once and the write runs in the background.
     */
    fun toggleArchive(value: Boolean) {
        val course = currentCourse ?: return
        launch {
            withContext(Dispatchers.IO){
                try {
                    dataManager.updateToggleValue(course.id, "Archive", value)
                } catch (e: Exception) {
                    if (e is CancellationException) {
                        throw e
                    }
                    Timber.e(e)
                }
            }
        }
        // Set before the write finishes; a failed write is only logged, and the flag is not
        // reverted.
        isArchived.set(value)
    }

    /**
     * Same optimistic pattern as toggleArchive, under the "Favorite" key.
     */
    fun toggleFavorite(value: Boolean) {
        val course = currentCourse ?: return
        launch {
            withContext(Dispatchers.IO){
                try {
                    dataManager.updateToggleValue(course.id, "Favorite", value)

                } catch (e: Exception) {
                    if (e is CancellationException) {
                        throw e
                    }
                    Timber.e(e)
                }
            }
        }
        isFavorite.set(value)
    }

    fun unenrollCourse(view: View) {
        val dialog = MaterialDialog(view.context)
                .title(R.string.unenroll_dialog_title)
                .message(R.string.unenroll_dialog_body)
                .positiveButton(R.string.ok) {
                    currentCourse?.let {
                        // Playback and casting stop and the lecture is cleared before the
                        // unenrollment is queued, so nothing keeps playing the course.
                        lectureMediaManager.stop()
                        castManager.stopCasting()
                        courseTakingContext.setLecture(null)
                        UnenrollCourseWorker.enqueueUnenrollment(it.id)
                    }
                    // The screen closes after OK even when no course was loaded.
                    courseTakingNavigator.onCourseTakingClose()
                }
                .negativeButton(R.string.cancel) { it.dismiss() }
        dialog.show()
    }

    /**
     * Decides between opening the certificate and showing how many lectures remain.
     */
    fun certificateClick() {
        val loadedCourse = currentCourse ?: return
        launch {
            // Starts as INVALID so the dialog still gets an id if the query throws.
            var firstIncompleteLectureId: LectureUniqueId? = LectureUniqueId.INVALID
            withContext(Dispatchers.IO){
                try {
                    completedLectureCount = lectureModel.countCompletedLectures(courseId)
                    // Only items that are neither assignments nor chapters are counted; a mismatch
                    // with the required total is logged, not acted on.
                    val lectureCount = loadedCourse.getLecturesSync().count { (!it.isAssignment && !it.isChapter) }
                    if (loadedCourse.totalLecturesForCourseCertificateCompletion != lectureCount) {
                        Timber.w(UnspecifiedException(),"totalLecturesForCourseCertificateCompletion (${loadedCourse.totalLecturesForCourseCertificateCompletion}) != it.getLecturesSync().count ($lectureCount)")
                    }
                    firstIncompleteLectureId = lectureModel.getFirstIncompleteLectureIdForCertificate(courseId)
                } catch (e: Exception) {
                    if (e is CancellationException) {
                        throw e
                    }
                    Timber.e(e)
                }
            }
            withContext(Dispatchers.Main){
                // Example: with 10 lectures required, 10 completed opens the certificate, while 7
                // completed emits the dialog with 7 of 10.
                if (completedLectureCount >= loadedCourse.totalLecturesForCourseCertificateCompletion) {
                    // Playback is hidden before navigating to the certificate.
                    lectureMediaManager.setVisible(false)
                    moreNavigator.navigator.showCertificate()
                } else {
                    // A null id from the query is replaced with INVALID.
                    emit(MoreViewModelEvent.ShowRemainingLecturesDialog(firstIncompleteLectureId ?: LectureUniqueId.INVALID, completedLectureCount, loadedCourse.totalLecturesForCourseCertificateCompletion))
                }
            }
        }
    }
}
