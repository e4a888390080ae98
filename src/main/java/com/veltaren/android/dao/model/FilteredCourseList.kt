/*
 * Holds course search results together with their metadata. Jackson fills courses from the results
 * key through setResults. The secondary constructor builds a list from given courses and
 * aggregations. copy produces a FilteredCourseList of Course that keeps count, aggregations,
 * suggestion, phrase, type, tracking id and boosted language but swaps in the given courses.
 */
package com.veltaren.android.dao.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.core.PartialObject
import com.veltaren.android.data.model.course.ApiCourse
import java.io.Serializable

@JsonAutoDetect
open class FilteredCourseList<T : PartialObject<ApiCourse, Course>>() : FilteredAggregations(), Serializable {

    var courses: List<T> = emptyList()

    @JsonProperty("boosted_language")
    @JsonIgnore var boostedLanguage: String? = null

    @JsonIgnore var phrase: String? = null

    @JsonProperty("search_tracking_id")
    @JsonIgnore var searchTrackingId: String? = null

    @JsonIgnore var suggestion: Suggestion? = null

    @JsonIgnore var type: String? = null

    @JsonProperty("results")
    fun setResults(results: List<T>) {
        this.courses = results
    }

    constructor(courses: List<T>, aggregations: List<Aggregation>) : this() {
        this.aggregations = aggregations
        this.courses = courses
    }

    /**
     * The generic type of this list is not carried over; the result is always typed to Course.
     */
    fun copy(courses: List<Course>): FilteredCourseList<Course> {
        val filteredCourseList = FilteredCourseList<Course>()
        filteredCourseList.courses = courses
        filteredCourseList.count = count
        filteredCourseList.aggregations = aggregations
        filteredCourseList.suggestion = suggestion
        filteredCourseList.phrase = phrase
        filteredCourseList.type = type
        filteredCourseList.searchTrackingId = searchTrackingId
        filteredCourseList.boostedLanguage = boostedLanguage
        return filteredCourseList
    }
}
