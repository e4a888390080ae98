/*
 * Builds the detail sheet for one discussion: the stateful entry reads the active discussion from
 * the view model, wraps reply posting in a text callback and hands both to a layout overload. That
 * overload pins a sheet title above an infinite list whose header is the discussion and whose rows
 * are the active discussion's replies. PosterInfo draws the author header shared by the discussion
 * and reply rows, with avatar, name, relative time and an action menu. PostDiscussionButton is a
 * self-contained reply field whose send button passes the typed text to its caller.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.veltaren.android.commonui.compose.BottomSheetTitle
import com.veltaren.android.commonui.compose.InfiniteList
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.navigation.Navigator
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.DiscussionReply
import com.veltaren.android.data.model.MinimalUser
import com.veltaren.android.data.model.User
import com.veltaren.android.ufg.R
import com.veltaren.android.util.DateUtil

/**
 * Composes nothing while activeDiscussion is null. Otherwise it builds a (String) -> Unit that
 * creates an AddDiscussionReply from the current discussion, the context and the view model, then
 * calls it with the text. The layout overload therefore only ever sees a plain text callback.
 */
@Composable
fun DiscussionDetails(
    appFlavor: AppFlavor,
    routeNavigator: CourseTakingRouteNavigator,
    navigator: Navigator,
    discussionsViewModel: DiscussionsViewModel,
    currentUser: User,
) {
    val discussion = discussionsViewModel.getState().activeDiscussion
    val context = LocalContext.current
    discussion?.let {
        val addDiscussionReply: (String) -> Unit = { replyText ->
            AddDiscussionReply(it, context, discussionsViewModel)(replyText)
        }
        DiscussionDetails(
            discussionsViewModel,
            it,
            addDiscussionReply,
            routeNavigator,
            currentUser,
            appFlavor,
            navigator,
        )
    }
}

/**
 * Fills the screen with a ConstraintLayout: the title sits at the top and the list takes the rest.
 * The discussion is placed in preListItems ahead of the replies, and each reply is drawn by a
 * DiscussionReplyItemContentImpl built for that row and called with the reply.
 */
@Composable
fun DiscussionDetails(
    viewModel: DiscussionsViewModel,
    discussion: Discussion,
    addDiscussionReply: (String) -> Unit,
    routeNavigator: CourseTakingRouteNavigator,
    currentUser: User,
    appFlavor: AppFlavor,
    navigator: Navigator,
) {
    ConstraintLayout(modifier = Modifier.background(AppTheme.colors.colorBackground).fillMaxSize()) {
        val (sheetTitle, discussions) = createRefs()
        // Each constraint lambda is remembered and keyed on the ref it links to, so a new lambda
        // is built only when that ref changes.
        val sheetTitleConstraints: ConstrainScope.() -> Unit = remember(discussions) {
            {
                top.linkTo(parent.top)
                bottom.linkTo(discussions.top)
            }
        }
        // fillToConstraints on both axes stretches the list to exactly the space between the
        // title's bottom and the parent's bottom.
        val discussionsConstraints: ConstrainScope.() -> Unit = remember(sheetTitle) {
            {
                top.linkTo(sheetTitle.bottom)
                bottom.linkTo(parent.bottom)
                centerHorizontallyTo(parent)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        }
        // The close action is routeNavigator.closeBottomSheet itself, passed unwrapped as the
        // callback.
        BottomSheetTitle(
            modifier = Modifier.constrainAs(sheetTitle, sheetTitleConstraints),
            title = stringResource(R.string.question_details),
            onClose = routeNavigator.closeBottomSheet
        )
        // Rows come from viewModel.getState().activeDiscussionReplies, and the discussion header
        // scrolls together with them.
        InfiniteList(
            modifier = Modifier.constrainAs(discussions, discussionsConstraints).fillMaxSize(),
            listState = viewModel.getState().activeDiscussionReplies,
            loadMoreItems = {},
            preListItems = {
                DiscussionItemContent.DiscussionItemContentImpl(
                    viewModel,
                    discussion,
                    currentUser,
                    appFlavor,
                    navigator,
                    addDiscussionReply,
                    routeNavigator
                )()
            },
            itemComposable = { reply ->
                DiscussionReplyItemContent.DiscussionReplyItemContentImpl(
                    currentUser,
                    appFlavor,
                    navigator,
                    viewModel,
                    routeNavigator,
                    discussion,
                )(reply)
            }
        )
    }
}

/**
 * Holds the draft text in local state and shows a placeholder while it is empty. The send button
 * passes the text as typed, even when empty, then clears the field, hides the keyboard and drops
 * focus.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PostDiscussionButton(
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {}
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // The draft lives in remember, so it is lost once this composable leaves the composition.
    var text by remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val (editText) = createRefs()
        // The start and end links plus fillToConstraints make the field span the full width of the
        // parent.
        BasicTextField(modifier = Modifier
            .focusRequester(focusRequester)
            .constrainAs(editText) {
                width = Dimension.fillToConstraints
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            },
            value = text,
            onValueChange = { text = it },
            textStyle = AppTheme.typography.mediumText,
            decorationBox = { innerTextField ->
                Row(
                    Modifier.padding(dimensionResource(id = R.dimen.common_side_padding_16))
                ) {
                    // weight(1f) gives the text area all the width the send icon leaves free,
                    // which keeps the icon at the end of the row.
                    Box(
                        Modifier
                            .weight(1f)) {
                        innerTextField()
                        // The placeholder is drawn in the same Box as the inner field, so it
                        // overlaps the empty field and vanishes with the first character typed.
                        if (text.isEmpty(
                            )) {
                            Text(
                                text = stringResource(id = R.string.post_a_reply),
                                style = AppTheme.typography.mediumText,
                                color = AppTheme.colors.textSecondary
                            )
                        }
                    }

                    // onClick must receive the text before it is reset; clearing first would send
                    // an empty string. The keyboard controller can be null, hence the safe call.
                    IconButton(onClick = {
                        onClick(text)
                        text = ""
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }) {
                        Icon(imageVector = Icons.Filled.Send, contentDescription = null)
                    }
                }
            }
        )
    }
}

/**
 * Either discussion or reply is given, and the other stays null. Both are used only to build the
 * report-abuse action at click time. Delete and edit are forwarded unchanged to the menu.
 */
@Composable
fun PosterInfo(
    modifier: Modifier = Modifier,
    user: MinimalUser?,
    timeStamp: String? = "12:22 Wednesday",
    currentUser: User,
    appFlavor: AppFlavor,
    navigator: Navigator,
    discussion: Discussion? = null,
    reply: DiscussionReply? = null,
    deleteItem: () -> Unit,
    openEditDiscussionItem: () -> Unit
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(id = R.dimen.common_side_padding_8))
    ) {
        // Layout: the avatar is at top-start, the name sits to its right between the avatar's top
        // and the time's top, the time is under the name and aligned to its start, and the menu is
        // at the end spanning the avatar's top to the name's bottom.
        val (avatar, name, time, dots) = createRefs()
        val avatarConstraints: ConstrainScope.() -> Unit = remember(name) {
            {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
        }
        val nameConstraints: ConstrainScope.() -> Unit = remember(avatar, time) {
            {
                start.linkTo(avatar.end)
                top.linkTo(avatar.top)
                bottom.linkTo(time.top)
            }
        }
        val timeConstraints: ConstrainScope.() -> Unit = remember(name) {
            {
                start.linkTo(name.start)
                top.linkTo(name.bottom)
            }
        }
        val dotsConstraints: ConstrainScope.() -> Unit = remember(avatar, name) {
            {
                end.linkTo(parent.end)
                top.linkTo(avatar.top)
                bottom.linkTo(name.bottom)
            }
        }
        // PosterInfoReportAbuse is created fresh on each invocation, using the discussion,
        // navigator and reply current at that moment.
        val openReportAbuse: () -> Unit = {
            PosterInfoReportAbuse(discussion, navigator, reply)()
        }
        // Hosts a classic View made by PosterInfoCreateAvatarBubble. update runs after creation
        // and again when the values it reads change. With a null user nothing is bound, so the
        // view keeps whatever it showed before.
        AndroidView(
            factory = PosterInfoCreateAvatarBubble,
            modifier = Modifier
                .size(dimensionResource(R.dimen.avatar_size))
                .constrainAs(avatar, avatarConstraints),
            update = { view ->
                user?.let { PosterInfoBindUser(it)(view) }
            }
        )
        // A null user or title shows an empty name rather than failing.
        Text(
            text = user?.title ?: "",
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.common_side_padding_20))
                .constrainAs(name, nameConstraints),
            style = AppTheme.typography.smallText.copy(color = AppTheme.colors.textSecondary)
        )
        // A null timestamp also falls back to an empty string.
        Text(
            text = timeStamp ?: "",
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.common_side_padding_20))
                .constrainAs(time, timeConstraints),
            style = AppTheme.typography.smallText.copy(color = AppTheme.colors.textSecondary)
        )
        // The menu receives both the signed-in user and the author, plus the three actions;
        // deleteItem is passed on as deleteDiscussionItem.
        DiscussionMenu(
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.common_side_padding_16))
                .constrainAs(dots, dotsConstraints),
                currentUser = currentUser,
                commentAuthor = user,
                appFlavor = appFlavor,
                openReportAbuse = openReportAbuse,
                deleteDiscussionItem = deleteItem,
                openEditDiscussionItem = openEditDiscussionItem
            )
    }
}

/**
 * Formats reply.created as a relative time using the current context. Because reply may be null,
 * both its user and created may be null, and PosterInfo then shows an empty name. Only reply is
 * passed, so report abuse is built with a null discussion.
 */
@Composable
fun DiscussionReply(
    modifier: Modifier = Modifier,
    reply: DiscussionReply?,
    user: User,
    flavor: AppFlavor,
    navigator: Navigator,
    deleteItem: () -> Unit,
    openEditDiscussionItem: () -> Unit
) {
    val timeStamp =
        DateUtil.formatRelativeDateTime(LocalContext.current, reply?.created)
    // The single child is linked to start, top and end so the header spans this row's width.
    ConstraintLayout(modifier = modifier) {
        val (posterInfo) = createRefs()
        PosterInfo(
            user = reply?.user,
            timeStamp = timeStamp,
            currentUser = user,
            appFlavor = flavor,
            navigator = navigator,
            reply = reply,
            modifier = Modifier.constrainAs(posterInfo) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            deleteItem = deleteItem,
            openEditDiscussionItem = openEditDiscussionItem,
        )

    }
}

/**
 * Mirrors DiscussionReply for the discussion itself. Here discussion is non-null, and it is the
 * value passed on, so report abuse is built with a null reply.
 */
@Composable
fun OriginalDiscussion(
    modifier: Modifier = Modifier,
    discussion: Discussion,
    user: User,
    flavor: AppFlavor,
    navigator: Navigator,
    deleteItem: () -> Unit,
    openEditDiscussionItem: () -> Unit,
    repliesCount: Int = 0,
) {
    // The discussion is non-null, so created is always read here, unlike in the reply case.
    val timeStamp =
        DateUtil.formatRelativeDateTime(LocalContext.current, discussion.created)
    ConstraintLayout(modifier = modifier) {
        val (posterInfo) = createRefs()
        PosterInfo(
            user = discussion.user,
            timeStamp = timeStamp,
            currentUser = user,
            appFlavor = flavor,
            navigator = navigator,
            discussion = discussion,
            modifier = Modifier.constrainAs(posterInfo) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            deleteItem = deleteItem,
            openEditDiscussionItem = openEditDiscussionItem
        )
    }
}
