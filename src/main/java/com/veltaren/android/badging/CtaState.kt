/*
 * Groups four state flags with an optional call-to-action, which defaults to null.
 */
package com.veltaren.android.badging

data class CtaState(
    val interest: Boolean,
    val hasCoursesInProgress: Boolean,
    val hasImportedBadges: Boolean,
    val dueDateSet: Boolean,
    val ctaLogic: CtaLogic? = null
)
