/*
 * Jackson-mapped course summary nested in a certificate response; instructor entries stay untyped.
 */
package com.veltaren.android.coursetaking.certificate.apiresponses

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class CertificateCourse(
    val id: Int,
    val title: String,
    val url: String,
    val visibleInstructors: List<Any>,
)
