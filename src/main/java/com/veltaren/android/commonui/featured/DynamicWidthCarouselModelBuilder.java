package com.veltaren.android.commonui.featured;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.OnModelBoundListener;

import java.util.ArrayList;

/**
 * Chainable setters for the carousel model. Each returns the builder so calls can be strung
 * together.
 */
public interface DynamicWidthCarouselModelBuilder {
    DynamicWidthCarouselModelBuilder onBind(OnModelBoundListener<DynamicWidthCarouselModel_, DynamicWidthCarousel> onModelBoundListener);
    DynamicWidthCarouselModelBuilder setKey(String str);
    DynamicWidthCarouselModelBuilder setModels(ArrayList models);
    DynamicWidthCarouselModelBuilder setNumViewsToShowOnScreen(float f);
    DynamicWidthCarouselModelBuilder setPadding(Carousel.Padding padding);
}
