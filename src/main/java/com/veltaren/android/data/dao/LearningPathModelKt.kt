/*
 * Loads this path's sections through the given model by the path's id, stores them on the path and
 * returns the same path so calls can be chained.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.model.LearningPath

suspend fun LearningPath.cacheSections(model: LearningPathSectionModel): LearningPath {
    sections = model.fetchByLearningPathId(id)
    return this
}
