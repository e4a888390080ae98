/*
 * Drives page-by-page loading for a list screen: a load picks a Page and fetches it through the
 * subclass's fetchPage on the IO dispatcher, while any secondary loaders run alongside. The result
 * is then routed to success, empty or error handling. isLoading keeps loads from overlapping.
 * currentPage, requestedPage and hasMoreToLoad together hold the paging position, and the Bundle
 * state methods save and restore currentPage and hasMoreToLoad. refresh resets the requested page
 * to the start, while loadMore reuses the stored next page; the companion adds helpers for merging
 * list items and for storing parcelable lists in a Bundle.
 */
package com.veltaren.android.commonui.core.recyclerview

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.core.exceptions.UdemyHttpException
import io.reactivex.Maybe
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.withContext

/**
 * Subclasses supply fetchPage, processResult and the paging predicates; ResultType is whatever a
 * single fetch yields.
 */
abstract class RvViewModel<ResultType> : RxViewModel<Any>() {

    /**
     * Set to true while a coroutine load runs and cleared on each exit path, including the finally
     * block; while it is true, runLoad ignores new requests.
     */
    final override var isLoading = false
        private set

    private var loadJob: Job? = null

    /**
     * Paging of items.
     */
    var hasMoreToLoad = ObservableBoolean(false)

    val errorShown = ObservableBoolean(false)

    open fun isPagingEnabled(): Boolean = true

    /**
     * Built from isPagingEnabled() during construction, so an override of that method runs before
     * the subclass's own fields are initialised.
     */
    private var currentPage = Page.create(isPagingEnabled())

    /**
     * The page the next runLoad fetches; refresh and loadMore overwrite it before loading.
     */
    var requestedPage: Page = currentPage

    /**
     * Each entry's load runs in its own child coroutine during every page load, and the page
     * result is handled only after all of them have finished.
     */
    internal val secondaryLoaders: ArrayList<SecondaryLoader<*>> = ArrayList()

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        outState.putParcelable("currentPage", currentPage)
        outState.putBoolean("hasMoreToLoad", hasMoreToLoad.get())
    }

    override fun restoreState(inState: Bundle) {
        super.restoreState(inState)
        // A missing key returns null, in which case the current page is kept.
        currentPage = inState.getParcelable<Page>("currentPage") ?: currentPage
        hasMoreToLoad.set(inState.getBoolean("hasMoreToLoad"))
    }

    /**
     * Returns at once while a load is running; otherwise it cancels any previous job and starts a
     * new one on the default dispatcher.
     */
    final override fun runLoad(onLoadComplete: (() -> Unit)?, restartMethod: () -> Any) {
        if (isLoading) {
            return
        }
        loadJob?.cancel()
        loadJob = launch(Dispatchers.Default) {
            isLoading = true
            errorShown.set(false)
            try {
                val secondaryJobs = secondaryLoaders.map { launch { it.load() } }
                // A Maybe that completes empty gives null, which takes the no-data path through
                // updateLoadState instead of the success path.
                val loaded = withContext(Dispatchers.IO) { fetchPage(requestedPage).awaitSingleOrNull() }
                secondaryJobs.forEach { it.join() }
                isLoading = false
                if (loaded != null) {
                    handleLoadSuccess(loaded, requestedPage.isPastFirstPage, onLoadComplete)
                } else {
                    updateLoadState(this@RvViewModel, requestedPage.isPastFirstPage)
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                isLoading = false
                errorShown.set(true)
                // A 404 on a later page is read as the end of the list: paging stops and no error
                // stays shown.
                if (requestedPage.isPastFirstPage && exception is UdemyHttpException && exception.code == HttpURLConnection.HTTP_NOT_FOUND) {
                    hasMoreToLoad.set(false)
                    clearPullToRefresh()
                    errorShown.set(false)
                    return@launch
                }
                // A rate-limited response (HTTP 429) only clears the loading state, with no error
                // callback and no queued restart.
                if (exception is UdemyHttpException && exception.code == 429) {
                    clearLoadingState()
                    return@launch
                }
                if (exception is IOException) {
                    // Keep the load so the restarter can run it again
                    restarter.addPendingRestart(restartMethod)
                }
                onLoadError(exception)
            } finally {
                isLoading = false
            }
        }
    }

    final override fun refresh(pullToRefresh: Boolean, showEmpty: Boolean, onDone: (() -> Unit)?) {
        // With paging on, the first page is number 0; with paging off it is 1.
        requestedPage = Page(isPagingEnabled(), if (isPagingEnabled()) 0 else 1, true)
        isLoading = false
        super.refresh(pullToRefresh, showEmpty, onDone)
    }

    fun loadMore() {
        requestedPage = currentPage
        // Passes itself as the restart method, so a restart queued after an IO failure reads
        // currentPage again.
        runLoad(null, ::loadMore)
    }

    abstract fun isLastPage(): Boolean
    abstract fun hasMoreResults(result: ResultType): Boolean
    abstract fun fetchPage(page: Page): Maybe<out ResultType>

    abstract suspend fun processResult(result: ResultType, loadedMoreThanFirstPage: Boolean)

    open fun onLoadFinished() {
    }

    fun onNoMorePages() {
        showContentState()
        showEmptyState.set(true)
        onLoadFinished()
    }

    private suspend fun handleLoadSuccess(
        result: ResultType,
        loadedMoreThanFirstPage: Boolean,
        onLoadComplete: (() -> Unit)?
    ) {
        clearPullToRefresh()
        // The completion callback runs on the main dispatcher before the result is processed.
        onLoadComplete?.let { withContext(Dispatchers.Main) { onLoadComplete() } }
        hasMoreToLoad.set(hasMoreResults(result))
        processResult(result, loadedMoreThanFirstPage)
        // Computed from the page just requested, so the next loadMore continues from there.
        currentPage = computeNextPage(requestedPage, result)
        if (!loadedMoreThanFirstPage) {
            showContentState()
        }
        if (isLastPage()) {
            return
        }
        onNoMorePages()
    }

    /**
     * A result that is not a PagedResult always advances by one page and keeps the requested
     * page's remoteOnly flag, so page 4 becomes page 5.
     */
    open fun computeNextPage(currentPage: Page, result: ResultType): Page {
        return if (result is PagedResult<*>) {
            val hasMore = result.hasMore
            // If the result has more pages, the number advances: page 2 becomes Page(3, hasMore
            // = true). Otherwise it stays at 2.
            val newPageNumber = if (hasMore) currentPage.pageNum + 1 else currentPage.pageNum
            Page(isPagingEnabled(), newPageNumber, hasMore)
        } else {
            Page(isPagingEnabled(), currentPage.pageNum + 1, currentPage.remoteOnly)
        }
    }

    /**
     * Helper class for loading a secondary data source
     */
    internal abstract class SecondaryLoader<out T> {
        /**
         * Any Throwable from fetch, including a cancellation, goes to onError; a successful fetch
         * may still hand null to onSuccess.
         */
        suspend fun load() {
            val result = runCatching { fetch() }
            if (result.isSuccess) {
                onSuccess(result.getOrNull())
            } else {
                onError(result.exceptionOrNull()!!)
            }
        }

        internal abstract suspend fun fetch(): T?
        internal abstract fun onSuccess(value: @UnsafeVariance T?)

        internal abstract fun onError(t: Throwable)

    }

    companion object {
        /**
         * Incoming items already in the kept list are dropped. Example: with items [a, b],
         * appending [b, c] gives [a, b, c]; without appending, the builder is cleared first, so
         * the result is [b, c].
         */
        fun <T> ObservableRvList<T>.updateItems(items: List<T>, appendToList: Boolean) {
            val builder = asPersistentList().builder().apply { if (!appendToList) clear() }
            builder.addAll(items.minus(builder))
            setValues(builder.build())
        }

        /**
         * Runs when a fetch yields nothing: paging stops, a later page only calls onLoadFinished,
         * and a first page calls onNoMorePages when isLastPage() is false.
         */
        fun updateLoadState(model: RvViewModel<*>, loadedMoreThanFirstPage: Boolean) {
            model.clearPullToRefresh()
            model.hasMoreToLoad.set(false)
            when {
                loadedMoreThanFirstPage -> model.onLoadFinished()
                !model.isLastPage() -> model.onNoMorePages()
            }
        }

        /**
         * A missing key or a stored null gives an empty list.
         */
        @Suppress("DEPRECATION")
        fun <T : Parcelable> Bundle.getParcelableListOrEmpty(key: String): List<T> =
            getParcelableArrayList<T>(key) ?: emptyList()

        @JvmName("getParcelableListOrEmptyOf")
        fun <T : Parcelable> getParcelableListOrEmpty(bundle: Bundle, key: String): List<T> =
            bundle.getParcelableListOrEmpty(key)

        fun <T : Parcelable> putParcelableList(key: String, list: List<T>?, bundle: Bundle) =
            bundle.putParcelableList(key, list)

        /**
         * An ArrayList is stored as it is. A persistent list's builder is used directly only when
         * it is an ArrayList; otherwise the elements are copied into a new one. A null list is
         * passed through as null.
         */
        fun <T : Parcelable> Bundle.putParcelableList(key: String, list: List<T>?) {
            putParcelableArrayList(key, list?.let {
                when (it) {
                    is ArrayList<T> -> it
                    is PersistentList<T> -> (it.builder() as? ArrayList<T>) ?: ArrayList(it.builder())
                    else -> ArrayList(it)
                }
            })
        }
    }

}
