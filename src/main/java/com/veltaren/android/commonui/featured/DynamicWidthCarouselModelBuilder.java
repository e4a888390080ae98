/*
 * Declares the chainable setters for a carousel model; each method returns the builder so calls
 * can be strung together, and DynamicWidthCarouselModel_ implements it with overrides that return
 * its own type.
 */
package com.veltaren.android.commonui.featured;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import java.util.List;

public interface DynamicWidthCarouselModelBuilder {
  DynamicWidthCarouselModelBuilder onBind(OnModelBoundListener<DynamicWidthCarouselModel_, DynamicWidthCarousel> onModelBoundListener);

  DynamicWidthCarouselModelBuilder padding(Carousel.Padding padding);

  DynamicWidthCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);

  DynamicWidthCarouselModelBuilder numViewsToShowOnScreen(float f);

  /**
   * The id overloads all set the one model id that Epoxy uses to match this carousel between
   * builds, so whichever form is used should give the same value on each build.
   */
  DynamicWidthCarouselModelBuilder id(long id);

  DynamicWidthCarouselModelBuilder id(Number... ids);

  DynamicWidthCarouselModelBuilder id(long id1, long id2);

  DynamicWidthCarouselModelBuilder id(CharSequence key);

  DynamicWidthCarouselModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DynamicWidthCarouselModelBuilder id(CharSequence key, long id);

  DynamicWidthCarouselModelBuilder layout(int layoutRes);

  DynamicWidthCarouselModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  DynamicWidthCarouselModelBuilder show();

  DynamicWidthCarouselModelBuilder show(boolean show);

  DynamicWidthCarouselModelBuilder hide();
}
