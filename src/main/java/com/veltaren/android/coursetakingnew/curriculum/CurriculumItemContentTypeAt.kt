/*
 * Turns a per-item content-type function into an index-based one by applying it to the item at
 * that position.
 */
package com.veltaren.android.coursetakingnew.curriculum

import com.veltaren.android.dao.model.CurriculumItem

private class CurriculumItemContentTypeAt(
    private val contentType: (CurriculumItem) -> Any?,
    private val items: List<CurriculumItem>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
