package com.veltaren.android.assessment.myassessments

/**
 * Label and action for a card's call-to-action button, run on each tap.
 */
class CtaButton(
    val title: String,
    val onClick: () -> Unit,
)
