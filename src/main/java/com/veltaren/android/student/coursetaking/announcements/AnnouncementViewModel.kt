/*
 * Keeps one course's announcements in an observable list for a recycler view, loading them as a
 * single page rather than paging. The base view model calls fetchPage, which runs the data
 * manager's suspend load on the IO dispatcher and exposes it as an Rx Maybe. Each result then goes
 * to processResult, which fills the list. The list is written to the saved-state Bundle under
 * "items" and read back on restore. A failed load shows the error state only while nothing has
 * loaded yet.
 */
package com.veltaren.android.student.coursetaking.announcements

import android.os.Bundle
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.data.model.Announcement
import kotlinx.coroutines.rx2.rxMaybe

class AnnouncementViewModel(
    val courseId: Long,
    private val announcementDataManager: AnnouncementDataManager
) : RvViewModel<PagedResult<Announcement>>() {

    val announcements = ObservableRvList<Announcement>()

    /**
     * Once any announcement is held, the load counts as finished, so with paging disabled a single
     * fetch fills the screen.
     */
    override fun isLastPage(): Boolean = announcements.isNotEmpty()

    override fun isPagingEnabled(): Boolean = false

    override fun hasMoreResults(result: PagedResult<Announcement>) = result.hasMore

    override fun fetchPage(page: Page) = rxMaybe(
        context = CoroutineDispatchers.IO
    ) {
        announcementDataManager.loadAnnouncements(courseId, page)
    }

    override suspend fun processResult(result: PagedResult<Announcement>, isRefresh: Boolean) {
        // A refresh passes isRefresh as true, which lets updateItems replace the current items
        // rather than add to them.
        announcements.updateItems(result.results, isRefresh)
    }

    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)
        // With no saved "items" entry, an empty list is restored rather than null.
        val savedList = savedInstanceState.getParcelableListOrEmpty<Announcement>("items")
        announcements.setValues(savedList)
    }

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        putParcelableList("items", announcements, outState)
    }

    override fun onLoadFailed(e: Exception) {
        // With items already on screen, isLastPage is true, so the error state is skipped.
        if (!isLastPage()) {
            showErrorState.set(true)
        }
    }
}
