/*
 * Row state for one collection. The list controller's callbacks change `selected`.
 */
package com.veltaren.android.collections

data class CourseCollectionModel(
        val id: Long,
        val title: String,
        var selected: Boolean
)
