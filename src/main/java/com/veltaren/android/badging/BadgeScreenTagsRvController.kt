/*
 * Builds one horizontal carousel of badge tag chips for the badge screen's RecyclerView from the
 * tags list. Callers set tags and then trigger a model rebuild. buildModels then creates one tag
 * model per string inside a padded carousel.
 */
package com.veltaren.android.badging

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.legacy.BadgeTagBindingModel_
import com.veltaren.android.ufg.R
import com.veltaren.android.view.CategoriesCarouselModel_

class BadgeScreenTagsRvController(val context: Context) : RvController() {

    var tags: List<String> = emptyList()

    /**
     * Creates a new tag model and runs the caller's setup block on it before returning it.
     */
    private inline fun badgeTag(modelInitializer: BadgeTagBindingModel_.() -> Unit): BadgeTagBindingModel_ =
        BadgeTagBindingModel_().apply(modelInitializer)

    override fun buildModels() {
        super.buildModels()
        CategoriesCarouselModel_()
            .apply {
                id("badge tags carousel")
                val sidePadding8 =
                    context.resources.getDimensionPixelOffset(R.dimen.common_side_padding_8)
                val sidePadding16 =
                    context.resources.getDimensionPixelOffset(R.dimen.common_side_padding_16)
                val topInstructorEndPadding =
                    context.resources.getDimensionPixelOffset(R.dimen.top_instructor_end_padding)

                // The five values are left, top, right, bottom and item spacing: the 16 side
                // padding at the start, 8 on top, the instructor end padding at the end, no bottom
                // padding, and 8 between tags.
                padding(
                    Carousel.Padding(
                        sidePadding16,
                        sidePadding8,
                        topInstructorEndPadding,
                        0,
                        sidePadding8
                    )
                )

                // The list is wrapped in an ArrayList of Any because the carousel's models call
                // accepts this mixed-type list.
                models(
                    ArrayList<Any>(tags.map {
                        badgeTag {
                            // The tag string is both the model id and the displayed text.
                            id(it)
                            tag(it)
                        }
                    })
                )
            }
            .addTo(this)
    }
}
