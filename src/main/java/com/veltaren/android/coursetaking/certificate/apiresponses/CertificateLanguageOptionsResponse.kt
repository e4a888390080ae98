/*
 * Jackson-mapped wrapper whose results list holds the available certificate language options.
 */
package com.veltaren.android.coursetaking.certificate.apiresponses

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class CertificateLanguageOptionsResponse(
    val results: List<CertificateLanguageOption>
)
