/*
 * Builds the Epoxy models for the post-enrollment screen from postEnrollmentData. It adds a header
 * for the enrolled course, then one search-result row per recommended course. Header buttons
 * forward to postEnrollmentRvControllerClickListener, while recommendation rows use the shared
 * clickListener to open the course page through CourseNavigator. Callers set the data and
 * listener, then call requestModelBuild.
 */
package com.veltaren.android.postenrollment

import android.content.Context
import android.view.View
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.veltaren.android.analytics.Location
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.extensions.CourseExtensions
import com.veltaren.android.featured.CourseNavigator
import com.veltaren.android.interfaces.DiscoveryConfiguration
import com.veltaren.android.legacy.PostEnrollmentNowEnrolledInBindingModel_
import com.veltaren.android.legacy.SearchResultCourseNewBindingModel_
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.search.toSearchResultCourseModel
import javax.inject.Inject

class PostEnrollmentRvController @Inject constructor(
    private val context: Context,
    private val courseNavigator: CourseNavigator,
    private val configuration: DiscoveryConfiguration,
    private val onPriceViewedListener: OnPriceViewedListener,
    private val trackingIdManager: TrackingIdManager
) : RvController() {
    var postEnrollmentData: PostEnrollmentData? = null
    var postEnrollmentRvControllerClickListener: PostEnrollmentRvControllerClickListener? = null

    override fun buildModels() {
        super.buildModels()
        // Until data is set, only the models added by the base class are built.
        val data = postEnrollmentData ?: return
        val recommendedCourses = data.recommendedCourses
        // A null or empty list both flag the header as having failed to load recommendations.
        val noRecommendations = recommendedCourses.isNullOrEmpty()

        val nowEnrolledIn = PostEnrollmentNowEnrolledInBindingModel_()
        // A fixed id lets Epoxy match the header across rebuilds.
        nowEnrolledIn.id("now_enrolled_in")
        nowEnrolledIn.enrolledCourseTitle(data.course.title)
        nowEnrolledIn.enrolledCourseInstructor(CourseExtensions.getInstructorNames(context, data.course))
        nowEnrolledIn.enrolledCourseImageViewUrl(data.course.image480x270)
        nowEnrolledIn.failedToLoadRecommendedCourses(noRecommendations)
        nowEnrolledIn.getStartedClickListener(View.OnClickListener {
            // The listener is read when the click happens, so a null listener makes the button do
            // nothing.
            postEnrollmentRvControllerClickListener?.onOpenCourse(data.course.id)
        })
        nowEnrolledIn.shareThisCourseClickListener(View.OnClickListener {
            postEnrollmentRvControllerClickListener?.onShareCourse(data.course)
        })
        add(nowEnrolledIn)

        recommendedCourses?.forEach {
            val searchModel = toSearchResultCourseModel(context, it)
            val courseModel = SearchResultCourseNewBindingModel_()
            // Rows are keyed by course id, so Epoxy can match each recommendation between builds.
            courseModel.id(searchModel.courseId)
            courseModel.courseImage = searchModel.imageUrl
            courseModel.courseTitle = searchModel.title
            courseModel.instructorTitle = searchModel.instructorTitle
            courseModel.rating = searchModel.rating
            courseModel.numReviews = searchModel.numReviews
            courseModel.badgeText = searchModel.badge
            courseModel.badgeType = searchModel.badgeType
            courseModel.clickListener_listener = WrappedEpoxyModelClickListener(clickListener)
            courseModel.priceInfo = searchModel.priceInfo
            courseModel.courseId = searchModel.courseId
            courseModel.onPriceViewedListener = onPriceViewedListener
            // The tracking id comes from trackingIdManager for this course id and title and is
            // later passed to openCourse when the row is clicked.
            courseModel.trackingId = trackingIdManager.getOrCreateTrackingId(searchModel.courseId, searchModel.title)
            courseModel.priceState = data.priceState
            // the configuration is queried, but prices stay disabled on this screen
            configuration.isPricesEnabled()
            courseModel.pricesEnabled = false
            add(courseModel)
        }

        if (recommendedCourses == null && !noRecommendations) showLoadingModel()
    }

    /**
     * Reads courseId and trackingId from the clicked model, so one instance serves every row;
     * courses open with Location.DISCOVER and false.
     */
    val clickListener = OnModelClickListener<SearchResultCourseNewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
        courseNavigator.openCourse(model.courseId, Location.DISCOVER, model.trackingId, false)
    }
}
