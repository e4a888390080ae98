/*
 * Turns a list of course categories into one clickable Epoxy binding model per category. A click
 * navigates to the category at the clicked position and sets controllerClicked. Categories must be
 * assigned before requestModelBuild, since buildModels reads whatever list is current at that
 * moment.
 */
package com.veltaren.android.discover.category

import android.content.Context
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.discover.OnDiscoveryItemViewedListener
import com.veltaren.android.featured.CourseCategoryNavigator
import com.veltaren.android.legacy.CategoryBindingModel_
import javax.inject.Inject

class AllCategoriesRvController @Inject constructor(
    private val context: Context,
    private val onDiscoveryItemViewedListener: OnDiscoveryItemViewedListener,
    navigator: CourseCategoryNavigator,
    private val trackingIdManager: TrackingIdManager
) : RvController() {
    /**
     * Set by a click and never reset in this class.
     */
    var controllerClicked = false
    var categories = listOf<CourseCategory>()
    /**
     * One listener is shared by all models. It looks up the category by position, which lines up
     * with categories only if the list has not been replaced since the last build.
     */
    val clickListener =
        OnModelClickListener<CategoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { _, _, _, position ->
            val category = categories[position]
            navigator.navigate(category)
            controllerClicked = true
        }

    override fun buildModels() {
        super.buildModels()
        // Adds models in list order, so the model at index n shows categories[n].
        categories.forEach {
            add(
                CategoryBindingModel_()
                    .setCategoryId(it.id)
                    .categoryTitle(it.title)
                    .clickListener(clickListener)
            )
        }
    }
}
