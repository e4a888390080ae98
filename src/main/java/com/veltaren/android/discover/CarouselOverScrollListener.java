/*
 * Epoxy bind hook that turns off the over-scroll glow for each dynamic-width carousel as it is
 * bound.
 */
package com.veltaren.android.discover;

import android.view.View;

import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.commonui.featured.DynamicWidthCarousel;
import com.veltaren.android.commonui.featured.DynamicWidthCarouselModel_;

public final class CarouselOverScrollListener implements OnModelBoundListener<DynamicWidthCarouselModel_, DynamicWidthCarousel> {
    @Override // com.airbnb.epoxy.OnModelBoundListener
    public final void onModelBound(DynamicWidthCarouselModel_ carouselModel, DynamicWidthCarousel carousel, int position) {
        // Runs on every bind, so a recycled carousel view gets the mode set again each time; the
        // model and position are ignored.
        carousel.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
