/*
 * Loads announcement pages for a course, choosing between the local store and the API. A
 * per-course flag in the session cache records that a remote load has succeeded. Until it is set,
 * and on every refresh, pages come from the API and are saved locally. After that, local pages are
 * read first, and the API is used only when a local page comes back empty.
 */
package com.veltaren.android.coursetaking.announcements

import com.veltaren.android.client.ApiService
import com.veltaren.android.commonui.core.model.PageRequest
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.core.model.SimplePagedResult
import com.veltaren.android.commonui.merge
import com.veltaren.android.core.CoroutineHelpers
import com.veltaren.android.core.coroutine.retry
import com.veltaren.android.core.data.DataManager
import com.veltaren.android.data.dao.AnnouncementModel
import com.veltaren.android.data.model.Announcement
import com.veltaren.android.util.SessionCache
import timber.log.Timber

class AnnouncementDataManager(
    private val api: ApiService,
    private val announcementModel: AnnouncementModel,
    private val sessionCache: SessionCache
) : DataManager() {

    suspend fun loadAnnouncements(courseId: Long, page: PageRequest): PagedResult<Announcement> {
        // For course 42 the key is "announcements_local_42}".
        val key = SESSION_ANNOUNCEMENTS_LOCAL + courseId + "}"
        val isInitialized = sessionCache.get(key, false)

        var result = if (!isInitialized || page.refresh) {
            PagedResult.EMPTY
        } else {
            loadLocal(courseId, page)
        }

        // An empty local page, for example an offset beyond the stored rows, also falls through to
        // the API.
        if (result.isEmpty()) {
            try {
                result = loadRemote(courseId, page)
                // The flag is set only after a successful remote load. Failures are logged and
                // rethrown, so the next call tries the API again.
                sessionCache[key] = true
            } catch (e: Throwable) {
                Timber.e(e)
                throw e
            }
        }

        return result
    }

    private suspend fun loadLocal(
        courseId: Long,
        page: PageRequest
    ): PagedResult<Announcement> {
        val offset = offset(page.offset)
        val announcements = announcementModel.dao.getPage(courseId, offset, PAGE_SIZE)
        // A full page reports more: 20 rows gives true and 13 gives false. If exactly 20 rows
        // remain, the next local page is empty and goes to the API.
        return SimplePagedResult(announcements, announcements.size == PAGE_SIZE)
    }

    private suspend fun loadRemote(
        courseId: Long,
        page: PageRequest
    ): PagedResult<Announcement> {
        val result = retry {
            api.getAnnouncements(courseId, page.offset, PAGE_SIZE)
        }

        // The API page is combined with the result of the save. On refresh the course's stored
        // rows are deleted first, and each item is stamped with courseId before saving.
        return result.merge(CoroutineHelpers.runWith(announcementModel) {
            if (page.refresh) {
                dao.deleteForCourse(courseId)
            }
            result.results.forEach {
                it.courseId = courseId
            }
            announcementModel.saveAll(result.results)
        })
    }

    companion object {
        private const val SESSION_ANNOUNCEMENTS_LOCAL = "announcements_local_"
        private const val PAGE_SIZE = 20
    }
}
