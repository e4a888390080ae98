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
 * Row body for a lazy list. It draws the item at the given index, and every row gets the same
 * shared state and callbacks.
 */
private class CurriculumItemContent(
    private val items: List<CurriculumItem>,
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
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the index is past the end of items, so the list's item count must equal
        // items.size.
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
}
