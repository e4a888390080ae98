/*
 * Compose UI for the discussion block on the lecture-viewing screen. DiscussionSection reads the
 * state of DiscussionsViewModel and chooses what to show. It shows a spinner while loading, an
 * inline error with retry when the state has an error, and otherwise up to three discussion cards
 * followed by a post button. DiscussionCard lays out one discussion in a ConstraintLayout: avatar,
 * title, two-line HTML body, author, vote and lecture info, a reply-count link and an optional
 * overflow menu. AddDiscussionButton sends the current lecture id to the route navigator to open
 * the add-discussion screen.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.qa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.veltaren.android.commonui.compose.ClickableText
import com.veltaren.android.commonui.compose.DayNightProgress
import com.veltaren.android.commonui.compose.HtmlTextView
import com.veltaren.android.commonui.compose.InlineErrorWithRefresh
import com.veltaren.android.commonui.compose.PrimaryDayNightButton
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.view.AvatarBubbleView
import com.veltaren.android.core.extensions.getQuantityStringWithArg
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.coursetakingnew.navigation.Navigator
import com.veltaren.android.coursetakingnew.qa.DiscussionMenu
import com.veltaren.android.coursetakingnew.qa.DiscussionsViewModel
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.User
import com.veltaren.android.ufg.R
import com.veltaren.android.user.extensions.bindMinimalUserAvatar

/**
 * Full-width post button with 16dp side padding. The click lambda is remembered with lectureId and
 * routeNavigator as keys, so the same instance is reused across recompositions until one of them
 * changes.
 */
@Composable
fun AddDiscussionButton(lectureId: Long, routeNavigator: CourseTakingRouteNavigator) {

    PrimaryDayNightButton(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.common_side_padding_16))
            .defaultMinSize(1.dp, 1.dp),
        remember(lectureId, routeNavigator) {
            {
                // The lectureId passed in by DiscussionSection is -1 when no lecture is current.
                routeNavigator.navigateToAddDiscussion(lectureId)
            }
        },
        content = {
            Text(
                stringResource(id = R.string.post),
                textAlign = TextAlign.Center
            )
        }
    )
}

/**
 * Renders one discussion. When showMenu is false, the dots ref is never constrained and the title
 * stretches to the parent's end instead.
 */
@Composable
fun DiscussionCard(
    viewModel: DiscussionsViewModel,
    discussion: Discussion,
    openDiscussionDetails: (discussion: Discussion) -> Unit,
    openEditDiscussion: () -> Unit,
    openReportAbuse: () -> Unit,
    currentUser: User,
    appFlavor: AppFlavor,
    showMenu: Boolean = true
) {
    // Missing fields fall back to an empty string, or to 0 for the lecture index, so the card
    // still renders for partial data.
    val titleText = discussion.title ?: ""
    val bodyHtml = discussion.body ?: ""
    val nameText = discussion.user?.title ?: ""
    val upvotes = discussion.numUpvotes
    val numReplies = discussion.numReplies
    val lectureNum = discussion.lectureIndex ?: 0
    val user = discussion.user
    // Passed to DiscussionMenu as its delete action; it deletes by this discussion's id through
    // the view model.
    val deleteDiscussion = {
        viewModel.deleteDiscussion(discussion.id)
    }

    // Only the end gets padding here because the avatar sits flush against the parent's start.
    ConstraintLayout(Modifier.padding(end = dimensionResource(id = R.dimen.common_side_padding_16)).fillMaxWidth()) {
        val margin = dimensionResource(id = R.dimen.common_side_padding_16)
        // Eight refs are created, but dots is placed only when showMenu is true.
        val (avatar, name, title, info, body, reply, dots, spacer) = createRefs()

        AndroidView(
            factory = { context -> AvatarBubbleView(context) },
            update = { view ->
                view.bindMinimalUserAvatar(user)
            },
            modifier = Modifier.size(
                dimensionResource(
                    R.dimen.avatar_size
                )
            )
                .constrainAs(avatar) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // Avatar, spacer and title are linked to each other horizontally. The spacer
                    // below supplies the 16dp gap between avatar and title.
                    end.linkTo(title.start)
                }
        )

        Spacer(
            Modifier
                .constrainAs(spacer) {
                    top.linkTo(parent.top)
                    start.linkTo(avatar.end)
                    end.linkTo(title.start)
                }
                .width(dimensionResource(id = R.dimen.common_side_padding_16))
        )

        Text(
            titleText,
            style = AppTheme.typography.mediumHeading,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(spacer.end)
                // fillToConstraints makes the title span from the spacer's end to whichever end
                // anchor is chosen below, so long titles wrap instead of overlapping the menu.
                width = Dimension.fillToConstraints
                if (showMenu) {
                    end.linkTo(dots.start)
                } else {
                    end.linkTo(parent.end)
                }
            }.padding(bottom = dimensionResource(id = R.dimen.common_side_padding_8)),
            color = AppTheme.colors.clickableTextColor,
        )

        // The body is aligned to the title's start and cut to two lines. It stretches to the
        // parent's end even when the menu is shown, because the menu is anchored to the title's
        // bottom.
        HtmlTextView(bodyHtml, R.style.Text_Small_Secondary,
            modifier = Modifier.constrainAs(body) {
                top.linkTo(title.bottom)
                start.linkTo(title.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }.padding(bottom = dimensionResource(id = R.dimen.common_side_padding_8)),
            maxLines = 2
        )
        Text(
            nameText,
            style = AppTheme.typography.smallTextBold,
            modifier = Modifier.constrainAs(name) {
                top.linkTo(body.bottom)
                start.linkTo(title.start)
                end.linkTo(info.start)
                // wrapContent lets the author name take its natural width, so the info text
                // follows right after it.
                width = Dimension.wrapContent
            }.padding(bottom = dimensionResource(id = R.dimen.common_side_padding_8)),
            color = AppTheme.colors.textSecondary
        )
        // Upvotes and lecture index are both format arguments of one string. For example, 5
        // upvotes and index 3 are passed as 5 and 3; a missing index is passed as 0.
        Text(
            stringResource(R.string.num_votes_and_lecture, upvotes, lectureNum),
            style = AppTheme.typography.xsText,
            modifier = Modifier.constrainAs(info) {
                // Top-aligned with the name so both sit on the same row.
                top.linkTo(name.top)
                start.linkTo(name.end)
            }.padding(start = dimensionResource(id = R.dimen.common_side_padding_8)),
            color = AppTheme.colors.textSecondary
        )

        // The plural lookup below is a Context extension, so the context is taken from the
        // composition.
        val context = LocalContext.current

        // The reply link starts at the parent's start with 48dp padding rather than aligning with
        // the title. Tapping it opens this discussion's details. The plural form and the displayed
        // number both come from numReplies.
        ClickableText(
            Modifier
                .constrainAs(reply) {
                    top.linkTo(name.bottom)
                    start.linkTo(parent.start)
                    height = Dimension.wrapContent
                }
                .padding(start = dimensionResource(id = R.dimen.common_side_padding_48)),
            { openDiscussionDetails(discussion) },
            context.getQuantityStringWithArg(R.plurals.replies, numReplies, numReplies),
            AppTheme.typography.smallTextBold
        )
        // The menu receives the current user, the author and the app flavor, along with the
        // report, delete and edit callbacks.
        if (showMenu) {
            DiscussionMenu(
                Modifier
                    .constrainAs(dots) {
                        top.linkTo(parent.top)
                        start.linkTo(title.end)
                        // The bottom is tied to the title's bottom with a 16dp margin, which
                        // together with the top link places the dots vertically within the title's
                        // height.
                        bottom.linkTo(title.bottom, margin)
                        end.linkTo(parent.end)
                    },
                currentUser,
                user,
                appFlavor,
                openReportAbuse,
                deleteDiscussion,
                openEditDiscussion
            )
        }
    }
}

/**
 * The section header has a "see all" link, followed by a loading, error or content body.
 */
@Composable
fun DiscussionSection(
    courseTakingViewModel: CourseTakingViewModel,
    discussionsViewModel: DiscussionsViewModel,
    openCourseDiscussions: () -> Unit,
    openDiscussionDetails: (discussion: Discussion) -> Unit,
    routeNavigator: CourseTakingRouteNavigator,
    currentUser: User,
    appFlavor: AppFlavor,
    navigator: Navigator,
) {

    // The state is read here to build results. isLoading and hasError are read again below through
    // new getState calls.
    val state = discussionsViewModel.getState()

    // Refetches course discussions. It is only reached through the error view's retry.
    val refresh = {
        discussionsViewModel.fetchDiscussionsForCourse()
    }

    // Lecture discussions come first, then featured ones, with no de-duplication. For example, 2
    // lecture and 4 featured items give 6 results, and the first 3 shown are both lecture items
    // plus the first featured one.
    val results = state.lectureDiscussions.items + state.featuredLectureDiscussions.items

    // Falls back to -1 when there is no current lecture.
    val lectureId = courseTakingViewModel.currentLectureState.value.currentLecture?.id ?: -1L

    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(id = R.dimen.common_side_padding_8)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.common_side_padding_16)),
        ) {
            // weight(1f, true) fills the remaining row width, pushing "see all" to the end.
            Text(
                stringResource(R.string.discussions),
                Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f, true),
                style = AppTheme.typography.mediumHeading,
                color = AppTheme.colors.clickableTextColor,
            )
            ClickableText(Modifier.align(Alignment.CenterVertically), { openCourseDiscussions() }, stringResource(R.string.see_all), AppTheme.typography.smallTextBold)
        }

        // Loading is checked first, so a spinner shows even if hasError is also set.
        if (discussionsViewModel.getState().isLoading) {
            Box(
                Modifier.fillMaxSize()
            ) {
                DayNightProgress(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            if (!discussionsViewModel.getState().hasError) {
                Column(
                    Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // At most three cards are shown. An empty list shows none, but the post button
                    // below still appears.
                    results.take(3).forEach { discussion ->
                        discussion.user?.imageUrl

                        // showMenu is false, so these cards show no overflow menu.
                        DiscussionCard(
                            discussionsViewModel,
                            discussion,
                            openDiscussionDetails,
                            {
                                routeNavigator.navigateToEditDiscussion(discussion)
                            },
                            {
                                navigator.reportAbuse(discussion)
                            },
                            currentUser,
                            appFlavor,
                            false,
                        )
                    }
                }
                // Shown whenever the state is neither loading nor in error, including when there
                // are no discussions.
                AddDiscussionButton(lectureId, routeNavigator)
            } else {
                // The retry action calls refresh, which refetches the course discussions.
                InlineErrorWithRefresh(modifier = Modifier.padding(dimensionResource(id = R.dimen.common_side_padding_16)), errorMessage = stringResource(R.string.discussion_section_error), onRefresh = refresh)
            }
        }
    }
}
