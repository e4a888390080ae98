package com.veltaren.android.coursetaking.certificate.apiresponses

import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * The learner a certificate was issued to, named by title.
 */
@JsonAutoDetect
data class CertificateUser(
    val title: String
)
