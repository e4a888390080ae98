package com.veltaren.android.data.dao

import android.os.Looper
import androidx.sqlite.db.SimpleSQLiteQuery
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.extensions.MainThreadDBException
import com.veltaren.android.data.model.Note
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Keeps suspend note queries on the DAO and adds blocking wrappers for callers outside coroutines;
 * each wrapper logs a MainThreadDBException when run on the main looper but still runs the query.
 */
@Suppress("TooManyFunctions")
class NoteModel(
    private val noteDao: NoteDao,
    private val studentDatabase: StudentDatabase
) : StandardAbstractModel<Note, Note>() {

    override val dao: StandardDao<Note>
        get() = noteDao
    override val database: StudentDatabase
        get() = studentDatabase

    companion object {
        /**
         * An ordering equal to this string sorts by the created column descending; any other
         * value, including "id" or an empty string, sorts ascending.
         */
        private const val ORDER_DESCENDING = "-id"
    }

    /**
     * [lectureId] is null when the notes of the whole course are queried.
     */
    private suspend fun queryNotes(
        courseId: Long,
        lectureId: Long?,
        userId: Long,
        limit: Int,
        offset: Int,
        ordering: String
    ): List<Note> =
        if (lectureId == null) {
            // A null lectureId selects the course-wide query; for example, limit 20 and offset 40
            // return the third page of 20 notes.
            noteDao.queryPagedByCourse(
                courseId,
                userId,
                ordered = SingleFieldOrdered(
                    column = NoteDao.OrderBy.Created.column,
                    order = if (ordering == ORDER_DESCENDING) {
                        "DESC"
                    } else {
                        "ASC"
                    }
                ),
                limit = limit,
                offset = offset
            )
        } else {
            // Same order and paging rules as the course branch, narrowed to one lecture.
            noteDao.queryPagedByLecture(
                courseId,
                lectureId,
                userId,
                ordered = SingleFieldOrdered(
                    column = NoteDao.OrderBy.Created.column,
                    order = if (ordering == ORDER_DESCENDING) {
                        "DESC"
                    } else {
                        "ASC"
                    }
                ),
                limit = limit,
                offset = offset
            )
        }

    suspend fun deleteByLecture(courseId: Long, lectureId: Long, userId: Long) =
        noteDao.deleteByCourseLectureUser(courseId, lectureId, userId)

    suspend fun deleteAll() {
        noteDao.clear()
        // The table is cleared first and the inherited cache after it, so the cache does not keep
        // notes already deleted from the table.
        cache.clear()
    }

    /**
     * Returns the newest note at the given position of the lecture, or null when no row matches.
     */
    suspend fun fetchNotesOrderByCreated(
        courseId: Long,
        lectureId: Long,
        position: Long,
        userId: Long
    ): Note? {
        val ordered = SingleFieldOrdered(NoteDao.OrderBy.Created.column, "DESC")
        // The four filter values are bound as arguments, while the ordering clause is spliced into
        // the SQL text through its string form.
        val positionQuery = SimpleSQLiteQuery(
            "SELECT * FROM note WHERE courseId=? AND lectureId=? AND userId=? AND position=? ORDER BY $ordered",
            arrayOf(courseId, lectureId, userId, position)
        )
        // Takes only the first row; the userId check drops a row whose owner differs from the
        // requested user.
        return noteDao.queryList(positionQuery).firstOrNull()?.takeIf { it.userId == userId }
    }

    fun fetchByIdSync(id: Long): Note? = runBlocking {
        // The main-thread check only logs an error; the query still runs and blocks the calling
        // thread until it finishes.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Timber.e(MainThreadDBException())
        }
        noteDao.findById(id)
    }

    /**
     * Blocking wrapper for one page of all the course's notes; it passes a null lectureId so the
     * course-wide query runs.
     */
    fun fetchCourseNotesSyncExperiment(
        courseId: Long,
        userId: Long,
        limit: Int,
        offset: Int,
        ordering: String
    ): List<Note> = runBlocking {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Timber.e(MainThreadDBException())
        }
        queryNotes(
            courseId = courseId,
            lectureId = null,
            userId = userId,
            limit = limit,
            offset = offset,
            ordering = ordering
        )
    }

    /**
     * Fetches a page of the notes of a lecture.
     */
    fun fetchLectureNotesSyncExperiment(
        courseId: Long,
        lectureId: Long,
        userId: Long,
        limit: Int,
        offset: Int,
        ordering: String
    ): List<Note> = runBlocking {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Timber.e(MainThreadDBException())
        }
        queryNotes(
            courseId = courseId,
            lectureId = lectureId,
            userId = userId,
            limit = limit,
            offset = offset,
            ordering = ordering
        )
    }

    /**
     * Fetches the note of the user at the given position of a lecture, or null.
     */
    fun fetchNotesOrderByCreatedSync(
        courseId: Long,
        lectureId: Long,
        position: Long,
        userId: Long
    ): Note? = runBlocking {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Timber.e(MainThreadDBException())
        }
        // Reuses the suspend lookup, so the result follows the same newest-first and owner-check
        // rules.
        fetchNotesOrderByCreated(courseId, lectureId, position, userId)
    }

    /**
     * Blocks until saveWithoutAssociations completes and returns nothing; a failure from it
     * propagates to the caller.
     */
    fun saveSync(note: Note) {
        runBlocking {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Timber.e(MainThreadDBException())
            }
            saveWithoutAssociations(note)
        }
    }
}
