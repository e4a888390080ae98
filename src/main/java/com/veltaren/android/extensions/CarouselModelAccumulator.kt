/*
 * Wraps a generated DynamicWidthCarouselModelBuilder so callers can set up the carousel through
 * the same interface while gathering child models in a list and setting them in one call. Every
 * override delegates and returns the wrapped builder's result rather than this wrapper. After the
 * first chained call, later calls therefore go to the wrapped builder directly. applyModels uses
 * an unchecked cast, so callers must put only EpoxyModel instances into the list they pass.
 */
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
     * applyModels takes its list as an argument rather than reading this field, so callers hand
     * these models over explicitly.
     */
    val models = ArrayList<Any>()

    override fun onBind(listener: OnModelBoundListener<DynamicWidthCarouselModel_, DynamicWidthCarousel>?): DynamicWidthCarouselModelBuilder {
        return builder.onBind(listener)
    }

    override fun id(key: CharSequence?): DynamicWidthCarouselModelBuilder {
        return builder.id(key)
    }

    override fun padding(padding: Carousel.Padding?): DynamicWidthCarouselModelBuilder {
        return builder.padding(padding)
    }

    /**
     * Passes the list straight through, so unlike applyModels it needs models already typed as
     * EpoxyModel.
     */
    override fun models(p0: List<EpoxyModel<*>>?): DynamicWidthCarouselModelBuilder {
        return builder.models(p0)
    }

    override fun numViewsToShowOnScreen(count: Float): DynamicWidthCarouselModelBuilder {
        return builder.numViewsToShowOnScreen(count)
    }

    override fun id(id: Long): DynamicWidthCarouselModelBuilder = builder.id(id)

    /**
     * The spread operator re-expands the vararg, so the wrapped builder gets the same separate ids
     * and not one array argument.
     */
    override fun id(vararg ids: Number?): DynamicWidthCarouselModelBuilder = builder.id(*ids)

    override fun id(id1: Long, id2: Long): DynamicWidthCarouselModelBuilder = builder.id(id1, id2)

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): DynamicWidthCarouselModelBuilder =
        builder.id(key, *otherKeys)

    override fun id(key: CharSequence?, id: Long): DynamicWidthCarouselModelBuilder = builder.id(key, id)

    override fun layout(layoutRes: Int): DynamicWidthCarouselModelBuilder = builder.layout(layoutRes)

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): DynamicWidthCarouselModelBuilder =
        builder.spanSizeOverride(spanSizeCallback)

    override fun show(): DynamicWidthCarouselModelBuilder = builder.show()

    override fun show(show: Boolean): DynamicWidthCarouselModelBuilder = builder.show(show)

    override fun hide(): DynamicWidthCarouselModelBuilder = builder.hide()

    /**
     * Hands the collected models to the wrapped builder in one call.
     */
    @Suppress("UNCHECKED_CAST")
    fun applyModels(models: List<Any>): DynamicWidthCarouselModelBuilder =
        builder.models(models as List<EpoxyModel<*>>)
}
