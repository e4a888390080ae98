package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The notes of a course were sorted ([Sort.value]).
 */
class CourseTakingNoteSortEvent(
    sort: Sort,
    val courseId: Long,
) : ClientEvent() {
    val sort: String = sort.value

    enum class Sort(val value: String) {
        RECENCY("recency"),
        OLDEST("oldest"),
    }

    companion object {
        fun create(sort: Sort, courseId: Long): CourseTakingNoteSortEvent = CourseTakingNoteSortEvent(sort, courseId)
    }
}
