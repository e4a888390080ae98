/*
 * Draws the download status control for one curriculum item, which may be a lecture or a whole
 * chapter. DownloadIndicator looks up the item's progress and picks one of four views: not
 * downloaded, queued, downloading, or downloaded. Each view's tap action checks isChapter to
 * choose between the chapter callback and the lecture callback. Starting a download goes through
 * downloadLecture or downloadChapter. Stopping or removing one goes through deleteLectureDownload
 * or cancelChapterDownloads.
 */
package com.veltaren.android.coursetakingnew.curriculum.download

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.veltaren.android.commonui.compose.LayerListImage
import com.veltaren.android.commonui.compose.UdemyDeterminateCircularProgress
import com.veltaren.android.coursetakingnew.curriculum.DownloadProgressState
import com.veltaren.android.dao.model.CurriculumChapter
import com.veltaren.android.dao.model.CurriculumItem
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.ufg.R

@Composable
fun DownloadInProgress(
    modifier: Modifier = Modifier,
    item: CurriculumItem,
    percentComplete: Float = 0f,
    deleteLectureDownload: (LectureCompositeId) -> Unit = {},
    cancelChapterDownloads: (CurriculumChapter) -> Unit = {}
) {
    // Eases the ring toward each new percentComplete so updates don't jump. The value is re-read
    // on every recomposition while the animation runs.
    val animatedPercentComplete = animateFloatAsState(
        targetValue = percentComplete,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    ).value

    Box(
        modifier = modifier.clickable {
            // The cast below assumes isChapter is true only for CurriculumChapter instances; any
            // other type would throw ClassCastException.
            if (item.isChapter) {
                cancelChapterDownloads(item as CurriculumChapter)
            } else {
                // For a lecture, stopping an active download deletes it, so there is no separate
                // pause step.
                deleteLectureDownload(item.lecture.compositeId)
            }
        }
    ) {
        // The small stop glyph sits centred inside the progress ring, and both are drawn in the
        // same Box.
        Image(
            painter = painterResource(id = R.drawable.ic_download_stop),
            contentDescription = stringResource(id = R.string.stop_download),
            modifier = Modifier
                .size(8.dp)
                .align(Alignment.Center)
        )

        UdemyDeterminateCircularProgress(
            modifier = modifier,
            strokeWidth = 2.dp,
            progress = animatedPercentComplete,
            backgroundColor = colorResource(id = R.color.gray_200)
        )
    }
}

@Composable
fun DownloadIndicator(
    modifier: Modifier = Modifier,
    isInLectureViewerHeader: Boolean = false,
    item: CurriculumItem,
    downloadProgressState: DownloadProgressState,
    downloadLecture: (LectureCompositeId) -> Unit = {},
    downloadChapter: (CurriculumChapter) -> Unit = {},
    deleteLectureDownload: (LectureCompositeId) -> Unit = {},
    cancelChapterDownloads: (CurriculumChapter) -> Unit = {}
) {
    // The lookup is keyed by item.lecture.compositeId for both chapters and lectures. If the map
    // has no entry for that id, nothing is drawn.
    val lectureProgress = downloadProgressState.progress[item.lecture.compositeId]
    lectureProgress?.let {
        // Any download state other than these four renders nothing.
        when (it.downloadState) {
            DownloadState.NONE -> Downloadable(modifier, isInLectureViewerHeader, item, downloadLecture, downloadChapter)
            DownloadState.QUEUED -> DownloadQueued(modifier, item, deleteLectureDownload, cancelChapterDownloads)
            DownloadState.DOWNLOADING -> DownloadInProgress(modifier, item, it.percentComplete, deleteLectureDownload, cancelChapterDownloads)
            DownloadState.DOWNLOADED -> Downloaded(modifier, item, deleteLectureDownload, cancelChapterDownloads)
            else -> {}
        }
    }
}

@Composable
fun DownloadQueued(
    modifier: Modifier = Modifier,
    item: CurriculumItem,
    deleteLectureDownload: (LectureCompositeId) -> Unit = {},
    cancelChapterDownloads: (CurriculumChapter) -> Unit = {}
) {
    // Matches DownloadInProgress but has no ring, so a queued item shows only the stop glyph. A
    // tap cancels the chapter or deletes the lecture.
    Box(
        modifier = modifier.clickable {
            if (item.isChapter) {
                cancelChapterDownloads(item as CurriculumChapter)
            } else {
                deleteLectureDownload(item.lecture.compositeId)
            }
        }
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_download_stop),
            contentDescription = stringResource(id = R.string.stop_download),
            modifier = Modifier
                .size(8.dp)
                .align(Alignment.Center)
        )
    }
}

@Composable
fun Downloadable(
    modifier: Modifier = Modifier,
    isInLectureViewerHeader: Boolean = false,
    item: CurriculumItem,
    downloadLecture: (LectureCompositeId) -> Unit = {},
    downloadChapter: (CurriculumChapter) -> Unit = {}
) {
    // In the lecture viewer header, a different icon is used and tinted with the secondary text
    // colour. Elsewhere the colour filter is null, so the drawable keeps its own colours.
    val downloadIcon = if (isInLectureViewerHeader) R.drawable.download_icon else R.drawable.download_indicator_none
    val colorFilter = if (isInLectureViewerHeader) ColorFilter.tint(colorResource(id = R.color.text_color_secondary_daynight)) else null

    // The trailing lambda starts the download, at chapter level or lecture level depending on
    // isChapter.
    LayerListImage(modifier, downloadIcon, colorFilter = colorFilter) {
        if (item.isChapter) {
            downloadChapter(item as CurriculumChapter)
        } else {
            downloadLecture(item.lecture.compositeId)
        }
    }
}

@Composable
fun Downloaded(
    modifier: Modifier = Modifier,
    item: CurriculumItem,
    deleteLectureDownload: (LectureCompositeId) -> Unit = {},
    cancelChapterDownloads: (CurriculumChapter) -> Unit = {}
) {
    // Tapping a finished download reuses the stop callbacks. A chapter goes to
    // cancelChapterDownloads and a lecture to deleteLectureDownload.
    LayerListImage(modifier, R.drawable.ic_download_completed) {
        if (item.isChapter) {
            cancelChapterDownloads(item as CurriculumChapter)
        } else {
            deleteLectureDownload(item.lecture.compositeId)
        }
    }
}
