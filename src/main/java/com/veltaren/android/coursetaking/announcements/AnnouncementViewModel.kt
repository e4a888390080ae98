/*
 * Loads announcements for one course, page by page, and keeps them in an observable list for the
 * screen. `load` runs the data manager call on the IO dispatcher and wraps it as an Rx `Single`
 * for `RvViewModel`. The base class then hands each response to `onLoaded`, which merges or
 * replaces the list, and to `hasMore`, which reads the page's more-pages flag. `isCacheable` is
 * false, so the list lives on only through the save and restore methods.
 */
package com.veltaren.android.coursetaking.announcements

import android.os.Bundle
import com.veltaren.android.commonui.core.model.PageRequest
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.data.model.Announcement
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle

class AnnouncementViewModel(
    private val courseId: Long,
    private val announcementDataManager: AnnouncementDataManager
) : RvViewModel() {

    val announcements: ObservableRvList<Announcement> = ObservableRvList()

    override fun isCacheable() = false

    /**
     * The cast assumes every result comes from `load`; any other type throws `ClassCastException`.
     */
    override fun hasMore(result: Any) = (result as PagedResult<Announcement>).isHasMore

    override fun hasItems() = announcements.isNotEmpty()

    override fun onRestoreState(inState: Bundle) {
        super.onRestoreState(inState)
        // The key must match the one used in `onSaveState`, or the restored list comes back
        // without the saved items.
        announcements.setAll(restoreList(inState, "items"))
    }

    override fun onSaveState(outState: Bundle) {
        super.onSaveState(outState)
        saveList(outState, "items", announcements)
    }

    override fun onError(error: Throwable) {
        // Once items are shown, errors are ignored and the current list stays visible.
        if (!hasItems()) showError.value = true
    }

    override fun load(page: PageRequest): Single<out PagedResult<Announcement>> = rxSingle(Dispatchers.IO) {
        announcementDataManager.loadAnnouncements(courseId, page)
    }

    /**
     * When `refresh` is true the page replaces the list; otherwise it is passed to `updateItems`
     * to merge.
     */
    override suspend fun onLoaded(response: Any, refresh: Boolean) = updateItems(
        announcements,
        (response as PagedResult<Announcement>).items,
        refresh
    )
}
