package com.veltaren.android.coursetaking.certificate.apiresponses

import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * The language a certificate is rendered in, as a locale code such as "en_US".
 */
@JsonAutoDetect
data class Locale(
    val locale: String
)
