/*
 * Keeps a user's course notes in step between the server and the local database and hands them to
 * callers as pages. Reads go local first: loadNotes tries loadLocal unless a refresh is asked for.
 * When the local page is empty, it fetches from the server, tags the results with resolveSync and
 * stores them in one transaction. It then reads the same page back from the database, so callers
 * always get rows as stored. Writes call the server with backoff first and change the database
 * only after the server succeeds, and they block the subscribing thread.
 */
package com.veltaren.android.notes

import androidx.room.withTransaction
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.extensions.completableWithBackoff
import com.veltaren.android.commonui.extensions.singleWithBackoff
import com.veltaren.android.core.data.DataManager
import com.veltaren.android.core.util.Clock
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.dao.NoteModel
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.Note
import com.veltaren.android.data.model.lecture.LectureType
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.data.model.lecture.ProgressStatus
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.user.UserManager
import io.reactivex.Completable
import io.reactivex.Maybe
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

class NotesDataManager @Inject constructor(
    val noteModel: NoteModel,
    private val lectureModel: LectureModel,
    @Suppress("unused")
    downloadManager: DownloadManager,
    private val client: UdemyAPI20Client,
    private val userManager: UserManager,
    private val database: StudentDatabase,
    @Suppress("unused")
    courseModel: CourseModel,
    private val courseTakingContext: CourseTakingContext,
    private val curriculumRequester: CurriculumRequester,
) : DataManager() {

    fun addNote(
        courseId: Long,
        lectureId: Long,
        text: String?,
        position: Long,
        ordering: String,
        lectureNotes: Boolean,
    ): Maybe<PagedResult<NoteLectureModel>> {
        // The server takes the note position in seconds.
        return client.createNote(courseId, lectureId, text, position)
            .singleWithBackoff()
            .doOnSuccess { response ->
                val notes = listOf(response)
                // resolveSync tags the response with the course and lecture ids and marks it
                // synced. If a stored note matches, its offlinePath is copied onto the response,
                // so the saved row keeps that path.
                notes.resolveSync(courseId)
                noteModel.saveSync(notes[0])
            }
            .flatMapMaybe {
                // After the save, the first page is read back: lecture notes when lectureNotes is
                // true, otherwise the whole course. The result is empty if nothing is stored.
                loadLocal(
                    page = Page.create(false),
                    courseId = courseId,
                    lectureId = if (lectureNotes) lectureId else null,
                    ordering = ordering,
                )
            }
    }

    fun editNote2(
        note: Note,
        text: String?,
    ): Completable {
        // The note's course, lecture and position go to the server unchanged. The caller's Note
        // object is changed in place and saved only after the call completes; on failure it is
        // left as it was.
        return client.updateNote(note.courseId, note.lectureId, note.id, text, note.position)
            .completableWithBackoff()
            .doOnComplete { noteModel.saveSync(note.also { it.body = text; it.isSynced = true }) }
    }

    private fun loadLocal(
        page: Page,
        courseId: Long,
        lectureId: Long?,
        ordering: String,
    ): Maybe<PagedResult<NoteLectureModel>> {
        // The queries run only when the Maybe is subscribed to, once for each subscription.
        return Maybe.create<PagedResult<NoteLectureModel>> { emitter ->
            // Pages are as large as the server's: the whole course at once, or 20 notes of a
            // lecture.
            val userId = userManager.user.id
            val pageSize = if (lectureId == null) COURSE_PAGE_SIZE else LECTURE_PAGE_SIZE
            // Page numbers count from firstPageNum. For example, with firstPageNum 1, pageNum 3
            // and lecture pages of 20, the offset is 2 × 20 = 40.
            val offset = (page.pageNum - page.firstPageNum) * pageSize
            val notes = if (lectureId == null) {
                noteModel.fetchCourseNotesSyncExperiment(courseId, userId, pageSize, offset, ordering)
            } else {
                noteModel.fetchLectureNotesSyncExperiment(courseId, lectureId, userId, pageSize, offset, ordering)
            }
            // Every stored item of the course is loaded, chapters included, so each note can be
            // matched with its lecture and chapter titles.
            val lectures = runBlocking { lectureModel.loadByCourseId(courseId) }
            // More pages are reported only when the page is full. For example, 20 of 20 notes
            // means more, while 7 of 20 means this is the last page.
            emitter.onSuccess(PagedResult(notes.map { it.toNoteLectureModel(lectures) }, notes.size == pageSize, local = true))
        }
            .flatMap {
                // An empty page becomes an empty Maybe, and that is what lets switchIfEmpty in
                // loadNotes fall through to the server.
                if (it.results.isEmpty()) {
                    Maybe.empty()
                } else {
                    Maybe.just(it)
                }
            }
    }

    fun loadNotes(
        page: Page,
        refresh: Boolean,
        courseId: Long,
        lectureId: Long?,
        ordering: String,
    ): Maybe<PagedResult<NoteLectureModel>> {
        // With no lectureId, course notes are loaded in one large page. Otherwise lecture notes
        // are loaded 20 at a time.
        val remote = if (lectureId == null) {
            // A refresh skips the local read, so the server is always asked.
            val localMaybe = if (!refresh) {
                loadLocal(page, courseId, null, ordering)
            } else {
                Maybe.empty()
            }
            localMaybe.switchIfEmpty(
                client.getCourseNotes(
                    courseId,
                    page.pageNum,
                    COURSE_PAGE_SIZE,
                    ordering,
                ).singleWithBackoff()
                    .doOnSuccess { result ->
                        var notes = result.results
                        notes.resolveSync(courseId)

                        // if the current app state is curriculum mode, we should only load the
                        // notes in the current curriculum and must not display others
                        if (notes.isNotEmpty()) {
                            // A null curriculum or filterList keeps all notes. Otherwise notes are
                            // grouped in the order of the curriculum's entries, and notes whose
                            // lecture has no entry are dropped. The curriculum is only awaited
                            // when there is at least one note.
                            notes = courseTakingContext.awaitCurriculumSync(curriculumRequester.curriculumContext())
                                ?.filterList
                                ?.let { curriculum ->
                                    val currentNotes = ArrayList<NoteResponse>()
                                    for (progress in curriculum) {
                                        currentNotes.addAll(notes.filter { note -> note.lectureId == progress.lectureId })
                                    }
                                    currentNotes
                                } ?: notes
                        }

                        runBlocking {
                            database.withTransaction {
                                if (page.isFirstPage) {
                                    // Only this user's stored notes for this course are cleared,
                                    // lecture by lecture, before the page is saved.
                                    val userId = userManager.user.id
                                    // Stored rows are read from offset 0 with the course page
                                    // size. Each distinct lecture among them then has this user's
                                    // notes deleted.
                                    noteModel.fetchCourseNotesSyncExperiment(courseId, userId, COURSE_PAGE_SIZE, 0, ordering)
                                        .map { it.lectureId }
                                        .distinct()
                                        .forEach { noteModel.deleteByLecture(courseId, it, userId) }
                                }
                                // Clearing and saving run in one transaction, so either both take
                                // effect or neither does.
                                noteModel.saveAllWithoutAssociations(notes)
                            }
                        }
                    }
                    .flatMapMaybe {
                        // The page is read back from the database rather than taken from the
                        // response. This way it carries the lecture and chapter titles and the
                        // local paging rule.
                        loadLocal(page, courseId, null, ordering)
                    },
            )
        } else {
            // The lecture branch follows the course flow but skips the curriculum filter.
            val localMaybe = if (!refresh) {
                loadLocal(page, courseId, lectureId, ordering)
            } else {
                Maybe.empty()
            }
            localMaybe.switchIfEmpty(
                client.getLectureNotes(courseId, lectureId, page.pageNum, LECTURE_PAGE_SIZE, ordering)
                    .singleWithBackoff()
                    .doOnSuccess { result ->
                        result.results.resolveSync(courseId)
                        runBlocking {
                            database.withTransaction {
                                if (page.isFirstPage) {
                                    // Only the first page clears the lecture's stored notes; later
                                    // pages are added to what is already there.
                                    noteModel.deleteByLecture(courseId, lectureId, userManager.user.id)
                                }
                                noteModel.saveAllWithoutAssociations(result.results)
                            }
                        }
                    }
                    .flatMapMaybe {
                        // An empty server page ends as an empty Maybe, because the local read-back
                        // finds nothing.
                        loadLocal(page, courseId, lectureId, ordering)
                    },
            )
        }

        return remote
    }

    fun removeNote(note: Note): Completable {
        // The server deletion must complete before the local row is removed. If it fails, the
        // local note stays.
        return client.deleteNote(note.courseId, note.lectureId, note.id)
            .completableWithBackoff()
            .doOnComplete {
                runBlocking {
                    database.withTransaction {
                        noteModel.delete(note)
                    }
                }
            }
    }

    /**
     * Returns null when no lecture with this id is stored; otherwise it returns the saved lecture.
     */
    suspend fun updateNoteLectureStartPosition(note: Note): Lecture? = coroutineScope {
        // The stored key is built from the note's lectureId with the type LECTURE, so only plain
        // lectures are found.
        lectureModel.loadById(LectureUniqueId(note.lectureId, LectureType.LECTURE).value)?.apply {
            progressStatusLocal = ProgressStatus.STARTED
            // The lecture is marked started at the note's position, so playback can resume there.
            startPositionLocal = note.position.toInt()
            startPositionLocalTimestamp = Clock.now()

            lectureModel.saveWithValidation(this)
        }
    }

    /**
     * Pairs a note with the titles of its lecture and of the chapter that holds the lecture; a
     * lecture or chapter not stored gives an empty title.
     */
    private fun Note.toNoteLectureModel(lectures: List<Lecture>): NoteLectureModel {
        // Chapters are skipped when matching the id. The chapter is then found by the lecture's
        // chapterIndex, so both lookups depend on the lectures list from loadLocal.
        val lecture = lectures.firstOrNull { !it.isChapter && it.id == lectureId }
        val chapter = lecture?.let { l -> lectures.firstOrNull { it.isChapter && it.chapterIndex == l.chapterIndex } }
        return NoteLectureModel(this, lecture?.title.orEmpty(), chapter?.title.orEmpty(), null)
    }

    /**
     * Matches notes retrieved from the server against locally stored notes, and associates them
     * properly.
     */
    private fun List<NoteResponse>.resolveSync(courseId: Long) {
        forEach { noteResponse ->
            val lectureId = noteResponse.lectureRequest.id
            noteResponse.courseId = courseId
            noteResponse.isSynced = true
            noteResponse.lectureId = lectureId

            // check for a matching note, using either the ID or the position
            if (noteResponse.position > ZERO) {
                // A server note with a positive id is matched by id. Otherwise it is matched by
                // course, lecture, position and user.
                val note = if (noteResponse.id > ZERO) {
                    noteModel.fetchByIdSync(noteResponse.id)
                } else {
                    noteModel.fetchNotesOrderByCreatedSync(
                        courseId = courseId,
                        lectureId = lectureId,
                        position = noteResponse.position,
                        userId = noteResponse.userId,
                    )
                }
                // Only offlinePath is taken from the stored note; every other field comes from the
                // server.
                note?.also { noteResponse.offlinePath = it.offlinePath }
            }
        }
    }

    private companion object {
        const val ZERO = 0
        /**
         * The course page size is used both for the server request and for reading back stored
         * course notes, so the two sides use the same page boundaries.
         */
        const val COURSE_PAGE_SIZE = 999
        const val LECTURE_PAGE_SIZE = 20
    }
}
