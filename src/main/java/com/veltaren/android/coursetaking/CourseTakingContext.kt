/*
 * Holds the singleton course-taking state: the current curriculum, course, lecture and loading
 * flag as LiveData. A conflated broadcast channel also carries each new curriculum, so suspending
 * callers can wait for one with a given context. updateCurriculum is the main writer. A matching
 * context merges lectures into the current curriculum. A new context replaces the course, lecture
 * and curriculum, emits on the channel and resubscribes to download events. reset drops the
 * subscription and posts empty values.
 */
package com.veltaren.android.coursetaking

import javax.inject.Singleton

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.dao.model.Curriculum
import com.veltaren.android.dao.model.CurriculumContext
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.lecture.ProgressStatus
import com.veltaren.android.downloads.DownloadEvent
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.dynamic.experiments.NewCourseTakingExperiment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@Singleton
class CourseTakingContext @Inject constructor(private val downloadManager: DownloadManager) {
    private val disposables = CompositeDisposable()

    /**
     * Conflated: a new subscriber first receives the latest curriculum sent, then only later ones.
     */
    private val curriculumChannel: BroadcastChannel<Curriculum?> = ConflatedBroadcastChannel()
    val lectureLiveData = MutableLiveData<Lecture?>()
    val currentLecture: LiveData<Lecture?> = lectureLiveData
    val courseLiveData = MutableLiveData<Course?>()
    val course: LiveData<Course?> = courseLiveData
    val curriculumLiveData = MutableLiveData<Curriculum?>()
    val curriculum: LiveData<Curriculum?> = curriculumLiveData

    val loadingLiveData = MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean> = loadingLiveData

    suspend fun awaitCurriculum(context: CurriculumContext): Curriculum? {
        // Fast path when the published curriculum already matches, with no channel subscription.
        curriculum.value?.takeIf { it.context == context }?.let { return it }

        // Looks at no more than three emitted curricula for one with the requested context
        var count = 0
        // consume cancels the subscription when the block exits, including through the returns
        // inside it.
        curriculumChannel.openSubscription().consume {
            for (emitted in this) {
                if (emitted?.context == context) {
                    return emitted
                }
                // Trace with three mismatches: count goes 0 to 1, then 1 to 2, and the third
                // mismatch sees 2 > 1 and returns null. Until then, the loop suspends waiting for
                // further sends.
                if (count > 1) {
                    return null
                }
                count++
            }
        }
        // Reached only if the subscription ends because the channel was closed.
        return null
    }

    /**
     * Blocks the calling thread until a matching curriculum or null arrives. It then sets the
     * course on the main dispatcher, to null when none was found.
     */
    fun awaitCurriculumSync(curriculumContext: CurriculumContext): Curriculum? {
        return runBlocking {
            val curriculum = awaitCurriculum(curriculumContext)
            withContext(Dispatchers.Main) {
                courseLiveData.value = curriculum?.course ?: null
            }
            curriculum
        }
    }

    fun reset() {
        // Posts rather than sets, so reset can run on any thread; the values land later on the
        // main thread.
        disposables.clear()
        curriculumLiveData.postValue(null)
        courseLiveData.postValue(null)
        lectureLiveData.postValue(null)
        loadingLiveData.postValue(false)
    }

    suspend fun updateCurriculum(curriculum: Curriculum?) {
        // -1 stands for no curriculum. It is both the crash key value and the course id that
        // download events are matched against.
        val courseId = curriculum?.courseId ?: -1L
        FirebaseCrashlytics.getInstance().setCustomKey("current course id", courseId)

        // Both contexts null counts as a match, and then nothing changes.
        if (curriculumLiveData.value?.context == curriculum?.context) {
            if (curriculum != null) {
                if (NewCourseTakingExperiment.isEnabled()) {
                    curriculumLiveData.postValue(curriculum)
                }
                // postValue applies later, so this still reads the previous curriculum object and
                // copies the new lectures into it.
                curriculumLiveData.value?.populate(curriculum.lectures)
            }
        } else {
            // Set synchronously on the main thread before the channel send, so the awaitCurriculum
            // fast path already sees the new value.
            withContext(Dispatchers.Main) {
                curriculumLiveData.value = curriculum
                courseLiveData.value = curriculum?.course
            }
            curriculumChannel.send(curriculum)
            // Drops the previous curriculum's download subscription before subscribing for the new
            // one.
            disposables.clear()
            if (curriculum != null) {
                disposables += downloadManager.downloadEventFlow.observeOn(RxSchedulers.computation2)
                    .subscribeBy {
                        // Filters by the course id captured above. Progress events update a
                        // lecture's progress, and any other event type updates its download state.
                        if (it.compositeId.courseId == courseId) {
                            if (it is DownloadEvent.Progress) {
                                curriculum.updateDownloadProgress(
                                    it.compositeId.lectureId,
                                    it.progress
                                )
                            } else {
                                curriculum.updateDownloadState(it.compositeId.lectureId, it.state)
                            }
                        }
                    }
            }

            val currentLecture = currentLecture.value
            // Keeps the current lecture only if it belongs to the new curriculum's course;
            // otherwise it is cleared.
            if (currentLecture == null || currentLecture.courseId != courseId) {
                withContext(Dispatchers.Main) {
                    lectureLiveData.value = null
                }
            }
        }
    }

    fun setLecture(lecture: Lecture?) {
        // Posted asynchronously, so currentLecture.value may still hold the old lecture right
        // after this call.
        lectureLiveData.postValue(lecture)

        if (lecture != null) {
            FirebaseCrashlytics.getInstance().setCustomKey("current lecture id", lecture.id)
        } else {
            FirebaseCrashlytics.getInstance().setCustomKey("current lecture id", "null")
        }
    }

    fun updateLectureProgress(lectureCompositeId: LectureCompositeId, completed: Boolean?) {
        // Ignored unless the lecture belongs to the currently published course.
        if (lectureCompositeId.courseId == courseLiveData.value?.id) {
            curriculumLiveData.value?.find {
                it.compositeId.lectureId == lectureCompositeId.lectureId
            }?.let {
                // With completed null the status stays unchanged, but the lecture is still
                // republished. true gives COMPLETED, false gives STARTED.
                completed?.let { isComplete ->
                    it.lecture.progressStatusLocal =
                            if (isComplete) ProgressStatus.COMPLETED else ProgressStatus.STARTED
                }
                setLecture(it.lecture)
            }
        }
    }
}
