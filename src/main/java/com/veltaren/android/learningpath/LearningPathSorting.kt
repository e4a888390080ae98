/*
 * Fixed learning path sort orders, each holding a key string; paired orders differ only by a
 * leading minus.
 */
package com.veltaren.android.learningpath

sealed class LearningPathSorting(val sortKey: String) {
  object Ascending : LearningPathSorting("title")
  object Descending : LearningPathSorting("-title")
  object Newest : LearningPathSorting("-created")
  object Oldest : LearningPathSorting("created")

  companion object
}
