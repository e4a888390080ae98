/*
 * Base for featured course controllers. It holds the DiscoveryCourses to render, and when the
 * class is first loaded it clears the global default snap helper for all Epoxy carousels.
 */
package com.veltaren.android.featured

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.veltaren.android.commonui.core.recyclerview.AccessibilityScreenReaderAwareRvController
import com.veltaren.android.data.model.DiscoveryCourses

abstract class NewAbstractFeaturedCoursesRvController(context: Context) :
    AccessibilityScreenReaderAwareRvController(context) {
  companion object {
    init {
      // Disable the default carousel snap helper
      Carousel.setDefaultGlobalSnapHelperFactory(null)
    }
  }

  var items = emptyList<DiscoveryCourses>()
}
