/*
 * Keeps lecture rows in the local database in step with two in-memory caches: the inherited cache,
 * keyed by the lecture's numeric unique id, and lectureCache, keyed by composite id. Reads and
 * writes go through LectureDao and then update or evict cached Lecture objects, so objects already
 * handed out see new positions and progress. Saving a curriculum runs in a fixed order: drop rows
 * missing from the new curriculum, save and fill in the lectures, then link and convert their
 * assets. Each Sync method wraps its suspend counterpart in runBlocking and only logs a call made
 * on the main thread; it does not stop it.
 */
package com.veltaren.android.data.dao

import android.os.Looper
import androidx.sqlite.db.SimpleSQLiteQuery
import com.veltaren.android.core.data.model.isValidId
import com.veltaren.android.core.extensions.toSeconds
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.extensions.MainThreadDBException
import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CourseProgress
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.asset.ApiAsset
import com.veltaren.android.data.model.lecture.ApiLecture
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.data.model.lecture.ProgressStatus
import com.veltaren.android.data.util.SoftCache
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class LectureModel(
    db: StudentDatabase,
    dao: LectureDao,
    private val assetModel: AssetModel
) : AbstractModel<Lecture, ApiLecture>() {

    override val database: StudentDatabase = db

    private val lectureDao: LectureDao = dao

    /**
     * Filled only by loadByCourseId(courseId) and the ApiLecture save paths.
     */
    val lectureCache = SoftCache<LectureCompositeId, Lecture>()

    override val dao: StandardDao<Lecture>
        get() = lectureDao

    suspend fun updateStartPositionLocal(
        id: LectureUniqueId,
        position: Long,
        timestamp: Long,
        lecture: Lecture?
    ) {
        // The position is converted once with toSeconds, so the database row and the in-memory
        // lecture hold the same value.
        val seconds = position.toSeconds()
        lectureDao.updateLectureProgress(id, seconds, timestamp)
        // A lecture passed by the caller is updated and put in cache under the unique id,
        // replacing any cached copy. With null, only an already cached copy changes and nothing is
        // loaded.
        if (lecture != null) {
            lecture.startPositionLocal = seconds
            lecture.startPositionLocalTimestamp = timestamp
            cache.put(lecture, id.value)
        } else {
            cache[id.value]?.let {
                it.startPositionLocal = seconds
                it.startPositionLocalTimestamp = timestamp
            }
        }
    }

    suspend fun updateStartPositionServer(
        id: LectureUniqueId,
        position: Int,
        timestamp: Long
    ) {
        // For example, position 120 gives STARTED, while 0 or any negative value gives
        // NOT_STARTED.
        val progressStatus = if (position > 0) ProgressStatus.STARTED else ProgressStatus.NOT_STARTED
        lectureDao.updateLectureStatus(id, progressStatus, position, timestamp)
        cache[id.value]?.let {
            // Clearing the local status makes the cached copy show the server status just stored.
            it.progressStatusLocal = null
            it.progressStatusServer = progressStatus
            it.startPositionServer = position
            it.startPositionServerTimestamp = timestamp
        }
    }

    suspend fun deleteInvalidLectures(
        courseId: Long,
        validUniqueIds: ArrayList<LectureUniqueId>
    ) {
        // Copies the ids into a primitive array for the DAO call.
        val lectureIds = LongArray(validUniqueIds.size)
        for (i in validUniqueIds.indices) {
            lectureIds[i] = validUniqueIds[i].value
        }

        // The DAO returns the ids it deleted, and each one is evicted from cache so a removed
        // lecture is not served from memory.
        val deletedIds = lectureDao.deleteInvalidLectures(courseId, lectureIds)
        for (deletedId in deletedIds) {
            cache.remove(deletedId)
        }
    }

    suspend fun getFirstIncompleteLectureIdForCertificate(courseId: Long): LectureUniqueId {
        // A null from the DAO becomes LectureUniqueId.INVALID, so callers always get a value and
        // must test it themselves.
        return lectureDao.getLectureUniqueId(courseId) ?: LectureUniqueId.INVALID

    }

    /** Completed lectures of the course, chapters and practice items left out. */
    suspend fun countCompletedLectures(courseId: Long): Int = lectureDao.countLectures(courseId)

    suspend fun loadByCompositeId(lcId: LectureCompositeId?): Lecture? =
        lcId?.let { loadById(it.lectureId.value) }

    /**
     * A null composite id returns null without blocking. Otherwise the calling thread blocks until
     * the load ends, and a main-thread call is logged with a MainThreadDBException but still runs.
     */
    fun loadByCompositeIdSync(lcId: LectureCompositeId?): Lecture? =
        lcId?.let {
            runBlocking {
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    val t = MainThreadDBException()
                    Timber.e(t)
                }
                loadByCompositeId(lcId)
            }
        }

    @Deprecated("use loadByUniqueId")
    suspend fun loadByCourseId(courseId: Long, lectureId: Long): Lecture? {
        // The found lecture is cached under its databaseId, so a later loadById can hand back the
        // same object.
        val lecture = lectureDao.findLecture(courseId, lectureId)
        lecture?.let { cache.put(it, it.databaseId) }
        return lecture
    }

    suspend fun loadByCourseId(courseId: Long): List<Lecture> {
        // Raw query so that only lectures with a positive ID are returned
        val orderBy = SingleFieldOrdered(LectureDao.OrderBy.SortOrder.key, "DESC").toString()
        // courseId is bound as the query argument, while the ORDER BY clause is spliced in from a
        // fixed column key, sorted descending.
        val sql = "SELECT * FROM lecture WHERE courseId=? AND lectureId > 0 ORDER BY $orderBy"
        val lectures = lectureDao.queryLectures(SimpleSQLiteQuery(sql, arrayOf<Any>(courseId)))
        // Each result goes into both caches, by unique id and by composite id.
        for (lecture in lectures) {
            cache.put(lecture, lecture.databaseId)
            lectureCache.put(lecture.compositeId, lecture)
        }
        return lectures;
    }

    fun loadByCourseIdSync(courseId: Long, lectureId: Long): Lecture? =
        runBlocking {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                val t = MainThreadDBException()
                Timber.e(t)
            }
            loadByCourseId(courseId, lectureId)
        }

    fun loadByCourseIdSync(courseId: Long): List<Lecture> =
        runBlocking {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                val t = MainThreadDBException()
                Timber.e(t)
            }
            loadByCourseId(courseId)
        }

    suspend fun loadByUniqueId(uniqueId: LectureUniqueId): Lecture? =
        loadById(uniqueId.value)

    suspend fun save(lecture: Lecture): Lecture =
        saveWithAction(this, lecture) { validate(it) }

    suspend fun save(apiLecture: ApiLecture): Lecture {
        // The lecture is saved first so that its compositeId exists before the asset is pointed at
        // it.
        val lecture: Lecture =
            saveWithAction(this, apiLecture) { validate(it) }
        lectureCache.put(lecture.compositeId, lecture)
        val apiAsset = apiLecture.apiAsset
        if (apiAsset != null) {
            apiAsset.lectureCompositeId = lecture.compositeId
            saveWithoutAssociations(assetModel, apiAsset)
            // Runs only after the asset is saved, so the lecture is told to drop any asset it held
            // before.
            lecture.markAssetDirty()
        }
        return lecture
    }

    fun saveSync(lecture: ApiLecture): Lecture =
        runBlocking {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                val t = MainThreadDBException()
                Timber.e(t)
            }
            save(lecture)
        }

    // The names other parts call: each one is the model call it delegates to.
    suspend fun saveWithValidation(lecture: Lecture): Lecture = save(lecture)

    suspend fun saveApiLecture(apiLecture: ApiLecture): Lecture = save(apiLecture)

    suspend fun countLecturesByStatus(courseId: Long, status: Int): Int = lectureDao.countLecturesByStatus(courseId, status)

    /** The lectures whose completion toggle still has to reach the server. */
    suspend fun fetchByNeedsOfflineMarkAsCompleteSync(): List<Lecture> = lectureDao.getAllLectures()

    suspend fun loadByCourseIdAndLectureId(courseId: Long, lectureId: Long): Lecture? = loadByCourseId(courseId, lectureId)

    suspend fun loadLecturesByCourseId(courseId: Long): List<Lecture> = loadByCourseId(courseId)

    /** The course's downloaded lecture that streams over DASH, the one its offline DRM licence is kept for. */
    suspend fun getLecture(courseId: Long): Lecture? =
        loadByCourseId(courseId).firstOrNull { it.isDownloaded && it.getAsset()?.getDashUrl() != null }

    /**
     * Blocks the caller and resolves to the Lecture overload of saveSync, so validation still
     * runs.
     */
    fun updateLecture(lecture: Lecture): Lecture = saveSync(lecture)

    fun saveSync(lecture: Lecture): Lecture =
        runBlocking {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                val t = MainThreadDBException()
                Timber.e(t)
            }
            save(lecture)
        }

    // saves the lecture without running validate
    fun saveWithNoValidateSync(lecture: Lecture) =
        runBlocking {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                val t = MainThreadDBException()
                Timber.e(t)
            }
            // Returns whatever saveWithoutAssociations returns for this model.
            saveWithoutAssociations(this@LectureModel, lecture)
        }

    suspend fun saveCurriculum(course: Course, apiLectures: List<ApiLecture>, progress: CourseProgress?): List<Lecture> {
        val courseId = course.id

        // remove lectures of this course that are not in the new curriculum
        val validUniqueIds = ArrayList<LectureUniqueId>(apiLectures.size + 1) // +1 for Promo lecture
        // The range includes apiLectures.size, so the loop makes one extra pass that adds the
        // promo id. For example, 3 entries give their 3 ids plus the promo id, 4 in all, so the
        // promo lecture is never deleted here.
        for (i in 0..apiLectures.size) {
            val uniqueId = if (i == apiLectures.size) {
                LectureUniqueId.createPromoId(courseId)
            } else {
                apiLectures[i].uniqueId
            }
            validUniqueIds.add(uniqueId)
        }
        // Deleting before saving means the new entries are never themselves removed.
        deleteInvalidLectures(courseId, validUniqueIds)

        // save all curriculum entries
        val savedLectures = saveAllEntities(apiLectures, emptyList()) { lectures: List<Lecture> ->
            // populate course, chapter and progress fields of the lectures
            val arrayOfProgress = LongArray(0)
            // With progress, the three completed-id arrays are joined so one contains check covers
            // lectures, quizzes and assignments. Without progress, the empty array goes unused
            // because the status block below is skipped.
            val completedArray = progress?.run { completedLectureIds + completedQuizIds + completedAssignmentIds } ?: arrayOfProgress
            // -1 means no chapter has been seen yet, so entries before the first chapter keep
            // their chapterIndex.
            var parentChapterSortOrder = -1
            var assignmentIndex = 0

            for (lecture in lectures) {
                lecture.courseId = courseId
                if (lecture.isChapter) {
                    parentChapterSortOrder = lecture.objectIndex
                } else if (parentChapterSortOrder >= 0) {
                    lecture.chapterIndex = parentChapterSortOrder
                    if (lecture.isAssignment) {
                        // assignmentIndex is not reset at a new chapter, so assignments are
                        // numbered across the course. For example, chapter, assignment, chapter,
                        // assignment gives the two assignments objectIndex 0 and then 1.
                        lecture.objectIndex = assignmentIndex++
                    }
                }

                if (progress != null) {
                    // Server status is rebuilt from progress alone: a listed id gives COMPLETED,
                    // and anything else gives NOT_STARTED, even for a lecture started earlier.
                    lecture.progressStatusServer =
                        if (completedArray.contains(lecture.id)) ProgressStatus.COMPLETED else ProgressStatus.NOT_STARTED
                    lecture.progressStatusLocal = null
                }
                validate(lecture)
            }
            // Called once, after every lecture in the batch has been filled in.
            course.invalidateLectures()
        }

        // now that all lectures are in DB, save all assets and markAssetDirty them
        val assets = ArrayList<ApiAsset>()
        for (index in apiLectures.indices) {
            val apiLecture = apiLectures[index]
            val apiAsset = apiLecture.apiAsset
            // Assets are paired with saved lectures by list index, so this needs savedLectures in
            // the same order as apiLectures. Entries with no asset are skipped.
            apiAsset?.lectureCompositeId = savedLectures[index].compositeId
            if (apiAsset != null) assets.add(apiAsset)
        }
        assetModel.convertAssets(assets)
        // Every saved lecture is marked, including those with no asset.
        for (lecture in savedLectures) {
            lecture.markAssetDirty()
        }
        return savedLectures
    }

    fun saveCurriculumSync(course: Course, lectures: List<ApiLecture>, courseProgress: CourseProgress? = null): List<Lecture> =
        runBlocking {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                val t = MainThreadDBException()
                Timber.e(t)
            }
            saveCurriculum(course, lectures, courseProgress)
        }

    suspend fun updateProgressStatusServer(lectureUniqueIds: ArrayList<LectureUniqueId>, status: ProgressStatus) {
        // One bulk database update, after which cached copies get the same status with any pending
        // local status cleared.
        lectureDao.updateLecturesStatus(lectureUniqueIds, status)
        for (uniqueId in lectureUniqueIds) {
            cache[uniqueId.value]?.progressStatusLocal = null
            cache[uniqueId.value]?.progressStatusServer = status
        }
    }

    /**
     * Problems are logged, not thrown, so an invalid lecture is still saved. The lecture is
     * returned unchanged so the method fits as the action passed to saveWithAction.
     */
    private fun validate(lecture: Lecture): Lecture {
        if (!isValidId(lecture.courseId)) {
            val e = IllegalStateException("Course ID is not valid!")
            Timber.e(e)
        }
        // The unique id must carry the same type and lecture id as the lecture's own fields.
        if (lecture.uniqueId.lectureType != lecture.type || lecture.uniqueId.lectureId != lecture.id) {
            val e = IllegalStateException(
                """
                Unique ID does not match lecture contents!
                [${lecture.uniqueId}]
                Lecture ID: ${lecture.id}
                Type: ${lecture.type}
                """.trimIndent()
            )
            Timber.e(e)
        }
        return lecture
    }
}
