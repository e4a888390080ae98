/*
 * Builds the search screen's empty-query list by appending spacer, header and row binding models
 * to an RvController in display order. An optional organization section comes first, followed by a
 * browse-categories section that lists the categories whose channelId is 1. A row click goes
 * either to the B2BZeroStateNavigator or to the SearchListener with the tapped category.
 */
package com.veltaren.android.search

import android.content.Context
import com.veltaren.android.B2BDataManager
import com.veltaren.android.b2b.ZeroStateCustomRowBindingModel_
import com.veltaren.android.commonui.SpacerBindingModel_
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.legacy.HeaderSearchBindingModel_
import com.veltaren.android.ufg.R
import javax.inject.Inject

class B2BSearchZeroStateRenderer @Inject constructor(
    private val context: Context,
    private val searchListener: SearchListener,
    private val dataManager: B2BDataManager,
    private val b2BZeroStateNavigator: B2BZeroStateNavigator,
) : SearchZeroStateRenderer {

    /**
     * Fixed at true, so shouldShowZeroState always reports true.
     */
    private val enabled = true

    override val shouldShowZeroState: Boolean
        get() = enabled

    override fun renderZeroState(categories: List<CourseCategory>, controller: RvController) {
        // True when at least one category has channelId 0. Those categories never get rows of
        // their own, because the filter below keeps only channelId 1. They only make the
        // custom-categories row appear.
        val hasChannelZero = categories.count { it.channelId == 0L } > 0
        // The condition is the OR of the two row conditions below, so the organization header is
        // never added without at least one row under it.
        if (dataManager.isLearningPathEnabled() || hasChannelZero) {
            // My organizations
            controller.add(
                SpacerBindingModel_()
                    .id("spacer my orgs")
                    .verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_28))
            )
            controller.add(
                HeaderSearchBindingModel_()
                    .id("my-organization")
                    .title(context.getString(R.string.zero_state_my_organization_title))
            )
            if (dataManager.isLearningPathEnabled()) {
                controller.add(
                    ZeroStateCustomRowBindingModel_()
                        .id("learning-paths-item")
                        .title(context.getString(R.string.zero_state_learning_paths_title))
                        .clickListener {
                            b2BZeroStateNavigator.openLearningPaths()
                        }
                )
            }

            if (hasChannelZero) {
                controller.add(
                    ZeroStateCustomRowBindingModel_()
                        .id("custom-categories")
                        .title(context.getString(R.string.zero_state_custom_categories_title))
                        .clickListener { b2BZeroStateNavigator.openCustomCategories() }
                )
            }
        }

        // Category items
        controller.add(
            SpacerBindingModel_()
                .id("spacer categories")
                .verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_28))
        )
        controller.add(
            HeaderSearchBindingModel_()
                .id("browse categories")
                .title(context.getString(R.string.browse_categories))
        )
        controller.add(
            SpacerBindingModel_()
                .id("browse categories spacer")
                .verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_4))
        )
        // Only channelId 1 categories become rows. For example, channel ids [0, 1, 1] produce the
        // custom-categories row in the organization section plus two category rows here.
        val customCategories = categories.filter { it.channelId == 1L }
        for (category in customCategories) {
            // Each row uses its category's own id as the model id, so every category row is
            // identified by its category.
            controller.add(
                ZeroStateCustomRowBindingModel_()
                    .id(category.id)
                    .title(category.title)
                    .clickListener {
                        // The lambda captures this iteration's category, so each row reports the
                        // category it was built from.
                        searchListener.onCategorySelected(category)
                    }
            )
        }
    }
}
