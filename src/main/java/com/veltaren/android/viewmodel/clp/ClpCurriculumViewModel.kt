/*
 * Loads one course's curriculum and publishes its lectures and stats in observable fields for data
 * binding. `load` can first fill stats from a supplied course `Single`, then asks the data manager
 * for the curriculum, using either that `Single` or a remote course load. A successful result is
 * read on an IO coroutine, then applied on the main thread, where `CourseLoadedEvent` is emitted.
 * Rx subscriptions are disposed on destroy, and running coroutines are cancelled in
 * `onLifecycleDestroy`.
 */
package com.veltaren.android.viewmodel.clp

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.client.CLPDataManager
import com.veltaren.android.commonui.extensions.singleIoToMain
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.data.extensions.getInstructors
import com.veltaren.android.data.extensions.getLectures
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Lecture
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class ClpCurriculumViewModel @Inject constructor(
    val courseId: Long,
    private val dataManager: CLPDataManager
) : RxViewModel<ClpCurriculumEvent>() {

    val lectures = ObservableField<List<Lecture>>()
    val lectureCount = ObservableInt()
    val videoLectureCount = ObservableInt()
    val durationHours = ObservableInt()
    val durationMinutes = ObservableInt()
    /**
     * The `SupervisorJob` keeps one failed launch from cancelling the others, and `cancelChildren`
     * leaves the scope usable afterwards.
     */
    private val scope = CoroutineScope(SupervisorJob() + CoroutineDispatchers.IO)

    override fun onLifecycleDestroy(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleDestroy(lifecycleOwner)
        scope.coroutineContext.cancelChildren()
    }

    fun load(course: Single<Course>? = null, forceRefresh: Boolean = false) {
        // This early pass runs `updateCourseStats` with no lectures, so `lectureCount` reads 0
        // until the curriculum arrives.
        course?.cache()?.singleIoToMain()?.let {
            disposeOnDestroy(
                it.subscribeBy(
                    onError = { error ->
                        Timber.e(error)
                    },
                    onSuccess = { c ->
                        updateCourseStats(c)
                    }
                )
            )
        }
        val observable = course?.let {
            // The second argument is the inverse of `forceRefresh`, so `load(forceRefresh = true)`
            // passes false.
            dataManager.loadClpCurriculum(course, !forceRefresh)
        } ?: dataManager.loadClpCurriculum(dataManager.loadCourseRemote(screenId, courseId), !forceRefresh)
        disposeOnDestroy(
            observable.singleIoToMain().subscribeBy(
                onError = { error ->
                    Timber.e(error)
                },
                onSuccess = { course ->
                    scope.launch {
                        course.getInstructors()
                        // A null lecture list is treated as empty, which yields a section count of
                        // 0.
                        val lectures = course.getLectures() ?: emptyList()
                        // The bound fields and `emit` are updated on the main thread, after the
                        // list has been read on IO.
                        withContext(Dispatchers.Main) {
                            updateCourseStats(course, lectures)
                            this@ClpCurriculumViewModel.lectures.set(lectures)
                            emit(CourseLoadedEvent(course))
                        }
                    }
                }
            )
        )
    }

    private fun updateCourseStats(course: Course, lectures: List<Lecture> = emptyList()) {
        videoLectureCount.set(course.numVideoLectures)
        // A null or zero length leaves the hour and minute fields unchanged; 135 minutes sets 2
        // hours and 15 minutes.
        course.estimatedContentLength?.takeIf { it != 0 }?.also { totalMinutes ->
            durationHours.set(totalMinutes / 60)
            durationMinutes.set(totalMinutes % 60)
        }
        lectureCount.set(countSections(lectures))
    }

    companion object {
        /**
         * Counts chapters, plus one implicit section when the list starts with a non-chapter item.
         * [lecture, chapter, lecture, chapter] gives 1 + 2 = 3, [chapter, lecture] gives 1, and an
         * empty list gives 0 because `firstOrNull()` is null.
         */
        fun countSections(lectures: List<Lecture>): Int {
            val intro = if (lectures.firstOrNull()?.isChapter == false) {
                1
            } else {
                0
            }
            return intro + lectures.count { it.isChapter }
        }
    }
}
