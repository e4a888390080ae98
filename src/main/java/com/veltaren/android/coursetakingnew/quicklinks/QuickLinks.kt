/*
 * Renders a horizontally scrolling row of fixed-size tile buttons for the course-taking screen,
 * each of which navigates elsewhere when tapped. QuickLinks chooses which tiles to show from
 * view-model state, the app flavor, a remote variable and an experiment value, and places spacers
 * between them. Both tile composables use the same 116 by 160 dp SecondaryDayNightButton shell.
 * One loads a remote image and adds a subtitle, while the other tints a local drawable. Each tile
 * captures the composition's Context and passes it to its click callback.
 */
package com.veltaren.android.coursetakingnew.quicklinks

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.veltaren.android.commonui.compose.SecondaryDayNightButton
import com.veltaren.android.commonui.compose.adjustPaddingForTablet
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.ufg.R

@Composable
fun CertDueDateLinkButton(text: String, imageUrl: String, subText: String, onClick: (Context) -> Unit) {
    // The Context is read during composition because the onClick lambda runs outside composition,
    // where LocalContext.current cannot be read; the captured value is forwarded to the caller's
    // callback.
    val context = LocalContext.current
    val modifier = Modifier
        .width(116.dp)
        .height(160.dp)
        .background(color = AppTheme.colors.colorBackground)
    SecondaryDayNightButton(
        modifier = modifier,
        contentPadding = PaddingValues(dimensionResource(R.dimen.common_side_padding_16)),
        onClick = { onClick(context) }
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The image is loaded asynchronously from the URL and sized by a dimension resource. A
            // null contentDescription makes it decorative for accessibility services.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(imageUrl).build(),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(dimensionResource(R.dimen.common_side_padding_24))
            )
            // The Box has no Column, so image, title and subtitle are positioned only by their own
            // align modifiers: top, center and bottom.
            Text(
                text = text,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.mediumTextBold,
                modifier = Modifier.align(Alignment.Center)
            )
            Text(
                text = subText,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.xsText,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

@Composable
fun QuickLinkButton(
    text: String,
    @DrawableRes icon: Int,
    onClick: (Context) -> Unit
) {
    val context = LocalContext.current
    val modifier = Modifier
        .width(116.dp)
        .height(160.dp)
        .background(color = AppTheme.colors.colorBackground)
    SecondaryDayNightButton(
        modifier = modifier,
        contentPadding = PaddingValues(dimensionResource(R.dimen.common_side_padding_16)),
        onClick = { onClick(context) }
        ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The tint uses the primary text color, so the drawable follows the same day/night
            // color as the label under it.
            Image(
                modifier = Modifier.align(Alignment.TopCenter),
                painter = painterResource(icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)
            )
            Text(
                text = text,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.mediumTextBold,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

@Composable
fun QuickLinks(
    modifier: Modifier = Modifier,
    viewModel: CourseTakingViewModel,
    routeNavigator: CourseTakingRouteNavigator,
    appFlavor: AppFlavor
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(dimensionResource(R.dimen.common_side_padding_8)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(
            modifier = Modifier.height(
                adjustPaddingForTablet(
                    padding = dimensionResource(R.dimen.common_side_padding_0).value
                ).dp
            )
        )
        // The due-date tile needs three conditions at once: a badge from the view model, a build
        // whose flavor isUfbBuild, and the remote showDueDateTrackerInCTP flag. The null check
        // comes first, so imageUrl is only read on a non-null badge.
        val certDueDateBadge = viewModel.getSingleBadge()
        if (certDueDateBadge != null && appFlavor.isUfbBuild() && Variables.currentAssignments.showDueDateTrackerInCTP) {
            // This tile navigates by the string route "cert_due_date" on the nav controller
            // directly. The other tiles go through navigator helper methods instead.
            CertDueDateLinkButton(stringResource(R.string.due_date), certDueDateBadge.imageUrl, "Certification prep") {
                routeNavigator.navController.navigate("cert_due_date")
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))
        // The comparison is an exact string match, so any other experiment value, including an
        // empty one, hides the Course content tile and its trailing spacer.
        if (Experiments.currentAndroidSet().ctxRefreshExperiment == "newExperiment") {
            // The Context argument is ignored; the lambda only needs the navigator.
            val onContentClicked = { _: Context -> routeNavigator.navigateToCurriculum() }
            QuickLinkButton(
                stringResource(R.string.course_content),
                R.drawable.ic_course_content,
                onContentClicked
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))
        }
        // The Q&A tile appears only when the current course state has qaEnabled set. Its lambda
        // reads courseId when tapped, not when composed.
        if (viewModel.courseState.value.qaEnabled)  {
            QuickLinkButton(
                "Q&A",
                R.drawable.qa_icon,
                { routeNavigator.navigateToDiscussions(viewModel.courseId) }
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))
        }
        // Notes and Resources are unconditional, so the row always has at least these two tiles.
        // Notes is opened with the argument false.
        val onNotesClicked = { _: Context -> routeNavigator.navigateToNotes(false) }
        QuickLinkButton("Notes", R.drawable.notes_icon, onNotesClicked)
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))
        // This is the same call as the others, with the click handler passed as a trailing lambda.
        // courseId is again read at tap time.
        QuickLinkButton("Resources", R.drawable.resource_icon) {
            routeNavigator.navigateToResources(viewModel.courseId)
        }
    }
}
