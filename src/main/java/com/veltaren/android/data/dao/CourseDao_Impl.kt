package com.veltaren.android.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.course.CourseDownloadInfo
import com.veltaren.android.data.model.course.PricingUpdate
import com.veltaren.android.data.model.lecture.LectureUniqueId
import java.util.concurrent.Callable
import org.threeten.bp.Instant

/**
 * The course table's generated DAO. The work of each method runs in its own Callable (the row
 * readers, inserts and statements in this package), passed to CoroutinesRoom with __db. Course
 * lists are in the recently used order: sortOrder first, then the last access time, newest first;
 * their pages are given as a limit and an offset.
 */
public class CourseDao_Impl(
  __db: RoomDatabase,
) : CourseDao() {
  internal val __db: RoomDatabase = __db

  internal val database: RoomDatabase
    get() = __db

  internal val __courseInsertionAdapter: EntityInsertionAdapter<Course> = CourseInsertionAdapter(__db)

  internal val __courseDeletionAdapter: EntityDeletionOrUpdateAdapter<Course> = CourseDeletionAdapter(__db)

  internal val __courseUpdateAdapter: EntityDeletionOrUpdateAdapter<Course> = CourseUpdateAdapter(__db)

  internal val __pricingUpdateAdapter: EntityDeletionOrUpdateAdapter<PricingUpdate> = CoursePricingUpdateAdapter(__db)

  internal val __preparedStmtOfDeleteCourseById: SharedSQLiteStatement = DeleteCourseByIdStatement(__db)

  internal val __preparedStmtOfUpdateFavoriteTime: SharedSQLiteStatement = UpdateFavoriteTimeStatement(__db)

  internal val __preparedStmtOfUpdateWishlisted: SharedSQLiteStatement = UpdateWishlistStatement(__db)

  internal val clearCourseIdStatement: SharedSQLiteStatement = ResetCourseStateStatement(__db)

  internal val setArchiveTimeStatement: SharedSQLiteStatement = UpdateArchiveTimeStatement(__db)

  internal val setLastAccessedLectureStatement: SharedSQLiteStatement = UpdateLastAccessedLectureIdStatement(__db)

  internal val setTimeStatement: SharedSQLiteStatement = UpdateFavoriteTimeStatement(__db)

  internal val updateCountStatement: SharedSQLiteStatement = UpdateSentCompletedLectureCountStatement(__db)

  internal val updateProgressStatement: SharedSQLiteStatement = UpdateProgressStatement(__db)

  internal val updateSortOrderStatement: SharedSQLiteStatement = UpdateLastAccessedTimeAndSortOrderStatement(__db)

  public override suspend fun insert(obj: Course): Long =
      CoroutinesRoom.execute(__db, true, InsertCourseCallable(this, obj))

  public override suspend fun insertAll(obj: Collection<Course>): LongArray =
      CoroutinesRoom.execute(__db, true, InsertCoursesCallable(this, obj))

  public override suspend fun update(course: Course) {
    CoroutinesRoom.execute(__db, true, UpdateCourseCallable(this, course))
  }

  public override suspend fun deleteById(id: Long) {
    CoroutinesRoom.execute(__db, true, DeleteCourseByIdCallable(this, id))
  }

  public override suspend fun getById(id: Long): Course? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM course WHERE id = ?", 1)
    _statement.bindLong(1, id)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        CourseListCallable(this, _statement)).firstOrNull()
  }

  public override suspend fun getByIds(ids: LongArray): List<Course> {
    val _statement: RoomSQLiteQuery = inQuery("SELECT * FROM course WHERE id IN (", ")", ids)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        CourseQueryCallable(this, _statement)).orEmpty()
  }

  public override suspend fun getByPublishedTitle(title: String?): Course? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM course WHERE publishedTitle = ? LIMIT 1", 1)
    if (title == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, title)
    }
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        CoursesQueryCallable(this, _statement)).firstOrNull()
  }

  public override suspend fun getDownloadInfo(vararg courseIds: Long): List<CourseDownloadInfo> {
    val _statement: RoomSQLiteQuery = inQuery("SELECT id, "
        + "(SELECT COUNT(*) FROM lecture WHERE lecture.courseId = course.id AND lecture.isDownloaded = 1), "
        + "(SELECT COUNT(*) FROM lecture WHERE lecture.courseId = course.id AND lecture.assetId > 0), "
        + "numArticles FROM course WHERE id IN (", ")", courseIds)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        DownloadInfoQueryCallable(this, _statement))
  }

  public override suspend fun getAllEnrolledCourses(limit: Int, offset: Int): List<Course> =
      pageQuery(::CourseListQuery, ENROLLED, longArrayOf(), null, limit, offset)

  public override suspend fun getAllEnrolledCourses(filter: String, limit: Int, offset: Int): List<Course> =
      pageQuery(::CourseListQuery, ENROLLED, longArrayOf(), filter, limit, offset)

  public override suspend fun reloadAllEnrolledCourses(vararg courseIds: Long): List<Course> =
      idsQuery(ENROLLED, longArrayOf(), null, courseIds)

  public override suspend fun reloadAllEnrolledCourses(courseIds: LongArray, filter: String): List<Course> =
      idsQuery(ENROLLED, longArrayOf(), filter, courseIds)

  public override suspend fun getEnrolledCourses(enrolled: Boolean, limit: Int, offset: Int): List<Course> =
      pageQuery(::CourseListQueryCallable, IN_SUBSCRIPTION, inSubscription(enrolled), null, limit, offset)

  public override suspend fun getEnrolledCourses(enrolled: Boolean, filter: String, limit: Int, offset: Int): List<Course> =
      pageQuery(::CourseListQueryCallable, IN_SUBSCRIPTION, inSubscription(enrolled), filter, limit, offset)

  public override suspend fun reloadEnrolledCourses(enrolled: Boolean, vararg courseIds: Long): List<Course> =
      idsQuery(IN_SUBSCRIPTION, inSubscription(enrolled), null, courseIds)

  public override suspend fun reloadEnrolledCourses(enrolled: Boolean, courseIds: LongArray, filter: String): List<Course> =
      idsQuery(IN_SUBSCRIPTION, inSubscription(enrolled), filter, courseIds)

  public override suspend fun getFavoriteCourses(limit: Int, offset: Int): List<Course> =
      pageQuery(::CourseListCallable, FAVORITE, longArrayOf(), null, limit, offset, "favoriteTime DESC")

  public override suspend fun reloadFavoriteCourses(vararg courseIds: Long): List<Course> =
      idsQuery(FAVORITE, longArrayOf(), null, courseIds, "favoriteTime DESC")

  public override suspend fun getArchivedCourses(limit: Int, offset: Int): List<Course> =
      pageQuery(::ArchivedCoursesCallable, ARCHIVED, longArrayOf(), null, limit, offset, "archiveTime DESC")

  public override suspend fun reloadArchivedCourses(vararg courseIds: Long): List<Course> =
      idsQuery(ARCHIVED, longArrayOf(), null, courseIds, "archiveTime DESC")

  public override suspend fun getCoursesWithOfflineContent(limit: Int, offset: Int): List<Course> =
      pageQuery(::CourseListCallable, OFFLINE, longArrayOf(), null, limit, offset)

  public override suspend fun reloadCoursesWithOfflineContent(vararg courseIds: Long): List<Course> =
      idsQuery(OFFLINE, longArrayOf(), null, courseIds)

  public override suspend fun updateProgress(courseId: Long, progress: Int) {
    CoroutinesRoom.execute(__db, true, UpdateProgressCallable(this, progress, courseId))
  }

  public override suspend fun updateFavoriteTime(courseId: Long, time: Instant?) {
    CoroutinesRoom.execute(__db, true, UpdateFavoriteTimeCallable(this, time, courseId))
  }

  public override suspend fun updateWishlisted(courseId: Long, wishlisted: Boolean) {
    CoroutinesRoom.execute(__db, true, UpdateWishlistedCallable(this, wishlisted, courseId))
  }

  public override suspend fun updateLastAccessedLectureId(courseId: Long, lectureUniqueId: LectureUniqueId?) {
    CoroutinesRoom.execute(__db, true, SetLastAccessedLectureCallable(this, lectureUniqueId, courseId))
  }

  public override suspend fun updateArchiveTime(courseId: Long, time: Instant?) {
    CoroutinesRoom.execute(__db, true, SetArchiveTimeCallable(this, time, courseId))
  }

  public override suspend fun resetCourseState(courseId: Long) {
    CoroutinesRoom.execute(__db, true, ClearCourseIdCallable(this, courseId))
  }

  public override suspend fun unsubscribeCourses(vararg courseIds: Long) {
    CoroutinesRoom.execute(__db, true, UnsubscribeCoursesCallable(this, courseIds))
  }

  public override suspend fun updateLastAccessedTimeAndSortOrder(courseId: Long, time: Instant) {
    CoroutinesRoom.execute(__db, true, UpdateSortOrderCallable(this, time, courseId))
  }

  public override suspend fun updateCoursePricing(pricingUpdate: PricingUpdate) {
    CoroutinesRoom.execute(__db, true, UpdatePricingCallable(this, pricingUpdate))
  }

  public override suspend fun updateCompletedLectureCount(courseId: Long, count: Int) {
    CoroutinesRoom.execute(__db, true, UpdateCountCallable(this, count, courseId))
  }

  public override suspend fun getSentCompletedLectureCount(courseId: Long): Long {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("SELECT sentCompletedLectureCount FROM course WHERE id = ?", 1)
    _statement.bindLong(1, courseId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        CountQueryCallable(this, _statement)).toLong()
  }

  // The value bound for isInUserSubscription: courses had through a subscription, or bought ones.
  private fun inSubscription(enrolled: Boolean): LongArray = longArrayOf(if (enrolled) 1L else 0L)

  private fun inQuery(head: String, tail: String, ids: LongArray, extraArgs: Int = 0): RoomSQLiteQuery {
    val _stringBuilder: StringBuilder = StringBuilder(head)
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(tail).toString()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, ids.size + extraArgs)
    var _argIndex: Int = 1
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    return _statement
  }

  // One page of the courses that meet the condition (its arguments bound first), and whose title
  // holds the filter, if given.
  private suspend fun pageQuery(reader: (CourseDao_Impl, RoomSQLiteQuery) -> Callable<List<Course>>, condition: String,
      args: LongArray, filter: String?, limit: Int, offset: Int, order: String = ORDER): List<Course> {
    val _filter: String = if (filter == null) "" else " AND title LIKE '%' || ? || '%'"
    val _sql: String = "SELECT * FROM course WHERE $condition$_filter ORDER BY $order LIMIT ? OFFSET ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, args.size + if (filter == null) 2 else 3)
    var _argIndex: Int = 1
    for (_arg: Long in args) {
      _statement.bindLong(_argIndex, _arg)
      _argIndex++
    }
    if (filter != null) {
      _statement.bindString(_argIndex, filter)
      _argIndex++
    }
    _statement.bindLong(_argIndex, limit.toLong())
    _statement.bindLong(_argIndex + 1, offset.toLong())
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), reader(this, _statement))
  }

  // The courses among ids that meet the condition (its arguments bound after the ids), and whose
  // title holds the filter, if given.
  private suspend fun idsQuery(condition: String, args: LongArray, filter: String?, ids: LongArray,
      order: String = ORDER): List<Course> {
    val _filter: String = if (filter == null) "" else " AND title LIKE '%' || ? || '%'"
    val _statement: RoomSQLiteQuery = inQuery("SELECT * FROM course WHERE id IN (",
        ") AND $condition$_filter ORDER BY $order", ids, args.size + if (filter == null) 0 else 1)
    var _argIndex: Int = ids.size + 1
    for (_arg: Long in args) {
      _statement.bindLong(_argIndex, _arg)
      _argIndex++
    }
    if (filter != null) {
      _statement.bindString(_argIndex, filter)
    }
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
        CourseListCallable(this, _statement))
  }

  public companion object {
    private const val ORDER: String = "sortOrder ASC, lastAccessedTime DESC"

    private const val ENROLLED: String = "isUserSubscribed = 1 AND archiveTime IS NULL"

    private const val IN_SUBSCRIPTION: String =
        "isUserSubscribed = 1 AND archiveTime IS NULL AND isInUserSubscription = ?"

    private const val FAVORITE: String = "isUserSubscribed = 1 AND favoriteTime IS NOT NULL"

    private const val ARCHIVED: String = "isUserSubscribed = 1 AND archiveTime IS NOT NULL"

    private const val OFFLINE: String =
        "isUserSubscribed = 1 AND id IN (SELECT courseId FROM lecture WHERE isDownloaded = 1)"

    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
