/*
 * Jackson-mapped parameters attached to a recommendation unit. u and fft are untyped and have no
 * default, so Kotlin callers must always pass them.
 */
package com.veltaren.android.shoppingcart.data

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class RecommendationParams(val courseId: Int = 0,
                                val isContentRankable: Boolean = false,
                                var u: Any?,
                                val fl: String = "",
                                val fft: Any?,
                                val sos: String = "",
                                val discoveryConfigurationId: Int = 0)
