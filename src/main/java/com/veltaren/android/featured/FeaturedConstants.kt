/*
 * Builds the carousel padding from dimension resources: the 16 side padding is used for left,
 * right, bottom and item spacing, and the 12 padding for the top only.
 */
package com.veltaren.android.featured

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.veltaren.android.ufg.R

object FeaturedConstants {
  fun createCarouselPadding(context: Context): Carousel.Padding {
    with(context.resources) {
      val carouselPadding = getDimensionPixelOffset(R.dimen.common_side_padding_16)
      val carouselPaddingTopBottom = getDimensionPixelOffset(R.dimen.common_side_padding_12)
      return Carousel.Padding(
        carouselPadding,
        carouselPaddingTopBottom,
        carouselPadding,
        carouselPadding,
        carouselPadding
      )
    }
  }
}
