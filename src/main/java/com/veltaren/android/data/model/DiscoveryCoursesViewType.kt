package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

/**
 * How a course unit is laid out on a discovery page; a layout this build doesn't know reads as
 * UNKNOWN.
 */
enum class DiscoveryCoursesViewType {
    CAROUSEL,

    @JsonEnumDefaultValue
    UNKNOWN
}
