package com.veltaren.android.featured

import com.veltaren.android.data.model.DiscoveryUnit

/**
 * Builds the models of the featured-page units that only one flavour has (the business flavour's
 * my-courses and learning-path units).
 */
interface FeaturedEpoxyBuilder {
    fun buildUnit(rvController: FeaturedRvController, unit: DiscoveryUnit)
}
