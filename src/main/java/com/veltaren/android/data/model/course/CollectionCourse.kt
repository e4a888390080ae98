/*
 * Jackson-mapped model of one course in a collection, filled through its annotated properties and
 * setters. The title setter unescapes HTML entities as the value arrives, so the stored title is
 * already readable. getInstructorTitles builds display text from the instructors list, and the
 * nested converter reduces curriculum items to their titles.
 */
package com.veltaren.android.data.model.course

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.util.StdConverter
import com.veltaren.android.data.model.user.ApiInstructor
import org.apache.commons.text.StringEscapeUtils

/**
 * Course entry of a subscription course collection.
 */
@JsonAutoDetect
class CollectionCourse {

    var id: Long = -1
    var instructors: List<ApiInstructor>? = null
        /**
         * Bound to the visible_instructors key, so only the visible instructors reach this list.
         */
        @JsonProperty("visible_instructors")
        internal set

    // Titles containing '&' are unescaped before being stored
    var title: String? = null
        @JsonProperty("title")
        set(value) {
            // A null title is stored as null; only text containing '&' is unescaped, so "Q&amp;A"
            // is stored as "Q&A".
            value?.let {
                field = if (it.contains('&')) StringEscapeUtils.unescapeHtml4(it) else it
            } ?: let {
                field = value
            }
        }

    @JsonProperty("image_750x422")
    var image750x422: String? = null

    @JsonProperty("image_480x270")
    var image480x270: String? = null

    @JsonProperty("image_240x135")
    var image240x135: String? = null

    @JsonProperty("image_125_H")
    var image125H: String? = null

    /**
     * Filled from the completion_ratio key.
     */
    @JsonProperty("completion_ratio")
    var progress: Int = 0

    var trackingId: String? = null
        internal set

    var isUserSubscribed: Boolean? = null

    /**
     * Comma-separated titles of the visible instructors.
     */
    fun getInstructorTitles(): String {
        // Collect visible instructors
        val instructors: List<String> = instructors
          ?.mapNotNull { it.title }
          ?: emptyList()

        // No instructors, return empty
        if (instructors.isEmpty()) {
            // Reached when the list is null, empty, or every instructor title is null.
            return ""
        }

        // Single instructor returned
        return if (instructors.size == 1) {
            instructors.first()
        } else {
            // The separator has no space, so titles "A" and "B" give "A,B".
            instructors.joinToString(",") { it }
        }
    }

    class CurriculumItemToStringListConverter : StdConverter<List<CurriculumItem>?, List<String>?>() {

        override fun convert(curriculumItems: List<CurriculumItem>?): List<String>? {
            // Null input gives null rather than an empty list.
            return curriculumItems?.map { it.title }
        }

    }

}
