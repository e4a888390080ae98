/*
 * Loads a course's announcements one 20-item page at a time, preferring rows in the local database
 * and falling back to the API. loadAnnouncements checks a per-course session cache flag: until a
 * remote load has succeeded in this session, or when the page asks for remote only, the local read
 * is skipped. loadRemote retries transient failures, then stamps each result with the course id
 * and saves the batch in a transaction. On remote-only loads, that transaction also first deletes
 * the course's stored rows.
 */
package com.veltaren.android.student.coursetaking.announcements

import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.commonui.core.model.LocalPagedResult
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.core.model.withResults
import com.veltaren.android.core.coroutine.retryableStatusCodes
import com.veltaren.android.core.data.DataManager
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.data.dao.AnnouncementModel
import com.veltaren.android.data.dao.withTransaction
import com.veltaren.android.data.model.Announcement
import com.veltaren.android.util.SessionCache
import kotlinx.coroutines.delay
import timber.log.Timber
import java.io.IOException
import kotlin.math.pow

class AnnouncementDataManager(
        private val api: UdemyAPI20Client,
        private val announcementModel: AnnouncementModel,
        private val sessionCache: SessionCache,
) : DataManager() {

    suspend fun loadAnnouncements(courseId: Long, page: Page): PagedResult<Announcement> {
        fun getLocalKey(courseId: Long) = "announcements_local_$courseId}"
        // A missing flag counts as false, so the first request for a course in a session always
        // goes to the network.
        val hasRan = sessionCache[getLocalKey(courseId)] as Boolean? ?: false
        val local = when {
            !hasRan || page.remoteOnly -> PagedResult<Announcement>(emptyList(), false, true)
            else -> loadLocal(courseId, page)
        }
        // An empty local page falls through to the remote load, so paging past the stored rows
        // fetches the next page from the API.
        if (local.results.isNotEmpty()) {
            return local
        }

        // The flag is set only after a successful remote load. Failures are logged, then rethrown
        // to the caller.
        return runCatching {
            loadRemote(courseId, page).apply {
                sessionCache[getLocalKey(courseId)] = true
            }
        }.onFailure {
            Timber.e(it)
        }.getOrThrow()
    }

    suspend fun loadLocal(courseId: Long, page: Page): PagedResult<Announcement> {
        // Page numbers start at 1: page 3 gives offset 40.
        val offset = (page.pageNum - 1) * 20
        return announcementModel.announcementDao.getByCourseId(courseId, offset).let {
            // A full page of 20 signals there may be more. Fewer rows means the stored data ends
            // here.
            LocalPagedResult(it, it.size == 20)
        }
    }

    suspend fun loadRemote(courseId: Long, page: Page): PagedResult<Announcement> {
        // Retry transient network and server failures with exponential backoff.
        val times = 2
        val initialDelay = 1000
        var attempt = 0
        var response: PagedResult<Announcement>? = null
        // attempt runs 0 to 2, so the API is called at most three times.
        while (attempt <= times) {
            try {
                response = api.getAnnouncements(courseId, page.pageNum, 20)
                break
            } catch (e: Exception) {
                // Only I/O errors, errors caused by I/O, and HTTP errors with a listed status code
                // are retried. Anything else is rethrown at once.
                val retryable = e is IOException || e.cause is IOException ||
                        (e is UdemyHttpException && e.code in retryableStatusCodes)
                if (!retryable) {
                    throw e
                }
                // Backoff doubles: failing attempt 0 waits 1000 ms and attempt 1 waits 2000 ms.
                // After the third failure, attempt becomes 3, which exceeds times, so the error is
                // rethrown.
                val delayMillis = initialDelay.toLong() * 2.0.pow(attempt).toLong()
                if (++attempt <= times) {
                    delay(delayMillis)
                } else {
                    throw e
                }
            }
        }
        val res = response

        val saved = announcementModel.withTransaction {
            // On a remote-only refresh, old rows are cleared inside the same transaction as the
            // inserts, so the replacement commits together.
            if (page.remoteOnly) {
                announcementModel.announcementDao.deleteByCourseId(courseId)
            }

            res!!.results.onEach { it.courseId = courseId }
                    .let { announcementModel.saveAllWithoutAssociations(it) }
        }

        // The result keeps the response's paging data but carries the list returned by the save.
        return res!!.withResults(saved)
    }

}
