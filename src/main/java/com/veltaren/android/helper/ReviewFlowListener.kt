/*
 * When the Play review info request completes, starts the in-app review flow on the given
 * activity. A failed task is ignored, so no review prompt appears.
 */
package com.veltaren.android.helper

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.veltaren.android.commonui.activity.BaseActivity

class ReviewFlowListener(
    private val reviewManager: ReviewManager,
    private val activity: BaseActivity
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result as ReviewInfo
            reviewManager.launchReviewFlow(activity, reviewInfo)
        }
    }
}
