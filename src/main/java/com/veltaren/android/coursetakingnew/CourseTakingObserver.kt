/*
 * Routes each emitted value into CourseTakingViewModel state, with kind choosing how the value is
 * read: 0 as a Curriculum, 1 as a Course, anything else as a Lecture. A curriculum for the current
 * course sets curriculumState, seeds downloadProgressState from its lectures, updates course state
 * and swaps extraSubscriber for a new subscription to the curriculum's events. Later events change
 * only downloadProgressState. Null values are ignored on every path.
 */
package com.veltaren.android.coursetakingnew

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.veltaren.android.commonui.extensions.flowableIoToMain
import com.veltaren.android.coursetakingnew.curriculum.DownloadProgressState
import com.veltaren.android.coursetakingnew.curriculum.Progress
import com.veltaren.android.dao.model.Curriculum
import com.veltaren.android.dao.model.DownloadProgressEvent
import com.veltaren.android.data.extensions.isDownloading
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.Lecture
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * kind must match what the observed source emits, because each branch casts the value and a
 * mismatch throws ClassCastException.
 */
class CourseTakingObserver(
    private val viewModel: CourseTakingViewModel,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val curriculum = value as Curriculum?
                if (curriculum != null) {
                    // Emissions for another course return early so they cannot overwrite this
                    // course's state.
                    if (curriculum.courseId != viewModel.courseId) {
                        return
                    }
                    // Chapters are subtracted from the lecture list size before comparing. For
                    // example, 50 lectures and 5 chapters give 45, which is fully loaded when the
                    // certificate needs 45 or fewer.
                    val fullyLoaded = (curriculum.lectures.size - curriculum.chapters.size) >= curriculum.course.totalLecturesForCourseCertificateCompletion
                    viewModel.curriculumState.value = viewModel.curriculumState.value.copy(
                        receivedFirstPage = true,
                        isFullyLoaded = fullyLoaded,
                        curriculum = curriculum
                    )
                    
                    // Build DownloadProgress object
                    val buildProgressMap = { curriculum.lectures.associate {
                        // Every entry starts at progress 0. A lecture that is downloading is
                        // marked DOWNLOADING even if it is also flagged as downloaded.
                        it.compositeId to Progress(
                            0f,
                            downloadState = when {
                                it.isDownloading() -> DownloadState.DOWNLOADING
                                it.isDownloaded -> DownloadState.DOWNLOADED
                                else -> DownloadState.NONE
                            },
                        )
                    } }
                    viewModel.downloadProgressState.value = DownloadProgressState(buildProgressMap())
                    
                    viewModel.updateCourseState(curriculum.course)
                    // The previous subscription is disposed before it is replaced, so only the
                    // newest curriculum's events update the map.
                    viewModel.extraSubscriber?.dispose()
                    viewModel.extraSubscriber = curriculum.events
                        .flowableIoToMain()
                        .subscribeBy { event ->
                            // A progress event updates its lecture; any other change rebuilds the map.
                            val newProgressMap = if (event is DownloadProgressEvent) {
                                // Adding a pair to the map replaces or inserts only that lecture's
                                // entry and keeps the others as they are.
                                viewModel.downloadProgressState.value.progress +
                                    (event.compositeId to Progress(event.progress, DownloadState.DOWNLOADING))
                            } else {
                                // This reruns the captured builder over the same curriculum's
                                // lectures, which resets every progress value to 0.
                                buildProgressMap()
                            }
                            viewModel.downloadProgressState.value = DownloadProgressState(newProgressMap)
                        }
                }
            }
            1 -> {
                val course = value as Course?
                if (course != null && course.id == viewModel.courseId) {
                    // A course emission refreshes both the course state and its download status,
                    // but only when the id matches.
                    viewModel.updateCourseState(course)
                    viewModel.updateCourseDownloadStatus(course.id)
                }
            }
            else -> {
                val lecture = value as Lecture?
                if (lecture != null) {
                    // Lecture handling runs on the Default dispatcher inside viewModelScope, so it
                    // is cancelled when the view model is cleared.
                    viewModel.viewModelScope.launch(Dispatchers.Default) {
                        viewModel.handleLectureUpdate(lecture)
                    }
                }
            }
        }
    }
}
