package com.veltaren.android.extensions

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.veltaren.android.commonui.featured.DynamicWidthCarousel
import com.veltaren.android.commonui.featured.DynamicWidthCarouselModelBuilder
import com.veltaren.android.commonui.featured.DynamicWidthCarouselModel_

/**
 * This is a wrapper for epoxy generated DynamicWidthCarouselModelBuilder,
 * forwarding each setter to the wrapped builder and holding a list for accumulating models.
 */
class CarouselModelAccumulator(val builder: DynamicWidthCarouselModelBuilder) : DynamicWidthCarouselModelBuilder {
    /**
     * The setters below never read or write this list; callers fill it separately.
     */
    val models = ArrayList<Any>()

    /**
     * Every setter returns the wrapped builder rather than this accumulator, so a chained call
     * continues on the wrapped builder.
     */
    override fun onBind(listener: OnModelBoundListener<DynamicWidthCarouselModel_, DynamicWidthCarousel>?): DynamicWidthCarouselModelBuilder {
        return builder.onBind(listener)
    }

    override fun id(key: String?): DynamicWidthCarouselModelBuilder {
        return builder.id(key)
    }

    override fun padding(padding: Carousel.Padding?): DynamicWidthCarouselModelBuilder {
        return builder.padding(padding)
    }

    /**
     * This goes to the wrapped builder and leaves the accumulated list untouched.
     */
    override fun models(p0: ArrayList<out EpoxyModel<*>>): DynamicWidthCarouselModelBuilder {
        return builder.models(p0)
    }

    override fun numViewsToShowOnScreen(count: Float): DynamicWidthCarouselModelBuilder {
        return builder.numViewsToShowOnScreen(count)
    }

}
