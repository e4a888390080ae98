package com.veltaren.android.search

import com.veltaren.android.commonui.core.model.Page
import io.reactivex.Maybe
import io.reactivex.internal.operators.maybe.MaybeFromCallable
import io.reactivex.internal.operators.maybe.MaybeMap
import io.reactivex.internal.operators.maybe.MaybePeek

interface SearchDataManager {

    /**
     * Page size defaults to 20.
     */
    fun searchPaged(params: Map<*,*>, page: Page? = null, pageSize: Int = 20, toRowItem: (Any) -> Any): MaybeMap<*, *>

    fun getCoursesByIds(ids : LongArray): MaybeFromCallable<*>

    fun peekHistory(history: LinkedHashMap<*,*>): MaybePeek<*>

    fun searchFirstPage(
        courseId: Long,
        params: Map<*,*>,
        page: Page? = null,
        toRowItem: (Any) -> Any): Maybe<*> {
            // The page size is always 20 here, and courseId is not passed on to searchPaged.
            return searchPaged(params, page, 20, toRowItem)
        }
}
