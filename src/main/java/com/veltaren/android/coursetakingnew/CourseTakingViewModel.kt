/*
 * Holds the Compose state for one course's course-taking screen and keeps it in step with several
 * sources: three LiveData from the course-taking context, Rx streams from the download manager,
 * media manager and data manager, and cast session events. Some states are read back from the
 * SavedStateHandle at construction, and a saved-state provider writes them back on each save. User
 * actions mostly launch coroutines in viewModelScope that call suspend helpers, then copy the
 * affected state with new fields. All observers, subscriptions and the cast listener are attached
 * during construction and released in onCleared, so these two must stay paired.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltaren.android.AppPreferences
import com.veltaren.android.analytics.LectureAnalytics
import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingDownloadCancelEvent
import com.veltaren.android.analytics.eventtracking.events.CourseTakingDownloadRemoveEvent
import com.veltaren.android.analytics.eventtracking.events.DownloadsUiRegion
import com.veltaren.android.cast.CastManager
import com.veltaren.android.commonui.extensions.flowableIoToMain
import com.veltaren.android.core.util.RemoteConfigUtil
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingCoordinator
import com.veltaren.android.coursetaking.CourseTakingDataManager
import com.veltaren.android.coursetakingnew.course.CertInterestState
import com.veltaren.android.coursetakingnew.course.CourseRepository
import com.veltaren.android.coursetakingnew.course.CourseState
import com.veltaren.android.coursetakingnew.curriculum.CurriculumRepository
import com.veltaren.android.coursetakingnew.curriculum.CurriculumState
import com.veltaren.android.coursetakingnew.curriculum.DownloadProgressState
import com.veltaren.android.coursetakingnew.instructor.InstructorRepository
import com.veltaren.android.coursetakingnew.instructor.InstructorState
import com.veltaren.android.coursetakingnew.lectureviewing.CurrentLectureState
import com.veltaren.android.coursetakingnew.lectureviewing.video.PlayerState
import com.veltaren.android.coursetakingnew.overview.LectureKind
import com.veltaren.android.coursetakingnew.overview.OverviewState
import com.veltaren.android.coursetakingnew.overview.download.DownloadState
import com.veltaren.android.dao.model.CurriculumChapter
import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.extensions.isArticle
import com.veltaren.android.data.extensions.isVideo
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.Note
import com.veltaren.android.data.model.lecture.LectureType
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.downloads.DownloadManagerCoordinator
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.helper.L
import com.veltaren.android.helper.SharingHelper
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.eventtracking.EventTracker
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.rxkotlin.subscribeBy
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * courseId fixes which course this instance serves; it decides whether the lecture now playing or
 * casting counts as this course's. downloadManager, courseTakingDataManager and remoteConfigUtil
 * are plain constructor parameters, used only while the properties and init blocks run.
 */
class CourseTakingViewModel(
    val courseRepository: CourseRepository,
    val instructorRepository: InstructorRepository,
    val curriculumRepository: CurriculumRepository,
    private val savedStateHandle: SavedStateHandle,
    downloadManager: DownloadManager,
    val downloadManagerCoordinator: DownloadManagerCoordinator,
    val lectureMediaManager: LectureMediaManager,
    val courseTakingCoordinator: CourseTakingCoordinator,
    private val courseTakingContext: CourseTakingContext,
    val shareHelper: SharingHelper,
    val courseId: Long,
    private val appPreferences: AppPreferences,
    private val castManager: CastManager,
    val lectureAnalytics: LectureAnalytics,
    courseTakingDataManager: CourseTakingDataManager,
    remoteConfigUtil: RemoteConfigUtil
) : ViewModel() {

    /**
     * Restored states read their saved value from the handle under a fixed key and fall back to a
     * default-built state when nothing is stored; the key must match the one written in the
     * saved-state provider below.
     */
    val courseState: MutableState<CourseState> =
        mutableStateOf(
            savedStateHandle.get<CourseState>("course_state")
                ?: CourseState()
        )
    val overviewState: MutableState<OverviewState> =
        mutableStateOf(
            savedStateHandle.get<OverviewState>("overview_state")
                ?: OverviewState()
        )
    val instructorState: MutableState<InstructorState> =
        mutableStateOf(
            savedStateHandle.get<InstructorState>("instructor_state")
                ?: InstructorState()
        )
    /**
     * Not restored from the handle, so after process recreation the curriculum starts empty until
     * it is loaded again; updateLectureInCurriculum replaces its curriculum field.
     */
    val curriculumState: MutableState<CurriculumState> = mutableStateOf(CurriculumState())
    val downloadState: MutableState<DownloadState> = mutableStateOf(
        savedStateHandle.get<DownloadState>("course_download_state") ?: DownloadState()
    )
    val currentLectureState: MutableState<CurrentLectureState> =
        mutableStateOf(CurrentLectureState())
    val downloadProgressState: MutableState<DownloadProgressState> = mutableStateOf(
        savedStateHandle.get<DownloadProgressState>("download_progress_state")
            ?: DownloadProgressState()
    )
    /**
     * Starts from a default; the second init block and the cast listener only change
     * shouldShowCast.
     */
    val playerState: MutableState<PlayerState> = mutableStateOf(PlayerState())
    /**
     * Set at construction when this course's lecture is playing or being cast; afterwards every
     * player event overwrites it with lectureMediaManager.isPlaying(), which does not check the
     * course id.
     */
    val isCoursePlaying: MutableState<Boolean> = mutableStateOf(false)
    // The lecture viewer composes the video view only while this is true.
    val isVideoViewVisible: MutableState<Boolean> = mutableStateOf(true)

    // When set, getSingleBadge() returns the course's badge if it has exactly one
    val singleBadgeMode = mutableStateOf(false)

    /**
     * The second init block assigns isCertInterestEnabled on the held object itself rather than
     * putting a new copy into the state.
     */
    val certInterestState: MutableState<CertInterestState> = mutableStateOf(
        savedStateHandle.get<CertInterestState>("cert_interest_state")
            ?: CertInterestState()
    )

    /**
     * downloadLiveData is the context's lecture LiveData despite its name.
     */
    private val curriculumLiveData = courseTakingContext.curriculumLiveData
    val courseLiveData = courseTakingContext.courseLiveData
    val downloadLiveData = courseTakingContext.lectureLiveData
    /**
     * Each observer gets this ViewModel and a distinct index, one per LiveData; they are
     * registered with observeForever, which needs no lifecycle owner, so onCleared must remove
     * them.
     */
    private val curriculumObserver = CourseTakingObserver(this, 0)
    private val courseObserver = CourseTakingObserver(this, 1)
    private val downloadObserver = CourseTakingObserver(this, 2)

    /**
     * Keeps playerState.shouldShowCast current: a connected session shows cast, a new lecture
     * shows it only if the cast lecture belongs to this course, and a stopped lecture hides it.
     */
    private val castListener = object : CastManager.CastEventListener {
        override fun onSessionConnected() {
            playerState.value = getPlayerState().copy(shouldShowCast = true)
        }

        override fun onNextLecture(newCompositeId: LectureCompositeId) {
            playerState.value = getPlayerState().copy(shouldShowCast = isCastingThisCourse())
        }

        override fun onLectureStopped(compositeId: LectureCompositeId?) {
            playerState.value = getPlayerState().copy(shouldShowCast = false)
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this provider is
     * registered before the Rx subscriptions below start.
     */
    init {
        // Each save writes the restorable states into the handle under the keys they are read back
        // from above.
        savedStateHandle.setSavedStateProvider("course_taking_states") {
            savedStateHandle["course_state"] = courseState.value
            savedStateHandle["overview_state"] = overviewState.value
            savedStateHandle["instructor_state"] = instructorState.value
            savedStateHandle["course_download_state"] = downloadState.value
            savedStateHandle["download_progress_state"] = downloadProgressState.value
            savedStateHandle["cert_interest_state"] = certInterestState.value
            // The returned Bundle is empty; the states travel through the handle entries set just
            // above.
            Bundle()
        }
    }

    /**
     * Every download event recomputes the whole course download state rather than applying the
     * single event.
     */
    private val downloadQueueSubscriber = subscribeTo(downloadManager.downloadEventFlow) {
        updateCourseDownloadState()
    }
    /**
     * setOverviewState is a suspend function, so each emitted lecture is handled in its own
     * coroutine.
     */
    private val lectureStateSubscriber = subscribeTo(lectureMediaManager.getCurrentLectureState()) { lecture ->
        viewModelScope.launch {
            setOverviewState(lecture)
        }
    }
    private val playerEventSubscriber = subscribeTo(lectureMediaManager.getEvents()) {
        isCoursePlaying.value = lectureMediaManager.isPlaying()
    }
    /**
     * Same refresh as download queue events, triggered by changes to this course's download
     * record.
     */
    private val courseDownloadSubscriber = subscribeTo(courseTakingDataManager.getCourseDownload(courseId)) {
        updateCourseDownloadState()
    }
    /**
     * Public so outside code can attach a subscription whose lifetime follows this ViewModel;
     * onCleared disposes it if set.
     */
    var extraSubscriber: Disposable? = null

    /**
     * Runs after the subscriber properties above exist, so stream items and the state set here may
     * interleave on the main thread.
     */
    init {
        castManager.addEventListener(castListener)
        curriculumLiveData.observeForever(curriculumObserver)
        courseLiveData.observeForever(courseObserver)
        downloadLiveData.observeForever(downloadObserver)
        // Only a playing lecture of this course marks it playing; a lecture from another course
        // leaves the flag false.
        if (lectureMediaManager.isPlaying()) {
            val lecture = lectureMediaManager.getLecture()
            if (lecture != null && lecture.courseId == courseId) {
                isCoursePlaying.value = true
            }
        }
        playerState.value = getPlayerState().copy(shouldShowCast = isCastingThisCourse())
        // Casting this course also counts as playing, so the flag is true if either the local
        // player or the cast session has one of its lectures.
        isCoursePlaying.value = isCoursePlaying.value || isCastingThisCourse()
        getCertInterestState().isCertInterestEnabled =
            remoteConfigUtil.remoteConfig.getBoolean("CERT_INTEREST_ENABLED")
    }

    // Observes on the main thread, keeping only the latest item under backpressure
    private inline fun <T : Any> subscribeTo(flowable: Flowable<T>, crossinline onNext: (T) -> Unit): Disposable {
        return flowable.flowableIoToMain()
            .onBackpressureLatest()
            .subscribeBy(onNext = { onNext(it) })
    }

    fun getCertInterestState(): CertInterestState {
        return certInterestState.value
    }

    fun getCourseState(): CourseState {
        return courseState.value
    }

    fun getCurrentLectureState(): CurrentLectureState {
        return currentLectureState.value
    }

    fun getCurriculumState(): CurriculumState {
        return curriculumState.value
    }

    fun getDownloadProgressState(): DownloadProgressState {
        return downloadProgressState.value
    }

    fun getInstructorState(): InstructorState {
        return instructorState.value
    }

    fun getOverviewState(): OverviewState {
        return overviewState.value
    }

    fun getPlayerState(): PlayerState {
        return playerState.value
    }

    fun getSingleBadge(): BadgeClass? {
        // If we are in the mode to show a single badge rather than the general achievements
        // view AND there is only one badge available then return that badge
        if (singleBadgeMode.value && getCourseState().badgeClasses.size == 1) {
            return getCourseState().badgeClasses[0]
        }

        return null
    }

    /**
     * Removes the same observer instances from the context's LiveData, disposes each subscription
     * made at construction, then detaches the cast listener.
     */
    override fun onCleared() {
        courseTakingContext.curriculumLiveData.removeObserver(curriculumObserver)
        courseTakingContext.courseLiveData.removeObserver(courseObserver)
        courseTakingContext.lectureLiveData.removeObserver(downloadObserver)

        downloadQueueSubscriber.dispose()
        lectureStateSubscriber.dispose()
        playerEventSubscriber.dispose()
        courseDownloadSubscriber.dispose()
        extraSubscriber?.dispose()

        castManager.removeEventListener(castListener)
    }

    /**
     * False when nothing is casting or the cast lecture is null, because a null courseId never
     * equals courseId.
     */
    private fun isCastingThisCourse(): Boolean {
        return castManager.isCasting() && castManager.getCastingLecture()?.courseId == courseId
    }

    /**
     * The image falls back from the largest size to the smallest, so a course with only
     * image240x135 still gets a background. hasStartedCourse is true for any progress above 0. Q&A
     * needs all three: the app preference, a curriculum that is not a course portion, and
     * discussion enabled on the current courseLiveData value; a null curriculum counts as not a
     * portion, but a null LiveData value disables Q&A.
     */
    fun updateCourseState(course: Course) {
        val state = getCourseState()
        val image = course.image750x422 ?: course.image480x270 ?: course.image240x135
        val hasProgress = course.progress > 0
        val curriculum = getCurriculumState().curriculum
        val value = courseLiveData.value
        val isCoursePortion = curriculum?.isCoursePortion() ?: false
        val discussionEnabled =
            value?.isDiscussionEnabled(Variables.currentAssignments.isAvailableFeaturesEnabled) ?: false
        courseState.value = state.copy(
            courseId = course.id,
            courseTitle = course.title,
            courseBackgroundUrl = image,
            courseInstructors = course.instructorTitles,
            isFavorite = course.isFavorite,
            hasStartedCourse = hasProgress,
            qaEnabled = appPreferences.isQAEnabled() && !isCoursePortion && discussionEnabled,
            progress = course.progress,
            totalLectures = course.totalLecturesForCourseCertificateCompletion
        )
    }

    /**
     * Fills the overview from the lecture and then records it as the current lecture, copying all
     * other fields from the existing states.
     */
    suspend fun setOverviewState(lecture: Lecture?) {
        // do null check and early return
        if (lecture == null) return

        val overviewState = getOverviewState()
        val title = lecture.title
        // With a LECTURE whose asset is 600 seconds long and a start position of 120, the
        // remaining duration is 480; a missing asset gives -1.
        val duration = lectureRemainingDuration(lecture)
        val hasProgress = lecture.startPositionSeconds > 0
        var description = lecture.contextInfo
        if (description == null) {
            description = ""
        }
        // The first matching check wins, so a lecture that is both a video and a quiz becomes
        // VIDEO; a lecture matching none is logged and shown as UNKNOWN instead of failing.
        val lectureKind = when {
            lecture.isVideo() -> {
                LectureKind.VIDEO
            }
            lecture.isQuiz -> {
                LectureKind.QUIZ
            }
            lecture.isArticle() -> {
                LectureKind.ARTICLE
            }
            lecture.isAssignment -> {
                LectureKind.ASSIGNMENT
            }
            lecture.isCodingExercise -> {
                LectureKind.CODING_EXERCISE
            }
            lecture.isPracticeTest -> {
                LectureKind.PRACTICE_TEST
            }
            else -> {
                L.logException(IllegalArgumentException("Lecture with unknown lecture type"))
                LectureKind.UNKNOWN
            }
        }
        // The qualifier is needed because the local val overviewState shadows the property of the
        // same name.
        this@CourseTakingViewModel.overviewState.value = overviewState.copy(
            remainingDurationSec = duration,
            lectureUniqueId = lecture.uniqueId,
            isLectureStarted = hasProgress,
            lectureTitle = title,
            contextInfo = description,
            lectureKind = lectureKind
        )

        val updatedCurrentLectureState = getCurrentLectureState()
        currentLectureState.value = updatedCurrentLectureState.copy(currentLecture = lecture, isComplete = lecture.isComplete())
    }

    /**
     * Fire-and-forget; several calls in a row each launch their own coroutine, and they are not
     * merged.
     */
    fun updateCourseDownloadState() {
        viewModelScope.launch {
            updateCourseDownloadStateAsync()
        }
    }

    fun updateCourseDownloadStatus(courseId: Long) {
        viewModelScope.launch {
            updateCourseDownloadStatusAsync(courseId)
        }
    }

    /**
     * The repository update runs on the IO dispatcher and the state is written back on Main, where
     * Compose state is read.
     */
    suspend fun updateLectureInCurriculum(lecture: Lecture) {
        val newCurriculum = withContext(Dispatchers.IO) {
            curriculumRepository.updateLecture(lecture)
        }
        withContext(Dispatchers.Main) {
            curriculumState.value = getCurriculumState().copy(curriculum = newCurriculum)
        }
    }

    /**
     * A synchronous variant that, unlike lectureRemainingDuration, gives -1 for every type other
     * than LECTURE, even when an asset length is known.
     */
    fun remainingSeconds(lecture: Lecture): Int {
        return when (lecture.type) {
            LectureType.LECTURE -> lecture.getAssetSync()?.length?.minus(lecture.startPositionSeconds)
                ?: -1
            else -> -1
        }
    }

    /**
     * For a LECTURE the start position is subtracted; other types report their full asset length,
     * for example 300 for a 300-second asset whatever the start position.
     */
    private suspend fun lectureRemainingDuration(lecture: Lecture): Int = when (lecture.type) {
        LectureType.LECTURE -> lecture.getAsset()?.length?.minus(lecture.startPositionSeconds) ?: -1
        else -> lecture.getAsset()?.length ?: -1
    }

    /**
     * Refreshes the overview for the current lecture and starts it only when the media manager is
     * not already playing; without a current lecture it does nothing. Unlike startLecture,
     * playback begins by default.
     */
    fun playLecture(playWhenReady: Boolean = true) {
        viewModelScope.launch {
            val lecture = getCurrentLectureState().currentLecture
            if (lecture != null) {
                setOverviewState(lecture)

                if (!lectureMediaManager.isPlaying()) {
                    startLectureById(lecture.id, playWhenReady)
                }
            }
        }
    }

    /**
     * Returns the Job so a caller can wait until the pause has been issued.
     */
    fun pauseLecture(userInitiated: Boolean): Job {
        return viewModelScope.launch {
            lectureMediaManager.pause(userInitiated)
        }
    }

    fun startLecture(
        lecture: Lecture,
        playWhenReady: Boolean = false,
        initialPositionInContent: Duration = LectureMediaManager.UNKNOWN_POSITION
    ) {
        startLectureById(lecture.id, playWhenReady, initialPositionInContent)
    }

    /**
     * All starts go through the coordinator's lecture-click handling inside a coroutine; playback
     * waits for the user unless playWhenReady is set.
     */
    fun startLectureById(
        lectureId: Long,
        playWhenReady: Boolean = false,
        initialPositionInContent: Duration = LectureMediaManager.UNKNOWN_POSITION
    ) {
        viewModelScope.launch {
            courseTakingCoordinator.onLectureClicked(lectureId, playWhenReady, initialPositionInContent)
        }
    }

    /**
     * A note on the current lecture seeks to the note's position in seconds, for example 90 gives
     * a 90-second seek; a note on another lecture starts that lecture at that position without
     * auto-play.
     */
    fun onNoteClicked(note: Note) {
        if (getCurrentLectureState().currentLecture?.id == note.lectureId) {
            lectureMediaManager.seekTo(note.position.toDuration(DurationUnit.SECONDS))
        } else {
            startLectureById(
                note.lectureId,
                initialPositionInContent = note.position.toDuration(DurationUnit.SECONDS)
            )
        }
    }

    /**
     * The courseState decides the direction, and the favorite flag flips only after the remote
     * call returns; if that call throws, the flag keeps its old value.
     */
    fun toggleFavorite() {
        if (getCourseState().isFavorite) {
            removeFavorite(getCourseState().courseId)
        } else {
            addFavorite(getCourseState().courseId)
        }
    }

    private fun addFavorite(courseId: Long) {
        viewModelScope.launch {
            addFavoriteAsync(courseId)
            courseState.value = getCourseState().copy(isFavorite = true)
        }
    }

    private fun removeFavorite(courseId: Long) {
        viewModelScope.launch {
            removeFavoriteAsync(courseId)
            courseState.value = getCourseState().copy(isFavorite = false)
        }
    }

    /**
     * Badges with an empty topic id are ignored. No local state changes here, since isInterested comes
     * from the badge passed in.
     */
    fun toggleCertInterest(badgeClass: BadgeClass) {
        // The direction comes from the badge's own isCertInterested flag, so a badge already
        // marked interested is unassigned.
        val topicId = badgeClass.topicId
        if (topicId.isNotEmpty()) {
            if (badgeClass.isCertInterested) {
                unAssignCertInterestByTopicId(topicId)
            } else {
                assignCertInterestTopicById(topicId)
            }
        }
    }

    private fun assignCertInterestTopicById(topicId: String) {
        viewModelScope.launch {
            assignCertInterestTopicByIdAsync(topicId)
        }
    }

    private fun unAssignCertInterestByTopicId(topicId: String) {
        viewModelScope.launch {
            unAssignCertInterestByTopicIdAsync(topicId)
        }
    }

    /**
     * The count comes from cancelChapterDownloadItems; the course download state is refreshed
     * after cancelling.
     */
    fun cancelChapterDownloadsAsync(chapter: CurriculumChapter): Deferred<Int> {
        return viewModelScope.async {
            val count = cancelChapterDownloadItems(chapter)
            updateCourseDownloadState()
            count
        }
    }

    /**
     * Only lectures currently downloading are cancelled. Their local state is reset to NONE first,
     * so the curriculum shows the change before the coordinator acts. A null curriculum gives 0
     * with nothing tracked or cancelled.
     */
    fun cancelCourseDownloadsAsync(): Deferred<Int> {
        return viewModelScope.async {
            val curriculum = getCurriculumState().curriculum
            var count = 0
            if (curriculum != null) {
                val items = curriculum.filter { !it.isChapter && it.isDownloading }
                // Fully qualified because the imported overview DownloadState is a different type
                // with the same simple name.
                curriculum.updateDownloadState(items, com.veltaren.android.data.model.DownloadState.NONE)
                EventTracker.track(
                    CourseTakingDownloadCancelEvent.create(
                        CourseTakingHeader(curriculum.courseId),
                        null,
                        DownloadsUiRegion.TabAreaCurriculumDownload.value
                    )
                )
                val ids = items.map { it.compositeId }
                downloadManagerCoordinator.cancelLectures(ids)
                updateCourseDownloadState()
                count = ids.size
            }
            count
        }
    }

    /**
     * Removes downloaded lectures through the same cancelLectures call used for downloads in
     * progress; the returned count is the number of downloaded, non-chapter items, and 0 when
     * there is no curriculum.
     */
    fun deleteCourseDownloadsAsync(courseId: Long): Deferred<Int> {
        return viewModelScope.async {
            val curriculum = getCurriculumState().curriculum
            var count = 0
            if (curriculum != null) {
                val items = curriculum.filter { !it.isChapter && it.isDownloaded }
                curriculum.updateDownloadState(items, com.veltaren.android.data.model.DownloadState.NONE)
                EventTracker.track(
                    CourseTakingDownloadRemoveEvent.create(
                        CourseTakingHeader(courseId),
                        null,
                        DownloadsUiRegion.TabAreaCurriculumDownload.value
                    )
                )
                val ids = items.map { it.compositeId }
                downloadManagerCoordinator.cancelLectures(ids)
                updateCourseDownloadState()
                count = items.size
            }
            count
        }
    }

    /**
     * Always reports 1, since exactly one id is passed on; the course download state is not
     * refreshed here.
     */
    fun deleteLectureDownloadAsync(lectureCompositeId: LectureCompositeId): Deferred<Int> {
        return viewModelScope.async {
            val ids = listOf(lectureCompositeId)
            EventTracker.track(
                CourseTakingDownloadRemoveEvent.create(
                    CourseTakingHeader(courseId),
                    null,
                    DownloadsUiRegion.TabAreaCurriculumDownload.value
                )
            )
            downloadManagerCoordinator.cancelLectures(ids)
            1
        }
    }

    fun downloadChapterAsync(chapter: CurriculumChapter): Deferred<Int> {
        return viewModelScope.async {
            val count = downloadChapterItems(chapter)
            updateCourseDownloadState()
            count
        }
    }

    /**
     * Reads the curriculum from the LiveData rather than curriculumState. The whole curriculum is
     * enqueued, but the count covers only downloadable lectures not already downloading or
     * downloaded, for example 12 lectures with 4 downloaded gives 8.
     */
    fun downloadCourseAsync(): Deferred<Int> {
        return viewModelScope.async {
            val curriculum = curriculumLiveData.value
            var count = 0
            if (curriculum != null) {
                val items = curriculum.filter {
                    !it.isChapter && it.isDownloadable && !it.isDownloading && !it.isDownloaded
                }
                downloadManagerCoordinator.enqueueCurriculum(curriculum)
                updateCourseDownloadState()
                count = items.size
            }
            count
        }
    }

    /**
     * Always reports 1 for the single enqueued lecture.
     */
    fun downloadLectureAsync(lectureCompositeId: LectureCompositeId): Deferred<Int> {
        return viewModelScope.async {
            downloadManagerCoordinator.enqueueLectures(listOf(lectureCompositeId))
            1
        }
    }

    fun fetchInstructors() {
        viewModelScope.launch {
            fetchInstructorsAsync()
        }
    }

    /**
     * The coordinator records completion first, then the local flag is set, then the curriculum
     * copy of the lecture is updated; without a current lecture nothing happens.
     */
    fun markCurrentLectureComplete() {
        viewModelScope.launch {
            val lecture = getCurrentLectureState().currentLecture ?: return@launch
            courseTakingCoordinator.setLectureComplete(lecture, true)
            currentLectureState.value = getCurrentLectureState().copy(isComplete = true)
            updateLectureInCurriculum(lecture)
        }
    }

    /**
     * Like the next fetch methods, only launches its suspend helper in viewModelScope and returns
     * at once.
     */
    fun loadCurriculum(courseId: Long) {
        viewModelScope.launch { loadCurriculumAsync(courseId) }
    }

    fun fetchCourseCompletedCount(courseId: Long) {
        viewModelScope.launch { fetchCourseCompletedCountAsync(courseId) }
    }

    fun fetchFirstIncompleteLecture(courseId: Long) {
        viewModelScope.launch { fetchFirstIncompleteLectureAsync(courseId) }
    }

    fun fetchBadgeClasses(courseId: Long) {
        viewModelScope.launch { fetchBadgeClassesAsync(courseId) }
    }

    /**
     * Mirrors markCurrentLectureComplete with the flag cleared, in the same order of steps.
     */
    fun markCurrentLectureIncomplete() {
        viewModelScope.launch {
            val lecture = getCurrentLectureState().currentLecture ?: return@launch
            courseTakingCoordinator.setLectureComplete(lecture, false)
            currentLectureState.value = getCurrentLectureState().copy(isComplete = false)
            updateLectureInCurriculum(lecture)
        }
    }

    companion object
}
