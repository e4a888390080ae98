/*
 * Handles a button click on the ready-for-exam fragment: kind 0 logs a badge-selected event for
 * the fragment's badge before dismissing, and any other kind only dismisses.
 */
package com.veltaren.android.badging

import android.view.View
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeSelected
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeUIRegion
import com.veltaren.eventtracking.EventTracker

class ReadyForExamClickListener(private val fragment: ReadyForExamFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The event takes the badge id as an Int, hence the toInt conversion.
                EventTracker.track(BadgeSelected(fragment.badgeId.toInt(), BadgeUIRegion.READY_FOR_EXAM, null))
                fragment.dismiss()
            }
            else -> fragment.dismiss()
        }
    }
}
