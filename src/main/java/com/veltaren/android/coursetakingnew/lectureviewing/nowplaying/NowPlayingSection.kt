/*
 * Renders the course player's now-playing strip: a horizontal pager of the previous, current and
 * next curriculum items around the lecture the view model reports as current, with a header that
 * names whichever of those the visible page is. NowPlayingSection reads lecture, player, download
 * and curriculum state from the view model. It wraps the download, delete and cancel actions in
 * callbacks that run in a composition-scoped coroutine, and passes them through LecturePreviewCard
 * and DownloadableIcon to DownloadIndicator. Each card stacks an index, a fixed-height title, a
 * status icon and a subtext line, and is dimmed when the lecture is not playable under current
 * connectivity.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.nowplaying

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.veltaren.android.commonui.compose.ClickableText
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.compose.theme.Colors
import com.veltaren.android.commonui.util.Connectivity
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.coursetakingnew.curriculum.LectureInfo
import com.veltaren.android.coursetakingnew.curriculum.LectureIndex
import com.veltaren.android.coursetakingnew.curriculum.NowPlayingItems
import com.veltaren.android.coursetakingnew.curriculum.DownloadProgressState
import com.veltaren.android.coursetakingnew.curriculum.isLecturePlayable
import com.veltaren.android.coursetakingnew.curriculum.download.DownloadIndicator
import com.veltaren.android.dao.model.CurriculumChapter
import com.veltaren.android.dao.model.CurriculumItem
import com.veltaren.android.data.extensions.isArticle
import com.veltaren.android.data.extensions.isVideoOrAudioOrMashup
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.lecture.LectureType
import com.veltaren.android.ufg.R
import com.veltaren.android.videoshared.PlaybackState
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow

/**
 * Pager APIs need the experimental opt-in. The whole section emits nothing while the view model
 * has no current lecture, because the neighbour lookup below returns early.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NowPlayingSection(
    courseTakingViewModel: CourseTakingViewModel,
    routeNavigator: CourseTakingRouteNavigator,
    showSnackbar: (String) -> Unit,
) {
    // These four state objects are read from the view model on every composition, and the lambdas
    // below close over them.
    val currentLectureState = courseTakingViewModel.getCurrentLectureState()
    val playerState = courseTakingViewModel.getPlayerState()
    val downloadProgressState = courseTakingViewModel.getDownloadProgressState()
    val curriculumState = courseTakingViewModel.getCurriculumState()

    // Tapping the card that is already current does nothing, so the highlighted lecture is not
    // restarted by a click.
    val playLecture: (Lecture) -> Unit = { lecture ->
        if (lecture != currentLectureState.currentLecture) {
            courseTakingViewModel.startLecture(lecture)
        }
    }
    // Coroutines launched from this scope are cancelled when NowPlayingSection leaves composition,
    // so an action in flight stops with the screen.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Each action object is built with the view model, target, snackbar callback and context, then
    // invoked with the launched coroutine's own CoroutineScope as its argument. The three
    // callbacks below follow the same pattern.
    val downloadLecture: (LectureCompositeId) -> Unit = { lectureCompositeId ->
        coroutineScope.launch {
            DownloadLectureAction(courseTakingViewModel, lectureCompositeId, showSnackbar, context)(this)
        }
    }
    val downloadChapter: (CurriculumChapter) -> Unit = { chapter ->
        coroutineScope.launch {
            DownloadChapterAction(courseTakingViewModel, chapter, showSnackbar, context)(this)
        }
    }
    val deleteLectureDownload: (LectureCompositeId) -> Unit = { lectureCompositeId ->
        coroutineScope.launch {
            DeleteLectureDownloadAction(
                courseTakingViewModel, lectureCompositeId, showSnackbar, context
            )(this)
        }
    }
    val cancelChapterDownloads: (CurriculumChapter) -> Unit = { chapter ->
        coroutineScope.launch {
            CancelChapterDownloadsAction(courseTakingViewModel, chapter, showSnackbar, context)(this)
        }
    }

    // Looks up the neighbours of the current lecture by id. Any of the three items is null when
    // the curriculum is null or the lookup finds nothing.
    val nowPlayingItems = currentLectureState.currentLecture?.id?.let { lectureId ->
        val curriculum = curriculumState.curriculum
        NowPlayingItems(
            curriculum?.findPreviousItem(lectureId, true),
            curriculum?.findItem(lectureId),
            curriculum?.findNextItem(lectureId, true)
        )
    } ?: return

    val previousItem = nowPlayingItems.prev
    val nextItem = nowPlayingItems.next
    // -1 means no remaining time is known. SubText treats -1 as a signal to show LectureInfo
    // instead of a countdown.
    val timeRemainingForPreviousItem = previousItem?.let {
        courseTakingViewModel.remainingSeconds(it.lecture)
    } ?: -1
    val timeRemainingForNextItem = nextItem?.let {
        courseTakingViewModel.remainingSeconds(it.lecture)
    } ?: -1

    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.common_side_padding_8)),
        verticalArrangement = Arrangement.Top
    ) {
        // Missing neighbours are dropped, so pages shrink to what exists. For the first lecture
        // the list is [current, next], with pageCount 2 and currentlyPlayingIndex 0. For a middle
        // lecture, pageCount is 3 and currentlyPlayingIndex is 1.
        val nonNullList = listOfNotNull(previousItem, nowPlayingItems.current, nextItem)
        val pageCount = nonNullList.size
        val currentlyPlayingIndex = nonNullList.indexOf(nowPlayingItems.current)
        // The page count lambda reads the value captured in this composition, so the pager follows
        // the list size as neighbours appear or disappear.
        val pagerState = rememberPagerState(
            pageCount = { pageCount }
        )

        // The header reads pagerState.currentPage, so it recomposes as the user swipes and swaps
        // its label without waiting for playback to change.
        NowPlayingSectionHeader(
            pageCount = pageCount,
            currentPage = pagerState.currentPage,
            currentlyPlayingIndex = currentlyPlayingIndex,
            onSeeAllClicked = {
                routeNavigator.navigateToCurriculum()
            }
        )

        // Keyed on the lecture and its page index, so the pager only snaps back to the playing card
        // when either changes. A manual swipe stays put until then.
        LaunchedEffect(currentLectureState.currentLecture, currentlyPlayingIndex) {
            // scrollToPage jumps without animation, so the playing card is shown at once after a
            // lecture change.
            pagerState.scrollToPage(currentlyPlayingIndex)
        }

        // Narrower content padding lets neighbouring cards peek in at the edges. With 3 pages, 36
        // on both sides shows both neighbours. With 2 pages, the 16 start matches the header's
        // start padding and the 36 end leaves room for the other card. A single page gets 16 on
        // each side.
        val contentPadding = when (pageCount) {
            2 -> {
                PaddingValues(
                    start = dimensionResource(R.dimen.common_side_padding_16),
                    end = dimensionResource(R.dimen.common_side_padding_36),
                )
            }

            3 -> PaddingValues(horizontal = dimensionResource(R.dimen.common_side_padding_36))
            else -> PaddingValues(horizontal = dimensionResource(R.dimen.common_side_padding_16))
        }

        HorizontalPager(
            state = pagerState,
            contentPadding = contentPadding,
            pageSpacing = dimensionResource(R.dimen.common_side_padding_16),
        ) { page ->
            val item = nonNullList[page]
            // isPlaying is the same player flag for every card. NowPlayingIcon only acts on it
            // together with isCurrent, so only the current card can animate.
            LecturePreviewCard(
                modifier = Modifier.fillMaxWidth(),
                item = item,
                isCurrent = page == currentlyPlayingIndex,
                isPlaying = playerState.state == PlaybackState.PLAYING,
                timeRemaining = when (item) {
                    // The item is matched by equality against the neighbours. The current card
                    // falls to -1, so it never shows a countdown.
                    previousItem -> timeRemainingForPreviousItem
                    nextItem -> timeRemainingForNextItem
                    else -> -1
                },
                downloadProgressState = downloadProgressState,
                downloadLecture = downloadLecture,
                downloadChapter = downloadChapter,
                deleteLectureDownload = deleteLectureDownload,
                cancelChapterDownloads = cancelChapterDownloads,
                playLecture = playLecture,
            )
        }
    }
}

/**
 * Header label and See all link above the pager. The link only calls the supplied callback.
 */
@Composable
fun NowPlayingSectionHeader(
    pageCount: Int,
    currentPage: Int,
    currentlyPlayingIndex: Int,
    onSeeAllClicked: () -> Unit
) {
    // Mirrors the pager's start content padding for the same page count, so the label lines up
    // with the left edge of the first visible card.
    val paddingStart = when (pageCount) {
        3 -> dimensionResource(R.dimen.common_side_padding_36)
        else -> dimensionResource(R.dimen.common_side_padding_16)
    }

    // If the visible page is the playing one, the label is now playing. Otherwise page 0 can only
    // be the previous item, because current sits at 0 only when there is no previous. Any other
    // page is next. With 3 pages and playing index 1, pages 0, 1 and 2 give previous, now playing
    // and next.
    val headerText = when {
        currentlyPlayingIndex == currentPage -> R.string.now_playing_header
        currentPage == 0 -> R.string.previous
        else -> R.string.next
    }

    Row(
        modifier = Modifier.padding(
            start = paddingStart,
            end = dimensionResource(R.dimen.common_side_padding_16)
        )
    ) {
        Text(
            stringResource(headerText),
            modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.mediumTextBold
        )

        ClickableText(
            modifier = Modifier.align(Alignment.CenterVertically),
            onClick = onSeeAllClicked,
            text = stringResource(R.string.see_all),
            style = AppTheme.typography.smallText,
            color = colorResource(R.color.daynight_indigo_300)
        )
    }
}

/**
 * Shows a remaining-time line for non-current media lectures, and the lecture's info line
 * otherwise.
 */
@Composable
fun SubText(
    remainingSec: Int,
    isCurrent: Boolean,
    lecture: Lecture,
    alpha: Float
) {
    // All three must hold: a known time, a non-current card and a video, audio or mashup lecture.
    // Articles and quizzes therefore always take the LectureInfo branch.
    if (remainingSec != -1 && !isCurrent && lecture.isVideoOrAudioOrMashup()) {
        // Minutes are not capped at 59. For example, 754 seconds formats as 12:34, and 3725
        // seconds as 62:05.
        val min = remainingSec / 60
        val sec = remainingSec % 60
        Text(
            stringResource(
                R.string.minutes_seconds_remaining, String.format("%02d:%02d", min, sec)
            ),
            modifier = Modifier.alpha(alpha),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.xsText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    } else {
        LectureInfo(
            Modifier,
            lecture,
            alpha,
            false,
            AppTheme.typography.xsText
        )
    }
}

/**
 * Keeps every card's title area the same height by fixing the box height after the title's first
 * measurement. A single-line title is padded to roughly two lines.
 */
@Composable
fun TextCard(lecture: Lecture, titleStyle: TextStyle) {
    val density = LocalDensity.current
    // lineCount is a plain local, not remembered, so each composition starts again at 0.
    // heightOfText is remembered, and once it holds a measured value it is not recalculated while
    // that state lives.
    var lineCount = 0
    var heightOfText by remember { mutableStateOf(initialTextHeight) }
    // Until the title is measured the box has no height modifier and wraps the text. After that it
    // is pinned to heightOfText.
    Box(
        modifier = if (heightOfText != initialTextHeight) Modifier.height(heightOfText) else Modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = lecture.title,
            modifier = Modifier.onSizeChanged {
                // Converts the measured pixel height to a dp value using the current density.
                val height = with(density) { it.height.toDp().value }
                // A single-line title reserves the height of two lines so all cards line up
                if (lineCount > 0 && heightOfText == initialTextHeight) {
                    // Example: a one-line title measuring 20dp becomes 20 + 20 + 4 = 44dp. A
                    // two-line title measuring 44dp keeps 44dp, so both cards match.
                    heightOfText = if (lineCount == 1) {
                        (height + height + singleLineExtraHeight.value).dp
                    } else {
                        height.dp
                    }
                }
            },
            color = AppTheme.colors.textPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = titleStyle,
            onTextLayout = { textLayoutResult ->
                if (lineCount == 0) {
                    // Only the first layout's line count is kept. onSizeChanged relies on it being
                    // non-zero before it fixes the height.
                    lineCount = textLayoutResult.lineCount
                }
            },
        )
    }
}

/**
 * One pager card. Its look depends on whether it is current and playable, and its click starts the
 * lecture.
 */
@Composable
fun LecturePreviewCard(
    modifier: Modifier,
    item: CurriculumItem,
    isCurrent: Boolean = false,
    isPlaying: Boolean = false,
    timeRemaining: Int,
    downloadProgressState: DownloadProgressState,
    downloadLecture: (LectureCompositeId) -> Unit,
    downloadChapter: (CurriculumChapter) -> Unit,
    deleteLectureDownload: (LectureCompositeId) -> Unit,
    cancelChapterDownloads: (CurriculumChapter) -> Unit,
    playLecture: (Lecture) -> Unit = {},
) {
    val lecture = item.lecture
    // NetworkStatus.latestState is a reactive-streams publisher turned into a flow, seeded with
    // the current status. The card recomposes on connectivity changes, which re-evaluates
    // playability and alpha.
    val connectivity: State<Connectivity> = NetworkStatus.latestState.asFlow().collectAsState(NetworkStatus.currentState())
    val alpha = if (lecture.isLecturePlayable(connectivity)) 1f else 0.3f
    // The current card uses the same colour for fill and border, so its outline blends into the
    // fill. Other cards use the theme background with the shared border colour.
    val background = if (isCurrent) {
        if (isSystemInDarkTheme()) {
            colorResource(R.color.gray_400)
        } else {
            colorResource(R.color.indigo_100)
        }
    } else {
        AppTheme.colors.colorBackground
    }
    val borderColor = if (isCurrent) {
        if (isSystemInDarkTheme()) {
            colorResource(R.color.gray_400)
        } else {
            colorResource(R.color.indigo_100)
        }
    } else {
        Colors.border
    }

    // alpha sits after background and border in the chain, so it dims the row's contents but not
    // the card's fill and outline.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(background)
            .border(
                width = dimensionResource(
                    R.dimen.common_side_padding_1
                ), borderColor,
                RectangleShape
            ).clickable {
                // Playability is checked again at tap time, so taps on dimmed cards are ignored.
                // playLecture then filters out the current lecture.
                if (lecture.isLecturePlayable(connectivity)) {
                    playLecture(lecture)
                }
            }.alpha(alpha),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same title style goes to both LectureIndex and TextCard, so the current card's index
        // and title are both bold.
        val titleStyle = if (isCurrent) {
            AppTheme.typography.mediumTextBold
        } else {
            AppTheme.typography.mediumText
        }
        LectureIndex(Modifier, lecture, alpha, titleStyle, AppTheme.typography.xsText)
        Column(
            Modifier.padding(vertical = dimensionResource(R.dimen.common_side_padding_8)).weight(1f)
        ) {
            TextCard(lecture, titleStyle)
            Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_10)))
            Row(verticalAlignment = Alignment.CenterVertically) {
                NowPlayingIcon(lecture, isCurrent, isPlaying, connectivity)
                SubText(timeRemaining, isCurrent, lecture, alpha)
            }
        }
        // The download control is only added for downloadable items. Other cards extend the title
        // column to the row's end.
        if (item.isDownloadable) {
            DownloadableIcon(
                item,
                downloadProgressState,
                downloadLecture,
                downloadChapter,
                deleteLectureDownload,
                cancelChapterDownloads
            )
        }
    }
}

/**
 * Wraps DownloadIndicator in a 24dp slot with 16dp side padding, forwarding all four callbacks
 * unchanged.
 */
@Composable
fun DownloadableIcon(
    item: CurriculumItem,
    downloadProgressState: DownloadProgressState,
    downloadLecture: (LectureCompositeId) -> Unit,
    downloadChapter: (CurriculumChapter) -> Unit,
    deleteLectureDownload: (LectureCompositeId) -> Unit,
    cancelChapterDownloads: (CurriculumChapter) -> Unit,
) {
    Box(
        Modifier.padding(
            horizontal = dimensionResource(
                R.dimen.common_side_padding_16
            )
        )
    ) {
        DownloadIndicator(
            modifier = Modifier.size(
                dimensionResource(
                    R.dimen.common_side_padding_24
                )
            ),
            item = item,
            downloadProgressState = downloadProgressState,
            downloadLecture = downloadLecture,
            downloadChapter = downloadChapter,
            deleteLectureDownload = deleteLectureDownload,
            cancelChapterDownloads = cancelChapterDownloads
        )
    }
}

/**
 * Picks the small glyph before the subtext: a looping animation for the playing media lecture, or
 * a static icon otherwise.
 */
@Composable
fun NowPlayingIcon(
    lecture: Lecture,
    isCurrent: Boolean,
    isPlaying: Boolean,
    connectivity: State<Connectivity>,
) {
    val isLecturePlayable = lecture.isLecturePlayable(connectivity)
    val isVideoOrAudioOrMashup = lecture.isVideoOrAudioOrMashup()
    Row {
        // All four conditions are needed for the animation. A paused current lecture falls to the
        // static play icon.
        if (isCurrent && isPlaying && isLecturePlayable && isVideoOrAudioOrMashup) {
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.audio_playing)
            )
            // The animation loops for as long as the card stays current and playing.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(dimensionResource(R.dimen.common_side_padding_12)),
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.common_side_padding_4)))
        } else {
            // Unplayable or non-media lectures get a status icon, with completion checked first,
            // so a completed article shows the complete icon. Playable media lectures always get
            // the play icon.
            val playIconResId = if (!isLecturePlayable || !isVideoOrAudioOrMashup) {
                when {
                    lecture.isComplete() -> R.drawable.ic_complete_np
                    lecture.isArticle() -> R.drawable.ic_article_np
                    lecture.type == LectureType.QUIZ -> R.drawable.ic_quiz_np
                    lecture.type == LectureType.PRACTICE -> R.drawable.ic_code_np
                    lecture.type == LectureType.LECTURE -> R.drawable.ic_play_np
                    else -> 0
                }
            } else {
                R.drawable.ic_play_np
            }

            // A resource id of 0 means no icon matched. Both the image and its spacer are skipped,
            // so the subtext starts at the row's edge.
            if (playIconResId != 0) {
                Image(
                    painterResource(playIconResId),
                    null,
                    modifier = Modifier.size(dimensionResource(R.dimen.common_side_padding_12))
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.common_side_padding_4)))
            }
        }
    }
}

// Title height before it has been measured
private val initialTextHeight = 0.dp

// Added to the doubled height of a single-line title
private val singleLineExtraHeight = 4.dp
