/*
 * Draws the lecture viewer's header: a row with the current lecture's title and, when its
 * curriculum item can be downloaded, a download indicator, with the course title below. Header
 * reads the course, overview, curriculum and download-progress states from the view model and
 * wraps its download and delete calls as lambdas. HeaderContent therefore needs only plain state
 * values and callbacks.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.coursetakingnew.course.CourseState
import com.veltaren.android.coursetakingnew.curriculum.CurriculumState
import com.veltaren.android.coursetakingnew.curriculum.DownloadProgressState
import com.veltaren.android.coursetakingnew.curriculum.download.DownloadIndicator
import com.veltaren.android.coursetakingnew.overview.OverviewState
import com.veltaren.android.data.model.LectureCompositeId

@Composable
fun Header(
    viewModel: CourseTakingViewModel
) {
    // Arguments follow HeaderContent's parameter order; each lambda forwards the lecture id it
    // gets to the matching async call on the view model.
    HeaderContent(
        viewModel.getCourseState(),
        viewModel.getOverviewState(),
        viewModel.getCurriculumState(),
        viewModel.getDownloadProgressState(),
        { lectureId -> viewModel.downloadLectureAsync(lectureId) },
        { lectureId -> viewModel.deleteLectureDownloadAsync(lectureId) }
    )
}

@Composable
fun HeaderContent(
    courseState: CourseState,
    overviewState: OverviewState,
    curriculumState: CurriculumState,
    downloadProgressState: DownloadProgressState,
    downloadLecture: (LectureCompositeId) -> Unit,
    deleteLecture: (LectureCompositeId) -> Unit
) {
    Column(
        modifier = Modifier.padding(dimensionResource(id = com.veltaren.android.ufg.R.dimen.common_side_padding_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = overviewState.lectureTitle,
                modifier = Modifier
                    .padding(end = dimensionResource(com.veltaren.android.ufg.R.dimen.common_side_padding_8))
                    .weight(1f, true),
                color = AppTheme.colors.clickableTextColor,
                style = AppTheme.typography.smallHeading
            )

            // The lookup uses only the lectureId part of the lecture's unique id. It yields null
            // when no curriculum is loaded yet or no item matches.
            val item = curriculumState.curriculum?.findItem(overviewState.lectureUniqueId.lectureId)
            // Both checks must pass: a missing item or one that is not downloadable leaves the row
            // holding just the title.
            if (item != null && item.isDownloadable)
                    // The indicator gets the header-specific flag and the same two callbacks, so
                    // tapping it runs the view model's download or delete for this item.
                    DownloadIndicator(
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(dimensionResource(com.veltaren.android.ufg.R.dimen.common_side_padding_24)),
                        isInLectureViewerHeader = true,
                        item = item,
                        downloadProgressState = downloadProgressState,
                        downloadLecture = downloadLecture,
                        deleteLectureDownload = deleteLecture
                    )
        }
        // Puts vertical space between the lecture row and the secondary-coloured course title.
        Spacer(Modifier.height(dimensionResource(com.veltaren.android.ufg.R.dimen.common_side_padding_8)))
        Text(
            text = courseState.courseTitle,
            modifier = Modifier,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.smallText
        )
    }
}
