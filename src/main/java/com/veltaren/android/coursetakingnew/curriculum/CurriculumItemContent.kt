/*
 * Builds the per-index content lambda for a lazy list of curriculum rows. Given a position, the
 * lambda looks up that item and renders it with CurriculumRow, passing on every state object and
 * callback unchanged.
 */
package com.veltaren.android.coursetakingnew.curriculum

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.veltaren.android.commonui.util.Connectivity
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.lectureviewing.CurrentLectureState
import com.veltaren.android.dao.model.CurriculumChapter
import com.veltaren.android.dao.model.CurriculumItem
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId

/**
 * The returned lambda keeps the items list it was given, so any index the list passes must be
 * within that list's size, or items[index] throws. Every row shares the same state objects and
 * callbacks; only the item differs per index.
 */
private fun curriculumItemContent(
    items: List<CurriculumItem>,
    downloadProgressState: DownloadProgressState?,
    currentLectureState: CurrentLectureState?,
    connectivityState: State<Connectivity?>,
    openLectureViewer: () -> Unit,
    playLecture: (Lecture) -> Unit,
    downloadLecture: (LectureCompositeId) -> Unit,
    downloadChapter: (CurriculumChapter) -> Unit,
    deleteLectureDownload: (LectureCompositeId) -> Unit,
    cancelChapterDownloads: (CurriculumChapter) -> Unit,
    routeNavigator: CourseTakingRouteNavigator
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    CurriculumRow(
        item,
        downloadProgressState,
        currentLectureState,
        connectivityState,
        openLectureViewer,
        playLecture,
        downloadLecture,
        downloadChapter,
        deleteLectureDownload,
        cancelChapterDownloads,
        routeNavigator
    )
}
