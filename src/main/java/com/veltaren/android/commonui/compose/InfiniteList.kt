/*
 * Renders a paged list in a LazyColumn and asks for the next page when its last slot scrolls into
 * view. The caller passes in an InfiniteListState and a loadMoreItems callback. A remembered page
 * counter starts at initialPage and advances once for each request. A derived scroll context
 * watches the list layout, and an effect keyed on that context and on the list state sends the
 * request after composition.
 */
package com.veltaren.android.commonui.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Suppress("LongMethod")
@Composable
fun <T> InfiniteList(
    modifier: Modifier = Modifier,
    listState: InfiniteListState<T>,
    isPerformingInitialLoad: Boolean = false,
    loadMoreItems: (currentPage: Int) -> Unit,
    emptyState: @Composable () -> Unit = {},
    loadErrorState: @Composable () -> Unit = {},
    preListItems: @Composable () -> Unit = {},
    itemComposable: @Composable (item: T) -> Unit = {},
    postListItems: @Composable () -> Unit = {},
    initialPage: Int = 1
) {
    // Page state is not saved in savedInstanceState.
    val pageState = remember { mutableStateOf(initialPage) }

    val listScrollState = rememberLazyListState()

    val contextListener by remember {
        derivedStateOf {
            // Recomputed inside derivedStateOf whenever the scroll position or the layout info
            // changes.
            val lastVisibleItem = listScrollState.layoutInfo.visibleItemsInfo.lastOrNull()
            // totalItemsCount also counts the leading and trailing slots. With 10 data items, no
            // error and no more pages there are 12 slots, so isBottom holds only once index 11,
            // the postListItems slot, is visible. Before the first layout nothing is visible, and
            // the null index makes isBottom false.
            ScrollContext(
                isTop = listScrollState.firstVisibleItemIndex == 0,
                isBottom = listScrollState.layoutInfo.totalItemsCount - 1 == lastVisibleItem?.index
            )
        }
    }

    LazyColumn(
        modifier = modifier,
        state = listScrollState
    ) {
        item { preListItems() }

        // Between the leading and trailing slots sits exactly one of these: the progress slot, the
        // empty state, or one slot per item.
        if (isPerformingInitialLoad) {
            item(content = ComposableSingletonsInfiniteListKt.progressItem)
        } else {
            if (listState.items.isEmpty()) {
                item { emptyState() }
            } else {
                listState.items.forEach { item ->
                    item { itemComposable(item) }
                }
            }
        }

        // A load error takes the place of the trailing progress slot, which matches the guard in
        // the effect below.
        if (listState.hasLoadError) {
            item {
                loadErrorState()
            }
        } else if (listState.hasMoreItems) {
            item {
                ComposableSingletonsInfiniteListKt.paddedProgressItem(this)
            }
        }

        item { postListItems() }
    }

    // Runs as an effect after composition. The page advances before the callback, so with
    // initialPage 1 the first call gets 1 and the next gets 2.
    LaunchedEffect(
        contextListener.isBottom,
        listState.hasMoreItems,
        listState.hasLoadError,
        listState.items.size
    ) {
        // The effect restarts whenever a key changes. Keying on items.size lets a finished load
        // that still leaves the bottom in view request the next page.
        if (contextListener.isBottom && listState.hasMoreItems && !listState.hasLoadError) {
            val currentPage = pageState.value
            pageState.value = currentPage + 1
            loadMoreItems(currentPage)
        }
    }
}
