package com.veltaren.android.coursetaking.certificate.apiresponses

import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * One certificate metadata entry of a course; its code names the certificate to fetch.
 */
@JsonAutoDetect
data class CertificateMetaData(
    val code: String
)
