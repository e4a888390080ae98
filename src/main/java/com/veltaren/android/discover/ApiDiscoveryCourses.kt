/*
 * Carries one discovery unit of API courses built by Jackson, with the JSON "items" array bound to
 * the course list. Filters and recommendation params stay private and are reached only through the
 * accessors below.
 */
package com.veltaren.android.discover

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.dao.model.discovery.AvailableFilters
import com.veltaren.android.dao.model.featured.DynamicDiscoveryUnit
import com.veltaren.android.data.model.AbstractDiscoveryCourses
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.data.model.DiscoveryCoursesViewType
import com.veltaren.android.data.model.SourceObject
import com.veltaren.android.data.model.course.ApiCourse
import com.veltaren.android.shoppingcart.data.RecommendationParams

@JsonAutoDetect
class ApiDiscoveryCourses(
    title: String,
    @JsonProperty("items") courses: List<ApiCourse>,
    viewType: DiscoveryCoursesViewType,
    url: String,
    sourceObjects: List<SourceObject> = emptyList(),
    private val availableFilters: AvailableFilters,
    private val recommendationParams: RecommendationParams
) : AbstractDiscoveryCourses<ApiCourse>(title, courses, viewType, url, sourceObjects), DynamicDiscoveryUnit {

    /**
     * Yields the source object id of each filter unit in order, or an empty list when units is
     * null.
     */
    fun getSourceObjectIds(): List<Int> = availableFilters.units?.map { it.sourceObjectId } ?: emptyList()

    /**
     * Copies title, view type, url and source objects into a new DiscoveryCourses that holds the
     * given courses instead of the API ones.
     */
    fun withCourses(courses: List<Course>): DiscoveryCourses = DiscoveryCourses(this.title, courses, viewType, this.url, sourceObjects)

    /**
     * Reads the configuration id straight from the recommendation params.
     */
    fun getDiscoveryConfigId(): Int = recommendationParams.discoveryConfigurationId

}
