/*
 * Loads a course's curriculum once and turns it into a flat list of chapter and lecture rows for a
 * RecyclerView, then keeps those rows current from event streams. fetchPage waits for the
 * curriculum from the course-taking context on the default dispatcher. processResult stores it,
 * subscribes to its download and structural events and to lecture completion updates, and then
 * builds the rows. rebuildItems runs on the first result and again on every structural change,
 * each time replacing every row in items. Both subscriptions are tied to disposeOnDestroy, and
 * download and completion events either patch rows or emit UI events.
 */
package com.veltaren.android.coursetaking.curriculum

import android.annotation.SuppressLint
import android.os.Bundle
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingDataManager
import com.veltaren.android.dao.model.Curriculum
import com.veltaren.android.dao.model.CurriculumLecture
import com.veltaren.android.dao.model.DownloadChangeEvent
import com.veltaren.android.dao.model.DownloadProgressEvent
import com.veltaren.android.dao.model.StructuralChangeEvent
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.downloads.DownloadManagerCoordinator
import com.veltaren.android.downloads.hls.AdaptiveStreamDownloadManager
import io.reactivex.Maybe
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.rxMaybe
import javax.inject.Inject

class CurriculumViewModel @Inject constructor(
    val courseId: Long,
    private val courseTakingContext: CourseTakingContext,
    private val courseTakingDataManager: CourseTakingDataManager,
    private val curriculumRequester: CurriculumRequester,
    downloadManager: DownloadManager,
    adaptiveStreamDownloadManager: AdaptiveStreamDownloadManager,
    val downloadManagerCoordinator: DownloadManagerCoordinator,
) : RvViewModel<Curriculum>() {

    override fun isPagingEnabled() = true

    val items = ObservableRvList<CurriculumRvModel>()

    /**
     * Set by processResult and read by rebuildItems and the download-completion check; while it is
     * null, rebuildItems leaves items untouched.
     */
    var curriculum: Curriculum? = null

    /**
     * True once the rows hold at least as many lectures as the curriculum reports in total.
     */
    var isFullyLoaded = false

    /**
     * Always false: the curriculum arrives as one result, so there is no further page.
     */
    override fun hasMoreResults(result: Curriculum) = false

    /**
     * Reports the last page as soon as any row exists, which matches hasMoreResults never asking
     * for more.
     */
    override fun isLastPage() = items.isNotEmpty()

    /**
     * rxMaybe turns the suspending wait into the Maybe that the paging base class expects.
     */
    override fun fetchPage(page: Page): Maybe<Curriculum> =
        rxMaybe(CoroutineDispatchers.Default) {
            courseTakingContext.awaitCurriculum(curriculumRequester.curriculumContext())
        }

    override suspend fun processResult(result: Curriculum, loadedMoreThanFirstPage: Boolean) {
        val curriculum = result
        this.curriculum = curriculum

        disposeOnDestroy(
            curriculum.events.subscribeBy(
                onNext = { event ->
                    when (event) {
                        is DownloadChangeEvent -> {
                            // Only CurriculumLecture entries can clear this flag. For example, a
                            // chapter plus two DOWNLOADED lectures keeps it true, while one
                            // DOWNLOADING lecture makes it false.
                            var allDownloaded = true
                            for (download in event.items) {
                                if (download is CurriculumLecture) {
                                    allDownloaded = allDownloaded &&
                                            download.downloadState == DownloadState.DOWNLOADED
                                }
                                // The event's position indexes the rows built by rebuildItems, so
                                // the rows must follow the curriculum's order.
                                items[download.position].downloadState = download.downloadState
                                emit(
                                    DownloadStateChanged(
                                        download.lecture.compositeId,
                                        download.downloadState
                                    )
                                )
                            }
                            // The flag only covers this event's items, so the whole curriculum is
                            // checked too. `!= true` counts a null curriculum as not downloading.
                            if (allDownloaded && this.curriculum?.isAnyLectureDownloading() != true) {
                                emit(DownloadsCompleted)
                            }
                        }

                        is DownloadProgressEvent -> emit(
                            CurriculumDownloadProgress(
                                event.compositeId,
                                event.progress
                            )
                        )

                        is StructuralChangeEvent -> rebuildItems()
                    }
                }
            )
        )

        // Completion updates for this course are only emitted as events here; the rows keep their
        // completion value until the next rebuild.
        disposeOnDestroy(
            courseTakingDataManager.listen(courseId).subscribeBy(onNext = { lecture ->
                emit(CompletedStateChanged(lecture.compositeId, lecture.isComplete()))
            })
        )

        // Runs after both subscriptions are set up, so the first rows reflect the stored
        // curriculum.
        rebuildItems()
    }

    private fun rebuildItems() {
        // With no curriculum, the method returns early and the current rows stay as they are.
        val buffer = curriculum?.toList() ?: run {
            return
        }

        val rvModels = buffer.map { curriculumObject ->
            if (curriculumObject.isChapter) {
                CurriculumChapterRvModel(
                    curriculumObject.compositeId,
                    curriculumObject.lecture.title,
                    curriculumObject.lecture.objectIndex,
                    curriculumObject.isDownloadable,
                    curriculumObject.downloadState
                )
            } else {
                // The asset may be null. In that case the row gets AssetType.Unsupported and a
                // progress of 0.
                val asset = curriculumObject.lecture.getAssetSync()
                // Context info is only shown for quizzes and media/PDF lectures.
                val contextInfo: String? =
                    if (curriculumObject.lecture.isQuiz || asset != null && (asset.isVideo() || asset.isAudio() || asset.isMashup() || asset.isPdf()))
                        curriculumObject.lecture.contextInfo
                    else
                        null
                CurriculumLectureRvModel(
                    curriculumObject.compositeId,
                    curriculumObject.lecture.type,
                    curriculumObject.lecture.subType,
                    curriculumObject.lecture.title,
                    curriculumObject.lecture.objectIndex,
                    asset?.type ?: AssetType.Unsupported(),
                    contextInfo.orEmpty(),
                    curriculumObject.lecture.hasCaption == true,
                    curriculumObject.lecture.numSupplementaryAssets,
                    curriculumObject.lecture.isComplete() == true,
                    curriculumObject.isDownloadable,
                    curriculumObject.downloadState,
                    asset?.downloadProgress ?: 0,
                )
            }
        }

        // Example: 8 lecture rows against a total of 10 gives false, and 10 against 10 gives true.
        // A null total counts as 0.
        isFullyLoaded = rvModels.count { it is CurriculumLectureRvModel } >=
                (curriculum?.totalNumLectures ?: 0)

        // Replaces the whole list rather than patching individual rows.
        items.setValues(rvModels)
    }

    /**
     * Both overrides are empty and skip the superclass call, so this view model writes and reads
     * no state.
     */
    @SuppressLint("MissingSuperCall")
    override fun saveState(outState: Bundle) {
    }

    @SuppressLint("MissingSuperCall")
    override fun restoreState(savedInstanceState: Bundle) {
    }

    companion object {

        private const val DEFAULT_STATE = 0

    }
}
