package com.veltaren.android.discover;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.commonui.featured.DynamicWidthCarousel;
import com.veltaren.android.commonui.featured.DynamicWidthCarouselModel_;

/**
 * Only the view argument matters here. It must be a DynamicWidthCarousel, or the cast throws
 * during bind.
 */
public final class CarouselOverScrollListener implements OnModelBoundListener {
    @Override // com.airbnb.epoxy.OnModelBoundListener
    public final void a(int i, EpoxyModel model, Object obj2) {
        DynamicWidthCarouselModel_ carouselModel = (DynamicWidthCarouselModel_) model;
        ((DynamicWidthCarousel) obj2).setOverScrollMode(2);
    }
}
