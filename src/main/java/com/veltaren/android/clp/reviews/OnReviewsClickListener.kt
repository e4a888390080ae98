/*
 * Callback from the review rows to the host when a review's more menu is tapped.
 */
package com.veltaren.android.clp.reviews

interface OnReviewsClickListener {

    fun onReviewMoreClick(reviewId: Long)
}
