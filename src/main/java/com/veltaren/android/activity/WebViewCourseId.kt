/*
 * Jackson-bound holder for a single numeric courseId read from JSON.
 */
package com.veltaren.android.activity

import com.fasterxml.jackson.annotation.JsonProperty

data class WebViewCourseId(
        @JsonProperty("courseId")
        val courseId: Long
)
