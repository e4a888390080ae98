/*
 * Describes one recommendation row: its titles, the courses it lists, a remaining-item count and
 * its recommendation params. aggregations, courseLabels and memberOf are untyped and accept any
 * JSON value. Those fields, urlTitle and recommendationParams have no default, so Kotlin
 * constructors must supply each of them.
 */
package com.veltaren.android.shoppingcart.data

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.veltaren.android.data.model.SourceObject
import com.veltaren.android.data.model.course.ApiCourse

@JsonAutoDetect
data class RecommendationUnit(val title: String = "",
                              val rawTitle: String = "",
                              val sourceObjects: List<SourceObject> = emptyList(),
                              val itemType: String = "",
                              val items: List<@JvmSuppressWildcards ApiCourse> = emptyList(),
                              val remainingItemCount: Int = 0,
                              val url: String = "",
                              val type: String = "",
                              var recommendationParams: RecommendationParams,
                              val urlTitle: String?,
                              val score: Double = 0.0,
                              val aggregations: Any?,
                              val courseLabels: Any?,
                              val viewType: String = "",
                              val memberOf: Any?)
