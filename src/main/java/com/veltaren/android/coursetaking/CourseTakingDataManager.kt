/*
 * Loads lectures from the API into local storage, checks whether taking a course is disabled, and
 * records lecture completion on the device while a background worker carries the change to the
 * server. Completion changes go through markComplete or markCompletedLocal, which save the
 * lecture, update the course's progress and push the lecture into a replay processor that listen
 * exposes per course. Coroutine work runs in one supervised main-thread scope. The download
 * coordinator is reached lazily, both for download events and for cancelling a disabled course's
 * downloads.
 */
package com.veltaren.android.coursetaking

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingDownloadRemoveEvent
import com.veltaren.android.analytics.eventtracking.events.DownloadsUiRegion
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.core.repository.retryWithBackoff
import com.veltaren.android.core.data.DataManager
import com.veltaren.android.core.util.Clock
import com.veltaren.android.course.CourseDataManager
import com.veltaren.android.coursetaking.curriculum.CurriculumDataManager
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.isPreviewLecture
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.ProgressStatus
import com.veltaren.android.downloads.DownloadManagerCoordinator
import com.veltaren.android.videoshared.required.LectureRefresher
import com.veltaren.android.worker.MarkLectureCompleteWorker
import com.veltaren.eventtracking.EventTracker
import com.veltaren.android.downloads.DownloadEvent
import io.reactivex.Flowable
import io.reactivex.processors.ReplayProcessor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/** One for the app: the screens that mark lectures complete and the curriculum that shows it share its lecture stream. */
@Singleton
class CourseTakingDataManager @Inject constructor(
  private val curriculumDataManager: CurriculumDataManager,
  private val courseDataManager: CourseDataManager,
  private val lectureModel: LectureModel,
  private val client: UdemyAPI20Client,
  private val courseTakingContext: CourseTakingContext,
  private val downloadManagerCoordinator: dagger.Lazy<DownloadManagerCoordinator>
) : DataManager(), LectureRefresher {

  /**
   * Retries the fetch with backoff and stamps the course id on the result before saving it, then
   * returns what the save returns; any failure other than cancellation is logged and yields null.
   */
  override suspend fun loadLecture(courseId: Long, lectureId: Long): Lecture? {
    return try {
        val lecture = retryWithBackoff { client.getLecture(courseId, lectureId, true) }
        lecture.courseId = courseId;
        lectureModel.saveApiLecture(lecture)
    } catch (e: CancellationException) {
      // Rethrowing keeps coroutine cancellation working instead of turning it into a null result.
      throw e
    } catch (e: Throwable) {
      Timber.e(e)
      null
    }
  }

  fun refreshProgress(courseId: Long) {
    // Only the latest job is kept and an earlier refresh is not cancelled; if the context holds no
    // curriculum yet, nothing is loaded.
    refreshJob = scope.launch {
      val curriculum = courseTakingContext.curriculum.value
      curriculum?.let { curriculumDataManager.loadProgressRemote(it, courseId) }
    }
  }

  private var refreshJob: Job? = null
  private var bannedCourseJob: Job? = null
  /**
   * The SupervisorJob keeps one failed launch from cancelling the others, and the handler logs
   * uncaught errors.
   */
  private val scope = CoroutineScope(
    SupervisorJob() + Dispatchers.Main
      + CoroutineExceptionHandler { _, e -> Timber.e(e) })

  fun checkBannedCourse(courseId: Long) {
    // Cancelling the previous check means only the newest call can go on to post a loading value.
    bannedCourseJob?.cancel()
    bannedCourseJob = scope.launch(Dispatchers.IO) {
      val banned = courseDataManager.checkIfCourseTakingDisabled(courseId)
      if (banned) {
            cancelCourseDownloads(courseId)
      }
      // Posts only while the course shown is still the one checked, and only on a change; for
      // example banned=true with a current value of false or null posts true.
      withContext(Dispatchers.Main) {
        if (courseTakingContext.courseLiveData.value?.id == courseId
        ) {
          val loadingLiveData = courseTakingContext.loadingLiveData
          if (banned != loadingLiveData.value) {
            loadingLiveData.postValue(banned)
          }
        }
      }
    }
  }

  private suspend fun cancelCourseDownloads(courseId: Long) {
    // Gathers the composite ids of every stored lecture of the course and cancels their downloads
    // in one call, then tracks a removal event with no curriculum.
    lectureModel.loadLecturesByCourseId(courseId).map { it.compositeId }
            .also {
                downloadManagerCoordinator.get().cancelLectures(ArrayList(it))
            }
    EventTracker.track(
            CourseTakingDownloadRemoveEvent.create(
        header = CourseTakingHeader(courseId = courseId),
          curriculum = null,
          uiRegion = DownloadsUiRegion.TabAreaCurriculumDownload.value))
  }

  /**
   * Replays every lecture ever emitted to each new subscriber, so listen delivers past and later
   * changes, filtered to one course.
   */
  val lectureProcessor = ReplayProcessor.create<Lecture>()
  private val lectureFlowable = lectureProcessor.onBackpressureBuffer()

  fun listen(courseId: Long) =
    lectureFlowable.filter { it.courseId == courseId }

  /** Download changes of the lectures of this course. */
  fun getCourseDownload(courseId: Long): Flowable<DownloadEvent> =
    downloadManagerCoordinator.get().getDownloadEvents().filter { it.compositeId.courseId == courseId }

  /**
   * Mark the lecture complete or uncomplete, if it is different from the current "local" value
   * @return Boolean marking if a change occurred
   */
  suspend fun markComplete(lecture: Lecture, isComplete: Boolean): Boolean {
    // Work is enqueued only when the local state changed, so repeating a call with the same value
    // sends nothing to the server.
    val result = markCompletedLocal(lecture, isComplete)

    if (result) {

      // the server update is left to the worker
      MarkLectureCompleteWorker.enqueueLectureCompletion(lecture, isComplete)
    }

    return result
  }

  /**
   * Just mark the lecture locally without enqueuing a work request
   */
  suspend fun markCompletedLocal(lecture: Lecture, isComplete: Boolean): Boolean {

    // only "complete" real lectures
    if (lecture.isPreviewLecture() || isComplete == lecture.isComplete()) {
      // Preview lectures, or a request matching the current state (isComplete=true on an already
      // complete lecture), stop here with no save or emission.
      return false
    }

    // reset local start position when changing the completion locally
    lecture.startPositionLocal = 0
    lecture.startPositionLocalTimestamp = Clock.now()

    // Uncompleting sets STARTED, not a not-started state.
    lecture.progressStatusLocal =
      if (isComplete) {
        ProgressStatus.COMPLETED
      } else {
        ProgressStatus.STARTED
      }

        // The save runs on the IO dispatcher; the progress update and the emission follow only
        // after it returns.
        withContext(Dispatchers.IO) {
                lectureModel.saveWithValidation(lecture)
        }
    courseDataManager.updateLocalCourseProgress(lecture.courseId)
    // Emits the same lecture instance that was changed above.
    lectureProcessor.onNext(lecture)
    return true
  }
}
