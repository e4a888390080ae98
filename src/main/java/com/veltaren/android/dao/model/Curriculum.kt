/*
 * Builds an ordered curriculum of chapter and lecture items from a flat lecture list, tracks
 * download and completion state through an InternalCurriculum, and publishes change events.
 * populate groups the lectures that follow each chapter lecture under that chapter, assigns item
 * positions and an id-to-position index, then replaces the internal model and emits a
 * StructuralChangeEvent. Update methods find items through that index, change their download
 * state, mark the owning chapter dirty, and let refresh recompute the totals and emit a
 * DownloadChangeEvent. Every event goes through one worker on the computation scheduler. Until a
 * non-empty populate, queries return empty lists, false, null or -1.
 */
package com.veltaren.android.dao.model

import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.extensions.isVideoOrAudioOrMashup
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.data.model.lecture.ProgressStatus
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import timber.log.Timber

/**
 * The domain model for Course Curriculum
 */
class Curriculum(
  val course: Course,
  lectures: List<Lecture> = emptyList(),
  val context: CurriculumContext,
  val filterList: List<LectureUniqueId>? = null
) : Iterable<CurriculumItem> {

  companion object {
    /**
     * Capacity of the [events] backpressure buffer. If it overflows, the overflow is logged.
     */
    private const val BACKPRESSURE_CAPACITY = 250
    /**
     * Compared with lectures.size in hasMiniPlayerLectureOnly.
     */
    private const val SINGLE_LECTURE = 1
  }

  private val scheduler = RxSchedulers.computation()
  /**
   * A single worker runs its scheduled tasks one at a time in the order they were scheduled, so
   * events reach _events in the order emit was called.
   */
  private val worker = scheduler.createWorker()

  // Event processing
  private val _events = PublishProcessor.create<CurriculumChangeEvent>()
  /**
   * Subscribers receive only the events emitted after they subscribe, because a PublishProcessor
   * does not replay earlier ones.
   */
  val events: Flowable<CurriculumChangeEvent> = _events.subscribeOn(scheduler)
    .onBackpressureBuffer(BACKPRESSURE_CAPACITY) {
      Timber.e(UnspecifiedException(), "Curriculum backpressure buffer overflow!")
    }

  /**
   * Replaced as a whole by each non-empty populate call; it stays null while only empty lists have
   * been given.
   */
  private var `internal`: InternalCurriculum? = null

  val chapters
    get() = `internal`?.chapters ?: emptyList()

  /**
   * With no internal model, the fallback isAnyLectureDownloaded also yields false.
   */
  val hasOfflineContent
    get() = `internal`?.hasOfflineContent ?: isAnyLectureDownloaded()

  val lectures
    get() = `internal`?.lectures ?: emptyList()

  /**
   * A course portion counts only its filtered lectures; otherwise the course's own video lecture
   * count is used.
   */
  val totalNumLectures: Int
    get() = filterList?.size ?: course.numVideoLectures

  /**
   * lectures holds one entry per item, chapter items included. Example: totalNumLectures 10 and a
   * single loaded item gives true.
   */
  fun hasMiniPlayerLectureOnly(): Boolean {
    return totalNumLectures > lectures.size && lectures.size == SINGLE_LECTURE
  }

  fun isCompleted() =
    lectures.size >= totalNumLectures && `internal`?.isCompleted == true

  fun isCoursePortion() = filterList?.isNotEmpty() == true

  val courseId: Long
    get() = course.id

  // Data population and updates
  init {
    // An empty constructor list leaves the internal model null and emits no event.
    populate(lectures)
  }

  fun populate(lectures: List<Lecture>) {
    // The current model is kept as it is, and no structural event is sent.
    if (lectures.isEmpty()) {
      return
    }
    val items = ArrayList<InternalCurriculumItem>(lectures.size)
    val chapters = ArrayList<CurriculumChapter>()
    // Maps each lecture id to its index in items; if an id appears twice, the later index wins.
    val lectureIndexes = mutableMapOf<Long, Int>()

    // Since chapters don't actually have their own lectures or chapters, we need to iterate and
    // build it based on special lectures. i.e. "Chapter 1".
    var currentChapterLectures = mutableListOf<CurriculumItem>()
    var currentChapter: Lecture? = null
    // Index in items where the open chapter is inserted once its group closes.
    var currentChapterSlot = 0
    // Example: items [L1], chapter C opens at slot 1, then L2 and L3 are appended. Closing inserts
    // C at slot 1, which gives [L1, C, L2, L3], so each chapter comes before its own lectures.
    // Lectures before the first chapter have no chapter to close and are only cleared from the
    // group.
    fun closeChapter() {
      currentChapter?.let { chapterLecture ->
        CurriculumChapter(chapterLecture,
            currentChapterLectures.toList(),
            chapterLecture.chapterIndex).apply {
          chapters += this
          items.add(currentChapterSlot, this)
        }
      }
      // The chapter received a copy through toList, so clearing the shared list does not empty it.
      currentChapterLectures.clear()
    }
    lectures.forEach { lecture ->
      if (lecture.courseId != courseId) {
        // The mismatch is only logged; the lecture is still added.
        Timber.e(IllegalStateException("Lecture is for a different course!"))
      }
      val item: InternalCurriculumItem? = when {
        // A chapter item closes the previous chapter and opens a new group, so lectures listed
        // after a chapter item belong to that chapter. The chapter is placed at its own position
        // once its group is complete.
        lecture.isChapter -> {
          closeChapter()
          currentChapter = lecture
          currentChapterSlot = items.size
          null
        }
        else -> {
          // With a filter, only the listed lectures are kept, but chapter items are still added
          // even if none of their lectures remain.
          if (filterList != null) {
            if (filterList.contains(lecture.uniqueId)) {
              CurriculumLecture(lecture).apply { currentChapterLectures += this }
            } else {
              null
            }
          } else {
            CurriculumLecture(lecture).apply { currentChapterLectures += this }
          }
        }
      }
      item?.let { items += it }
    }
    // Closes the last chapter, which no later chapter lecture would close.
    closeChapter()
    // Positions are assigned only after all chapter insertions, because each insertion shifts the
    // indexes after it.
    items.forEachIndexed { index, item ->
      item.updatePosition(index)
      lectureIndexes[item.lecture.id] = index
    }

    // Create our internal "immutable" model
    `internal` = InternalCurriculum(chapters, items, lectureIndexes, this::emit, isCoursePortion())
    emit(StructuralChangeEvent)
  }

  internal fun emit(event: CurriculumChangeEvent) {
    // Events are published on the scheduler rather than on the calling thread
    worker.schedule {
      _events.onNext(event)
    }
  }

  /**** Updates ************************************************************************************/

  fun updateDownloadProgress(lectureId: LectureUniqueId, progress: Float) {
    // Progress is only forwarded as an event and is not stored; unknown ids are ignored.
    findItem(lectureId)?.let { item ->
      emit(DownloadProgressEvent(item.compositeId, progress))
    }
  }

  fun updateDownloadState(lectureId: LectureUniqueId,
      downloadState: DownloadState
  ) {
    findItem(lectureId)?.let {
      `internal`?.updateDownloadState(it, downloadState)
    }
  }

  fun updateDownloadState(items: List<CurriculumItem>,
      downloadState: DownloadState
  ) {
    `internal`?.updateDownloadState(items, downloadState)
  }

  fun findItem(lectureId: Long): CurriculumItem? {
    return `internal`?.findItem(lectureId)
  }

  fun findItem(id: LectureUniqueId): CurriculumItem? {
    return `internal`?.findItem(id.lectureId)
  }

  /**
   * Returns -1 when the model is missing or the id is unknown.
   */
  fun findLecturePosition(lectureId: Long): Int {
    return `internal`?.findLecturePosition(lectureId) ?: -1
  }

  fun updateDownloadState(item: CurriculumItem,
      downloadState: DownloadState
  ) {
    `internal`?.updateDownloadState(item, downloadState)
  }

  /**
   * This method returns the next [CurriculumItem] starting with the next lecture
   *
   * @param lectureId the lecture that we want to find the next item of
   * @return CurriculumItem corresponding to the next lecture
   */
  fun findNextItem(lectureId: Long,
      isUserOnline: Boolean = false
  ): CurriculumItem? {
    val currentInternal = `internal` ?: return null
    // An unknown id gives -1, so the search below starts at index 0.
    val itemLecturePosition = currentInternal.findLecturePosition(lectureId)
    currentInternal.items.let {
      // Example: position 3 out of 6 items checks indexes 4 and 5. Chapters are skipped, and
      // offline only downloaded items qualify.
      for (i in itemLecturePosition + 1..it.size.minus(1)) {
        val itemAtIndex = it[i]
        if (!itemAtIndex.isChapter) {
          if (itemAtIndex.isDownloaded || isUserOnline) {
            return itemAtIndex
          }
        }
      }
    }
    return null
  }

  fun findNextMediaItem(lectureId: Long?, direction: Direction): CurriculumItem? {
    lectureId ?: return null
    val currentInternal = `internal` ?: return null
    val itemLecturePosition = currentInternal.findLecturePosition(lectureId)
    // Starts one step away in the direction and moves by direction.offset until an index falls
    // outside the list. lectures has the same size as items.
    var i = itemLecturePosition + direction.offset
    while (i >= 0 && i < currentInternal.lectures.size) {
      val itemAtIndex = currentInternal.items[i]
      if (!itemAtIndex.isChapter && itemAtIndex.lecture.isVideoOrAudioOrMashup()) {
        return itemAtIndex
      }
      i += direction.offset
    }
    return null
  }

  /**
   * This method returns the previous [CurriculumItem] starting with the previous lecture
   *
   * @param lectureId the lecture that we want to find the previous item of
   * @return CurriculumItem corresponding to the previous lecture
   */

  fun findPreviousItem(lectureId: Long,
      isUserOnline: Boolean = false
  ): CurriculumItem? {
    val currentInternal = `internal` ?: return null
    val itemLecturePosition = currentInternal.findLecturePosition(lectureId)
    currentInternal.items.let {
      // An unknown id gives the range -2 downTo 0, which is empty, so the result is null.
      for (i in itemLecturePosition - 1 downTo 0) {
        val itemAtIndex = it[i]
        if (!itemAtIndex.isChapter) {
          if (itemAtIndex.isDownloaded || isUserOnline) {
            return itemAtIndex
          }
        }
      }
    }
    return null
  }

  fun markInternalAsComplete(lectureId: Long) {
    `internal`?.updateLectureComplete(lectureId)
  }

  /**** Iterable ***********************************************************************************/

  override fun iterator() = `internal`?.items?.iterator() ?: emptyList<CurriculumItem>().iterator()

  /**
   * Determines whether or not any lecture within this curriculum is downloadable. This will usually
   * imply that this is a downloadable course.
   */
  fun isDownloadable() = `internal`?.isDownloadable() == true
  /**
   * These delegate to the internal model and report false while it is missing.
   */
  fun isDownloaded() = `internal`?.isDownloaded() == true
  fun isDownloading() = `internal`?.isDownloading() == true
  fun isAnyLectureDownloaded() = `internal`?.isAnyLectureDownloaded() ?: false
  fun isAnyLectureDownloading() = `internal`?.isAnyLectureDownloading() ?: false
  fun isEmpty() = lectures.isEmpty()

  /**
   * Keeps the built items and derives chapter-level download and completion totals from them.
   * Mutations mark chapters dirty, and refresh recomputes only those chapters before recounting
   * every chapter. Download updates refresh with notify and emit on change, while completion
   * updates refresh silently.
   */
  class InternalCurriculum(
    chapters: List<CurriculumChapter>,
    val items: List<CurriculumItem>,
    private val lectureIndexes: Map<Long, Int>,
    private val emit: (CurriculumChangeEvent) -> Unit,
    private val isCoursePortion: Boolean
  ) {

    // Chapter-derived membership state
    private var downloadableCount = 0
    // These are counts of chapters, not lectures, and are kept from the previous refresh so
    // changes can be detected.
    private var downloadCount = 0
    private var downloadingCount = 0
    var hasOfflineContent = false
      private set
    var isCompleted = false
      private set

    // The same as chapters, plus a leading fake chapter when items come before the first real
    // chapter.
    private val internalChapters: List<CurriculumChapter>
    val lectures by lazy(LazyThreadSafetyMode.PUBLICATION) {
      items.map { it.lecture }
    }
    // Exposes only real chapters, without the fake leading one.
    val chapters = chapters

    init {

      // Example: [L1, L2, C, ...] gives 2, so a fake chapter covers L1 and L2. With no chapter at
      // all, the fake chapter covers every item.
      val firstChapterIndex = items.indexOfFirst { it.isChapter }
        .takeIf { it != -1 } ?: items.size
      internalChapters = when {

        // Items before the first chapter are grouped into an extra chapter
        firstChapterIndex != 0 -> listOf(CurriculumChapter(
                Lecture.INVALID,
                items.subList(0, firstChapterIndex), isFake = true)) + chapters
        else -> chapters
      }
      // Sets the initial totals without emitting an event.
      refresh(false)
    }

    private fun refresh(notify: Boolean) {
      // Changes are collected only when an event may be sent.
      val changes: MutableList<CurriculumItem>? = if (notify) {
        ArrayList()
      } else null
      // Totals are reset before folding over the chapters; with no chapters, isCompleted stays
      // true.
      isCompleted = true
      hasOfflineContent = false
      var newDownloadableCount = 0
      var newDownloadCount = 0
      var newDownloadingCount = 0
      for (chapter in internalChapters) {
        // Only dirty chapters recompute; the others keep their earlier values.
        if (chapter.dirty) {
          chapter.refresh(changes)
        }
        // Recomputed from the chapters on every refresh.
        hasOfflineContent = hasOfflineContent || chapter.hasOfflineContent
        if (chapter.isDownloadable) {
          ++newDownloadableCount
          if (chapter.isDownloaded) ++newDownloadCount
          if (chapter.isDownloading) ++newDownloadingCount
        }
        isCompleted = isCompleted && chapter.isCompleted
      }
      val wasDownloaded = downloadCount
      val wasDownloading = downloadingCount
      downloadableCount = newDownloadableCount
      downloadCount = newDownloadCount
      downloadingCount = newDownloadingCount
      if (notify) {
        val overallChanged = wasDownloaded != newDownloadCount ||
            wasDownloading != newDownloadingCount
        // An event is sent when the chapter counts moved or any change was collected.
        if (overallChanged || changes?.isNotEmpty() == true) {
          emit(DownloadChangeEvent(overallChanged, changes ?: emptyList()))
        }
      }
    }

    fun findItem(lectureId: Long): CurriculumItem? {
      return lectureIndexes[lectureId]?.let { items[it] }
          ?: run {
            Timber.i("Couldn't find lecture in curriculum")
            return null
          }
    }

    fun findLecturePosition(lectureId: Long): Int {
      return lectureIndexes[lectureId] ?: -1
    }

    fun isAnyLectureDownloaded() = internalChapters.any { it.isAnyLectureDownloaded }
    fun isAnyLectureDownloading() = internalChapters.any { it.isAnyLectureDownloading }
    fun isDownloadable() = downloadableCount > 0
    fun isDownloaded() = isDownloadable() && downloadCount == downloadableCount
    // Example: 3 downloadable chapters, 2 downloaded and 1 downloading gives 2+1 == 3, so this is
    // true.
    fun isDownloading() = isDownloadable() &&
        !isDownloaded() &&
        downloadCount + downloadingCount == downloadableCount

    // Applies all changes first and then refreshes once, emitting at most one event.
    fun updateDownloadState(items: List<CurriculumItem>,
        downloadState: DownloadState
    ) {
      var changed = false
      for (item in items) {
        if (item is CurriculumLecture) {
          if (updateDownloadState(item, downloadState)) changed = true
        }
      }
      if (changed) {
        refresh(true)
      }
    }

    // Completion is set on the lecture locally, and its chapter is found by chapterIndex.
    // Refreshes here never notify, so no event is emitted.
    fun updateLectureComplete(lectureId: Long) {
      val item = findItem(lectureId)
      val lectureItem = item as? CurriculumLecture
      // Unknown ids and chapter items lead only to a silent refresh.
      if (lectureItem == null) {
        refresh(false)
        return
      }
      lectureItem.lecture.progressStatusLocal = ProgressStatus.COMPLETED
      lectureItem.dirty = true
      val chapter = internalChapters.find { chapter ->
        chapter.chapterIndex ==
            lectureItem.lecture.chapterIndex
      }
      if (chapter != null) {
        chapter.dirty = true
        refresh(false)
      } else {
        Timber.e(UnspecifiedException(),
            "Invalid item lecture index: " + lectureItem.lecture.chapterIndex)
      }
      refresh(false)
    }

    fun updateDownloadState(item: CurriculumItem,
        downloadState: DownloadState
    ) {
      // Chapter items have no download state of their own and are ignored.
      if (item !is CurriculumLecture) {
        return
      }
      if (updateDownloadState(item, downloadState)) {
        refresh(true)
      }
    }

    /** The caller is responsible for calling [InternalCurriculum.refresh] after  */
    private fun updateDownloadState(item: CurriculumLecture,
        downloadState: DownloadState
    ): Boolean {
      // Repeating the current state does no work, so no refresh or event follows.
      if (item.matches(downloadState)) {
        return false
      }
      val lecture: Lecture = item.lecture
      // The asset may be missing; the lecture and the item are updated either way.
      val asset = lecture.getAssetSync()
      asset?.downloadState = downloadState
      lecture.isDownloaded = downloadState == DownloadState.DOWNLOADED
      item.downloadState = downloadState
      val chapterIndex = lecture.chapterIndex
      // A chapter index of 0 with a fake leading chapter means the lecture comes before any real
      // chapter. Otherwise the chapter is matched by its lecture's objectIndex.
      if (chapterIndex != 0 || !internalChapters[0].isFake) {
        val chapter = chapters.find { chapter -> chapter.lecture.objectIndex == chapterIndex }
        if (chapter != null) {
          chapter.dirty = true
        } else {
          Timber.e(UnspecifiedException(),
              "Invalid chapter index [" + chapterIndex + "], size: [" + chapters.size + "]")
        }
      } else {
        internalChapters[0].dirty = true
      }
      // True tells the caller a refresh is needed.
      return true
    }
  }
}
