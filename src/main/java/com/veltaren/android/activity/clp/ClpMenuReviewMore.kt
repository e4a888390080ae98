/*
 * Handles the review menu for one review: the report item opens ReportAbuseActivity for the
 * captured review id with a fixed code, and other item ids are ignored.
 */
package com.veltaren.android.activity.clp

import android.view.MenuItem
import com.veltaren.android.reportabuse.ReportAbuseActivity
import com.veltaren.android.ufg.R

class ClpMenuReviewMore(
    private val clpActivity: ClpActivity,
    private val reviewId: Long
) : (MenuItem) -> Unit by {
    when (it.itemId) {
        R.id.action_report_abuse -> ReportAbuseActivity.createIntent(
            clpActivity,
            reviewId,
            662
        ).also { clpActivity.startActivity(it) }
    }
}
