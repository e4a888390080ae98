package com.veltaren.android.assessment.myassessments

/**
 * Data-class equality compares onClick too, so matching titles alone don't make buttons equal.
 */
internal data class CtaButton(
    val title: String,
    val onClick: () -> kotlin.Unit,
)
