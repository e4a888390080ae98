/*
 * Contract for deciding whether the badges section shows and for adding category rows to a given
 * controller.
 */
package com.veltaren.android.search

import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.data.model.CourseCategory

interface SearchZeroStateRenderer {
    val shouldShowZeroState: Boolean
    fun renderZeroState(categories: List<CourseCategory>, controller: RvController)
}
