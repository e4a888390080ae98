package com.veltaren.android.badging

/**
 * Setting or updating the certification due date failed.
 */
object CertDueDateProcessingError : BadgeEvent()
