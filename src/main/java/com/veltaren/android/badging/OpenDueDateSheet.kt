package com.veltaren.android.badging

import com.veltaren.android.graphql.BadgeClass

/**
 * Asks the fragment to open the sheet for editing, completing or cancelling the due date of
 * [badgeClass].
 */
data class OpenDueDateSheet(val badgeClass: BadgeClass) : BadgeEvent()
