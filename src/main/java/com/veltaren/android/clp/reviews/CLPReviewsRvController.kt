/*
 * Builds the recycler rows for a course's reviews. The rows are an optional header with rating and
 * review count, one row per review, and then a loading row at the end. A review with a response
 * also gets a pill naming the responder and a row for the response text. The fragment sets
 * reviews, course and clickListener before asking for a build, and each review row registers a
 * bottom load-more hook keyed on its index.
 */
package com.veltaren.android.clp.reviews

import android.content.Context
import android.view.View

import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Review
import com.veltaren.android.legacy.ClpReviewBindingModel_
import com.veltaren.android.legacy.ClpReviewHeaderBindingModel_
import com.veltaren.android.legacy.ClpReviewResponseBindingModel_
import com.veltaren.android.legacy.ReviewResponsePillBindingModel_
import com.veltaren.android.ufg.R
import com.veltaren.android.util.DateUtil
import javax.inject.Inject

class CLPReviewsRvController @Inject constructor(
    private val context: Context,
    private val appFlavor: AppFlavor
) : RvController() {

    var reviews: List<Review> = emptyList()
    var course: Course? = null

    lateinit var clickListener: OnReviewsClickListener

    override fun buildModels() {
        super.buildModels()
        course?.let {
            ClpReviewHeaderBindingModel_()
                .useHeaderId()
                .rating(it.rating)
                .ratingBar(it.rating)
                .numReviews(toFormattedNumReviews(it.numReviews))
                .addTo(this)
        }
        reviews.forEachIndexed { index, review ->
            var reviewer = context.getString(R.string.udemy_user)
            review.user?.title?.let {
                if (it.isNotBlank()) {
                    reviewer = it
                }
            }
            // Besides its own fields, each review row hands loadMore the list size, its index and
            // a way to hook into the row's binding, for the bottom position.
            ClpReviewBindingModel_()
                .id(review.id)
                .reviewer(reviewer)
                .setRating(review.rating)
                .setTitle(review.title)
                .setContent(review.content)
                .setTimestamp(DateUtil.formatRelativeDateTime(context, review.created))
                .also { model ->
                    loadMore(
                        RvController.LoadMoreLocation.BOTTOM,
                        { listener -> model.onBind(listener) },
                        reviews.size,
                        index
                    )
                }
                .clickListener { view ->
                    onMoreMenuClick(review, view)
                }
                .setReportAbuseEnabled(appFlavor.isUdemyPackage())
                .addTo(this)
            // Only reviews with a response add these two extra rows. Their fields are read through
            // safe calls.
            if (review.response != null) {
                ReviewResponsePillBindingModel_()
                    .id(review.response?.id)
                    .name(review.response?.user?.title)
                    .addTo(this)
                ClpReviewResponseBindingModel_()
                    .id(review.response?.id)
                    .response(review.response?.content)
                    .replied(DateUtil.formatRelativeDateTime(context, review.response?.created))
                    .addTo(this)
            }
        }
        // Added after every review, so the loading row is always the last row.
        loadingModel()
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun onMoreMenuClick(review: Review, view: View) {
        // Only taps on the more-menu view reach the listener; taps on other views in the row are
        // ignored.
        if (view.id == R.id.review_more_menu) {
            clickListener.onReviewMoreClick(review.id)
        }
    }

    /**
     * numReviews both picks the plural form and fills the format argument.
     */
    private fun toFormattedNumReviews(numReviews: Int): String {
        return context.resources.getQuantityString(
            R.plurals.num_of_total_reviews_formatted, numReviews, numReviews
        )
    }
}
