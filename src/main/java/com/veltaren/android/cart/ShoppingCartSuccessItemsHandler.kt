/*
 * Finishes a successful item load by merging items into discoveryItems and then reporting that
 * loading has finished.
 */
package com.veltaren.android.cart

import com.veltaren.android.core.model.IndexedPagedResult

class ShoppingCartSuccessItemsHandler(
    val viewModel: ShoppingCartSuccessViewModel,
    val result: IndexedPagedResult,
    val isLoadMore: Boolean
) : (IndexedPagedResult) -> Unit {
    override fun invoke(it: IndexedPagedResult) {
        // The items come from the result given to the constructor, not from the invoke argument.
        viewModel.updateItems(viewModel.discoveryItems, result.items, isLoadMore)
        viewModel.viewCallbacks.onLoadingFinished()

    }
}
