package com.veltaren.android.badging

import com.veltaren.android.graphql.BadgeClass

/**
 * Asks the fragment to show the ready-for-exam dialog for [badgeClass].
 */
data class ShowReadyForExamDialog(val badgeClass: BadgeClass) : BadgeEvent()
