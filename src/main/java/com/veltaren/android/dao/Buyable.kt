/*
 * A Jackson-serialized purchasable reference by id, with type "course" by default.
 */
package com.veltaren.android.dao

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class Buyable(
    val id: Long,
    val buyable_object_type: String = "course"
)
