/*
 * Renders a course-content sheet: a title bar above a lazily loaded list of chapter and lecture
 * rows, each row optionally carrying a download control. The public CurriculumView reads the view
 * model's states and wraps its actions into callbacks, and the private overload chooses between a
 * loader and the list. CurriculumContent flattens the curriculum into items, renders one
 * CurriculumRow per item, appends a loader while pages remain, and scrolls to the current lecture.
 * Each row combines playability (connectivity plus download status) with whether it is the current
 * lecture to decide whether it is clickable, how dimmed it is and whether it is highlighted.
 * Network status arrives from an Rx stream as a Compose State, which is passed down to every row.
 */
package com.veltaren.android.coursetakingnew.curriculum

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.veltaren.android.commonui.compose.BottomSheetTitle
import com.veltaren.android.commonui.compose.LayerListImage
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.util.Connectivity
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.coursetakingnew.curriculum.download.DownloadIndicator
import com.veltaren.android.coursetakingnew.lectureviewing.CurrentLectureState
import com.veltaren.android.dao.model.Curriculum
import com.veltaren.android.dao.model.CurriculumChapter
import com.veltaren.android.dao.model.CurriculumItem
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.data.model.lecture.LectureSubType
import com.veltaren.android.data.model.lecture.LectureType
import com.veltaren.android.extensions.ModelExtensions
import com.veltaren.android.ufg.R
import kotlinx.coroutines.launch

/**
 * Public entry point: it turns the view model into plain state values plus action lambdas, so the
 * private overload below depends only on data and callbacks.
 */
@Composable
fun CurriculumView(
    modifier: Modifier = Modifier,
    viewModel: CourseTakingViewModel,
    openLectureViewer: () -> Unit,
    routeNavigator: CourseTakingRouteNavigator,
    showSnackbar: (String) -> Unit
) {
    // Coroutines launched in this scope are cancelled when this composable leaves composition; the
    // scope and context are shared by all four download-related handlers built below.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Each handler receives the same scope, view model, snackbar callback and context, while
    // playing a lecture needs only the view model.
    CurriculumView(
        modifier = modifier,
        curriculumState = viewModel.curriculumState.value,
        downloadProgressState = viewModel.downloadProgressState.value,
        currentLectureState = viewModel.currentLectureState.value,
        openLectureViewer = openLectureViewer,
        playLecture = PlayLectureAction(viewModel),
        downloadLecture = DownloadLectureAction(scope, viewModel, showSnackbar, context),
        downloadChapter = DownloadChapterAction(scope, viewModel, showSnackbar, context),
        deleteLectureDownload = DeleteLectureDownloadHandler(scope, viewModel, showSnackbar, context),
        cancelChapterDownloads = CancelChapterDownloadsHandler(scope, viewModel, showSnackbar, context),
        routeNavigator = routeNavigator,
    )
}

/**
 * Chooses what fills the area below the sheet title from the curriculum loading state.
 */
@Composable
private fun CurriculumView(
    modifier: Modifier,
    curriculumState: CurriculumState,
    downloadProgressState: DownloadProgressState,
    currentLectureState: CurrentLectureState,
    openLectureViewer: () -> Unit,
    playLecture: (Lecture) -> Unit,
    downloadLecture: (compositeId: LectureCompositeId) -> Unit,
    downloadChapter: (chapter: CurriculumChapter) -> Unit,
    deleteLectureDownload: (compositeId: LectureCompositeId) -> Unit,
    cancelChapterDownloads: (CurriculumChapter) -> Unit,
    routeNavigator: CourseTakingRouteNavigator
) {
    val curriculum = curriculumState.curriculum
    // The current status is the initial value, so the first frame already has connectivity before
    // the Rx stream emits; later emissions recompose every row that reads it.
    val connectivityStateState = NetworkStatus.latestState.subscribeAsState(NetworkStatus.currentState())

    Column(
        Modifier
            .background(AppTheme.colors.colorBackground)
    ) {
        // The title stays visible in every loading state, so the sheet can be closed while the
        // curriculum is still loading.
        BottomSheetTitle(
            title = stringResource(id = R.string.course_content),
            onClose = routeNavigator.closeBottomSheet)

        Box(modifier = modifier.fillMaxSize()) {
            when {
                // Until the first page arrives only a loader is shown. If the first page has
                // arrived but the curriculum is still null, neither branch matches and the box
                // stays empty.
                !curriculumState.receivedFirstPage -> CurriculumLoader()
                curriculum !== null -> CurriculumContent(
                    curriculum = curriculum,
                    isFullyLoaded = curriculumState.isFullyLoaded,
                    downloadProgressState = downloadProgressState,
                    currentLectureState = currentLectureState,
                    connectivityState = connectivityStateState,
                    openLectureViewer = openLectureViewer,
                    playLecture = playLecture,
                    downloadLecture = downloadLecture,
                    downloadChapter = downloadChapter,
                    deleteLectureDownload = deleteLectureDownload,
                    cancelChapterDownloads = cancelChapterDownloads,
                    routeNavigator = routeNavigator,
                )
            }
        }
    }
}

/**
 * Shows the flattened curriculum as one scrolling list, growing it with a trailing loader while
 * further pages are pending.
 */
@Composable
private fun CurriculumContent(
    curriculum: Curriculum,
    isFullyLoaded: Boolean,
    downloadProgressState: DownloadProgressState,
    currentLectureState: CurrentLectureState,
    connectivityState: State<Connectivity>,
    openLectureViewer: () -> Unit,
    playLecture: (Lecture) -> Unit,
    downloadLecture: (LectureCompositeId) -> Unit,
    downloadChapter: (CurriculumChapter) -> Unit,
    deleteLectureDownload: (LectureCompositeId) -> Unit,
    cancelChapterDownloads: (CurriculumChapter) -> Unit,
    routeNavigator: CourseTakingRouteNavigator
) {
    val listState = rememberLazyListState()
    // The flattened list serves both as the list's items and as the lookup for the scroll position
    // below, so both use the same row order.
    val items = curriculum.toList()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = dimensionResource(id = R.dimen.common_side_padding_8)),
        state = listState
    ) {
        // Keys must be unique across all rows, because LazyColumn throws on a duplicate key; two
        // items with the same compositeId would break the list.
        items(items, key = { it.lecture.compositeId }) {
            CurriculumRow(
                curriculumItem = it,
                downloadProgressState = downloadProgressState,
                currentLectureState = currentLectureState,
                connectivityState = connectivityState,
                openLectureViewer = openLectureViewer,
                playLecture = playLecture,
                downloadLecture = downloadLecture,
                downloadChapter = downloadChapter,
                deleteLectureDownload = deleteLectureDownload,
                cancelChapterDownloads = cancelChapterDownloads,
                navigator = routeNavigator,
            )
        }

        // The trailing loader row appears only while the curriculum is partly loaded and
        // disappears once isFullyLoaded becomes true.
        if (!isFullyLoaded) {
            item {
                CurriculumLoader()
            }
        }
    }

    // Scroll to the currently playing lecture when the lecture changes
    LaunchedEffect(currentLectureState.currentLecture) {
        val lecture = currentLectureState.currentLecture
        // indexOfFirst gives -1 when no row matches or there is no current lecture. Rows are
        // matched by compositeId, the same as highlighting.
        val position = items.indexOfFirst { it.lecture.compositeId == lecture?.compositeId }

        // A result of -1 is clamped to 0, so with no current lecture, or one that is not among the
        // loaded rows, the list jumps to the top.
        listState.scrollToItem(position.coerceAtLeast(0))
    }
}

/**
 * One list row: a chapter header or a lecture entry, followed by a download indicator when the
 * item allows downloads.
 */
@Composable
private fun CurriculumRow(
    curriculumItem: CurriculumItem,
    downloadProgressState: DownloadProgressState,
    currentLectureState: CurrentLectureState,
    connectivityState: State<Connectivity>,
    openLectureViewer: () -> Unit,
    playLecture: (Lecture) -> Unit,
    downloadLecture: (LectureCompositeId) -> Unit,
    downloadChapter: (CurriculumChapter) -> Unit,
    deleteLectureDownload: (LectureCompositeId) -> Unit,
    cancelChapterDownloads: (CurriculumChapter) -> Unit,
    navigator: CourseTakingRouteNavigator
) {
    // Chapters are never playable, so chapter rows are never clickable; a lecture is clickable
    // when online, or when offline and already downloaded.
    val isLecturePlayable = curriculumItem.lecture.isLecturePlayable(connectivityState)
    val isSelected = curriculumItem.lecture.compositeId == currentLectureState.currentLecture?.compositeId
    // The highlight uses the same compositeId match as the scroll target and the bold title in
    // CurriculumLecture.
    val backgroundColor = if (isSelected) {
        colorResource(id = R.color.background_selected_lecture)
    } else {
        colorResource(id = R.color.transparent)
    }

    Box(
        modifier = Modifier
            .clickable(enabled = isLecturePlayable) {
                playLecture(curriculumItem.lecture)
                navigator.closeBottomSheet()
                openLectureViewer()
            }
            .background(backgroundColor)
    ) {
        Row(
            modifier = Modifier
                .heightIn(min = dimensionResource(id = R.dimen.common_side_padding_48))
                .padding(
                    start = dimensionResource(id = R.dimen.common_side_padding_8),
                    top = dimensionResource(id = R.dimen.common_side_padding_4),
                    end = dimensionResource(id = R.dimen.common_side_padding_16),
                    bottom = dimensionResource(id = R.dimen.common_side_padding_4)
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 with fill gives the title the remaining row width, so long titles are
            // ellipsized instead of pushing the 24-unit download indicator off the row.
            val lectureModifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.common_side_padding_16))
                .align(Alignment.CenterVertically)
                .weight(weight = 1.0f, fill = true)

            if (curriculumItem.lecture.isChapter) {
                CurriculumChapter(
                    modifier = lectureModifier,
                    lecture = curriculumItem.lecture
                )
            } else {
                CurriculumLecture(
                    modifier = lectureModifier,
                    currentLectureState = currentLectureState,
                    lecture = curriculumItem.lecture,
                    connectivityState = connectivityState
                )
            }

            // Items that are not downloadable get no indicator, and their title then fills the
            // whole row.
            if (curriculumItem.isDownloadable) {
                DownloadIndicator(
                    modifier = Modifier.size(dimensionResource(R.dimen.common_side_padding_24)),
                    item = curriculumItem,
                    downloadProgressState = downloadProgressState,
                    downloadLecture = downloadLecture,
                    downloadChapter = downloadChapter,
                    deleteLectureDownload = deleteLectureDownload,
                    cancelChapterDownloads = cancelChapterDownloads,
                )
            }
        }
    }
}

/**
 * Chapter header text: the section_arg string formatted with the chapter's objectIndex and title,
 * cut to one line with an ellipsis.
 */
@Composable
private fun CurriculumChapter(
    modifier: Modifier = Modifier,
    lecture: Lecture
) {
    Text(
        text = stringResource(R.string.section_arg, lecture.objectIndex, lecture.title),
        modifier = modifier
            .padding(
                start = dimensionResource(R.dimen.common_side_padding_16),
                end = dimensionResource(R.dimen.common_side_padding_8)
            ),
        color = AppTheme.colors.clickableTextColor,
        style = AppTheme.typography.mediumHeading,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Lecture entry: an index column, then a title line over an info line, all dimmed together when
 * the lecture cannot be played.
 */
@Composable
private fun CurriculumLecture(
    modifier: Modifier = Modifier,
    currentLectureState: CurrentLectureState,
    connectivityState: State<Connectivity>,
    lecture: Lecture
) {
    val isPlayable = lecture.isLecturePlayable(connectivityState)
    // Unplayable lectures are drawn at 30% opacity, for example a lecture that is not downloaded
    // while the device is offline.
    val alpha = if (isPlayable) 1f else 0.30f

    val isCurrentLecture = lecture.compositeId == currentLectureState.currentLecture?.compositeId
    // The current lecture's title switches to a heading style, on top of the row background
    // highlight.
    val lectureTitleStyle = if (isCurrentLecture) AppTheme.typography.smallHeading else AppTheme.typography.mediumText

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LectureIndex(
            modifier = Modifier.align(Alignment.CenterVertically),
            lecture = lecture,
            alpha = alpha,
        )

        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
            LectureTitle(
                lecture = lecture,
                alpha = alpha,
                font = lectureTitleStyle
            )

            LectureInfo(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.common_side_padding_4)),
                lecture = lecture,
                alpha = alpha,
            )
        }
    }
}

/**
 * Title line with a completion icon placed before the text when the lecture is complete.
 */
@Composable
private fun LectureTitle(
    lecture: Lecture,
    alpha: Float,
    font: TextStyle
) {
    Row {
        if (lecture.isComplete()) {
            LectureCompleteIcon(Modifier.align(Alignment.CenterVertically))
        }

        // Lecture titles show the plain title, since the index has its own column.
        Text(
            text = lecture.title,
            modifier = Modifier.alpha(alpha),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = font,
        )
    }
}

/**
 * Shared icon shown before a completed lecture's title, with a small end gap; it has no content
 * description.
 */
@Composable
fun LectureCompleteIcon(
    modifier: Modifier
) {
    Image(
        painter = painterResource(id = R.drawable.lecture_complete),
        contentDescription = null,
        modifier = modifier.padding(end = dimensionResource(R.dimen.common_side_padding_4))
    )
}

/**
 * Index cell: quizzes and practice items show the bolt glyph string drawn in the icon font style,
 * and every other type shows its objectIndex in the regular style.
 */
@Composable
fun LectureIndex(
    modifier: Modifier,
    lecture: Lecture,
    alpha: Float,
    fontStyle: TextStyle = AppTheme.typography.mediumText,
    iconFontStyle: TextStyle = AppTheme.typography.xsFontAwesome
) {
    val lectureIndex: String
    val lectureIndexStyle: TextStyle

    // Both the text and the style are set in each branch, so the two vals are definitely assigned
    // before the Text below reads them.
    when (lecture.type) {
        LectureType.QUIZ, LectureType.PRACTICE -> {
            lectureIndex = stringResource(R.string.fontawesome_bolt)
            lectureIndexStyle = iconFontStyle
        }
        else -> {
            lectureIndex = lecture.objectIndex.toString()
            lectureIndexStyle = fontStyle
        }
    }

    Text(
        text = lectureIndex,
        modifier = Modifier
            .widthIn(min = dimensionResource(R.dimen.common_side_padding_48))
            .alpha(alpha),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = lectureIndexStyle
    )
}

/**
 * Secondary line under a lecture title, built from its type, asset, context info and supplementary
 * asset count; showCC lets callers hide the caption icon.
 */
@Composable
fun LectureInfo(
    modifier: Modifier,
    lecture: Lecture,
    alpha: Float,
    showCC: Boolean = true,
    textStyle: TextStyle = AppTheme.typography.xsText
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showCC && lecture.hasCaption) {
            ClosedCaptionIcon(Modifier.align(Alignment.CenterVertically))
        }

        val context = LocalContext.current
        val curriculumRowText = when (lecture.type) {
            // Built in up to three passes, each wrapping the previous result. Example: an asset
            // whose type is known, contextInfo set to a non-blank value and 2 supplementary assets
            // gives the type name, then a description template filled with that name and the
            // contextInfo, then the resources-count template filled with that text and 2.
            LectureType.LECTURE -> {
                val asset = lecture.getAssetSync()
                var result = ""

                // With no asset or no asset type, result stays empty, and later templates are then
                // filled with an empty first argument.
                asset?.type?.let {
                    result = ModelExtensions.getAssetTypeName(it, context)
                }

                // Null or blank context info skips the template step and leaves the bare type
                // name.
                lecture.contextInfo?.let {
                    if (it.isNotBlank()) {
                        // The template follows the asset type: ebooks and presentations, articles,
                        // and everything else each use their own string, and a missing asset
                        // counts as unsupported.
                        val templateAsset = lecture.getAssetSync()?.type ?: AssetType.Unsupported()
                        val descriptionTemplate: Int = when (templateAsset) {
                            is AssetType.EBook, AssetType.Presentation -> R.string.curriculum_row_ebook
                            is AssetType.Article -> R.string.article_asset_type
                            else -> R.string.curriculum_row_description
                        }

                        result = stringResource(descriptionTemplate, result, it)
                    }
                }

                // With zero supplementary assets the count template is skipped.
                if (lecture.numSupplementaryAssets > 0) {
                    result = stringResource(
                        R.string.curriculum_row_resources_count,
                        result,
                        lecture.numSupplementaryAssets)
                }

                result
            }
            LectureType.QUIZ -> {
                // The label comes from the subtype, with plain quiz as the fallback for any other
                // or missing subtype.
                val quizTitle: String = when (lecture.subType) {
                    LectureSubType.CODING_EXERCISE -> stringResource(R.string.coding_exercise)
                    LectureSubType.PRACTICE_TEST -> stringResource(R.string.practice_test)
                    else -> stringResource(R.string.quiz)
                }

                // Context info is appended only when it is non-blank; null and blank both leave
                // the label alone.
                lecture.contextInfo?.let {
                    if (it.isNotBlank()) {
                        stringResource(R.string.curriculum_row_quiz, quizTitle, it)
                    } else {
                        quizTitle
                    }
                }?: quizTitle
            }
            // Practice items always show the same fixed label with no extra details.
            LectureType.PRACTICE -> {
                stringResource(R.string.assignment)
            }
            else -> ""
        }

        Text(
            text = curriculumRowText,
            modifier = Modifier.alpha(alpha),
            color = AppTheme.colors.clickableTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
    }
}

/**
 * Caption marker drawn at the info line's icon size with a small gap before the text.
 */
@Composable
private fun ClosedCaptionIcon(
    modifier: Modifier
) {
    LayerListImage(
        modifier = modifier
            .size(dimensionResource(R.dimen.common_side_padding_24))
            .padding(end = dimensionResource(R.dimen.common_side_padding_4)),
        drawableId = com.veltaren.android.ufg.R.drawable.closed_caption,
        false
    )
}

/**
 * Playable means not a chapter and either connected or downloaded. For example, offline and
 * downloaded gives true, offline and not downloaded gives false, and a chapter gives false
 * whatever the connectivity.
 */
fun Lecture.isLecturePlayable(
    connectivityState: State<Connectivity>
): Boolean {
    // The second clause is reached only when the first is false, so its not-connected check is
    // implied and only isDownloaded decides it.
    return (
        !isChapter && connectivityState.value.isConnected() ||
        (!isChapter && !connectivityState.value.isConnected() && isDownloaded)
    )
}
