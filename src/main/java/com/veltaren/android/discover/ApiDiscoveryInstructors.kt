package com.veltaren.android.discover

import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.dao.model.featured.DynamicDiscoveryUnit
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.data.model.user.ApiInstructor

/**
 * A titled row of instructors as the discovery payload sends it; once saved, the row is shown as
 * [DiscoveryInstructors].
 */
class ApiDiscoveryInstructors(
    val title: String,
    @JsonProperty("items") val instructors: List<ApiInstructor>
) : DynamicDiscoveryUnit {

    fun withInstructors(instructors: List<Instructor>): DiscoveryInstructors = DiscoveryInstructors(title, instructors)
}
