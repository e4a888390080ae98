/*
 * Wraps a lecture preview card in an object that implements a composable function with no
 * arguments. It captures all of the card's inputs when it is built and passes them on unchanged
 * when invoked. Holders can keep or hand over the card as a plain composable lambda, while whoever
 * builds it supplies the download, deletion, cancellation and play callbacks.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.nowplaying

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.veltaren.android.coursetakingnew.curriculum.DownloadProgressState
import com.veltaren.android.dao.model.CurriculumChapter
import com.veltaren.android.dao.model.CurriculumItem
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId

class LecturePreviewCardContent(
    private val modifier: Modifier,
    private val item: CurriculumItem,
    private val isCurrent: Boolean,
    private val isPlaying: Boolean,
    private val remainingSec: Int,
    private val downloadProgressState: DownloadProgressState?,
    private val downloadLecture: (LectureCompositeId) -> Unit,
    private val downloadChapter: (CurriculumChapter) -> Unit,
    private val deleteLectureDownload: (LectureCompositeId) -> Unit,
    private val cancelChapterDownloads: (CurriculumChapter) -> Unit,
    private val playLecture: (Lecture) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LecturePreviewCard(
            modifier = modifier,
            item = item,
            isCurrent = isCurrent,
            isPlaying = isPlaying,
            remainingSec = remainingSec,
            downloadProgressState = downloadProgressState,
            downloadLecture = downloadLecture,
            downloadChapter = downloadChapter,
            deleteLectureDownload = deleteLectureDownload,
            cancelChapterDownloads = cancelChapterDownloads,
            playLecture = playLecture
        )
    }
}
