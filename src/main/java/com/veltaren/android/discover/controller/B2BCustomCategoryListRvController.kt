/*
 * Shows course categories as tappable rows: assigning a new list rebuilds the models, and tapping
 * a row sends its category to the search listener.
 */
package com.veltaren.android.discover.controller

import android.view.View
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.legacy.SearchCategoryRowBindingModel_
import com.veltaren.android.search.SearchListener
import javax.inject.Inject

class B2BCustomCategoryListRvController @Inject constructor(
    private val searchListener: SearchListener
) : RvController() {

    var categories: List<CourseCategory> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        super.buildModels()
        if (categories.isEmpty()) return
        for (category in categories) {
            // Each row is keyed by its category id, which the controller uses to match rows across
            // rebuilds.
            SearchCategoryRowBindingModel_().id(category.id)
                .category(category)
                .clickListener(View.OnClickListener {
                    searchListener.onCategorySelected(category)
                })
                .addTo(this)
        }
    }

}
