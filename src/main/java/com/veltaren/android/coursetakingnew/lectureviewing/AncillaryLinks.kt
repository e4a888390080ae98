/*
 * Renders the lecture viewer's column of five action buttons, built from one shared row layout:
 * toggle completion, open the course page, open the curriculum, share the lecture link, and report
 * a player bug. Each button's click reaches the view model, route navigator, sharing helper or
 * Instabug, and returns no value to the UI. The completion button reads the view model's current
 * lecture state, so its label and its action stay in step. The bug-report button first asks for
 * confirmation in a dialog, then sets Instabug attributes before opening the report.
 */
package com.veltaren.android.coursetakingnew.lectureviewing

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.afollestad.materialdialogs.MaterialDialog
import com.instabug.bug.BugReporting
import com.instabug.library.Instabug
import com.veltaren.android.activity.clp.ClpActivity
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.helper.IntentHelper
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.helper.SharingHelper
import com.veltaren.android.ufg.R

/**
 * Nullable ids and URL are passed through as given; only the course button checks for null, and
 * only courseId.
 */
@Composable
fun AncillaryLinks(
    modifier: Modifier,
    routeNavigator: CourseTakingRouteNavigator,
    courseId: Long?,
    lectureId: Long?,
    lectureUrl: String?,
    sharingHelper: SharingHelper,
    courseTakingViewModel: CourseTakingViewModel
) {
    // The hosting context must be an Activity; the cast throws otherwise, and every launch and
    // dialog below needs this activity.
    val activity = LocalContext.current as Activity
    // Read once per composition, this one flag sets both the toggle's action and its label.
    val complete = courseTakingViewModel.currentLectureState.value.isComplete
    val markCurrentLectureComplete = { courseTakingViewModel.markCurrentLectureComplete() }
    val markCurrentLectureIncomplete = { courseTakingViewModel.markCurrentLectureIncomplete() }
    Column(
        modifier = modifier.padding(
            horizontal = dimensionResource(id = R.dimen.common_side_padding_16),
            vertical = dimensionResource(id = R.dimen.common_side_padding_8)
        )
    ) {
        AncillaryButton(
            // Toggles the current lecture's completion state
            onClick = remember(complete, markCurrentLectureIncomplete, markCurrentLectureComplete) {
                {
                    // Example: when complete is true, the label reads "mark as incomplete" and a
                    // tap calls markCurrentLectureIncomplete; when false, both flip.
                    if (complete) {
                        markCurrentLectureIncomplete()
                    } else {
                        markCurrentLectureComplete()
                    }
                }
            },
            iconResource = R.drawable.ic_check,
            text = if (complete) {
                stringResource(id = R.string.mark_as_incomplete)
            } else {
                stringResource(id = R.string.mark_as_complete)
            }
        )
        // With a null courseId the button still shows, but a tap does nothing.
        AncillaryButton(
            onClick = {
                if (courseId != null) {
                    ClpActivity.start(activity, courseId)
                }
            },
            iconResource = R.drawable.ic_go_to_course,
            text = stringResource(id = R.string.go_to_course)
        )
        // Remembered against routeNavigator, so the same lambda is reused until the navigator
        // instance changes.
        AncillaryButton(
            onClick = remember(routeNavigator) { { routeNavigator.navigateToCurriculum() } },
            iconResource = R.drawable.ic_course_content,
            text = stringResource(id = R.string.see_course_content)
        )
        // Passes null as the second argument; lectureUrl goes through unchecked, even when null.
        AncillaryButton(
            onClick = {
                sharingHelper.share(activity, null, lectureUrl)
            },
            iconResource = R.drawable.ic_share_arrow,
            text = stringResource(id = R.string.share)
        )
        // Offers three choices: cancel, continue to the bug report, or open the support pages.
        AncillaryButton(
            onClick = {
                MaterialDialog(activity).show {
                    title(res = R.string.instabug_dialog_title)
                    message(res = R.string.instabug_dialog_body)
                    negativeButton(res = R.string.cancel) {
                        it.dismiss()
                    }
                    positiveButton(res = R.string.continue_menu) {
                        // A null id becomes the text "null" here, because Kotlin's toString on a
                        // nullable value yields "null".
                        Instabug.setUserAttribute("Lecture ID", lectureId.toString())
                        Instabug.setUserAttribute("Course ID", courseId.toString())
                        Instabug.setUserAttribute("Fine Grained Network State", NetworkStatus.currentState().toString())
                        // Options are set just before show, so they apply to the report opened
                        // next.
                        BugReporting.setOptions(4)
                        BugReporting.show(0)
                    }
                    neutralButton(res = R.string.support_activity_title) {
                        // The negative button closes the dialog itself; this button and the
                        // positive one pass no explicit dismiss call.
                        IntentHelper.launchChromeCustomTab(activity, "https://help.example/hc/")
                    }
                }
            },
            iconResource = R.drawable.ic_instabug,
            text = "Report video player bug"
        )
    }
}

/**
 * The clickable Box fills the space it is given, so taps anywhere in the row, padding included,
 * trigger onClick.
 */
@Composable
fun AncillaryButton(onClick: () -> Unit, @DrawableRes iconResource: Int, text: String) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = onClick)
    ) {
        Box(modifier = Modifier.padding(dimensionResource(id = R.dimen.common_side_padding_8))) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The description is empty because the Text beside the icon already carries the
                // button's meaning.
                Icon(
                    painter = painterResource(id = iconResource),
                    contentDescription = "",
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.common_side_padding_24)),
                    tint = AppTheme.colors.textPrimary
                )
                // Padding on an empty Spacer puts a fixed gap between the icon and the label.
                Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.common_side_padding_8)))
                Text(text = text, color = AppTheme.colors.textPrimary, style = AppTheme.typography.mediumText)
            }
        }
    }
}
