/*
 * Backs a lecture screen that shows an error state. On create it either asks a course-scoped data
 * fetcher for the lecture or re-shows the one it already holds, then pulls the error title and
 * description from the view and refreshes their bindings. showLecture stores the lecture and loads
 * the course image into the fragment through Coil. Event handlers refresh a binding on full-screen
 * changes and re-show the lecture when an update for the same lecture id arrives.
 * hasNextLectureVideo checks the shared curriculum for a following video lecture.
 */
package com.veltaren.android.viewmodel.coursetaking.lecture.errorstate

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import coil.Coil
import coil.request.ImageRequest
import com.veltaren.android.commonui.util.CoilImageListener
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.dao.model.Direction
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getCourse
import com.veltaren.android.data.extensions.isVideoLecture
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.di.Injector
import com.veltaren.android.event.FullScreenEvent
import com.veltaren.android.event.LectureUpdateEvent
import com.veltaren.android.util.FullScreenHelper
import com.veltaren.android.view.coursetaking.lecture.errorstate.BaseErrorStateLectureFragment
import com.veltaren.android.view.coursetaking.lecture.errorstate.ErrorStateView
import com.veltaren.android.viewmodel.BaseLectureViewModel
import com.veltaren.android.viewmodel.DataFetcher
import com.veltaren.android.viewmodel.coursetaking.datafetching.CourseDataFetcher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class ErrorStateViewModel(
    lectureCompositeId: LectureCompositeId, view: ErrorStateView
) : BaseLectureViewModel() {
    @JvmField
    var lectureCompositeId: LectureCompositeId
    lateinit var dataFetcher: DataFetcher<BaseLectureViewModel>

    var lectureModel: LectureModel? = null

    lateinit var courseTakingContext: CourseTakingContext

    @JvmField
    var lecture: Lecture? = null
    var errorTitle: String? = null
    var errorDescription: String? = null
    /**
     * Starts from the current full-screen flag rather than a fixed false.
     */
    var isError = ObservableBoolean(FullScreenHelper.isFullScreen)

    var view: ErrorStateView? = null

    init {
        Injector.getAppInjector().inject(this)
        this.view = view
        this.lectureCompositeId = lectureCompositeId
        // The fetcher is bound to the course id taken from the composite id given to the
        // constructor.
        dataFetcher = CourseDataFetcher(lectureCompositeId.courseId)
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        val currentLecture = lecture

        // No lecture held yet means it is fetched by id; otherwise the held lecture is shown
        // again.
        if (currentLecture == null) {
            dataFetcher.fetch(this, getLectureId())
        } else {
            showLecture(currentLecture)
        }

        // view!! throws if the view was cleared before onCreate; each notifyPropertyChanged
        // refreshes the binding for the value just set.
        errorTitle = view!!.title()
        notifyPropertyChanged(86)
        errorDescription = view!!.description()
        notifyPropertyChanged(16)
    }

    override fun getLectureCompositeId() = lectureCompositeId

    override fun getCourseId() = lectureCompositeId.courseId

    override fun getLecture() = lecture

    override fun getLectureId(): Long {
        return lectureCompositeId.lectureId.lectureId
    }

    open fun showLecture(lecture: Lecture) {
        // Without a view, nothing is stored, so lecture keeps its previous value.
        if (view == null) {
            return
        }

        this.lecture = lecture
        val course = lecture.getCourse()
        // view must be a BaseErrorStateLectureFragment, and the image is requested only when the
        // lecture has a course and the fragment is attached to an activity.
        val fragment = view as BaseErrorStateLectureFragment
        if (course != null && fragment.activity != null) {
            val builder = ImageRequest.Builder(fragment.context!!)
                .target(fragment.courseImg)
                .data(course.image480x270)
            builder.listener(CoilImageListener())
            Coil.enqueue(builder.build())
        }
    }

    abstract fun showErrorState()

    open fun hasNextLectureVideo(): Boolean {
        // Returns false when the curriculum has no value, no lecture is held, or nothing follows
        // going forward; otherwise true only if the next media item's lecture is a video lecture.
        val curriculum = courseTakingContext.curriculum.value ?: return false
        val currentLecture = lecture

        if (currentLecture != null) {
            val nextMediaItem =
                curriculum.findNextMediaItem(currentLecture.id, Direction.FORWARD) ?: return false

            val nextLecture = nextMediaItem.lecture
            return nextLecture.isVideoLecture()
        }

        return false
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: FullScreenEvent) {
        // The event's contents are not read; a full-screen change only refreshes the bound
        // property.
        notifyPropertyChanged(95)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: LectureUpdateEvent) {
        // The update's lecture replaces the held one through showLecture, whose own view check
        // still applies.
        if (getLectureId() != event.lecture.id) {
            // Not the lecture we are currently on. ignore.
            return
        }

        // Refresh the course image for the updated lecture
        val currentLecture = event.lecture
        // Updates that arrive before a lecture is set are shown as well.
        showLecture(currentLecture)
    }
}
