/*
 * Loads a learning path for the details screen from the local models and, when needed, from the
 * B2B API, and publishes each version through the shared taking context. Cached data can appear
 * before remote data arrives. Remote loading fetches the path, then its sections, then its
 * progress; each call is wrapped in withRetry and stored before the result reaches the context.
 * Marking an item complete updates it locally, pushes it to observers through the context's item
 * processor, and leaves reporting to a worker that waits for a network connection. Enrolling or
 * unenrolling tracks analytics, calls the API, saves the path and, when enrolling, refreshes its
 * progress. All launches share one supervisor scope whose handler logs failures.
 */
package com.veltaren.android.learningpath.details.data

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.veltaren.android.analytics.eventtracking.events.LearningPathEnrollEvent
import com.veltaren.android.analytics.eventtracking.events.LearningPathUnenrollEvent
import com.veltaren.android.analytics.eventtracking.eventsV2.learningpath.LearningPathCompleted
import com.veltaren.android.analytics.eventtracking.eventsV2.learningpath.LearningPathEnrolled
import com.veltaren.android.analytics.eventtracking.eventsV2.learningpath.LearningPathUnenrolled
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.core.context.applicationContext
import com.veltaren.android.core.coroutine.withRetry
import com.veltaren.android.data.dao.LearningPathModel
import com.veltaren.android.data.dao.LearningPathSectionItemModel
import com.veltaren.android.data.dao.LearningPathSectionModel
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CoursePortion
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.data.model.LearningPathSectionItem
import com.veltaren.android.data.model.lecture.ProgressStatus
import com.veltaren.android.learningpath.LearningPathTakingContext
import com.veltaren.android.learningpath.courseportion.CoursePortionDataManager
import com.veltaren.android.user.UserManager
import com.veltaren.android.worker.LectureViewedWorker
import com.veltaren.eventtracking.EventTracker
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LearningPathDetailsDataManager @Inject constructor(
    private val apiClient: B2BApiClient,
    private val learningPathModel: LearningPathModel,
    private val learningPathSectionModel: LearningPathSectionModel,
    private val learningPathSectionItemModel: LearningPathSectionItemModel,
    private val learningPathTakingContext: LearningPathTakingContext,
    private val userManager: UserManager,
    private val coursePortionDataManager: CoursePortionDataManager
) {

    /**
     * The default dispatcher is Main, so code that touches the taking context runs on the main
     * thread. The SupervisorJob stops one failing launch from cancelling the others, and the
     * handler logs uncaught throwables with Timber.
     */
    private val scope = CoroutineScope(
        SupervisorJob() +
            Dispatchers.Main +
            CoroutineExceptionHandler { _, throwable ->
                Timber.e(throwable)
            }
    )

    /**
     * Tracks only the load launched by start, so a newer start can cancel a load still running for
     * another path; the other launches are not tracked.
     */
    private var job: Job? = null

    /**
     * Returns at once when the requested path is already current. Otherwise it clears the context
     * and loads. If refresh is false and a cached path with a description exists, only local data
     * is used; in every other case the path, its sections and its progress come from the API.
     */
    fun start(learningPathId: Long, refresh: Boolean) {
        if (learningPathTakingContext.currentPath.value?.id == learningPathId) {
            return
        }

        if (learningPathTakingContext.currentPath.value?.id != learningPathId) {
            // Clearing first keeps observers from showing the previous path's data while the new
            // one loads.
            learningPathTakingContext.updateLearningPath(null)
        }

        // Cancelling the earlier load stops an older path from overwriting this one if it finishes
        // later.
        job?.cancel()
        job = scope.launch {
            withContext(Dispatchers.IO) {
                val cached = learningPathModel.fetchById(learningPathId, LearningPath.EDITORS)
                // Only a cached path that already has sections is published early, which gives the
                // screen content while the rest of the load runs.
                if (cached != null && cached.sections.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        learningPathTakingContext.updateLearningPath(cached)
                    }
                }

                // A null description counts as an incomplete cache. Example: refresh false with a
                // cached description takes the local branch, while refresh true, or no cached row,
                // takes the remote branch.
                if (!refresh && cached != null && cached.description != null) {
                    if (cached.sections.isEmpty()) {
                        // A cached path without sections gets them from the section model by path
                        // id before it is published.
                        cached.sections = learningPathSectionModel.fetchByLearningPathId(cached.id)
                    }
                    withContext(Dispatchers.Main) {
                        learningPathTakingContext.updateLearningPath(cached)
                    }
                } else {
                    val remote = loadLearningPathRemote(learningPathId)
                    // Sections have to be loaded before loadProgress, which only walks
                    // learningPath.sections; with no sections it would update nothing.
                    loadSectionsRemote(remote)
                    loadProgress(remote)

                    withContext(Dispatchers.Main) {
                        learningPathTakingContext.updateLearningPath(remote)
                    }
                }
            }
        }
    }

    /**
     * Uses the portion's course id. block is passed through as it is, so loadCourse decides when
     * it runs and on which thread.
     */
    fun checkCoursePortionState(
        coursePortion: CoursePortion,
        learningPathId: Long,
        block: (error: Throwable?) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            coursePortionDataManager.loadCourse(
                courseId = coursePortion.courseId,
                learningPathId = learningPathId,
                block = block
            )
        }
    }

    /**
     * Works the same way as checkCoursePortionState but takes the id from a whole Course.
     */
    fun checkCourseState(
        course: Course,
        learningPathId: Long,
        block: (error: Throwable?) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            coursePortionDataManager.loadCourse(
                courseId = course.id,
                learningPathId = learningPathId,
                block = block
            )
        }
    }

    /**
     * Returns at once; the local update, the worker enqueue and the completion event all run on IO
     * in the scope.
     */
    fun markComplete(learningPathId: Long, item: LearningPathSectionItem) {
        scope.launch(Dispatchers.IO) {
            val progressWasUpdated = markLearningPathResourceCompleteLocal(learningPathId, item)

            // let a worker report the item once the device is connected
            if (progressWasUpdated) {
                // Nothing is enqueued when the item was already complete, because the local step
                // then returns false.
                val context = applicationContext
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                // The CONNECTED constraint holds the request until a network is available; its
                // input data carries item.id.
                val request = OneTimeWorkRequestBuilder<LectureViewedWorker>()
                    .setConstraints(constraints)
                    .setInputData(workDataOf("key_learning_path_id" to item.id))
                    .build()
                WorkManager.getInstance(context).enqueue(request)
            }
            // report completion once every step of the current path is done
            learningPathTakingContext.currentPath.value?.takeIf {
                // Compares the step counts of whichever path is current in the context. Example: 5
                // of 5 completed steps tracks LearningPathCompleted with that path's id.
                it.completedSteps == it.totalSteps
            }?.let {
                EventTracker.track(LearningPathCompleted.create(it.id, it.isPublic))
            }
        }
    }

    /**
     * Returns false without saving when the item is already complete. Otherwise it sets local
     * progress to COMPLETED, saves the item, and emits it on the item processor only if
     * learningPathId is still the current path. The true result tells markComplete to schedule the
     * worker.
     */
    private suspend fun markLearningPathResourceCompleteLocal(
        learningPathId: Long,
        item: LearningPathSectionItem
    ): Boolean {
        if (item.isComplete) return false

        item.updateLocalProgress(ProgressStatus.COMPLETED)
        withContext(Dispatchers.IO) {
            learningPathSectionItemModel.save(item)
        }
        withContext(Dispatchers.Main) {
            if (learningPathTakingContext.currentPath.value?.id == learningPathId) {
                learningPathTakingContext.itemProcessor.onNext(item)
            }
        }
        return true
    }

    /**
     * Re-fetches progress for the given path and publishes it only if that path is still current,
     * so a stale path cannot replace what is shown.
     */
    fun updateProgress(learningPath: LearningPath) {
        scope.launch(Dispatchers.IO) {
            loadProgress(learningPath)

            withContext(Dispatchers.Main) {
                learningPathTakingContext.updateLearningPathIfCurrent(learningPath)
            }
        }
    }

    /**
     * Each item receives a remote status: COMPLETED if its id is in completedItems, NOT_STARTED
     * otherwise, and each item is saved. Example: completedItems [3, 7] with items 3, 5 and 7
     * marks 3 and 7 completed and 5 not started. The same instance is returned after it is
     * changed.
     */
    private suspend fun loadProgress(learningPath: LearningPath): LearningPath {
        val completedItems = withRetry {
            apiClient.getLearningPathProgress(learningPath.id)
        }.completedItems
        learningPath.sections.forEach { section ->
            section.items.forEach { item ->
                item.updateRemoteProgress(
                    if (completedItems.contains(item.id)) {
                        ProgressStatus.COMPLETED
                    } else {
                        ProgressStatus.NOT_STARTED
                    }
                )
                learningPathSectionItemModel.save(item)
            }
        }
        return learningPath
    }

    internal suspend fun loadSectionsRemote(learningPath: LearningPath): LearningPath {
        val response = withRetry { apiClient.getLearningPathSections(learningPath.id) }

        // sortOrder keeps the API order, with the first section at 0, and every section is tagged
        // with the path id before replaceAll swaps in the stored sections for this path.
        response.results.forEachIndexed { index, learningPathSection ->
            learningPathSection.sortOrder = index
            learningPathSection.learningPathId = learningPath.id
        }

        learningPath.sections =
            learningPathSectionModel.replaceAll(learningPath.id, response.results)

        return learningPath
    }

    /**
     * Stores the API path with the editors association processors and returns the saved object,
     * which the later steps change and publish.
     */
    private suspend fun loadLearningPathRemote(learningPathId: Long): LearningPath {
        val apiLearningPath = withRetry { apiClient.getLearningPath(learningPathId) }

        return learningPathModel.saveWithAssociations(
            apiLearningPath,
            learningPathModel.editorsAssociationProcessors
        )
    }

    /**
     * Runs on the caller's context. Both analytics events are tracked before the API call, so if
     * the call throws, the events stay recorded and the flag and save below are skipped.
     */
    suspend fun switchEnrollmentState(learningPath: LearningPath, isEnrolled: Boolean) {
        if (isEnrolled) {
            EventTracker.track(
                LearningPathEnrollEvent.create(
                    learningPath.id,
                    learningPath.isOwner(userManager.user),
                    learningPath.isPublic
                )
            )
            EventTracker.track(
                LearningPathEnrolled.create(
                    learningPath.id,
                    learningPath.isPublic,
                    LearningPathEnrolled.UiRegion.PATH_ENROLL_BUTTON
                )
            )
            apiClient.enrollInLearningPath(learningPath.id)
        } else {
            EventTracker.track(
                LearningPathUnenrollEvent.create(
                    learningPath.id,
                    learningPath.isOwner(userManager.user),
                    learningPath.isPublic
                )
            )
            EventTracker.track(
                LearningPathUnenrolled.create(
                    learningPath.id,
                    learningPath.isPublic,
                    learningPath.isOwner(userManager.user)
                )
            )
            apiClient.unenrollFromLearningPath(learningPath.id)
        }
        learningPath.isUserEnrolled = isEnrolled

        learningPathModel.saveWithAssociations(
            learningPath,
            learningPathModel.editorsAssociationProcessors
        )
        withContext(Dispatchers.Main) {
            learningPathTakingContext.updateLearningPathIfCurrent(learningPath)
        }

        // Progress is fetched only after enrolling. The path is published twice so the enrollment
        // change shows before the progress request finishes.
        if (isEnrolled) {
            loadProgress(learningPath)
            withContext(Dispatchers.Main) {
                learningPathTakingContext.updateLearningPathIfCurrent(learningPath)
            }
        }
    }
}
