/*
 * Keeps course rows in the local database and an in-memory cache of Course objects in step. Load
 * and reload methods run a CourseDao query and pass the whole result through cacheEntities, while
 * update methods write one column through the DAO first and then patch the cached Course, if one
 * is held. Saves go through the base model's saveEntity or saveAllEntities with the instructor and
 * promo-asset association processors, plus optional price processing through PriceProcessor. Each
 * Sync variant wraps its suspend twin in runBlocking. Progress updates run inside a transaction on
 * transactionDatabase.
 */
package com.veltaren.android.data.dao

import android.util.LongSparseArray
import androidx.room.withTransaction
import com.veltaren.android.core.util.Clock
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CourseProgress
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.asset.ApiAsset
import com.veltaren.android.data.model.core.PartialObject
import com.veltaren.android.data.model.course.ApiCourse
import com.veltaren.android.data.model.course.CourseDownloadInfo
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.data.model.user.ApiInstructor
import kotlinx.coroutines.runBlocking
import org.threeten.bp.Instant

/**
 * Takes two StudentDatabase references: database returns db, while updateCourseProgress opens its
 * transaction on transactionDatabase. The internal properties can be reached from the same module,
 * including by the UpdateCourseProgressBlock that is handed this instance.
 */
class CourseModel(
    private val db: StudentDatabase,
    internal val courseDao: CourseDao,
    internal val metadataDao: CourseMetadataDao,
    internal val lectureModel: LectureModel,
    private val assetModel: AssetModel,
    private val instructorModel: InstructorModel,
    internal val priceProcessor: PriceProcessor,
    private val transactionDatabase: StudentDatabase,
) : StandardAbstractModel<Course, ApiCourse>() {

    /**
     * Points the base model's generic operations at the course table.
     */
    override val dao: StandardDao<Course> get() = courseDao

    /**
     * Built once per model and passed to every saveEntity and saveAllEntities call in the order
     * listed, instructors first and then the promo asset.
     */
    internal val associationProcessors: List<AssociationProcessor<Course, ApiCourse, *, *>> =
        listOf(
            InstructorAssociationProcessor(),
            AssetAssociationProcessor()
        )

    override val database get() = db

    /**
     * The vararg arrives as a LongArray and is handed to getByIds unchanged.
     */
    suspend fun loadById(vararg userCourseId: Long) = courseDao.getByIds(userCourseId).cacheEntities()

    /**
     * Ids that match no row get no entry, so get returns null for them. If two rows share a
     * courseId, the later put replaces the earlier one.
     */
    suspend fun loadDownloadInfo(vararg userCourseId: Long): LongSparseArray<CourseDownloadInfo> {
        val infos = courseDao.getDownloadInfo(*userCourseId)
        // The initial capacity is the row count, so the array need not grow while it is filled.
        val array = LongSparseArray<CourseDownloadInfo>(infos.size)
        for (info in infos) {
            array.put(info.courseId, info)
        }
        return array
    }

    /**
     * Blocks the calling thread until the query finishes.
     */
    fun loadDownloadInfoSync(vararg userCourseId: Long) = runBlocking {
        loadDownloadInfo(*userCourseId)
    }

    /**
     * Caches only a non-null result, keyed by its databaseId. A null title or no match returns
     * null and caches nothing.
     */
    suspend fun loadByPublishedTitle(title: String?) = courseDao.getByPublishedTitle(title)?.also { cache.putEntity(it, it.databaseId) }

    /**
     * A null or whitespace-only filter such as "  " counts as blank and selects the unfiltered
     * query. Whichever branch runs, its result goes through cacheEntities.
     */
    suspend fun loadAllEnrolledCourses(filter: String?, page: Int, pageSize: Int) =
        if (filter.isNullOrBlank()) {
            courseDao.getAllEnrolledCourses(page, pageSize)
        } else {
            courseDao.getAllEnrolledCourses(filter, page, pageSize)
        }.cacheEntities()

    /**
     * Without a filter the ids are spread as varargs; with a filter the array is passed whole next
     * to it.
     */
    suspend fun reloadAllEnrolledCourses(categoryIds: LongArray, filter: String?) =
        if (filter.isNullOrBlank()) {
            courseDao.reloadAllEnrolledCourses(*categoryIds)
        } else {
            courseDao.reloadAllEnrolledCourses(categoryIds, filter)
        }.cacheEntities()

    suspend fun loadEnrolledCourses(enrolled: Boolean, filter: String?, page: Int, pageSize: Int) =
        if (filter.isNullOrBlank()) {
            courseDao.getEnrolledCourses(enrolled, page, pageSize)
        } else {
            courseDao.getEnrolledCourses(enrolled, filter, page, pageSize)
        }.cacheEntities()

    suspend fun reloadEnrolledCourses(enrolled: Boolean, categoryIds: LongArray, filter: String?) =
        if (filter.isNullOrBlank()) {
            courseDao.reloadEnrolledCourses(enrolled, *categoryIds)
        } else {
            courseDao.reloadEnrolledCourses(enrolled, categoryIds, filter)
        }.cacheEntities()

    /**
     * Always passes a null filter, so only the unfiltered query runs.
     */
    fun loadEnrolledCoursesSync(enrolled: Boolean, page: Int, pageSize: Int) = runBlocking {
        loadEnrolledCourses(enrolled, null, page, pageSize)
    }

    /**
     * Passes a null filter, so the unfiltered reload branch is taken.
     */
    fun reloadEnrolledCoursesSync(enrolled: Boolean, courseIds: LongArray) = runBlocking {
        reloadEnrolledCourses(enrolled, courseIds, null)
    }

    suspend fun reloadFavoriteCourses(vararg categoryIds: Long) =
        courseDao.reloadFavoriteCourses(*categoryIds).cacheEntities()

    suspend fun loadFavoriteCourses(page: Int, pageSize: Int) =
        courseDao.getFavoriteCourses(page, pageSize).cacheEntities()

    suspend fun loadArchivedCourses(page: Int, pageSize: Int) =
        courseDao.getArchivedCourses(page, pageSize).cacheEntities()

    suspend fun reloadArchivedCourses(vararg categoryIds: Long) =
        courseDao.reloadArchivedCourses(*categoryIds).cacheEntities()

    suspend fun loadCoursesWithOfflineContent(page: Int, pageSize: Int) =
        courseDao.getCoursesWithOfflineContent(page, pageSize).cacheEntities()

    suspend fun reloadCoursesWithOfflineContent(vararg categoryIds: Long) =
        courseDao.reloadCoursesWithOfflineContent(*categoryIds).cacheEntities()

    /**
     * The database is written first. The cached copy is patched only if it is present; on a cache
     * miss the next load reads the new value from the DAO.
     */
    suspend fun updateProgress(userCourseId: Long, progress: Int) {
        courseDao.updateProgress(userCourseId, progress)
        cache.getEntity(userCourseId)?.progress = progress
    }

    suspend fun updateFavorited(userCourseId: Long, favorited: Boolean) {
        // A non-null time marks the course as favorited and null clears it, so unfavoriting stores
        // null rather than a flag.
        val time = if (favorited) Instant.now() else null
        courseDao.updateFavoriteTime(userCourseId, time)
        cache.getEntity(userCourseId)?.favoriteTime = time
    }

    suspend fun updateWishlisted(userCourseId: Long, wishlisted: Boolean) {
        courseDao.updateWishlisted(userCourseId, wishlisted)
        cache.getEntity(userCourseId)?.isWishlisted = wishlisted
    }

    suspend fun updateLastAccessedLectureId(userCourseId: Long, lectureUniqueId: LectureUniqueId?) {
        courseDao.updateLastAccessedLectureId(userCourseId, lectureUniqueId)
        cache.getEntity(userCourseId)?.lastAccessedLectureId = lectureUniqueId
    }

    suspend fun updateArchived(userCourseId: Long, isArchived: Boolean) {
        // Follows the same scheme as favoriting: the current instant when archiving, null when
        // unarchiving.
        val time = if (isArchived) Instant.now() else null
        courseDao.updateArchiveTime(userCourseId, time)
        cache.getEntity(userCourseId)?.archiveTime = time
    }

    /**
     * Saves through the base saveWithAction, and the action stamps enrollmentTime on the saved
     * course.
     */
    suspend fun markEnrolled(course: PartialObject<ApiCourse, Course>, enrolledAt: Instant) =
        saveWithAction(course) { saved -> saved.enrollmentTime = enrolledAt }

    suspend fun clearUserData(courseId: Long) {
        courseDao.resetCourseState(courseId)
        // The cached copy is reset field by field to match the reset row. It sets the
        // _isInUserSubscription backing field directly, and it leaves favoriteTime and archiveTime
        // unchanged in the cache.
        cache.getEntity(courseId)?.apply {
            isUserSubscribed = false
            _isInUserSubscription = false
            progress = 0
            isWishlisted = false
            lastAccessedLectureId = null
        }
    }

    suspend fun invalidateUnsubscribedCourses(vararg courseId: Long) {
        courseDao.unsubscribeCourses(*courseId)
        // Removes the entries entirely rather than patching them, so the next load builds them
        // again from the database.
        courseId.forEach { cache.cache.remove(it) }
    }

    suspend fun markLastVisited(courseId: Long) {
        // Converts Clock.now() milliseconds to an Instant, so the database and the cache get the
        // same timestamp.
        val now = Instant.ofEpochMilli(Clock.now())
        courseDao.updateLastAccessedTimeAndSortOrder(courseId, now)
        cache.getEntity(courseId)?.apply {
            lastAccessedTime = now
            // Mirrors the DAO update, which by its name also touches the sort order.
            sortOrder = 0
        }
    }

    /**
     * With the default processMetaData of false the processing step does nothing, so no price work
     * runs.
     */
    suspend fun save(course: PartialObject<ApiCourse, Course>, processMetaData: Boolean = false): Course {
        val processing: suspend (Course) -> Unit = { saved ->
            if (processMetaData) {
                priceProcessor.processPrice(saved)
            }
        }
        return saveEntity(course, associationProcessors, processing)
    }

    /** Saves one course as [save] does, running [action] on it before it is written. */
    suspend fun save(course: PartialObject<ApiCourse, Course>, processMetaData: Boolean, action: suspend (Course) -> Unit): Course {
        // The caller's action runs before price processing, so processPrice sees any changes the
        // action made.
        val processing: suspend (Course) -> Unit = { saved ->
            action(saved)
            if (processMetaData) {
                priceProcessor.processPrice(saved)
            }
        }
        return saveEntity(course, associationProcessors, processing)
    }

    fun saveSync(course: PartialObject<ApiCourse, Course>, processMetaData: Boolean = false) = runBlocking {
        save(course, processMetaData)
    }

    /**
     * Prices are handled with one processPrices call per saved list, not once per course.
     * onProgressUpdate then gets that same list each time saveAllEntities runs the processing
     * step.
     */
    suspend fun save(
        courses: List<PartialObject<ApiCourse, Course>>,
        processMetaData: Boolean,
        onProgressUpdate: ((models: List<Course>) -> Unit)? = null,
    ): List<Course> {
        val processing: suspend (List<Course>) -> Unit = { saved ->
            if (processMetaData) {
                priceProcessor.processPrices(saved)
            }
            onProgressUpdate?.invoke(saved)
        }
        // Shares the same association processors as the single-course save.
        return saveAllEntities(courses, associationProcessors, processing)
    }

    fun saveSync(
        courses: List<PartialObject<ApiCourse, Course>>,
        processMetaData: Boolean = false,
        onProgressUpdate: ((models: List<Course>) -> Unit)? = null,
    ) = runBlocking {
        save(courses, processMetaData, onProgressUpdate)
    }

    /**
     * Same as the batch save, except that the caller must pass onProgressUpdate explicitly, even
     * if it is null.
     */
    suspend fun saveCourses(
        courses: List<PartialObject<ApiCourse, Course>>,
        processMetaData: Boolean,
        onProgressUpdate: ((models: List<Course>) -> Unit)?,
    ): List<Course> = save(courses, processMetaData, onProgressUpdate)

    /**
     * Saves with no progress callback.
     */
    fun saveCoursesSync(courses: List<PartialObject<ApiCourse, Course>>, processMetaData: Boolean = false) =
        saveSync(courses, processMetaData)

    // The names other parts call: each one is the model call above it names.
    suspend fun saveCourse(course: PartialObject<ApiCourse, Course>): Course = save(course)

    fun saveCourseSync(course: PartialObject<ApiCourse, Course>): Course = saveSync(course)

    /**
     * Goes through loadById, so the database query and cacheEntities still run.
     */
    suspend fun loadCachedCourse(courseId: Long): Course? = loadById(courseId)

    fun loadCourseSync(courseId: Long): Course? = loadByIdSync(courseId)

    fun getCourseSync(courseId: Long): Course? = loadByIdSync(courseId)

    fun loadByPublishedTitleSync(title: String?): Course? = runBlocking { loadByPublishedTitle(title) }

    fun loadAllEnrolledCoursesSync(filter: String?, page: Int, pageSize: Int) = runBlocking {
        loadAllEnrolledCourses(filter, page, pageSize)
    }

    fun loadArchivedCoursesSync(page: Int, pageSize: Int) = runBlocking { loadArchivedCourses(page, pageSize) }

    fun reloadArchivedCoursesSync(courseIds: LongArray) = runBlocking { reloadArchivedCourses(*courseIds) }

    fun loadFavoriteCoursesSync(page: Int, pageSize: Int) = runBlocking { loadFavoriteCourses(page, pageSize) }

    fun reloadFavoriteCoursesSync(courseIds: LongArray) = runBlocking { reloadFavoriteCourses(*courseIds) }

    fun loadCoursesWithOfflineContentSync(page: Int, pageSize: Int) = runBlocking { loadCoursesWithOfflineContent(page, pageSize) }

    fun reloadCoursesWithOfflineContentSync(courseIds: LongArray) = runBlocking { reloadCoursesWithOfflineContent(*courseIds) }

    suspend fun updateFavorite(courseId: Long, isFavorite: Boolean) = updateFavorited(courseId, isFavorite)

    fun clearUserDataSync(courseId: Long) = runBlocking { clearUserData(courseId) }

    /**
     * lectures may be null, and it is passed as-is to the update block.
     */
    suspend fun updateCourseProgress(
        userCourseId: Long,
        progress: CourseProgress,
        lectures: List<Lecture>?,
    ) {
        // Positions, completion states and the next lecture are written in one transaction, so
        // they are applied or rolled back together.
        transactionDatabase.withTransaction {
            // Builds the block and calls it at once inside the transaction. A failure in the block
            // rolls back everything it wrote.
            UpdateCourseProgressBlock(progress, lectures, this@CourseModel, userCourseId)()
        }
    }

    inner class InstructorAssociationProcessor :
        AssociationProcessor<Course, ApiCourse, List<ApiInstructor>, List<Instructor>>() {

        override fun attach(saved: Course, association: List<Instructor>) {
            saved.setInstructors(association)
        }

        /**
         * Reads instructors only from an ApiCourse; any other PartialObject yields null. An empty
         * list is turned into null, just like a missing one.
         */
        override fun extract(api: PartialObject<ApiCourse, Course>): List<ApiInstructor>? {
            var instructors: List<ApiInstructor>? = null
            (api as? ApiCourse)?.let {
                instructors = it.instructors?.takeUnless { items -> items.isEmpty() }
            }
            return instructors
        }

        override suspend fun saveAssociation(entity: Course, association: List<ApiInstructor>): List<Instructor> {
            // Instructors are saved under the course's id, and the returned entities are then
            // attached by attach.
            return instructorModel.save(entity.id, association)
        }

    }

    inner class AssetAssociationProcessor :
        AssociationProcessor<Course, ApiCourse, ApiAsset, Asset>() {

        override fun attach(saved: Course, association: Asset) {
            saved.setPromoAsset(association)
        }

        /**
         * A source that is not an ApiCourse, or one with no promoAsset, gives null.
         */
        override fun extract(api: PartialObject<ApiCourse, Course>): ApiAsset? {
            return (api as? ApiCourse)?.promoAsset
        }

        override suspend fun saveAssociation(entity: Course, association: ApiAsset): Asset =
            assetModel.convertAsset(association)

    }

    /**
     * Single saves call processPrice, and list saves call processPrices once per saved list.
     */
    interface PriceProcessor {
        suspend fun processPrice(course: Course)
        suspend fun processPrices(courses: List<Course>)
    }
}
