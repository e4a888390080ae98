/*
 * Holds one autocomplete suggestion; id may be omitted, and type is a plain string such as one of
 * the companion's constants.
 */
package com.veltaren.android.analytics.eventtracking.events

data class AutoCompleteItem(
    val id: String? = null,
    val phrase: String,
    val type: String,
    val trackingId: String,
    val resultrackingId: String,
) {
    companion object {
        const val COURSE = "Course"
        const val INSTRUCTOR = "Instructor"
        const val SEARCH = "Search"
    }
}
