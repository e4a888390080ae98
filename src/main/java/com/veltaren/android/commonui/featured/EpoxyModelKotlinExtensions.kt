package com.veltaren.android.commonui.featured

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin model-building function for this package's carousel, in the form Epoxy generates it: builds
 * a new model, applies the initializer and adds it to the controller.
 */
inline fun ModelCollector.dynamicWidthCarousel(modelInitializer: DynamicWidthCarouselModelBuilder.() -> Unit) {
    add(DynamicWidthCarouselModel_().apply { modelInitializer() })
}
