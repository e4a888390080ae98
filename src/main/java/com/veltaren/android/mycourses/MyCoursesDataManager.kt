/*
 * Turns stored course rows into MyCourse items, each paired with its download info and a count of
 * completed lectures, and wraps them as paged results of up to 20. Each paged loader picks a query
 * for one list (purchased, subscribed, archived, favorite, offline-ready or filtered by text) and
 * runs it inside a Maybe, so nothing touches the database until it is subscribed. An empty page
 * completes the Maybe without a value. For the loaders built on loadPagedCourses, an empty first
 * page then triggers a server refresh followed by one more local read. The reload methods rebuild
 * the first page and append specific courses that fell outside it.
 */
package com.veltaren.android.mycourses

import android.os.Looper
import com.veltaren.android.assessment.AssessmentRepository
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.collections.CourseCollectionDataManager
import com.veltaren.android.commonui.core.model.LocalPagedResult
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.core.data.DataManager
import com.veltaren.android.core.extensions.withoutElements
import com.veltaren.android.data.dao.CourseCollectionModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.MainThreadDBException
import com.veltaren.android.data.model.Course
import com.veltaren.android.usecase.UpdateMyCoursesUseCase
import io.reactivex.Completable
import io.reactivex.Maybe
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import javax.inject.Inject

/**
 * Loads the user's courses page by page from the local database, refreshing them from the
 * server when the local data is empty.
 */
class MyCoursesDataManager
@Inject constructor(
    private val updateMyCoursesUseCase: UpdateMyCoursesUseCase,
    val courseModel: CourseModel,
    private val lectureModel: LectureModel,
    collectionModel: CourseCollectionModel,
    val apiClient: UdemyAPI20Client,
    private val collectionDataManager: CourseCollectionDataManager,
    val assessmentRepository: AssessmentRepository
) : DataManager() {
    // The two list queries differ only in the boolean passed to loadEnrolledCoursesSync; both take
    // a limit and an offset so they can be handed to loadPagedCourses or reload.
    val purchased =
        { limit: Int, offset: Int -> courseModel.loadEnrolledCoursesSync(false, limit, offset) }
    val subscribed =
        { limit: Int, offset: Int -> courseModel.loadEnrolledCoursesSync(true, limit, offset) }
    // Matching by-id queries for the same two lists, used by reload to fetch courses missing from
    // the first page.
    private val _reloadPurchasedCoursesMethod: (LongArray) -> List<Course> = { courseIds -> courseModel.reloadEnrolledCoursesSync(false, courseIds) }
    private val _reloadSubscribedCoursesMethod: (LongArray) -> List<Course> = { courseIds -> courseModel.reloadEnrolledCoursesSync(true, courseIds) }

    fun loadPagedCourses(
        page: Page,
        load: (Int, Int) -> List<Course>
    ): Maybe<PagedResult<MyCourse>> {
        // When loadLocal returns null for an empty page, fromCallable completes without a value,
        // which is what lets switchIfEmpty reach fromRemote.
        val fromLocal = Maybe.fromCallable<PagedResult<MyCourse>> { loadLocal(page, load) }
        // A page past the first never touches the network, so it ends empty when no rows are
        // stored.
        val fromRemote: Maybe<PagedResult<MyCourse>> = if (page.isPastFirstPage) {
            Maybe.empty()
        } else {
            // lastElement waits for the refresh stream to finish and keeps only its last emission;
            // if it emits nothing, the flatMap never runs and the result is empty. Errors are
            // logged and also turned into an empty result, so callers never see a failure from
            // this path.
            updateMyCoursesUseCase.refresh(true, false)
                .lastElement()
                .flatMap { Maybe.fromCallable<PagedResult<MyCourse>> { loadLocal(page, load) } }
                .doOnError { Timber.e(it) }
                .onErrorResumeNext(Maybe.empty<PagedResult<MyCourse>>())
        }
        return fromLocal.switchIfEmpty(fromRemote)
    }

    private fun toMyCourses(courses: List<Course>): ArrayList<MyCourse> {
        // Download info is fetched in one query for every id on the page and then looked up per
        // course; a course with no entry gets null.
        val infoMap = courseModel.loadDownloadInfoSync(*courses.map { it.id }.toLongArray())
        return courses.mapTo(ArrayList(courses.size)) {
            // Lecture counts, unlike download info, cost one query per course.
            MyCourse(it, infoMap[it.id], numLecturesWatched(it.id))
        }
    }

    private fun <T> toPagedResult(courses: List<T>): PagedResult<T>? {
        return if (courses.isEmpty()) {
            null
        } else {
            // A full page of 20 is taken to mean more may follow; with exactly 20 stored rows the
            // next page is then requested and completes empty.
            LocalPagedResult(courses, courses.size == 20)
        }
    }

    // Returns null when no course with this id is stored; otherwise builds the same MyCourse that
    // toMyCourses does, for one id.
    suspend fun loadCourse(courseId: Long): MyCourse? {
        return courseModel.loadCourseSync(courseId)?.let {
            val downloadInfo = courseModel.loadDownloadInfoSync(it.id)[it.id]
            MyCourse(it, downloadInfo, numLecturesWatched(it.id))
        }
    }

    // Blocks the calling thread until the lecture query finishes. On the main thread it only logs
    // a MainThreadDBException and still runs the query.
    private fun numLecturesWatched(courseId: Long): Int = runBlocking {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Timber.e(MainThreadDBException())
        }

        lectureModel.loadLecturesByCourseId(courseId)
            .count { it.isComplete() }
    }

    // Used by the page loaders: converts the page number to an offset, fetches 20 rows and returns
    // null instead of an empty result.
    private fun loadLocal(page: Page, load: (Int, Int) -> List<Course>): PagedResult<MyCourse>? {
        val offset = offsetForPage(page.pageNum)
        val courses = load(20, offset)
        return toPagedResult(toMyCourses(courses))
    }

    fun loadFilteredCourses(
        page: Page,
        query: String
    ): Maybe<PagedResult<MyCourse>> {
        // Filtered results come only from the database; an empty page completes without trying the
        // server.
        return Maybe.fromCallable<PagedResult<MyCourse>> {
            loadLocal(page) { limit, offset ->
                courseModel.loadAllEnrolledCoursesSync(query, limit, offset)
            }
        }
    }

    /**
     * Loads the first page and additionally reloads the given courses that are not part of it.
     */
    private fun reload(
        courseIds: LongArray,
        load: (Int, Int) -> List<Course>,
        reload: (LongArray) -> List<Course>
    ): Maybe<PagedResult<MyCourse>> {
        return Maybe.fromCallable<PagedResult<MyCourse>> {
            val page = Page.create(false)
            val offset = offsetForPage(page.pageNum)
            // The list is made mutable so the extra courses can be appended after the page's own
            // rows.
            val courses = load(20, offset).toMutableList()
            val loadedIds = courses.map { it.id }.toLongArray()
            // Example: asked for ids 1, 2 and 3 while the first page holds 1 and 3, only course 2
            // is reloaded and added at the end.
            val coursesToUpdate = courseIds.withoutElements(loadedIds)
            if (coursesToUpdate.isNotEmpty()) {
                courses.addAll(reload(coursesToUpdate))
            }
            // Once courses are appended the list can exceed 20; its size then no longer equals 20,
            // so the result is not marked as having more pages.
            toPagedResult(toMyCourses(courses))
        }
    }

    fun reloadPurchasedCourses(courseIds: LongArray): Maybe<PagedResult<MyCourse>> =
        reload(courseIds, purchased, _reloadPurchasedCoursesMethod)

    fun reloadSubscribedCourses(courseIds: LongArray): Maybe<PagedResult<MyCourse>> =
        reload(courseIds, subscribed, _reloadSubscribedCoursesMethod)

    fun reloadFilteredCourses(courseIds: LongArray, query: String): Maybe<PagedResult<MyCourse>> =
        reload(
            courseIds,
            { limit, offset -> courseModel.loadAllEnrolledCoursesSync(query, limit, offset) },
            { runBlocking { courseModel.reloadAllEnrolledCourses(it, query) } }
        )

    // Archived and favorite lists go through loadPagedCourses, so an empty first page falls back
    // to a server refresh.
    fun loadArchivedCourses(page: Page): Maybe<PagedResult<MyCourse>> =
        loadPagedCourses(page) { limit, offset -> courseModel.loadArchivedCoursesSync(limit, offset) }

    fun loadFavoriteCourses(page: Page): Maybe<PagedResult<MyCourse>> =
        loadPagedCourses(page) { limit, offset -> courseModel.loadFavoriteCoursesSync(limit, offset) }

    // Downloaded courses are only on this device, so no server refresh is tried.
    fun loadOfflineReadyCourses(page: Page): Maybe<PagedResult<MyCourse>> =
        Maybe.fromCallable<PagedResult<MyCourse>> {
            loadLocal(page) { limit, offset -> courseModel.loadCoursesWithOfflineContentSync(limit, offset) }
        }

    // The first page of enrolled courses whose title matches the query.
    fun searchCourses(query: String): Maybe<PagedResult<MyCourse>> =
        loadFilteredCourses(Page.create(false), query)

    // Fetches the user's courses again from the server; a failed fetch completes quietly.
    fun resync(): Completable =
        updateMyCoursesUseCase.refresh(true, true).ignoreElements().onErrorComplete()

    // Same pattern as the purchased and subscribed reloads, with the archived queries; the
    // favorite and offline-ready reloads below differ only in the queries used.
    fun reloadArchivedCourses(courseIds: LongArray): Maybe<PagedResult<MyCourse>> =
        reload(
            courseIds,
            { limit, offset -> courseModel.loadArchivedCoursesSync(limit, offset) },
            { courseModel.reloadArchivedCoursesSync(it) }
        )

    fun reloadFavoriteCourses(courseIds: LongArray): Maybe<PagedResult<MyCourse>> =
        reload(
            courseIds,
            { limit, offset -> courseModel.loadFavoriteCoursesSync(limit, offset) },
            { courseModel.reloadFavoriteCoursesSync(it) }
        )

    fun reloadOfflineReadyCourses(courseIds: LongArray): Maybe<PagedResult<MyCourse>> =
        reload(
            courseIds,
            { limit, offset -> courseModel.loadCoursesWithOfflineContentSync(limit, offset) },
            { courseModel.reloadCoursesWithOfflineContentSync(it) }
        )

    // Pages are one-indexed with 20 courses each: page 3 starts at offset 40.
    private fun offsetForPage(page: Int) = (page - 1) * 20

    companion object {
        private const val defaultOffset = 0
    }
}
