/*
 * Backs a course-list screen: it loads the user's courses for the current MyCoursesMode, converts
 * each MyCourse into a MyCourseModel, and publishes the results through observable fields and
 * lists that views bind to. The first load goes through RvViewModel's fetchPage and processResult.
 * Reload, resync, search and download events instead rebuild the list in place from the ids
 * already shown. In subscription mode a secondary loader also fills course collections, and
 * assessment attempts are refreshed before subscribed or purchased courses load. currentMode and
 * searchQuery are read at call time by every loader, so they must be set before a load starts.
 */
package com.veltaren.android.mycourses

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.assessment.AssessmentRepositoryResult
import com.veltaren.android.collections.CourseCollectionDataManager
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.extensions.singleIoToMain
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.loge
import com.veltaren.android.data.model.CourseCollection
import com.veltaren.android.data.model.User
import com.veltaren.android.downloads.DownloadEvent
import com.veltaren.android.downloads.DownloadStatus
import com.veltaren.android.extensions.CourseExtensions
import com.veltaren.android.featured.FeaturedDataManager
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.graphql.data.AssessmentAttempt
import com.veltaren.android.mycourses.MyCoursesMode.ARCHIVED
import com.veltaren.android.mycourses.MyCoursesMode.DOWNLOADS
import com.veltaren.android.mycourses.MyCoursesMode.FAVORITES
import com.veltaren.android.mycourses.MyCoursesMode.IN_SUBSCRIPTION
import com.veltaren.android.mycourses.MyCoursesMode.PURCHASED
import com.veltaren.android.mycourses.MyCoursesMode.SEARCH
import io.reactivex.Maybe
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.rx2.rxMaybe
import timber.log.Timber
import javax.inject.Inject

open class MyCoursesViewModel @Inject constructor(
    private val dataManager: MyCoursesDataManager,
    private val downloadStatus: DownloadStatus,
    private val user: User,
    private val collectionDataManager: CourseCollectionDataManager,
    private val featuredDataManager: FeaturedDataManager
) : RvViewModel<PagedResult<MyCourseModel>>() {

    val assessmentAttempts = ObservableField<List<AssessmentAttempt>>()
    /**
     * Holds no value and is only used through notifyChange, which tells bound views that courses,
     * collections or state have changed.
     */
    val changeNotifier = ObservableField<Unit>()
    val courses = ObservableRvList<MyCourseModel>()
    /**
     * Initialised from user when the view model is built, and nothing in this class updates it
     * afterwards.
     */
    val loggedIn = ObservableBoolean(user.isNotAnonymous)
    val collections = ObservableRvList<CourseCollection>()
    val badges = ObservableField<List<BadgeClass>>()
    /**
     * Read once from user and decides whether onLifecycleCreate fetches badges.
     */
    open val hasSubscriptions = user.hasSubscriptions

    /**
     * The SupervisorJob keeps one failed child from cancelling its siblings, and the handler logs
     * any uncaught exception instead of rethrowing it.
     */
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> Timber.e(e) }
    )

    var searchQuery = ""
    /**
     * Subscribers start in IN_SUBSCRIPTION and everyone else starts in PURCHASED. reloadCourses
     * uses this mode to decide whether an empty result means there is nothing to show.
     */
    private val initialMode = if (user.hasSubscriptions) IN_SUBSCRIPTION else PURCHASED

    var currentMode = initialMode

    // the zero state is only shown on the purchased courses tab
    open val showZeroState: ObservableBoolean = object : ObservableBoolean(showEmptyState) {
        // Building it on showEmptyState lets its observers hear that flag's changes. The getter
        // combines the two: if showEmptyState is true but the mode is DOWNLOADS, it returns false.
        override fun get(): Boolean = showEmptyState.get() && currentMode == PURCHASED

        override fun set(value: Boolean) {
            // Writes go straight through to showEmptyState, so the two never hold separate values.
            showEmptyState.set(value)
        }
    }

    init {
        // Outside IN_SUBSCRIPTION, fetch returns an empty result, so onSuccess clears any
        // collections left from an earlier mode.
        secondaryLoaders += object : SecondaryLoader<PagedResult<CourseCollection>?>() {
            override suspend fun fetch() = when (currentMode) {
                IN_SUBSCRIPTION -> collectionDataManager.loadCourseCollections(false)
                else -> PagedResult(emptyList(), false)
            }

            override fun onSuccess(result: PagedResult<CourseCollection>?) {
                collections.setValues(result?.results)
                changeNotifier.notifyChange()
            }

            override fun onError(e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * Reports the last page as soon as any course is listed.
     */
    override fun isLastPage() = courses.isNotEmpty()

    override fun isPagingEnabled() = false

    /**
     * Subscription mode ignores the server's hasMore flag and never asks for more.
     */
    override fun hasMoreResults(result: PagedResult<MyCourseModel>) =
        if (currentMode == IN_SUBSCRIPTION) false else result.hasMore

    override fun fetchPage(page: Page): Maybe<out PagedResult<MyCourseModel>> {
        // Anonymous users get an empty, finished result without any data-manager call.
        if (user.isAnonymous) return Maybe.just(PagedResult(emptyList(), false))
        val loaded = when (currentMode) {
            PURCHASED -> dataManager.loadPagedCourses(page, dataManager.purchased)
            // Assessments load first and their Unit result is discarded. A failure there fails the
            // whole page load.
            IN_SUBSCRIPTION -> loadAssessments().flatMap { _ ->
                dataManager.loadPagedCourses(page, dataManager.subscribed)
            }
            DOWNLOADS -> dataManager.loadOfflineReadyCourses(page)
            ARCHIVED -> dataManager.loadArchivedCourses(page)
            FAVORITES -> dataManager.loadFavoriteCourses(page)
            SEARCH -> dataManager.loadFilteredCourses(page, searchQuery)
        }
        return loaded.map {
            it.map { course -> course.toCourseModel() }
        }
    }

    override fun onLoadFinished() = changeNotifier.notifyChange()

    override suspend fun processResult(result: PagedResult<MyCourseModel>, hasMore: Boolean) {
        courses.updateItems(result.results, hasMore)
        changeNotifier.notifyChange()
    }

    /**
     * Turns the suspend loader into a Maybe that emits Unit once it finishes, so it can be chained
     * with flatMap.
     */
    private fun loadAssessments(): Maybe<Unit> = rxMaybe { loadAssessmentsSync() }

    suspend fun loadAssessmentsSync() {
        val result = dataManager.assessmentRepository.updateAndGetLatestAssessments()
        // Any non-success result leaves the previously set attempts unchanged.
        if (result is AssessmentRepositoryResult.Success) {
            assessmentAttempts.set(result.data)
        }
    }

    open fun reload() {
        // Runs in order: courses first, then collections, then one final change notification.
        launch(Dispatchers.IO) {
            reloadCourses()
            reloadSubscribedCoursesCollection()
            changeNotifier.notifyChange()
        }
    }

    private suspend fun reloadSubscribedCoursesCollection() {
        // Collections only exist in subscription mode, so every other mode clears them.
        when (currentMode) {
            IN_SUBSCRIPTION -> {
                val result = collectionDataManager.loadCourseCollections(false)
                collections.setValues(result?.results)
                changeNotifier.notifyChange()
            }
            else -> collections.setValues(null)
        }
    }

    suspend fun reloadCourses() {

        // Sends the ids already on screen, so the data manager refreshes that same set. An empty
        // list gives an empty array.
        val idList = courses
            .map { it.id }
            .toLongArray()

        // Any exception, including one from the Maybe, is logged and becomes null. An empty Maybe
        // also gives null.
        val loaded = runCatching {
            when (currentMode) {
                PURCHASED -> loadAssessments().flatMap { dataManager.reloadPurchasedCourses(idList) }
                IN_SUBSCRIPTION -> loadAssessments().flatMap { dataManager.reloadSubscribedCourses(idList) }
                DOWNLOADS -> dataManager.reloadOfflineReadyCourses(idList)
                ARCHIVED -> dataManager.reloadArchivedCourses(idList)
                FAVORITES -> dataManager.reloadFavoriteCourses(idList)
                SEARCH -> dataManager.reloadFilteredCourses(idList, searchQuery)
            }.map {
                it.map { course ->
                    course.toCourseModel()
                }
            }.awaitSingleOrNull()
        }.onFailure {
            Timber.e(it)
        }.getOrNull()

        if (loaded != null) {
            // An empty result in the starting mode goes to the no-more-pages path. In any other
            // mode, an empty list is shown as content. Example: zero favorites shows an empty list
            // in FAVORITES.
            if (loaded.results.isEmpty() && currentMode == initialMode) {
                onNoMorePages()
            } else {
                courses.setValues(loaded.results)
                hasMoreToLoad.set(loaded.hasMore)
                showContentState()
            }
        } else {
            // After a failure or an empty reply, the shown list is cleared.
            courses.setValues(null)
            onNoMorePages()
        }
    }

    /**
     * Each search hit is added one at a time with hasMore set to true. When the stream completes,
     * reload() refreshes the list using the collected ids. On error the results are only logged
     * and reload is not called.
     */
    fun doSearch() {
        addDisposable(
            dataManager.searchCourses(searchQuery)
                .flattenAsFlowable { it.results }
                .map { it.toCourseModel() }
                .subscribeBy(
                    onError = ::loge,
                    onComplete = ::reload,
                    onNext = {
                        courses.updateItems(listOf(it), true)
                        changeNotifier.notifyChange()
                    }
                )
        )
    }

    fun deleteList(collectionId: Long) {
        // Any exception in the block, from the delete or from refresh, ends up as
        // DeleteListFailureEvent.
        launch {
            runCatching {
                collectionDataManager.deleteCollection(collectionId)
                emit(DeleteListSuccessEvent(collectionId))
                refresh()
            }.onFailure {
                emit(DeleteListFailureEvent)
                Timber.e(it)
            }
        }
    }

    open fun resync() {
        // reload() runs only when the resync completes without error. Errors are only logged.
        addDisposable(
            dataManager.resync()
                .doOnComplete { reload() }
                .subscribeOn(RxSchedulers.io())
                .subscribeBy(onError = ::loge)
        )
    }

    override fun onLifecycleCreate(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleCreate(lifecycleOwner)
        addDisposable(
            downloadStatus.getDownloadEvents()
                .filter {
                    // The mode is checked for each event as it arrives, so events are ignored
                    // while another tab is active.
                    currentMode == DOWNLOADS
                }
                .filter { it is DownloadEvent.Downloaded || it is DownloadEvent.Cancelled }
                .subscribeOn(RxSchedulers.io())
                .flatMapMaybe { state ->
                    rxMaybe { dataManager.loadCourse(state.compositeId.courseId) }
                        .doOnSuccess { course ->
                            val model = course.toCourseModel()
                            if (state is DownloadEvent.Downloaded) {
                                courses.addOrReplace(model)
                                changeNotifier.notifyChange()
                            } else if (state is DownloadEvent.Cancelled) {
                                // A cancelled course stays listed while any lecture is still
                                // downloaded. For example, a course with 3 downloaded lectures is
                                // kept.
                                if ((course.downloadInfo?.downloadedLectures ?: 0) == 0) {
                                    courses.remove(model)
                                    changeNotifier.notifyChange()
                                }
                            }
                        }
                }
                .subscribeBy(onError = ::loge)
        )

        // Badges are fetched only for subscribers.
        if (hasSubscriptions) {
            addDisposable(
                featuredDataManager.fetchBadgeData()
                    .singleIoToMain()
                    .subscribeBy(
                        onError = ::loge,
                        onSuccess = { badges.set(it.badges) }
                    )
            )
        }
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // The "courses" key must match the one written in saveState.
        val parcelables = getParcelableListOrEmpty<MyCourseModel>(bundle, "courses")
        courses.setValues(parcelables)
    }

    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)
        putParcelableList("courses", courses, bundle)
    }

    override fun onLoadFailed(e: Exception) {
        // The exception is dropped and only the error event is emitted.
        emit(MyCoursesLoadingErrorEvent)
    }

    private fun MyCourse.toCourseModel(): MyCourseModel {
        // A missing downloadInfo counts as zero downloaded lectures, with nothing offline.
        val downloadedLectures = downloadInfo?.downloadedLectures ?: 0
        val allDownloaded = downloadInfo?.isAllDownloaded ?: false
        val hasOfflineContent = downloadInfo?.hasOfflineContent ?: false
        val instructorName = CourseExtensions.getInstructorNames(
            context,
            course
        )
        val retVal = MyCourseModel(
            course.id,
            course.title,
            course.image240x135,
            instructorName,
            course.progress,
            hasOfflineContent,
            downloadedLectures,
            allDownloaded,
            numLecturesWatched,
            course.numVideoLectures
        )

        // Missing title or image is logged as an error, but the model is still returned.
        if (course.title.isEmpty() || course.image240x135 == null) {
            val info = "[${course.id}, " + "${course.title}, ${course.image240x135}]"
            Timber.e(RuntimeException("Missing course info: $info"))
        }

        return retVal
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
