package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The notes of a course were filtered ([Filter.value]).
 */
class CourseTakingNoteFilterEvent(
    filter: Filter,
    val courseId: Long,
) : ClientEvent() {
    val filter: String = filter.value

    enum class Filter(val value: String) {
        ALL_LECTURES("all_lectures"),
        CURRENT_LECTURE("current_lecture"),
    }

    companion object {
        fun create(filter: Filter, courseId: Long): CourseTakingNoteFilterEvent = CourseTakingNoteFilterEvent(filter, courseId)
    }
}
