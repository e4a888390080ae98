package com.veltaren.android.commonui.core.recyclerview

import androidx.databinding.ObservableBoolean
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.veltaren.android.commonui.LoadingBindingModel_
import com.veltaren.android.commonui.core.util.MarkAsSeenListener
import com.veltaren.android.commonui.featured.DynamicWidthCarousel
import com.veltaren.android.commonui.featured.DynamicWidthCarouselModel_

/**
 * Base Epoxy controller of the app's lists: asks its [loadMoreListener] for the next page when the last
 * model of a paged list is bound, shows a loading model while a page loads, and hands seen items to its
 * [MarkAsSeenListener].
 *
 * @param enableAsync Models are built and diffed off the main thread unless this is false.
 * @param filterDuplicates Models with an id already added are left out instead of failing the build.
 */
abstract class RvController(
    private val markAsSeenListener: MarkAsSeenListener? = null,
    enableAsync: Boolean = true,
    filterDuplicates: Boolean = false
) : EpoxyController(
    if (enableAsync) EpoxyAsyncUtil.getAsyncBackgroundHandler() else EpoxyController.defaultModelBuildingHandler,
    if (enableAsync) EpoxyAsyncUtil.getAsyncBackgroundHandler() else EpoxyController.defaultDiffingHandler
) {
    enum class LoadMoreLocation { BOTTOM }

    init {
        setFilterDuplicates(filterDuplicates)
    }

    var loadMoreListener: LoadMoreListener? = null

    /** How many models before a paged list's last one the next page is asked for. */
    open val loadMoreOffset: Int = 0

    /** True while the page asked for by [loadMore] is loading; the load-more models show it. */
    val loadingMoreObservable = ObservableBoolean(false)

    /** Id of a list's empty model; it changes with the orientation so that the model is bound again. */
    var emptyId = "empty"
        private set

    override fun buildModels() {
        loadingMoreObservable.set(false)
    }

    /**
     * Sets, through [onBindReference], a bound listener on the model at [index] of a list of [size] that
     * asks for the next page once the list's last model is bound.
     */
    open fun <T : EpoxyModel<*>, U> loadMore(
        location: LoadMoreLocation,
        onBindReference: (OnModelBoundListener<T, DataBindingEpoxyModel.DataBindingHolder>) -> U?,
        size: Int,
        index: Int
    ) {
        if (location == LoadMoreLocation.BOTTOM && index >= size - 1 - loadMoreOffset) {
            @Suppress("UNCHECKED_CAST")
            onBindReference(RvBoundListener(this, 1) as OnModelBoundListener<T, DataBindingEpoxyModel.DataBindingHolder>)
        }
    }

    /** The same for the last carousel of a list. */
    open fun <T> loadMore(
        onBindReference: (OnModelBoundListener<DynamicWidthCarouselModel_, DynamicWidthCarousel>) -> T?,
        size: Int,
        index: Int
    ) {
        if (index >= size - 1 - loadMoreOffset) {
            @Suppress("UNCHECKED_CAST")
            onBindReference(RvBoundListener(this, 0) as OnModelBoundListener<DynamicWidthCarouselModel_, DynamicWidthCarousel>)
        }
    }

    /** Asks the listener for the next page when it has one and may load it. */
    fun loadMore() {
        val listener = loadMoreListener ?: return
        if (listener.canLoadMore() && listener.isLoadingMore() && !loadingMoreObservable.get()) {
            loadingMoreObservable.set(true)
            listener.onLoadMore()
        }
    }

    /**
     * Ends a paged list: adds the loading model while the listener has more to load, or always when
     * [forceShow] is true (a screen that is loading its first page).
     */
    fun loadingModel(forceShow: Boolean = false) {
        val listener = loadMoreListener
        if (forceShow || (listener != null && listener.canLoadMore() && listener.isLoadingMore())) {
            showLoadingModel()
        }
    }

    /** Adds the model shown while more content loads. */
    open fun showLoadingModel() {
        LoadingBindingModel_().apply { id("loading") }.also { add(it) }
    }

    fun updateEmptyId(orientation: Int) {
        emptyId = "empty_$orientation"
        requestModelBuild()
    }

    open fun syncMarkAsSeen() {
        markAsSeenListener?.trackSeenUnits()
    }

    companion object {
        /** [RvBoundListener] kind 0: the last carousel of a list was bound. */
        @JvmStatic
        fun onCarouselBound(controller: RvController, model: DynamicWidthCarouselModel_, view: DynamicWidthCarousel, position: Int) {
            controller.loadMore()
        }

        /** [RvBoundListener] kind 1: the last data-binding model of a list was bound. */
        @JvmStatic
        fun onDataBindingModelBound(
            controller: RvController,
            model: EpoxyModel<*>,
            holder: DataBindingEpoxyModel.DataBindingHolder,
            position: Int
        ) {
            controller.loadMore()
        }
    }
}
