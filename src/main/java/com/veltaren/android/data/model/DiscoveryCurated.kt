/*
 * A discovery course list that adds nothing to its parent but a factory for an empty instance.
 */
package com.veltaren.android.data.model

class DiscoveryCurated(
  title: String,
  courses: List<Course>,
  viewType: DiscoveryCoursesViewType,
  url: String,
  sourceObjects: List<SourceObject> = emptyList()

) : DiscoveryCourses(title, courses, viewType, url, sourceObjects) {

  companion object {
    /**
     * Builds a placeholder with blank title and url, no courses and the UNKNOWN view type; source
     * objects fall back to the default empty list.
     */
    fun empty(): DiscoveryCurated {
      val emptyTitle = ""
      val emptyUrl = ""
      val emptyCourses = emptyList<Course>()
      return DiscoveryCurated(emptyTitle, emptyCourses, DiscoveryCoursesViewType.UNKNOWN, emptyUrl)
    }
  }
}
