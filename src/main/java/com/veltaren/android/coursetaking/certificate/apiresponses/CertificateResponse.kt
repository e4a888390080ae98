/*
 * Jackson-mapped certificate record that combines the course, the user, share links and the image
 * and PDF locations.
 */
package com.veltaren.android.coursetaking.certificate.apiresponses

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class CertificateResponse(
    val id: Long,
    val code: String?,
    val completionDate: String,
    val course: CertificateCourse,
    val facebookShareUrl: String?,
    val imageCreated: String?,
    val imageUrl: String,
    val isReady: Boolean,
    val linkedinShareUrl: String?,
    val longUrl: String?,
    val pdfUrl: String,
    val twitterShareUrl: String?,
    val type: String?,
    val user: CertificateUser,
    val locale: Locale?
)
