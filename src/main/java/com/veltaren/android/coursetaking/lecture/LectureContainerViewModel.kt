/*
 * Drives a lecture pager during course taking. It keeps a chapter-free list of the curriculum's
 * lectures, tracks which index is showing, and emits view events as that selection changes. On
 * lifecycle create it observes the shared current lecture, the curriculum and course-taking UI
 * events, and each of these ends in fetchCourseAndBind, navigateToLecture or selectNextLecture.
 * bindCourse rebuilds the list, subscribes to structural curriculum changes and selects lectureId,
 * which emits SelectLectureAtPosition only when the index moves. It is also Parcelable, and cast
 * callbacks rewrite its course and lecture ids.
 */
package com.veltaren.android.coursetaking.lecture

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.veltaren.android.analytics.eventtracking.eventsV2.course.CourseCompleted
import com.veltaren.android.cast.CastManager
import com.veltaren.android.commonui.core.ui.AbstractViewModel
import com.veltaren.android.commonui.extensions.maybeIoToMain
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingCoordinator
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.CourseUpdated
import com.veltaren.android.coursetaking.CurriculumSelected
import com.veltaren.android.coursetaking.LectureCompleted
import com.veltaren.android.coursetaking.OpenLectureDirection
import com.veltaren.android.coursetaking.OpenLectureInDirection
import com.veltaren.android.coursetaking.UpdateLecture
import com.veltaren.android.dao.model.Curriculum
import com.veltaren.android.dao.model.StructuralChangeEvent
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.helper.ThreadHelper
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.eventtracking.EventTracker
import javax.inject.Inject

class LectureContainerViewModel(
    var courseId: Long,

    var lectureId: LectureUniqueId?,

    var isBackgrounded: Boolean,
) : RxViewModel<LectureContainerViewModelEvent>(),
    Parcelable,
    CastManager.CastEventListener {

    /**
     * Holds only non-chapter lectures and is replaced as a whole by refreshLectures, so
     * lecturePosition and lastSelectedPosition index into this filtered list, not the raw
     * curriculum.
     */
    var lectures: ArrayList<Lecture> = arrayListOf()
    val loadingState = AutoSaveBoolean("isLoading")
    /**
     * Starts at -1 so the first successful selectLecture call always counts as a change and emits.
     */
    var lastSelectedPosition = -1
    /**
     * Disposes the previous curriculum subscription, so rebinding a course does not stack
     * subscriptions.
     */
    private var curriculumEventsDisposal: (() -> Unit)? = null

    @Inject
    lateinit var courseModel: CourseModel

    @Inject
    lateinit var castManager: CastManager

    @Inject
    lateinit var lectureMediaManager: LectureMediaManager

    @Inject
    lateinit var courseTakingContext: CourseTakingContext

    @Inject
    lateinit var courseTakingCoordinator: CourseTakingCoordinator

    @Inject
    lateinit var lectureContainerDataManager: LectureContainerDataManager

    @Inject
    lateinit var courseTakingUiEvents: CourseTakingUiEvents

    var lecturePosition = 0

    /**
     * Reads the fields in exactly the order writeToParcel writes them (long, parcelable, byte,
     * int), so both sides must change together.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readParcelable(LectureContainerViewModel::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
    ) {
        lecturePosition = parcel.readInt()
    }

    /**
     * Gives null when the index is past the end, for example index 5 with five lectures.
     */
    val currentLecture: Lecture?
        get() = if (lecturePosition < lectures.size)
            lectures[lecturePosition]
        else
            null

    override fun onLifecycleCreate(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleCreate(lifecycleOwner)

        val currentLectureData = courseTakingContext.currentLecture
        // -1L marks that no lecture has been seen yet.
        var previousLectureId = currentLectureData.value?.id ?: -1L
        // Switching from one known lecture to another counts as navigation; anything else is an initial load.
        currentLectureData.observe(lifecycleOwner, object : Observer<Lecture?> {
            // Example: with no previous id, lecture 7 arrives and counts as an initial load, so 7
            // is stored. Lecture 9 then counts as navigation. Lecture 7 again after 7 is treated
            // as initial. A null value resets the state.
            override fun onChanged(lectureData: Lecture?) {
                if (lectureData == null) {
                    previousLectureId = -1L
                } else if (previousLectureId == lectureData.id || previousLectureId == -1L) {
                    navigateToLecture(lectureData.uniqueId, true)
                    previousLectureId = lectureData.id
                } else {
                    navigateToLecture(lectureData.uniqueId, false)
                    previousLectureId = lectureData.id
                }
            }
        })

        courseTakingContext.curriculum
            .observe(lifecycleOwner, Observer<Curriculum?> {
                // Any new curriculum value refetches the course and rebinds the list.
                fetchCourseAndBind(courseId)
            })

        courseTakingUiEvents.events.observe(lifecycleOwner, Observer {
            when (it) {
                is CourseUpdated -> {
                    if (it.course.id == courseId) {
                        fetchCourseAndBind(courseId)
                    }
                }
                is CurriculumSelected -> navigateToLecture(it.lectureUniqueId, false)
                is UpdateLecture -> {
                    // The coordinator is moved to the item before the local selection is updated.
                    courseTakingCoordinator.seekToItemId(it.lectureUniqueId.lectureId)
                    navigateToLecture(it.lectureUniqueId, false)
                }
                is OpenLectureInDirection -> {
                    if (it.courseId == courseId) {
                        if (it.direction == OpenLectureDirection.NEXT) {
                            selectNextLecture(true)
                        } else {
                            val previousLecture = courseTakingCoordinator.seekToPrevious(
                                mediaOnly = false,
                                loadMedia = false,
                                skipChapters = true,
                            )
                            // Only the index changes here, so no SelectLectureAtPosition event is
                            // emitted for this path.
                            previousLecture?.let { lecture -> lecturePosition = lecture.position }
                        }
                    }
                }
                is LectureCompleted -> {
                    // The completion state is captured before marking, so the completion screen
                    // shows only when this event completes the course.
                    val initialCompletedState = isCourseCompleted()
                    val lecture = it.lecture
                    courseTakingContext.curriculum.value?.markInternalAsComplete(lecture.id)
                    // Each lecture's completion is checked over the local filtered list, while
                    // isCourseCompleted asks the curriculum. If the curriculum is complete,
                    // tracking happens and the completion request is sent. If it reports
                    // incomplete, the screen shows without a request.
                    val allComplete = lectures.all { it.isComplete() }
                    if (allComplete && !initialCompletedState) {
                        if (isCourseCompleted()) {
                            EventTracker.track(
                                CourseCompleted(com.veltaren.android.analytics.eventtracking.eventnode.Course(courseId)),
                            )
                            emit(DisplayCompletionFragment(sendCompletionRequest = true))
                        } else if (courseTakingContext.curriculum.value?.isCompleted() == false) {
                            emit(DisplayCompletionFragment(sendCompletionRequest = false))
                        }
                    } else if (currentLecture?.id == lecture.id) {
                        selectNextLecture(initialCompletedState)
                    }
                }
            }
        })
    }

    override fun onLifecycleDestroy(owner: LifecycleOwner) {
        super.onLifecycleDestroy(owner)

        castManager.removeEventListener(this)
    }

    fun onPlaybackFinished() {}

    /**
     * Keeps the ids in step with cast playback. A null id leaves them unchanged.
     */
    override fun onLectureStopped(compositeId: LectureCompositeId?) {
        compositeId?.let {
            lectureId = it.lectureId
            courseId = it.courseId
        }
    }

    override fun onNextLecture(newCompositeId: LectureCompositeId) {
        lectureId = newCompositeId.lectureId
        courseId = newCompositeId.courseId
    }

    override fun onLectureCompleted(compositeId: LectureCompositeId?) {}

    override fun onSessionConnected() {}

    /**
     * The given load and onComplete are not called here. The loading flag is set, and
     * selectLecture clears it when a lecture is reselected at the same index.
     */
    override fun runLoad(onComplete: (() -> Unit)?, load: () -> Any) {
        loadingState.set(true)
        fetchCourseAndBind(courseId)
    }

    fun bindCourse(course: Course?) {
        course?.let {
            // The list is refreshed before the curriculum check. With a null curriculum, nothing
            // is emitted.
            val lectures = refreshLectures()
            courseTakingContext.curriculum.value?.let {
                curriculumEventsDisposal?.invoke()
                val curriculumEvents = it
                    .events
                    .observeOn(RxSchedulers.io2())
                    .doOnNext {
                        if (it is StructuralChangeEvent) {
                            refreshLectures()
                        }
                    }
                    .observeOn(RxSchedulers.uiDefault)
                    .subscribe({
                        if (it is StructuralChangeEvent) {
                            selectLecture(lectureId)
                        }
                    })
                curriculumEventsDisposal = { curriculumEvents.dispose() }
                // Disposed on destroy as well as on the next bind.
                curriculumEvents.disposeOnDestroy()

                // This returns after subscribing, so a later structural change can still select a
                // lecture once lectures exist.
                if (lectures.isEmpty()) {
                    return
                }
                // An invalid id falls back to the first lecture. A null id is kept, and then no
                // lecture matches it in selectLecture.
                if (lectureId?.isNotValid() == true) {
                    lectureId = lectures[0].uniqueId
                }
                emit(LoadCourseImage(course))
                emit(UpdateData(course, lectures))
                selectLecture(lectureId)
            }
        }
    }

    /**
     * Sets the currently visible lecture to the selected lecture and emits SelectLectureAtPosition
     * when the position changes.
     * @param lectureUniqueId the unique identifier of the lecture to select.
     * @return whether the lecture was found in the current list.
     */
    fun selectLecture(lectureUniqueId: LectureUniqueId?): Boolean {
        // Null passes this check and is stored. No lecture matches it, so the result is false.
        if (lectureUniqueId?.isNotValid() == true) {
            return false
        }
        lectureId = lectureUniqueId

        // The first lecture with a matching id wins, and the loop returns at once.
        lectures.forEachIndexed { position, lecture ->
            if (lecture.uniqueId == lectureUniqueId) {

                // If the same lecture is selected again, just clear the loading state.
                if (lastSelectedPosition == position && lecturePosition == position) {
                    loadingState.set(false)
                } else {
                    lecturePosition = position
                    lastSelectedPosition = position
                    emit(SelectLectureAtPosition)
                }
                return true
            }
        }
        return false
    }

    fun isCourseCompleted() = courseTakingContext.curriculum.value?.isCompleted() ?: false

    /**
     * The DismissGetStarted event is emitted only on navigation, never on an initial load, and
     * only for a completed course.
     */
    fun navigateToLecture(lectureUniqueId: LectureUniqueId, isInitialLoad: Boolean) {
        if (!isInitialLoad && isCourseCompleted()) {
            emit(DismissGetStarted)
        }
        // The coordinator seek runs only when the lecture is in the local list, and it is
        // scheduled with emit set to false.
        if (selectLecture(lectureUniqueId)) {
            ThreadHelper.runScheduled {
                courseTakingCoordinator.seekToItemId(
                    itemId = lectureUniqueId.lectureId,
                    emit = false,
                )
            }
        }
    }

    /**
     * The coordinator skips chapters and returns the lecture it moved to, or null at the end.
     */
    fun selectNextLecture(initialCompletedState: Boolean) {
        val next = courseTakingCoordinator.seekToNext(
            mediaOnly = false,
            loadMedia = false,
            skipChapters = true,
        )
        // At the end of a course that was already complete, the completion screen is shown again,
        // but only if the curriculum still reports completion. Otherwise the index follows the
        // returned lecture.
        if (next == null && initialCompletedState) {
            if (isCourseCompleted()) {
                emit(DisplayCompletionFragment(sendCompletionRequest = true))
            }
        } else {
            next?.let { lecture -> lecturePosition = lecture.position }
        }
    }

    /**
     * The subscription is tied to destroy. Each call starts a new fetch and bind.
     */
    fun fetchCourseAndBind(courseId: Long) = lectureContainerDataManager.getCourse(courseId)
        .maybeIoToMain()
        .subscribe({ bindCourse(it) })
        .disposeOnDestroy()

    /**
     * Chapters are dropped. With no curriculum, the list becomes empty and replaces the stored
     * one.
     */
    fun refreshLectures(): ArrayList<Lecture> {
        val filteredLectures = arrayListOf<Lecture>()
        courseTakingContext.curriculum.value?.lectures?.forEach {
            if (!it.isChapter) {
                filteredLectures.add(it)
            }
        }
        lectures = filteredLectures
        return filteredLectures
    }

    override fun describeContents() = 0

    /**
     * This order must match the private parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(courseId)
        writeParcelable(lectureId, flags)
        writeByte(if (isBackgrounded) 1 else 0)
        writeInt(lecturePosition)
    }

    /**
     * Parcelable looks for the static CREATOR field by name, so the companion keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<LectureContainerViewModel> {
        override fun createFromParcel(parcel: Parcel) = LectureContainerViewModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<LectureContainerViewModel>(size)
    }
}
