/*
 * Holds a video lecture's fields as nested immutable data classes: an optional Course listing
 * Instructor entries, each with an Images value.
 */
package com.veltaren.android.graphql.apiplatform.fragment

data class VideoLectureFields(
  val id: String,
  val thumbnail: String?,
  val lectureTitle: String,
  val durationInSeconds: Any,
  val course: Course?
) {
  data class Course(
    val id: String,
    val title: String,
    val instructors: List<Instructor>
  )

  data class Instructor(
    val name: String,
    val url: String?,
    val images: Images
  )

  data class Images(
    val px50x50: String?
  )
}
