/*
 * Hosts the lecture player, which is a Fragment, inside Compose. The public overload reads the
 * overview and course state from the view model and passes them to a private overload. That
 * overload builds a LectureContainerFragment for that course and lecture and places it in a
 * FragmentContainer.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.FragmentManager
import com.veltaren.android.commonui.compose.FragmentContainer
import com.veltaren.android.coursetaking.lecture.LectureContainerFragment
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.coursetakingnew.course.CourseState
import com.veltaren.android.coursetakingnew.overview.OverviewState
import com.veltaren.android.ufg.R

@Composable
fun VideoView(
    modifier: Modifier = Modifier,
    fragmentManager: FragmentManager,
    viewModel: CourseTakingViewModel,
) {
    // Both states come from getter calls during composition, so each recomposition reads them
    // again and passes on the view model's values at that moment.
    VideoView(
        modifier = modifier,
        fragmentManager = fragmentManager,
        overviewState = viewModel.getOverviewState(),
        courseState = viewModel.getCourseState(),
    )
}

/**
 * This overload depends only on the two state objects, and it passes false as the last argument to
 * newInstance.
 */
@Composable
private fun VideoView(
    modifier: Modifier,
    fragmentManager: FragmentManager,
    overviewState: OverviewState,
    courseState: CourseState,
) {
    // LectureContainerFragment.newInstance runs each time this composes, opening at the overview's
    // lecture over a full-size black background.
    FragmentContainer(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.black)),
        fragment = LectureContainerFragment.newInstance(courseState.courseId, overviewState.lectureUniqueId, false),
        fragmentManager = fragmentManager,
    )
}
