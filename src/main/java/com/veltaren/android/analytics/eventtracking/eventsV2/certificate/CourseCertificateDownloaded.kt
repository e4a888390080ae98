package com.veltaren.android.analytics.eventtracking.eventsV2.certificate

import com.veltaren.android.analytics.eventtracking.eventnode.Course
import com.veltaren.android.analytics.eventtracking.eventnode.CourseCertificate
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A course certificate was downloaded as an image or a PDF ([Type.stringRepresentation]).
 */
class CourseCertificateDownloaded(
    val certificate: CourseCertificate,
    val type: String,
    val course: Course,
    val isUfg: Boolean,
) : ClientEvent() {
    enum class Type(val stringRepresentation: String) {
        IMAGE("image"),
        PDF("pdf"),
    }
}
