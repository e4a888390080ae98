package com.veltaren.android.extensions

import com.airbnb.epoxy.Carousel
import com.veltaren.android.view.CategoriesCarouselModelBuilder

/**
 * This is a wrapper for epoxy generated CategoriesCarouselModelBuilder,
 * forwarding each setter to the wrapped builder and holding a list for accumulating models.
 */
class CategoriesCarouselModelAccumulator(val builder: CategoriesCarouselModelBuilder) : CategoriesCarouselModelBuilder {
    /**
     * The setters below never touch this list.
     */
    val models = ArrayList<Any>()

    /**
     * Setters return the wrapped builder, so chained calls bypass this accumulator.
     */
    override fun id(id: String?): CategoriesCarouselModelBuilder {
        return builder.id(id)
    }

    override fun padding(padding: Carousel.Padding?): CategoriesCarouselModelBuilder {
        return builder.padding(padding)
    }

    override fun models(models: ArrayList<*>?): CategoriesCarouselModelBuilder {
        return builder.models(models)
    }

    override fun spanCount(spanCount: Int): CategoriesCarouselModelBuilder {
        return builder.spanCount(spanCount)
    }

}
