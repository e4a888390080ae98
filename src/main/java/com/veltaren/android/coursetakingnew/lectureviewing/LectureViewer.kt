/*
 * Builds the lecture viewing screen in Compose: a video area plus a scrolling list of lecture
 * sections, arranged side by side or stacked depending on device type, orientation,
 * picture-in-picture and fullscreen. LectureViewer bounds the video's height and passes everything
 * to LectureViewerContent. LectureViewerContent uses a ConstraintLayout to place VideoPlayer, and
 * places LectureContent only in some states. The caller's BottomSheetScaffoldState drives both the
 * width split on tablets and the mini player's fade inside VideoPlayer. LectureContent picks which
 * sections to show from the view model's overview and course state.
 */
package com.veltaren.android.coursetakingnew.lectureviewing

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.FragmentManager
import com.veltaren.android.commonui.compose.screenWidthRatio
import com.veltaren.android.commonui.compose.tabletFormatItem
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.coursetaking.resources.LectureExtrasNavigator
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.coursetakingnew.lectureviewing.header.Header
import com.veltaren.android.coursetakingnew.lectureviewing.nowplaying.NowPlayingSection
import com.veltaren.android.coursetakingnew.lectureviewing.notes.NotesSection
import com.veltaren.android.coursetakingnew.lectureviewing.qa.DiscussionSection
import com.veltaren.android.coursetakingnew.lectureviewing.resources.ResourcesSection
import com.veltaren.android.coursetakingnew.lectureviewing.video.MiniPlayerView
import com.veltaren.android.coursetakingnew.lectureviewing.video.VideoView
import com.veltaren.android.coursetakingnew.navigation.Navigator
import com.veltaren.android.coursetakingnew.notes.NotesViewModel
import com.veltaren.android.coursetakingnew.overview.LectureKind
import com.veltaren.android.coursetakingnew.qa.DiscussionsViewModel
import com.veltaren.android.coursetakingnew.resources.ResourcesViewModel
import com.veltaren.android.data.model.User
import com.veltaren.android.helper.SharingHelper
import com.veltaren.android.ufg.R

/**
 * Entry point for the screen; it only derives the video modifier and forwards every other argument
 * unchanged to LectureViewerContent.
 */
@Composable
fun LectureViewer(
    modifier: Modifier = Modifier,
    fragmentManager: FragmentManager,
    courseTakingViewModel: CourseTakingViewModel,
    notesViewModel: NotesViewModel,
    discussionsViewModel: DiscussionsViewModel,
    courseTakingRouteNavigator: CourseTakingRouteNavigator,
    lectureExtrasNavigator: LectureExtrasNavigator,
    openLectureViewer: () -> Unit,
    orientationState: Int,
    lectureViewerState: BottomSheetScaffoldState,
    pipEnabledState: Boolean,
    fullscreenEnabledState: Boolean,
    currentUser: User,
    navigator: Navigator,
    appFlavor: AppFlavor,
    sharingHelper: SharingHelper,
    resourcesViewModel: ResourcesViewModel,
    showSnackbar: (String) -> Unit
) {
    // In portrait the video height is capped by the screen-based height
    val maxVideoHeight = if (orientationState == Configuration.ORIENTATION_PORTRAIT) {
        // Used as the upper bound in portrait, so the video area cannot grow taller than the
        // screenWidthRatio value.
        screenWidthRatio
    } else {
        // Dp.Unspecified as the max leaves heightIn without an upper bound, so in landscape the
        // player's own constraints alone limit the height.
        Dp.Unspecified
    }
    // The minimum keeps the video area at least as tall as the mini player, so the mini player
    // drawn on top of it in VideoPlayer always fits.
    val videoContainerModifier = Modifier
        .fillMaxWidth()
        .heightIn(
            min = dimensionResource(id = R.dimen.mini_player_height),
            max = maxVideoHeight
        )

    LectureViewerContent(
        orientationState = orientationState,
        lectureViewerState = lectureViewerState,
        videoModifier = videoContainerModifier,
        fragmentManager = fragmentManager,
        appFlavor = appFlavor,
        lectureExtrasNavigator = lectureExtrasNavigator,
        courseTakingRouteNavigator = courseTakingRouteNavigator,
        courseTakingViewModel = courseTakingViewModel,
        navigator = navigator,
        notesViewModel = notesViewModel,
        discussionsViewModel = discussionsViewModel,
        resourcesViewModel = resourcesViewModel,
        currentUser = currentUser,
        sharingHelper = sharingHelper,
        openLectureViewer = openLectureViewer,
        showSnackbar = showSnackbar,
        pipEnabledState = pipEnabledState,
        fullscreenEnabledState = fullscreenEnabledState
    )
}

/**
 * Positions the player and the lecture content against each other; the constraint lambdas decide
 * where each goes, and a separate condition decides whether the content exists at all.
 */
@Composable
fun LectureViewerContent(
    fragmentManager: FragmentManager,
    courseTakingViewModel: CourseTakingViewModel,
    notesViewModel: NotesViewModel,
    discussionsViewModel: DiscussionsViewModel,
    courseTakingRouteNavigator: CourseTakingRouteNavigator,
    lectureExtrasNavigator: LectureExtrasNavigator,
    openLectureViewer: () -> Unit,
    videoModifier: Modifier = Modifier,
    lectureViewerState: BottomSheetScaffoldState,
    pipEnabledState: Boolean,
    orientationState: Int,
    fullscreenEnabledState: Boolean,
    currentUser: User,
    navigator: Navigator,
    appFlavor: AppFlavor,
    sharingHelper: SharingHelper,
    resourcesViewModel: ResourcesViewModel,
    showSnackbar: (String) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .background(colorResource(R.color.black))
            .fillMaxSize()
    ) {
        // Two references: one for the player box and one for the lecture content list.
        val (video, content) = createRefs()
        val desiredHeight = screenWidthRatio
        // Remembered so the same lambda instance is reused until one of the keys changes; content
        // and desiredHeight are keys because the lambda captures them.
        val playerConstraints: ConstrainScope.() -> Unit = remember(
            pipEnabledState,
            fullscreenEnabledState,
            orientationState,
            content,
            desiredHeight
        ) {
            {
                // Branch order matters: picture-in-picture or fullscreen is checked first, so a
                // tablet in landscape with fullscreen on fills the whole parent instead of sharing
                // it. Because && binds tighter than ||, the landscape check only applies to
                // phones.
                when {
                    // Phone landscape, picture-in-picture and fullscreen all give the player the
                    // full parent in both directions.
                    pipEnabledState || fullscreenEnabledState || Device.isPhone() && orientationState == Configuration.ORIENTATION_LANDSCAPE -> {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)

                        height = Dimension.fillToConstraints
                    }

                    // Tablet landscape: the player spans the full height and ends where the
                    // content begins, giving a left/right split.
                    Device.isTablet() && orientationState == Configuration.ORIENTATION_LANDSCAPE -> {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(content.start)

                        height = Dimension.fillToConstraints
                    }

                    else -> {
                        // Portrait (phone or tablet): the player sits on top with a fixed height
                        // and the content is stacked below it.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(content.top)

                        // A fixed value here, unlike the fillToConstraints heights in the other
                        // branches.
                        height = Dimension.value(desiredHeight)
                    }
                }
            }
        }

        // Only orientation and the video reference are keys; the device type is read inside the
        // lambda when it runs.
        val contentConstraints: ConstrainScope.() -> Unit = remember(orientationState, video) {
            {
                if (Device.isTablet() && (orientationState == Configuration.ORIENTATION_LANDSCAPE)) {
                    // Horizontally detail view
                    start.linkTo(video.end)
                    // Content takes the space to the right of the player down to the parent's end.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                } else {
                    // Vertically detail view
                    top.linkTo(video.bottom)
                    // Stacked layout: content spans the full width under the player.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)

                    // Fills the height between the player's bottom and the parent's bottom, which
                    // gives the LazyColumn inside a bounded height.
                    height = Dimension.fillToConstraints
                }
            }
        }

        // Binds the player box to the video reference with the remembered constraints.
        val videoBoxModifier = Modifier.constrainAs(video, playerConstraints)

        // The player is always composed; only the content list below is conditional.
        VideoPlayer(
            modifier = videoBoxModifier,
            fragmentManager = fragmentManager,
            courseTakingViewModel = courseTakingViewModel,
            openLectureViewer = openLectureViewer,
            videoModifier = videoModifier,
            lectureViewerState = lectureViewerState,
            pipEnabledState = pipEnabledState,
            orientationState = orientationState,
            fullscreenEnabledState = fullscreenEnabledState
        )
        // Content is shown only outside picture-in-picture and fullscreen, and then only on a
        // phone in portrait or a tablet whose sheet is expanded. For example, a phone in landscape
        // or a tablet with a collapsed sheet shows just the player.
        if (!pipEnabledState &&
            !fullscreenEnabledState &&
            (Device.isPhone() && orientationState == Configuration.ORIENTATION_PORTRAIT ||
                (Device.isTablet() && (lectureViewerState.bottomSheetState.isExpanded)))
        ) {
            // The content reference is bound only here, inside the condition.
            val contentModifier = Modifier.constrainAs(content, contentConstraints)
            LectureContent(
                modifier = contentModifier,
                courseTakingViewModel = courseTakingViewModel,
                notesViewModel = notesViewModel,
                discussionsViewModel = discussionsViewModel,
                courseTakingRouteNavigator = courseTakingRouteNavigator,
                lectureExtrasNavigator = lectureExtrasNavigator,
                lectureViewerState = lectureViewerState,
                orientationState = orientationState,
                currentUser = currentUser,
                navigator = navigator,
                appFlavor = appFlavor,
                sharingHelper = sharingHelper,
                resourcesViewModel = resourcesViewModel,
                showSnackbar = showSnackbar
            )
        }
    }
}

/**
 * Builds the scrolling column of lecture sections beside or below the player.
 */
@Composable
fun LectureContent(
    modifier: Modifier = Modifier,
    courseTakingViewModel: CourseTakingViewModel,
    notesViewModel: NotesViewModel,
    discussionsViewModel: DiscussionsViewModel,
    courseTakingRouteNavigator: CourseTakingRouteNavigator,
    lectureExtrasNavigator: LectureExtrasNavigator,
    lectureViewerState: BottomSheetScaffoldState,
    orientationState: Int,
    currentUser: User,
    navigator: Navigator,
    appFlavor: AppFlavor,
    sharingHelper: SharingHelper,
    resourcesViewModel: ResourcesViewModel,
    showSnackbar: (String) -> Unit
) {
    // Orientation here comes from LocalConfiguration, not from orientationState; these flags only
    // steer tablet formatting and the column height.
    val isTabletPortrait = Device.isTablet() &&
            LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    val isTabletLandscape = Device.isTablet() &&
            LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Read during composition, so it decides whether the notes item is emitted below.
    val lectureKind = courseTakingViewModel.getOverviewState().lectureKind

    // Width fraction when the content sits beside the player on an expanded tablet in landscape.
    val contentModifier = modifier
        .background(AppTheme.colors.colorBackground)
        .fillMaxWidth(
            if (Device.isTablet() &&
                lectureViewerState.bottomSheetState.isExpanded &&
                (orientationState == Configuration.ORIENTATION_LANDSCAPE)
            ) {
                // Pairs with the 0.66f the player uses in the same state. On a 1200dp-wide screen,
                // the content gets about 408dp and the player about 792dp.
                0.34f
            } else {
                1f
            }
        )

    // Only tablet landscape asks for full height, because there the content spans top to bottom
    // beside the player.
    LazyColumn(
        modifier = if (isTabletLandscape) contentModifier.fillMaxHeight() else contentModifier
    ) {
        // Every section goes through tabletFormatItem with the tablet-portrait flag, so all
        // sections share the same tablet portrait formatting.
        tabletFormatItem(isTabletPortrait) {
            Header(viewModel = courseTakingViewModel)
        }
        tabletFormatItem(isTabletPortrait) {
            NowPlayingSection(
                courseTakingViewModel = courseTakingViewModel,
                routeNavigator = courseTakingRouteNavigator,
                showSnackbar = showSnackbar
            )
        }
        // Notes appear only for lectures whose kind is VIDEO.
        if (lectureKind == LectureKind.VIDEO) {
            tabletFormatItem(isTabletPortrait) {
                NotesSection(
                    courseTakingViewModel = courseTakingViewModel,
                    notesViewModel = notesViewModel,
                    routeNavigator = courseTakingRouteNavigator
                )
            }
        }
        tabletFormatItem(isTabletPortrait) {
            // When there is no current lecture, the resources route gets -1L as the lecture id.
            ResourcesSection(
                viewModel = resourcesViewModel,
                openCourseResources = {
                    courseTakingRouteNavigator.navigateToResources(
                        courseTakingViewModel.getCurrentLectureState().currentLecture?.id ?: -1L
                    )
                },
                lectureExtrasNavigator = lectureExtrasNavigator,
                routeNavigator = courseTakingRouteNavigator,
                resourcesViewModel = resourcesViewModel
            )
        }
        // The Q&A section is emitted only when the course state has qaEnabled set.
        if (courseTakingViewModel.getCourseState().qaEnabled) {
            tabletFormatItem(isTabletPortrait) {
                // The all-discussions callback uses the same -1L fallback for a missing current
                // lecture as the resources callback.
                DiscussionSection(
                    courseTakingViewModel = courseTakingViewModel,
                    discussionsViewModel = discussionsViewModel,
                    openCourseDiscussions = {
                        courseTakingRouteNavigator.navigateToDiscussions(
                            courseTakingViewModel.getCurrentLectureState().currentLecture?.id ?: -1L
                        )
                    },
                    openDiscussionDetails = { discussion ->
                        discussionsViewModel.fetchRepliesForDiscussion(discussion)
                        courseTakingRouteNavigator
                            .navController
                            .navigate("discussion_details")
                    },
                    routeNavigator = courseTakingRouteNavigator,
                    currentUser = currentUser,
                    appFlavor = appFlavor,
                    navigator = navigator
                )
            }
        }
        // The lecture id and url passed here are nullable and reach AncillaryLinks as null when
        // there is no current lecture.
        tabletFormatItem(isTabletPortrait) {
            AncillaryLinks(
                modifier = Modifier.fillMaxWidth(),
                routeNavigator = courseTakingRouteNavigator,
                courseId = courseTakingViewModel.courseId,
                lectureId = courseTakingViewModel.getCurrentLectureState().currentLecture?.id,
                lectureUrl = courseTakingViewModel.getCurrentLectureState().currentLecture?.url,
                sharingHelper = sharingHelper,
                courseTakingViewModel = courseTakingViewModel
            )
        }
    }
}

/**
 * Draws the player area: the full video view when the view model marks it visible, and a tappable
 * mini player whose opacity follows the bottom sheet's drag.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    fragmentManager: FragmentManager,
    courseTakingViewModel: CourseTakingViewModel,
    openLectureViewer: () -> Unit,
    videoModifier: Modifier = Modifier,
    lectureViewerState: BottomSheetScaffoldState,
    pipEnabledState: Boolean,
    orientationState: Int,
    fullscreenEnabledState: Boolean
) {
    // Outside picture-in-picture and fullscreen, an expanded tablet in landscape gives the player
    // 66% of the width; otherwise it uses the full width.
    Box(
        modifier = modifier
            .background(colorResource(id = R.color.black))
            .height(screenWidthRatio)
            .fillMaxWidth(
                if (!pipEnabledState &&
                    !fullscreenEnabledState &&
                    Device.isTablet() &&
                    lectureViewerState.bottomSheetState.isExpanded &&
                    orientationState == Configuration.ORIENTATION_LANDSCAPE
                ) {
                    0.66f
                } else {
                    1f
                }
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The mini player fades out while the lecture viewer sheet expands
        val bottomSheetState = lectureViewerState.bottomSheetState
        // Used as the fraction of the movement toward targetValue while the sheet is between
        // states.
        val progress = bottomSheetState.progress
        val currentValue = bottomSheetState.currentValue
        val targetValue = bottomSheetState.targetValue

        // When current and target match, the sheet is settled: fully visible when collapsed,
        // hidden when expanded.
        val miniPlayerAlpha = if (currentValue == targetValue) {
            when (currentValue) {
                BottomSheetValue.Collapsed -> 1f
                BottomSheetValue.Expanded -> 0f
            }
        } else if (targetValue == BottomSheetValue.Collapsed) {
            // Moving toward collapsed, opacity rises with progress. For example, progress 0.3
            // gives alpha 0.3.
            progress
        } else if (targetValue == BottomSheetValue.Expanded) {
            // Moving toward expanded, opacity falls as progress rises. For example, progress 0.3
            // gives alpha 0.7.
            1 - progress
        } else {
            // Fallback for any other pair of values.
            0f
        }

        // Reading .value during composition means a change to the visibility flag recomposes the
        // player and adds or removes VideoView.
        if (courseTakingViewModel.isVideoViewVisible.value) {
            VideoView(
                modifier = videoModifier,
                fragmentManager = fragmentManager,
                viewModel = courseTakingViewModel
            )
        }

        // At alpha 0 the mini player is left out entirely, so it cannot receive taps while the
        // sheet is fully expanded.
        if (miniPlayerAlpha > 0f) {
            MiniPlayerView(
                viewModel = courseTakingViewModel,
                modifier = Modifier
                    .alpha(miniPlayerAlpha)
                    .height(dimensionResource(id = R.dimen.mini_player_height))
                    .clickable {
                        // Tapping the mini player hands control to the caller to open the lecture
                        // viewer.
                        openLectureViewer()
                    }
            )
        }
    }
}
