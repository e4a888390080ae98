/*
 * Immutable nested data classes hold one course's fields: an id, title, images at four named
 * sizes, instructors, a rating, an optional landing URL, duration and level, and a curriculum of
 * sections containing items.
 */
package com.veltaren.android.graphql.apiplatform.fragment

import com.veltaren.android.graphql.apiplatform.type.DifficultyLevel

data class CourseFields(
  val id: String,
  val images: Images,
  val title: String,
  val instructors: List<Instructor>,
  val rating: Rating,
  val urlCourseLanding: String?,
  val duration: Any?,
  val level: DifficultyLevel?,
  val curriculum: Curriculum
) {
  data class Images(
    val px50x50: String?,
    val px75x75: String?,
    val px240x135: String?,
    val px480x270: String?
  )

  data class Instructor(
    val name: String
  )

  data class Rating(
    val average: Any?,
    val count: Int
  )

  data class Curriculum(
    val sections: List<Section>
  )

  data class Section(
    val items: List<Item>
  )

  data class Item(
    val __typename: String,
    val onLecture: OnLecture?
  )

  data class OnLecture(
    val __typename: String
  )
}
