package com.veltaren.android.coursetaking

import javax.inject.Inject

import android.content.Context
import com.veltaren.android.core.util.InternalSecurePreferences
import com.veltaren.android.coursetaking.curriculum.CurriculumDataManager
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.dao.model.CurriculumItem
import com.veltaren.android.dao.model.Direction
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.ufg.R
import com.veltaren.android.videonew.SeekToLectureHandler
import com.veltaren.android.videoshared.LectureMediaManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class CourseTakingCoordinator @Inject constructor(
    private val context: Context,
    private val dataManager: CourseTakingDataManager,
    private val curriculumDataManager: CurriculumDataManager,
    private val courseModel: CourseModel,
    val courseTakingContext: CourseTakingContext,
    private val lectureMediaManager: LectureMediaManager,
) : SeekToLectureHandler {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later starts, and the
     * handler logs uncaught errors, including those from the IO load, instead of crashing.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    })

    /**
     * Seeks to the previous media item in the curriculum and loads its media.
     */
    override fun moveToPrevious() {
        seekToPrevious(
            mediaOnly = true,
            loadMedia = true,
            skipChapters = false,
        )
    }

    /**
     * Seeks to the next media item in the curriculum, if one exists.
     * When [automatic] is set, this only happens if auto-playing the next lecture is enabled.
     */
    override fun seekToLecture(automatic: Boolean) {
        // Only automatic seeks check the preference, which counts as on when unset; manual seeks
        // always go ahead.
        val notEnoughToSeek = automatic &&
                !InternalSecurePreferences.getBoolean(
                    context.getString(
                        R.string.preference_auto_play_next_lecture
                    ), true
                )
        if (notEnoughToSeek) {
            return
        }
        seekToNext(
            mediaOnly = true,
            loadMedia = true,
            skipChapters = false,
        )
    }

    private var startJob: Job? = null

    fun seekToNext(
        mediaOnly: Boolean,
        loadMedia: Boolean,
        skipChapters: Boolean,
    ): CurriculumItem? {
        val curriculum = courseTakingContext.curriculum.value ?: run {
            // the curriculum is not loaded yet, we shouldn't try to seek
            return null
        }
        val currentLecture = courseTakingContext.currentLecture.value ?: run {
            // no lecture is currently loaded, so there is nothing to seek from
            return null
        }
        // skipChapters only matters when mediaOnly is false; the media lookup ignores it.
        val nextItem =
            if (mediaOnly) {
                curriculum.findNextMediaItem(currentLecture.id, Direction.FORWARD)
            } else {
                curriculum.findNextItem(currentLecture.id, skipChapters.not())
            }
        nextItem?.let {
            // Every seek starts the new lecture at the AUTOPLAY position.
            loadLecture(it.lecture, loadMedia = loadMedia, startPosition = LectureMediaManager.AUTOPLAY)
        }
        return nextItem
    }

    fun seekToPrevious(
        mediaOnly: Boolean,
        loadMedia: Boolean,
        skipChapters: Boolean,
    ): CurriculumItem? {
        val curriculum = courseTakingContext.curriculum.value ?: run {
            // the curriculum is not loaded yet, we shouldn't try to seek
            return null
        }
        val currentLecture = courseTakingContext.currentLecture.value ?: run {
            // no lecture is currently loaded, so there is nothing to seek from
            return null
        }
        val nextItem =
            if (mediaOnly) {
                curriculum.findNextMediaItem(currentLecture.id, Direction.BACKWARD)
            } else {
                curriculum.findPreviousItem(currentLecture.id, skipChapters.not())
            }
        nextItem?.let {
            loadLecture(it.lecture, loadMedia = loadMedia, startPosition = LectureMediaManager.AUTOPLAY)
        }
        return nextItem
    }

    fun refreshProgress(courseId: Long) {
        dataManager.refreshProgress(courseId)
    }

    /**
     * Use to seek to the given lecture on start.
     */
    fun start(
        courseId: Long,
        lectureId: LectureUniqueId,
        curriculumRequester: CurriculumRequester,
    ) {
        // This runs before the same-course check, so a curriculum from another context never
        // short-circuits a start.
        if (courseTakingContext.curriculum.value?.context != curriculumRequester.curriculumContext()) {
            // We cant reuse the existing curriculum if it from a different context
            courseTakingContext.reset()
        }
        // The same course and lecture are already showing, so only progress is refreshed and
        // nothing reloads.
        if (courseTakingContext.curriculum.value?.courseId == courseId &&
            courseTakingContext.currentLecture.value?.uniqueId == lectureId
        ) {
            refreshProgress(courseId)
            return
        }
        dataManager.checkBannedCourse(courseId)
        // Cancel any earlier load so an older curriculum cannot set its lecture after a newer
        // start.
        startJob?.cancel()
        startJob = scope.launch(Dispatchers.IO) {
            curriculumDataManager.loadCurriculum(courseId, curriculumRequester)
                .onEach {
                    // The flow may emit more than once; each emission is stored and picks the
                    // lecture again.
                    courseTakingContext.updateCurriculum(it)
                }
                .filterNotNull()
                .map {
                    val course = it.course
                    courseModel.markLastVisited(course.id)
                    val id = if (lectureId.isValid()) {
                        lectureId
                    } else {
                        // start was given an invalid lecture, use the last accessed or first
                        course.lastAccessedLectureId
                    }
                    // With no usable id or no match, use the first non-chapter item; if there is
                    // none, first throws and the scope handler logs it.
                    val item = id?.let { uniqueId -> it.findItem(uniqueId) }
                        ?: it.first { item ->
                            !item.isChapter
                        }
                    item.lecture
                }
                .onEach {
                    // loadLecture updates shared state, so it is switched back to Main from the IO
                    // load.
                    withContext(Dispatchers.Main) {
                        // On start only the lecture is selected; media is not loaded here.
                        loadLecture(it, false, LectureMediaManager.AUTOPLAY)
                    }
                }
                .collect()
        }
    }

    fun loadLecture(lecture: Lecture, loadMedia: Boolean, startPosition: Long, emit: Boolean = true) {
        val currentCourseId = courseTakingContext.course.value?.id ?: return
        val lectureCourseId = lecture.compositeId.courseId
        // Lectures from a course other than the current one are ignored, so late loads for another
        // course change nothing.
        if (lectureCourseId != currentCourseId) {
            return
        }
        // Without emit the lecture is only positioned, not published again as the current one.
        if (emit) courseTakingContext.setLecture(lecture)
        if (loadMedia) {
            lectureMediaManager.loadLecture(lecture, loadMedia, if (startPosition == LectureMediaManager.AUTOPLAY) LectureMediaManager.UNKNOWN_POSITION else startPosition.milliseconds)
        }
    }

    override fun hasNext(): Boolean {
        val curriculum = courseTakingContext.curriculum.value ?: run {
            // the curriculum is not loaded yet, we shouldn't try to seek
            return false
        }
        val currentLecture = courseTakingContext.currentLecture.value ?: run {
            // no lecture is currently loaded, so there is nothing to seek from
            return false
        }

        // This uses the same media-only lookup as seekToLecture, so it agrees with what a seek
        // would find.
        return curriculum.findNextMediaItem(currentLecture.id, Direction.FORWARD) != null
    }

    override fun hasPrevious(): Boolean {
        val curriculum = courseTakingContext.curriculum.value ?: run {
            // the curriculum is not loaded yet, we shouldn't try to seek
            return false
        }
        val currentLecture = courseTakingContext.currentLecture.value ?: run {
            // no lecture is currently loaded, so there is nothing to seek from
            return false
        }

        return curriculum.findNextMediaItem(currentLecture.id, Direction.BACKWARD) != null
    }

    /**
     * Opens the curriculum item with this id as the current lecture and loads its media from
     * initialPositionInContent. Nothing happens if the curriculum is not loaded or lacks the id.
     */
    fun onLectureClicked(lectureId: Long, playWhenReady: Boolean, initialPositionInContent: Duration) {
        courseTakingContext.curriculum.value?.findItem(lectureId)?.let { item ->
            courseTakingContext.setLecture(item.lecture)
            lectureMediaManager.loadLecture(item.lecture, playWhenReady, initialPositionInContent)
        }
    }

    /**
     * Marks the lecture complete or not; true when its local state changed.
     */
    suspend fun setLectureComplete(lecture: Lecture, isComplete: Boolean): Boolean =
        dataManager.markComplete(lecture, isComplete)

    fun seekToItemId(
        itemId: Long,
        loadMedia: Boolean = false,
        seekPosition: Long = LectureMediaManager.AUTOPLAY,
        emit: Boolean = true,
    ) {
        // This does nothing if the curriculum is not loaded or has no item with this id.
        courseTakingContext.curriculum.value?.let {
            it.findItem(itemId)?.let { curriculumItem ->
                loadLecture(curriculumItem.lecture, loadMedia = loadMedia, seekPosition, emit)
            }
        }
    }
}
