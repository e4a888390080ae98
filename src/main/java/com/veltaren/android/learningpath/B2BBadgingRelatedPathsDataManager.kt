/*
 * Reports a learning path's total estimated content length for badging, or null when the B2B
 * learning path feature is off, by loading its sections remotely and summing every item's
 * estimate.
 */
package com.veltaren.android.learningpath

import com.veltaren.android.B2BDataManager
import com.veltaren.android.badging.BadgeRelatedPathsDataManager
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.data.model.learningpath.ApiLearningPath
import com.veltaren.android.graphql.PathContentLength
import com.veltaren.android.learningpath.details.data.LearningPathDetailsDataManager
import javax.inject.Inject

class B2BBadgingRelatedPathsDataManager @Inject constructor(
  val b2BDataManager: B2BDataManager,
  val learningPathDetailsDataManager: LearningPathDetailsDataManager,
  learningPathTakingContext: LearningPathTakingContext // not used by this class
): BadgeRelatedPathsDataManager {

  companion object {}

  override suspend fun getPathContentLength(id: Long): PathContentLength? {
    if (!b2BDataManager.isLearningPathEnabled()) return null
    // Wraps the id in an otherwise empty path to pass to the remote section load.
    val path = LearningPath(ApiLearningPath().apply { this.id = id })
    val sections = learningPathDetailsDataManager.loadSectionsRemote(path).sections
    val items = sections.flatMap { it.items }
    var totalLength = 0
    for (item in items) {
      totalLength += item.estimatedContentLength
    }
    // Splits the sum by 60 into quotient and remainder, e.g. 135 gives 2 and 15.
    return PathContentLength(totalLength / 60, totalLength % 60)
  }
}
