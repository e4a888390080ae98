/*
 * Base for cart list controllers; items holds the course list that subclasses work with.
 */
package com.veltaren.android.shoppingcart

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.veltaren.android.commonui.core.recyclerview.AccessibilityScreenReaderAwareRvController
import com.veltaren.android.data.model.DiscoveryCourses

abstract class AbstractShoppingCartRvController(
    context: Context
) : AccessibilityScreenReaderAwareRvController(context) {
    internal var items = emptyList<DiscoveryCourses>()

    companion object {
        // Runs once, when the class is initialized, and clears Epoxy's global carousel snap
        // helper, so carousels created afterwards anywhere do not snap.
        init {
            Carousel.setDefaultGlobalSnapHelperFactory(null)
        }
    }
}
