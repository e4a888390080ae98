/*
 * Contract for opening one learning path, chosen by its numeric id.
 */
package com.veltaren.android.learningpath.details

interface LearningPathNavigator {
  fun openLearningPath(id: Long)
}
