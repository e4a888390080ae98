/*
 * Derives a curriculum item's key from the id of its lecture.
 */
package com.veltaren.android.coursetakingnew.curriculum

import com.veltaren.android.dao.model.CurriculumItem

private object CurriculumItemKey : (CurriculumItem) -> Long {
    override fun invoke(item: CurriculumItem) = item.lecture.id
}
