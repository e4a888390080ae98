package com.veltaren.android.user.core.model

import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * A legal notice the user has to accept.
 */
@JsonAutoDetect
data class ApiLegalMessage(
        val id: Long = 0,
        val message: String = "",
        val ctaText: String = ""
)
