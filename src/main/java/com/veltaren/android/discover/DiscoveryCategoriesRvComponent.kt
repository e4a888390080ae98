/*
 * Builds the Epoxy models for a discovery pill carousel: a header first, then a carousel whose
 * pills come from categories, subcategories, custom subcategories or topics. The header is added
 * before the carousel model, so the controller keeps that order. Pill views are reported at most
 * once per id through viewedIds, shared by every carousel this instance binds. bindCategories
 * wraps bindCarousel with navigation to the tapped category.
 */
package com.veltaren.android.discover

import android.content.Context
import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.VisibilityState
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.extensions.CategoriesCarouselModelAccumulator
import com.veltaren.android.featured.CourseCategoryNavigator
import com.veltaren.android.legacy.DiscoverPillBindingModel_
import com.veltaren.android.legacy.FeaturedCategoriesTitleBindingModel_
import com.veltaren.android.legacy.HeaderSmallBindingModel_
import com.veltaren.android.ufg.R
import com.veltaren.android.view.CategoriesCarouselModel_
import javax.inject.Inject

class DiscoveryCategoriesRvComponent @Inject constructor(val context: Context, private val courseCategoryNavigator: CourseCategoryNavigator,
    val onDiscoveryItemViewedListener: OnDiscoveryItemViewedListener, val trackingIdManager: TrackingIdManager) {

    /**
     * Set once in init, with the side padding in the first slot and the default padding in the
     * other four.
     */
    private val carouselPadding: Carousel.Padding
    /**
     * Ids already reported as viewed; nothing here clears it, so each id is reported once for the
     * life of this instance, even across carousels.
     */
    val viewedIds = HashSet<Long>()
    /**
     * Passes a category id and its view to the navigator's side sheet; used by the see-all click
     * on the categories header.
     */
    private val sideSheetCallback = fun(id: Long, view: View) {
        courseCategoryNavigator.showSideSheet(id, view)
    }

    init {
        val defaultPadding = context.resources.getDimensionPixelOffset(R.dimen.common_side_padding_8)
        val sidePadding = context.resources.getDimensionPixelOffset(R.dimen.common_side_padding_16)
        carouselPadding = Carousel.Padding(sidePadding, defaultPadding, defaultPadding, defaultPadding, defaultPadding)
    }

    fun bindCarousel(controller: RvController, item: DiscoveryUnit, carouselTitleId: String, title: String, location: String?,
        clickListener: OnModelClickListener<DiscoverPillBindingModel_, DataBindingEpoxyModel.DataBindingHolder>?) {

        // Only a DiscoveryCategories unit whose title matches the localized categories string gets
        // the header with see-all; every other case gets the small header.
        if (item is DiscoveryCategories && title == context.getString(R.string.categories)) {
            FeaturedCategoriesTitleBindingModel_()
                .id(carouselTitleId)
                .title(title)
                .seeAllClickListener { model, _, view, _ -> sideSheetCallback(model.id(), view) }
                .addTo(controller)
        } else {
            HeaderSmallBindingModel_()
                .id(carouselTitleId)
                .title(title)
                .addTo(controller)
        }

        // Each known unit type becomes pill data; any other unit yields no pills, so the header
        // and an empty carousel are still added.
        val pillData = when (item) {
            is DiscoverySubcategories -> {
                item.courseSubcategories.map { subcategory ->
                    CarouselPillDataHolder(subcategory.id, subcategory.title, subcategory.serveTrackingId)
                }
            }

            is DiscoveryCustomSubcatUnit -> {
                // Custom subcategories have no serve tracking id, so their pills report null for
                // it.
                item.subCategories.map {
                    CarouselPillDataHolder(it.id, it.name)
                }
            }

            is DiscoveryCategories -> {
                item.courseCategories.map {
                    CarouselPillDataHolder(it.id, it.title, it.serveTrackingId)
                }
            }

            is DiscoveryTopics -> {
                item.items.map {
                    CarouselPillDataHolder(it.id, it.title, it.serveTrackingId)
                }
            }
            else -> emptyList()
        }

        val carouselModel = CategoriesCarouselModel_()
        val accumulator = CategoriesCarouselModelAccumulator(carouselModel)
        accumulator.id("carousel$carouselTitleId")
        accumulator.padding(carouselPadding)
        // With fewer than five pills, for example four, span count is set to 1; five or more keep
        // the accumulator's default.
        if (pillData.size < 5) {
            accumulator.spanCount(1)
        }
        // Pills are appended to the accumulator's list, set back through models and only then is
        // the carousel added to the controller.
        val models = accumulator.models
        models.addAll(pillData.map { data ->
            DiscoverPillBindingModel_()
                .id(data.id)
                .categoryTitle(data.title)
                .clickListener(clickListener)
                .onVisibilityChanged { model, _, percentVisibleHeight, percentVisibleWidth, _, _ ->
                    // Reported once the pill is at least 90% visible: height percent times width
                    // percent divided by 100. The add returns false for an id already seen, so a
                    // pill is not reported again.
                    if (percentVisibleHeight * percentVisibleWidth / 100 >= 90 && viewedIds.add(model.id())) {
                        // Position is looked up by id and is 1-based. If two pills share an id, the
                        // first index is reported.
                        onDiscoveryItemViewedListener.onItemViewed(location.orEmpty(), model.id().toInt(),
                            trackingIdManager.getOrCreateTrackingId(model.id()), data.serveTrackingId, "discovery",
                            pillData.indexOfFirst { it.id == model.id() } + 1)
                    }
                }
        })
        accumulator.models(models)
        carouselModel.addTo(controller)
    }

    fun bindCategories(controller: RvController, item: DiscoveryCategories, carouselTitleId: String, title: String) {
        // The click position indexes courseCategories directly, which lines up because the pills
        // are built from that list in the same order.
        bindCarousel(controller, item, carouselTitleId, title, "course_category") { _, _, _, position ->
            courseCategoryNavigator.navigate(item.courseCategories[position])
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
