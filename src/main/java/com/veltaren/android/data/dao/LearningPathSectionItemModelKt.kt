@file:JvmName("LearningPathSectionItemModelKt")

package com.veltaren.android.data.dao

import com.veltaren.android.data.model.LearningPathSectionItem
import com.veltaren.android.data.model.learningpath.RelatedObjectType

/**
 * Loads the item's content (a course, a course portion or a resource, by its type and content id)
 * onto it and returns the same instance. An item of another type gets no content.
 */
suspend fun cacheItem(
    item: LearningPathSectionItem,
    coursePortionModel: CoursePortionModel,
    courseModel: CourseModel,
    learningPathResourceModel: LearningPathResourceModel
): LearningPathSectionItem {
    item.content = when (item.sourceObjectType) {
        is RelatedObjectType.Course -> courseModel.loadById(item.contentId)
        is RelatedObjectType.CoursePortion -> coursePortionModel.loadEntityById(item.contentId)
        is RelatedObjectType.Resource -> learningPathResourceModel.loadById(item.contentId)
        else -> null
    }
    return item
}

suspend fun List<LearningPathSectionItem>.cacheItems(
    coursePortionModel: CoursePortionModel,
    courseModel: CourseModel,
    learningPathResourceModel: LearningPathResourceModel
): List<LearningPathSectionItem> = onEach {
    cacheItem(it, coursePortionModel, courseModel, learningPathResourceModel)
}
