package com.veltaren.android.data.model

/**
 * A titled list of courses on a discovery page, with how it is laid out, the url of its
 * "see all" list and the objects (categories, topics) it was built from. T is the course form:
 * the API's or the app's.
 */
abstract class AbstractDiscoveryCourses<T>(
    val title: String,
    val courses: List<T>,
    val viewType: DiscoveryCoursesViewType,
    val url: String,
    val sourceObjects: List<SourceObject>
)
