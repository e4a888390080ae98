/*
 * Holds every argument of one CurriculumRow call and repeats that call when invoked as a
 * composable lambda. All eleven values are fixed at construction, so each invocation renders the
 * same item with the same state objects and callbacks. Only values read through those objects,
 * such as the current value of connectivityState, can differ between invocations.
 */
package com.veltaren.android.coursetakingnew.curriculum

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.veltaren.android.commonui.util.Connectivity
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.lectureviewing.CurrentLectureState
import com.veltaren.android.dao.model.CurriculumChapter
import com.veltaren.android.dao.model.CurriculumItem
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId

private class CurriculumRowRestart(
    private val item: CurriculumItem,
    private val downloadProgressState: DownloadProgressState?,
    private val currentLectureState: CurrentLectureState?,
    private val connectivityState: State<Connectivity?>,
    private val openLectureViewer: () -> Unit,
    private val playLecture: (Lecture) -> Unit,
    private val downloadLecture: (LectureCompositeId) -> Unit,
    private val downloadChapter: (CurriculumChapter) -> Unit,
    private val deleteLectureDownload: (LectureCompositeId) -> Unit,
    private val cancelChapterDownloads: (CurriculumChapter) -> Unit,
    private val routeNavigator: CourseTakingRouteNavigator
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Arguments are positional, and downloadLecture and deleteLectureDownload share one type,
        // as do downloadChapter and cancelChapterDownloads, so swapping either pair would still
        // compile but wire the wrong action.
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
}
