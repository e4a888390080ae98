/*
 * Fills each learning path section's items by fetching them from the item model by section id, one
 * section at a time.
 */
@file:JvmName("LearningPathSectionModelKt")

package com.veltaren.android.data.dao

import com.veltaren.android.data.model.LearningPathSection

suspend fun cacheSections(sections: List<LearningPathSection>, model: LearningPathSectionItemModel): List<LearningPathSection> {
    // Sections are changed in place, and the same list is returned.
    sections.forEach { it.cacheSectionItems(model) }
    return sections
}

suspend fun LearningPathSection.cacheSectionItems(model: LearningPathSectionItemModel): LearningPathSection {
    items = model.fetchBySectionId(id)
    return this
}
