/*
 * Loads learning paths filtered by type, folder, search term and sort order, and exposes them as
 * an observable list along with empty-state texts. fetchPage runs the suspend data call and
 * records the largest total seen. processResult then updates the list and picks the empty-state
 * messages. Changing the sort or the search term clears the list and calls refresh. Searches are
 * debounced by a coroutine job that is cancelled on destroy, and the sort order is kept across
 * saved state through its sort key.
 */
package com.veltaren.android.learningpath.group.viewmodel

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.learningpath.group.fragment.LearningPathType
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.extensions.ObservableString
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.learningpath.LearningPathDataManager
import com.veltaren.android.learningpath.LearningPathSorting
import com.veltaren.android.ufg.R
import io.reactivex.Maybe
import kotlin.math.max
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxMaybe
import timber.log.Timber
import javax.inject.Inject

/**
 * ViewModel defining the behaviour of showing a list of [LearningPath].
 * It takes both the search terms, and the sorting parameters into account.
 */
class LearningPathsViewModel @Inject constructor(
    val dataManager: LearningPathDataManager,
) : RvViewModel<PagedResult<LearningPath>>() {

    /**
     * Main-thread scope for the search debounce. The SupervisorJob stops one failed child from
     * cancelling the scope, and the handler logs uncaught errors through Timber.
     */
    private val scope = CoroutineScope(SupervisorJob() + CoroutineDispatchers.Main + CoroutineExceptionHandler { _, e ->
        Timber.e(e) })

    /**
     * The pending debounce, kept so a newer call or destroy can cancel it before it runs.
     */
    private var searchJob: Job? = null

    override fun onLifecycleDestroy(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleDestroy(lifecycleOwner)
        // Stops a pending debounced search from refreshing after destroy.
        searchJob?.cancel()
    }

    /**
     * pathType and folderId are read on every fetch, so a change takes effect on the next refresh.
     */
    var pathType = LearningPathType.ALL
    var folderId: Long = 0
    /** The largest available totol of paths we get.
     * We will use this as an indicator if the list can still grow, or if it's an empty list. */
    private var maxTotal = 0

    private var searchTerm: String? = null

    val paths = ObservableRvList<LearningPath>()
    val emptyTitle = ObservableString()
    val emptyBody = ObservableString()
    var sorting: LearningPathSorting = LearningPathSorting.Newest
        private set

    override fun isPagingEnabled(): Boolean = false

    /**
     * Paging is disabled, and the list counts as complete once any path is held.
     */
    override fun isLastPage(): Boolean = paths.isNotEmpty()

    override fun hasMoreResults(result: PagedResult<LearningPath>): Boolean {
        return result.hasMore
    }

    /**
     * Runs the suspend data call on IO and exposes it as a Maybe. A refresh skips any stored copy.
     */
    override fun fetchPage(page: Page): Maybe<PagedResult<LearningPath>> = rxMaybe(CoroutineDispatchers.IO) {
        dataManager.loadLearningPaths(
            pathType = pathType,
            folderId =  folderId,
            page = page,
            forceRefresh = page.remoteOnly,
            relations = LearningPath.EDITORS,
            searchTerm = searchTerm,
            sorting = sorting
        ).apply {
            // Only ever grows. For example, totals of 12 and then 0 leave maxTotal at 12, so a
            // later empty search does not make setSorting skip its refresh.
            maxTotal = max(total, maxTotal)
        }
    }

    override suspend fun processResult(result: PagedResult<LearningPath>, loadedMoreThanFirstPage: Boolean) {
        paths.updateItems(result.results, loadedMoreThanFirstPage)
        // An empty result with a non-empty search term gets a message naming the term, and
        // returning here skips the per-type texts.
        if (result.results.isEmpty() && !searchTerm.isNullOrEmpty()) {
            emptyTitle.set(context.getString(R.string.empty_learning_paths_search_message, searchTerm))
            emptyBody.set(context.getString(R.string.empty_learning_paths_search_message_body))
            return
        }

        // Otherwise the title follows pathType, with ENROLLED and MINE sharing one message. The
        // body is cleared because only the search case sets one.
        emptyTitle.set(
            when (pathType) {
                LearningPathType.ALL -> context.getString(R.string.empty_all_paths_message)
                LearningPathType.ENROLLED -> context.getString(R.string.empty_edited_paths_message)
                LearningPathType.MINE -> context.getString(R.string.empty_edited_paths_message)
                LearningPathType.ORGANIZED -> context.getString(R.string.empty_organized_paths_message)
            }
        )
        emptyBody.set(null)
    }

    fun setSorting(learningPathSorting: LearningPathSorting) {
        // When offline the call is ignored, so the sort stays unchanged instead of being stored
        // without a reload.
        if (NetworkStatus.isDisconnected()) return

        this.sorting = learningPathSorting

        // maxTotal of 0 means no fetch has returned any path yet, so the new sort is only stored
        // and applies to the next load.
        if (maxTotal == 0) {
            // empty list, nothing to refresh
            return
        }

        // clear the paths
        paths.clear()
        // Clearing first keeps the old order from showing while the refresh loads.
        refresh()
    }

    fun setSearchTerm(value: String?) {
        // Each call cancels the previous job, so only a term left unchanged for 500 ms triggers a
        // reload. For example, quickly typing "ab" runs one search, for "ab".
        searchJob?.cancel()
        // debounce the search before reloading
        searchJob = scope.launch {
            delay(500)
            // The term is assigned only after the delay, so a fetch started in the meantime still
            // uses the previous term.
            searchTerm = value
            paths.clear()
            refresh()
        }
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // Expects saveState to have written this key, since a missing key fails the !! assertion.
        // The stored key is mapped back to a sorting, and an unknown key throws.
        val storeSort = bundle.getString(SORTING_KEY)!!
        sorting = with(LearningPathSorting.Companion) {
            when (storeSort) {
                "-created" -> LearningPathSorting.Newest
                "created" -> LearningPathSorting.Oldest
                "-title" -> LearningPathSorting.Descending
                "title" -> LearningPathSorting.Ascending
                else -> throw IllegalArgumentException("cannot match sorting value: $storeSort")
            }
        }
    }

    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)
        // Stores sortKey, which restoreState reads back against the four keys it recognises.
        bundle.putString(SORTING_KEY, sorting.sortKey)
    }

    companion object {
        private const val SORTING_KEY = "sorting"
    }
}
