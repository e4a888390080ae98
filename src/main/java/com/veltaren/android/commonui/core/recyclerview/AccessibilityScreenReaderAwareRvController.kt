package com.veltaren.android.commonui.core.recyclerview

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.veltaren.android.commonui.LoadMoreBindingModel_
import com.veltaren.android.commonui.core.util.MarkAsSeenListener
import com.veltaren.android.commonui.featured.DynamicWidthCarousel
import com.veltaren.android.commonui.featured.DynamicWidthCarouselModel_
import com.veltaren.android.core.util.AccessibilityHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base controller used to detect whether or not a screen reader is enabled so that we can disable
 * features such as load more behavior when scrolling at the bottom of the RV or lazy loading carousels,
 * etc.
 *
 * @param enableAsync Async model building is enabled by default but can be disabled.
 */
abstract class AccessibilityScreenReaderAwareRvController(
    private val context: Context,
    markAsSeenListener: MarkAsSeenListener? = null,
    enableAsync: Boolean = true
) : RvController(markAsSeenListener, enableAsync) {

    // Rebuilds the models on the main thread when the accessibility state changes.
    private val accessibilityStateChangeListener = AccessibilityManager.AccessibilityStateChangeListener {
        // Each state change launches in a new Main-dispatcher scope, so the rebuild runs on the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch {
            requestModelBuild()
        }
    }
    // Number of item views currently attached to the window.
    private var attachedViewCount = 0

    /**
     * Read on every access, so loadMore and showLoadingModel see the current state without
     * caching.
     */
    private val screenReaderOn: Boolean
        get() = AccessibilityHelper.isAccessibilityServiceEnabled(context)

    /**
     * Override of the loadMore function to not load more content if talkback is enabled.
     */
    override fun <T : EpoxyModel<*>, U> loadMore(
        location: RvController.LoadMoreLocation,
        onBindReference: (OnModelBoundListener<T, DataBindingEpoxyModel.DataBindingHolder>) -> U?,
        size: Int,
        index: Int
    ) {
        // With a screen reader on, scroll-triggered paging is skipped. More content then comes
        // only through the button added in showLoadingModel.
        if (!screenReaderOn) {
            super.loadMore(location, onBindReference, size, index)
        }
    }

    /**
     * Override of the loadMore function to not load more content if talkback is enabled.
     */
    override fun <T> loadMore(
        onBindReference: (OnModelBoundListener<DynamicWidthCarouselModel_, DynamicWidthCarousel>) -> T?,
        size: Int,
        index: Int
    ) {
        if (!screenReaderOn) {
            super.loadMore(onBindReference, size, index)
        }
    }

    override fun onViewAttachedToWindow(holder: EpoxyViewHolder, model: EpoxyModel<*>) {
        super.onViewAttachedToWindow(holder, model)
        // Registered when the first view attaches and removed when the last one detaches. The same
        // listener instance must be used so that removal matches.
        if (attachedViewCount++ == 0) {
            AccessibilityHelper.getAccessibilityManager(context)
                .addAccessibilityStateChangeListener(accessibilityStateChangeListener)
        }
    }

    override fun onViewDetachedFromWindow(holder: EpoxyViewHolder, model: EpoxyModel<*>) {
        super.onViewDetachedFromWindow(holder, model)
        if (--attachedViewCount == 0) {
            AccessibilityHelper.getAccessibilityManager(context)
                .removeAccessibilityStateChangeListener(accessibilityStateChangeListener)
        }
    }

    /**
     * If talkback is enabled, we create a model that acts as a load more button in place of the
     * default loading models.
     */
    override fun showLoadingModel() {
        if (screenReaderOn) {
            // Shown in place of the default loading model. Clicking it calls loadMore() directly,
            // because the scroll-driven loadMore overrides do nothing while a screen reader is on.
            LoadMoreBindingModel_().apply {
                setLoadingMore()
                isLoading(loadingMoreObservable)
                clickListener { loadMore() }
            }.also { add(it) }
        } else {
            super.showLoadingModel()
        }
    }
}
