/*
 * Supplies course and lecture discussions by combining the local discussion store with pages
 * fetched from the server. Server pages from getDiscussions are given a course id, a lecture link
 * and a lecture index on a background coroutine and then saved. The local loaders read the same
 * store back at 20 rows per page. Posting a question saves the server's reply through the same
 * linking steps, and loadCourse fills lectureOptions for a lecture picker.
 */
package com.veltaren.android.student.coursetaking.discussion.list

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.commonui.core.model.LocalPagedResult
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.core.data.DataManager
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.DiscussionModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getLectures
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiscussionListDataManager @Inject constructor(
    private val context: Context,
    private val client: UdemyAPI20.UdemyAPI20Client,
    private val discussionModel: DiscussionModel,
    private val courseModel: CourseModel,
    private val lectureModel: LectureModel,
    private val userManager: UserManager,
    private val securePreferences: SecurePreferences,
    private val courseTakingContext: CourseTakingContext,
    private val curriculumRequester: CurriculumRequester
) : DataManager() {

  /**
   * Options for a lecture picker: the first entry has a null id and the general-discussion label,
   * followed by one entry per lecture; postValue lets loadCourse publish from a worker thread.
   */
  val lectureOptions = MutableLiveData<List<Pair<Long?, String>>>()
  /**
   * SupervisorJob keeps one failed save from cancelling other launched saves, and the IO
   * dispatcher keeps database writes off the caller's thread.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  @WorkerThread
  suspend fun loadCourse(courseId: Long) {
    // An unknown course returns early and leaves lectureOptions as it was.
    val course = courseModel.loadById(courseId) ?: return
    val lectures = course.getLectures().orEmpty()
    val options = mutableListOf<Pair<Long?, String>>()
    val generalDiscussion = context.getString(R.string.general_discussion)
    options.add(Pair(null, generalDiscussion))

    // Only items whose isLecture is true become options, so any other curriculum items are skipped
    // while their lectures keep their own objectIndex in the label.
    lectures.forEach { lecture ->
      if (lecture.isLecture) {
        val lectureTitle =
            context.getString(R.string.discussion_lecture_title, lecture.objectIndex, lecture.title)
        options.add(Pair(lecture.id, lectureTitle))
      }
    }
    lectureOptions.postValue(options)
  }

  @WorkerThread
  suspend fun loadCourseLocal(courseId: Long, page: Page): LocalPagedResult<Discussion>? {
    // Local offset in rows: for example, pageNum 3 with firstPageNum 1 gives (3 - 1) * 20 = 40.
    val offset = (page.pageNum - page.firstPageNum) * 20
    return discussionModel.dao.getPageByCourse(courseId, offset).toPagedResult()
  }

  fun loadCourseRemote(courseId: Long, result: PagedResult<Discussion>) {
    scope.launch {
      // Passing -1 keeps each discussion's own related object and only sets the course.
      hydrate(result.results, courseId, -1L)
      discussionModel.saveAll(result.results)
    }
  }

  @WorkerThread
  suspend fun loadDiscussion(id: Long, block: (discussion: Discussion?) -> Unit) {
    val discussion = discussionModel.loadById(id)
    // The callback runs on the main thread even when no discussion is stored, so block must accept
    // null.
    withContext(Dispatchers.Main) {
      block.invoke(discussion)
    }
  }

  /**
   * Marks every discussion with the course, forces a lecture link when lectureId is not -1, then
   * sets lectureIndex from the matching curriculum lecture's objectIndex; it becomes null when the
   * curriculum or the lecture is not found.
   */
  @WorkerThread
  private suspend fun hydrate(discussions: List<Discussion>, courseId: Long, lectureId: Long) {
    for (discussion in discussions) {
      discussion.courseId = courseId
      if (lectureId != -1L) {
        discussion.relatedObjectId = lectureId
        discussion.relatedObjectType = Discussion.RelatedObjectType.LECTURE
      }
      // associate to lecture index
      if (discussion.relatedObjectId != -1L &&
          Discussion.RelatedObjectType.LECTURE == discussion.relatedObjectType) {
        // The curriculum is awaited again for each lecture-linked discussion, so hydrating
        // suspends until it is available.
        val curriculumDeferred =
            courseTakingContext.awaitCurriculum(curriculumRequester.curriculumContext())
        discussion.lectureIndex =
            curriculumDeferred?.lectures?.find { discussion.relatedObjectId == it.id }?.objectIndex
      }
    }
  }

  @WorkerThread
  suspend fun loadLecture(courseId: Long, lectureId: Long, block: (lecture: Lecture) -> Unit) {
    // When the lecture is not stored locally, block is never called.
    lectureModel.loadByCourseIdAndLectureId(courseId, lectureId)?.let { lecture ->
      withContext(Dispatchers.Main) { block.invoke(lecture) }
    }
  }

  @WorkerThread
  suspend fun loadLectureLocal(lectureId: Long, page: Page):
      LocalPagedResult<Discussion>? {
    val offset = (page.pageNum - page.firstPageNum) * 20
    return discussionModel.dao
        .getPageByRelatedObject(
            lectureId, Discussion.RelatedObjectType.LECTURE,
            offset
        ).toPagedResult()
  }

  fun loadLectureRemote(courseId: Long, lectureId: Long, result: PagedResult<Discussion>) {
    scope.launch {
      hydrate(result.results, courseId, lectureId)
      discussionModel.saveAll(result.results)
    }
  }

  /**
   * A page of the course's discussions, or of one lecture's when lectureId is not -1, from the
   * server; the page is stored as it arrives.
   */
  fun getDiscussions(courseId: Long, lectureId: Long, page: Page): Maybe<PagedResult<Discussion>> {
    // Server pages count from 1: pageNum equal to firstPageNum requests page 1.
    val pageNumber = page.pageNum - page.firstPageNum + 1
    return if (lectureId == -1L) {
      client.getCourseDiscussions(courseId, pageNumber, PAGE_SIZE)
          .doOnSuccess { loadCourseRemote(courseId, it) }
    } else {
      client.getDiscussions(courseId, lectureId, lectureId, pageNumber, PAGE_SIZE)
          .doOnSuccess { loadLectureRemote(courseId, lectureId, it) }
    }.toMaybe()
  }

  /**
   * Posts a question on the course, or on one lecture when lectureId is not -1, and stores what
   * the server returns. Links are let through once the user has accepted them.
   */
  fun postDiscussion(courseId: Long, lectureId: Long, title: String, body: String): Single<Discussion> {
    // The related-object fields are sent only for a lecture question, so a course-level question
    // carries none.
    val relatedObject = if (lectureId != -1L) {
      mapOf("related_object_type" to "lecture", "related_object_id" to lectureId.toString())
    } else {
      emptyMap()
    }
    return client.createDiscussion(courseId, emptyMap(), title, body, userManager.user.id, relatedObject,
                                   securePreferences.getBoolean("pref_user_accepted_qa_links", false))
        .doOnSuccess { postDiscussion(courseId, lectureId, it) }
  }

  /**
   * Links the returned discussion before the launch, so subscribers of the Single already see
   * courseId and the lecture link; lectureIndex is set later, from the local lecture store rather
   * than the curriculum.
   */
  fun postDiscussion(courseId: Long, lectureId: Long, discussion: Discussion) {
    discussion.courseId = courseId
    if (lectureId != -1L) {
      discussion.relatedObjectId = lectureId
      discussion.relatedObjectType = Discussion.RelatedObjectType.LECTURE
    }
    scope.launch {
      if (lectureId != -1L) {
        val lecture = lectureModel.loadByCourseIdAndLectureId(courseId, lectureId)
        if (lecture != null) {
          // A lecture missing from local storage leaves lectureIndex as the server returned it.
          discussion.lectureIndex = lecture.objectIndex
        }
      }
      discussionModel.save(discussion)
    }
  }

  companion object {
    const val DEFAULT_INDEX = 0
    private const val PAGE_SIZE = 20

    /**
     * An empty page gives null; the second argument is true only for a full page of 20, so a final
     * page of exactly 20 still reports more rows.
     */
    private fun <T> List<T>.toPagedResult() = when {
      size == 0 -> null
      else -> LocalPagedResult(this, size == 20)
    }
  }
}
