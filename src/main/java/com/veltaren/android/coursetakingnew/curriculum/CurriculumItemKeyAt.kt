/*
 * Turns an item-key function into an index-based one by applying it to the item at that index.
 */
package com.veltaren.android.coursetakingnew.curriculum

import com.veltaren.android.dao.model.CurriculumItem

private class CurriculumItemKeyAt(
    private val key: (CurriculumItem) -> Long,
    private val items: List<CurriculumItem>
) : (Int) -> Long {
    override fun invoke(index: Int) = key(items[index])
}
