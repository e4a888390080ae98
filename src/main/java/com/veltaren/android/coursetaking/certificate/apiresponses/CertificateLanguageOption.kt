/*
 * Jackson-mapped certificate language choice holding a locale code and two display titles.
 */
package com.veltaren.android.coursetaking.certificate.apiresponses

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class CertificateLanguageOption(
    val englishTitle: String,
    val locale: String,
    val title: String
)
