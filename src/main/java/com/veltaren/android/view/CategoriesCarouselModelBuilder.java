/*
 * Declares the chained builder for a categories carousel model. Every setter returns the builder,
 * so id, padding, child models and span count can be set in one expression.
 */
package com.veltaren.android.view;

import com.airbnb.epoxy.Carousel;

import java.util.ArrayList;

public interface CategoriesCarouselModelBuilder {

  CategoriesCarouselModelBuilder id(String id);


  CategoriesCarouselModelBuilder padding(Carousel.Padding padding);


  CategoriesCarouselModelBuilder models(ArrayList models);


  CategoriesCarouselModelBuilder spanCount(int spanCount);

}
