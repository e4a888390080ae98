package com.veltaren.android.analytics.datadog

/**
 * What a download covered; [value] is the string logged.
 */
enum class ContentType(val value: String) {
    LECTURE("lecture"),
    SECTION("section"),
    COURSE("course"),
}
