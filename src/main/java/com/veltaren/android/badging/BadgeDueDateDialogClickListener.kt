/*
 * Handles clicks on the two buttons of a badge due-date dialog. The edit path closes the dialog,
 * logs the edit selection and reopens the date picker; the remove path clears the date through the
 * fragment's view model, then closes the dialog and logs the removal.
 */
package com.veltaren.android.badging

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeDueDateRemoved
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeDueDateTrackerEditSelected
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeUIRegion
import com.veltaren.eventtracking.EventTracker

// kind 0 edits the due date, kind 1 removes it
class BadgeDueDateDialogClickListener private constructor(private val kind: Int, private val fragment: BadgeScreenFragment, private val dialog: MaterialDialog) :
    View.OnClickListener {

    /**
     * The kind is chosen by argument order alone: (dialog, fragment) builds the edit listener and
     * (fragment, dialog) the remove listener, so swapping arguments at a call site silently swaps
     * behavior.
     */
    constructor(dialog: MaterialDialog, fragment: BadgeScreenFragment) : this(0, fragment, dialog)
    constructor(fragment: BadgeScreenFragment, dialog: MaterialDialog) : this(1, fragment, dialog)

    override fun onClick(view: View?) {
        when (this.kind) {
            0 -> {
                dialog.dismiss()
                EventTracker.track(
                    BadgeDueDateTrackerEditSelected.create(
                        fragment.badgeId, BadgeUIRegion.DUE_DATE_TRACKER
                    )
                )
                fragment.showDueDatePicker(true)
            }
            else -> {
                fragment.viewModel.removeDueDate(true)
                dialog.dismiss()
                EventTracker.track(
                    BadgeDueDateRemoved(
                        fragment.badgeId.toInt(), null
                    )
                )
            }
        }
    }
}
