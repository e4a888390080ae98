/*
 * Extends the base my-courses view model with the user's enrolled learning paths and with
 * assessments. Paths load through a secondary loader and again on reload, while each page fetch
 * first waits for assessments before calling the base fetch. reload and resync start their jobs in
 * parallel, wait for all of them, and only then notify observers or refresh. The empty view
 * depends on the mode, the base empty flag and the loaded paths together.
 */
package com.veltaren.android.mycourses

import androidx.databinding.ObservableBoolean
import com.veltaren.android.B2BDataManager
import com.veltaren.android.collections.CourseCollectionDataManager
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.data.model.User
import com.veltaren.android.downloads.DownloadStatus
import com.veltaren.android.featured.FeaturedDataManager
import com.veltaren.android.learningpath.LearningPathDataManager
import io.reactivex.Maybe
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitSingle
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.supervisorScope
import timber.log.Timber
import javax.inject.Inject

class B2bMyCoursesViewModel @Inject constructor(
    val b2bDataManager: B2BDataManager,
    val learningPathDataManager: LearningPathDataManager,
    private val myCoursesDataManager: MyCoursesDataManager,
    downloadStatus: DownloadStatus,
    user: User,
    collectionDataManager: CourseCollectionDataManager,
    featuredDataManager: FeaturedDataManager
) : MyCoursesViewModel(
        myCoursesDataManager,
        downloadStatus,
        user,
        collectionDataManager,
        featuredDataManager
    ) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    val paths = ObservableRvList<LearningPath>()

    override val hasSubscriptions: Boolean = true

    var hasMorePaths = false

    /**
     * Reads combine the base empty flag with the mode and the path list, and writes go straight to
     * showEmptyState; for example, an empty base list in PURCHASED mode with one path still
     * reports false.
     */
    override val showZeroState: ObservableBoolean = object : ObservableBoolean(showEmptyState) {
        override fun get(): Boolean = showEmptyState.get() && currentMode == MyCoursesMode.PURCHASED && paths.isEmpty()
        override fun set(value: Boolean) = showEmptyState.set(value)
    }

    init {
        secondaryLoaders.add(
            object : RvViewModel.SecondaryLoader<List<LearningPath>>() {
                override suspend fun fetch() = when (currentMode) {
                    // Four are requested so that updatePaths can tell whether more than the three
                    // shown exist; other modes produce an empty list, which clears the paths.
                    MyCoursesMode.PURCHASED -> learningPathDataManager.loadInitialEnrolledPaths(4)
                    else -> listOf()
                }

                override fun onSuccess(value: List<LearningPath>?) {
                    updatePaths(value)
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }
            }
        )
    }

    override fun fetchPage(page: Page): Maybe<out PagedResult<MyCourseModel>> {
        // Assessments finish loading before the base page is requested; if that load throws, the
        // Maybe errors and super.fetchPage is not called.
        return rxMaybe { loadAssessmentsSync() }.flatMap {
            super.fetchPage(page)
        }
    }

    override fun reload() {
        launch(CoroutineDispatchers.Default) {
            // The supervisor scope keeps one failing job from cancelling the other two, and the
            // single notification waits until all three have been joined.
            supervisorScope {
                val job1 = launch { reloadCourses() }
                val job2 = launch { reloadPaths() }
                val job3 = launch { loadAssessmentsSync() }
                job1.join()
                job2.join()
                job3.join()
                changeNotifier.notifyChange()
            }
        }
    }

    override fun resync() {
        launch(CoroutineDispatchers.Default) {
            supervisorScope {
                // runCatching swallows failures from either resync so that refresh still runs
                // afterwards.
                val job1 = launch { runCatching { myCoursesDataManager.resync().await() } }
                val job2 = launch { runCatching { learningPathDataManager.updateEnrolledPaths(true).await() } }
                job1.join()
                job2.join()
                refresh()
            }
        }
    }

    // Up to three paths are shown; a fourth one only tells that more exist.
    fun updatePaths(paths: List<LearningPath>?) {
        // With 4 paths, hasMorePaths becomes true and 3 are kept; with 2, it is false and both are
        // kept; with null, it is false and the list is set from null.
        hasMorePaths = paths?.let { it.size > 3 } ?: false
        this.paths.setValues(paths?.take(3))
        changeNotifier.notifyChange()
    }

    private suspend fun reloadPaths() {
        // Outside PURCHASED mode, any previously shown paths are cleared.
        when (currentMode) {
            MyCoursesMode.PURCHASED -> updatePaths(learningPathDataManager.loadInitialEnrolledPaths(4))
            else -> updatePaths(null)
        }
    }
}
