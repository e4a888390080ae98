package com.veltaren.android.assessment.myassessments

/**
 * Label and action for a card's call-to-action button, run on each tap.
 * Data-class equality compares onClick too, so matching titles alone don't make buttons equal.
 */
data class CtaButton(
    val title: String,
    val onClick: () -> Unit,
)
