package com.veltaren.android.analytics.eventtracking.eventnode

/**
 * A course certificate, by its code.
 */
data class CourseCertificate(
    val id: String
)
