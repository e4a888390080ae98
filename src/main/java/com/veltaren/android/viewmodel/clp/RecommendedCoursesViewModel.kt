/*
 * Holds observable state for a list of recommended courses and sends impression analytics. When a
 * course is reported viewed, its position in `courses` is looked up. That position supplies the
 * rank and is also used to read the impression type from `labels`. Courses not in the current list
 * are logged and not tracked.
 */
package com.veltaren.android.viewmodel.clp

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.veltaren.android.analytics.eventtracking.events.DiscoveryItemImpressionEvent
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.data.model.PriceState
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import timber.log.Timber

open class RecommendedCoursesViewModel :
    RxViewModel<ClpEvent>(),
    OnPriceViewedListener,
    OnRecommendedCourseViewedListener {

    val instructor = ObservableField<Instructor>()
    val courses = ObservableField<List<Course>>()
    val priceState = ObservableField(PriceState.LOADING)
    val courseLabels = ObservableField<List<String>>()
    val loading = ObservableBoolean(true)

    /**
     * Read at the same index as `courses`, so it must have an entry for every course position.
     */
    val labels = arrayListOf<String?>()

    override fun onCourseViewed(courseId: Long, trackingId: String) {
        val currentCourses = courses.get()
        // A null `courses` value and a missing id both lead to the error branch.
        val index = currentCourses?.indexOfFirst { course ->
            course.id == courseId
        }
        if (index == null || index < 0) {
            Timber.e(UnspecifiedException(), "No course found for courseId: $courseId. Not sending event.")
        } else {
            DiscoveryItemImpressionEvent(
                targetType = "course",
                targetId = courseId.toInt(),
                algorithm = trackingId,
                impressionType = labels[index],
                eventLabel = EVENT_LABEL,
                impressionRank = index + 1
            ).track()
        }
    }

    companion object {
        private const val EVENT_LABEL = "discovery"
    }
}
