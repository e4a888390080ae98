/*
 * Builds the course-taking "Content" menu in Compose and connects each entry to where it leads.
 * CourseContent copies the view model's course LiveData into Compose state through an observer
 * tied to the current lifecycle owner. It then builds the certificate, announcements and about
 * handlers and passes them to CourseContentMenu, which draws one CourseContentOption row per
 * entry. The certificate row appears only when the course offers that feature. Tapping it either
 * opens the certificate route or shows a dialog with the remaining lecture count.
 */
package com.veltaren.android.coursetakingnew.course

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Observer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.core.extensions.getQuantityStringWithArg
import com.veltaren.android.coursetaking.about.AboutCourseActivity
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.coursetakingnew.navigation.Navigator
import com.veltaren.android.data.model.Course
import com.veltaren.android.student.coursetaking.announcements.AnnouncementActivity
import com.veltaren.android.ufg.R

@Composable
fun CourseContent(
    courseId: Long,
    viewModel: CourseTakingViewModel,
    navigator: Navigator,
    routeNavigator: CourseTakingRouteNavigator,
    openLectureViewer: () -> Unit
) {
    // Observes the course so that this function recomposes once it loads and on later updates.
    val courseState = remember(viewModel) { mutableStateOf<Course?>(viewModel.courseLiveData.value) }
    // The state is seeded with the LiveData's current value, so a course that has already loaded
    // shows on the first composition instead of waiting for the observer's first callback.
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on both the view model and the lifecycle owner. If either changes, the
    // old observer is removed in onDispose and a new one is registered, so observers never pile
    // up.
    DisposableEffect(viewModel, lifecycleOwner) {
        val observer = Observer<Course?> { courseState.value = it }
        viewModel.courseLiveData.observe(lifecycleOwner, observer)
        onDispose { viewModel.courseLiveData.removeObserver(observer) }
    }
    val course = courseState.value
    val context = LocalContext.current

    // Requirements count as met only when the course is non-null and its progress is at least 100.
    // The feature check reads the LiveData's current value, not the composed snapshot. A null
    // course always falls through to the dialog.
    val onCertificateClick: () -> Unit = {
        val areRequirementsMet = course?.let { course.progress >= 100 } == true
        val showCertificateInCourseContent = viewModel.courseLiveData.value
            ?.certificateOfCompletationInAvailableFeatures() == true

        if (showCertificateInCourseContent && areRequirementsMet) {
            routeNavigator.navigateToCertificate()
        } else {
            // Example: with 12 lectures completed and 20 required, the title is formatted with 12
            // and 20, and moreLecturesRequired becomes 8.
            val currentLecture = viewModel.getCourseState().completedLectures
            val requiredLectures = course?.totalLecturesForCourseCertificateCompletion
            // When the course is null, requiredLectures and this value are both null, so the
            // dialog gets a null message.
            val moreLecturesRequired = requiredLectures?.minus(currentLecture)

            val title = context.getString(
                R.string.certificate_dialog_title,
                currentLecture,
                requiredLectures
            )
            // Not eligible yet: tell the user how many lectures remain and offer to continue
            MaterialDialog(context)
                .title(text = title)
                .message(
                    text = moreLecturesRequired?.let {
                        // The same count both picks the plural form and fills its placeholder. For
                        // 8 it picks the "other" form and shows 8.
                        context.getQuantityStringWithArg(
                            R.plurals.certificate_dialog_body,
                            it,
                            it
                        )
                    }
                )
                .negativeButton(R.string.close)
                .positiveButton(R.string.certificate_dialog_open_lecture) {
                    // The target lecture is started on the view model before the viewer is opened.
                    viewModel.startLectureById(viewModel.getCourseState().firstIncompleteLectureIdForCertificate)
                    openLectureViewer()
                }
                .show()
        }
    }

    // Course, navigator and the certificate handler are passed by position. The handler is wrapped
    // in a new lambda that calls onCertificateClick.
    CourseContentMenu(
        course,
        routeNavigator,
        { onCertificateClick() },
        onAnnouncementsClick = {
            navigator.activity.run {
                startActivity(
                    Intent(this, AnnouncementActivity::class.java).apply {
                        // This extra key is "courseId", unlike the "course_id" key sent to
                        // AboutCourseActivity. Each key has to match whatever its receiving
                        // activity reads.
                        putExtra("courseId", courseId)
                    }
                )
            }
        },
        onAboutThisCourseClick = {
            navigator.activity.run {
                startActivity(
                    Intent(this, AboutCourseActivity::class.java).apply {
                        putExtra("course_id", courseId)
                    }
                )
            }
        },
        openLectureViewer
    )
}

/**
 * Stateless layout: all navigation and dialogs come in as callbacks, so the caller owns every side
 * effect.
 */
@Composable
fun CourseContentMenu(
    course: Course?,
    navigator: CourseTakingRouteNavigator,
    onCertificateClick: () -> Unit,
    onAnnouncementsClick: () -> Unit,
    onAboutThisCourseClick: () -> Unit,
    openLectureViewer: () -> Unit
) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(id = R.string.content),
            modifier =  Modifier.padding(
                dimensionResource(id = R.dimen.common_side_padding_16)
            ),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.mediumHeading
        )

        CourseContentOption(stringResource(R.string.course_content)) {
            navigator.navigateToCurriculum()
        }
        // The certificate row is hidden while the course is null or does not list the certificate
        // feature.
        if (course?.certificateOfCompletationInAvailableFeatures() == true) {
            CourseContentOption(stringResource(R.string.certificate), onCertificateClick)
        }
        CourseContentOption(stringResource(R.string.announcements), onAnnouncementsClick)
        CourseContentOption(stringResource(R.string.about_this_course_), onAboutThisCourseClick)
    }
}

@Composable
fun CourseContentOption(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area is part of the touch target and ripple.
    Row (
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(dimensionResource(id = R.dimen.common_side_padding_16)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val color = AppTheme.colors.textPrimary
        // A weight of 1f gives the text all remaining width, which pushes the arrow icon to the
        // row's end edge.
        Text(
            text,
            modifier = Modifier.weight(1f),
            color = color,
            style = AppTheme.typography.mediumText
        )
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
            contentDescription = "Row icon",
            tint = color
        )
    }
}
