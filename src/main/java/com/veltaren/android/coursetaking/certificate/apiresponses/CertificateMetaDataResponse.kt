/*
 * Jackson-mapped wrapper holding a results list of certificate metadata entries.
 */
package com.veltaren.android.coursetaking.certificate.apiresponses

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class CertificateMetaDataResponse(
    val results: List<CertificateMetaData>
)
