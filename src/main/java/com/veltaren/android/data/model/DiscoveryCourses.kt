/*
 * Hands a titled course list with its view type, url and source objects to the generic base,
 * adding a mutable price state that starts at LOADING.
 */
package com.veltaren.android.data.model

open class DiscoveryCourses(
  title: String,
  courses: List<Course>,
  viewType: DiscoveryCoursesViewType,
  url: String,
  sourceObjects: List<SourceObject> = emptyList()

) : AbstractDiscoveryCourses<Course>(title, courses, viewType, url, sourceObjects), DiscoveryUnit {

  var priceState: PriceState = PriceState.LOADING
}
