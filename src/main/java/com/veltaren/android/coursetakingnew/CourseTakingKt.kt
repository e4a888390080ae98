/*
 * Builds the course-taking screen as a bottom-sheet scaffold. The sheet holds the lecture viewer.
 * The body is a scrolling list: a header over a blurred course image, then quick links, progress,
 * course content, optional cert-prep sections and instructor info. On each composition,
 * CourseTaking first calls adjustOrientation to set the activity's requested orientation from the
 * sheet's expanded state. It then decides whether sheet gestures are allowed, and shows or clears
 * an indefinite no-network snackbar. The mini-player height is used both as the sheet's peek
 * height and as bottom padding on the list while the view model's isCoursePlaying state is true.
 */
package com.veltaren.android.coursetakingnew

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.FragmentManager
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import com.veltaren.android.commonui.coil.BlurTransformation
import com.veltaren.android.commonui.compose.tabletWidthConstrainedItem
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.coursetaking.resources.LectureExtrasNavigator
import com.veltaren.android.coursetakingnew.course.CertPrepBadgeClasses
import com.veltaren.android.coursetakingnew.course.CertPrepHeader
import com.veltaren.android.coursetakingnew.course.CourseContent
import com.veltaren.android.coursetakingnew.instructor.InstructorInfo
import com.veltaren.android.coursetakingnew.lectureviewing.LectureViewer
import com.veltaren.android.coursetakingnew.navigation.Navigator
import com.veltaren.android.coursetakingnew.notes.NotesViewModel
import com.veltaren.android.coursetakingnew.overview.OverviewContent
import com.veltaren.android.coursetakingnew.progress.CourseProgress
import com.veltaren.android.coursetakingnew.qa.DiscussionsViewModel
import com.veltaren.android.coursetakingnew.quicklinks.QuickLinks
import com.veltaren.android.coursetakingnew.resources.ResourcesViewModel
import com.veltaren.android.data.model.User
import com.veltaren.android.helper.SharingHelper
import com.veltaren.android.ufg.R
import com.veltaren.android.util.ScreenUtils

/**
 * orientationState is compared with Configuration.ORIENTATION_PORTRAIT, so it carries a
 * Configuration orientation constant. shouldOpenLectureViewerOnLaunch makes the sheet content call
 * openLectureViewer once when it first composes.
 */
@Composable
fun CourseTaking(
    courseId: Long,
    backPressedDispatcher: OnBackPressedDispatcher,
    courseTakingViewModel: CourseTakingViewModel,
    notesViewModel: NotesViewModel,
    discussionsViewModel: DiscussionsViewModel,
    supportFragmentManager: FragmentManager,
    navigator: Navigator,
    lectureViewState: BottomSheetScaffoldState,
    openLectureViewer: () -> Unit,
    routeNavigator: CourseTakingRouteNavigator,
    lectureExtrasNavigator: LectureExtrasNavigator,
    orientationState: Int,
    pipEnabledState: Boolean,
    fullscreenEnabledState: Boolean,
    currentUser: User,
    appFlavor: AppFlavor,
    sharingHelper: SharingHelper,
    snackbarHostState: SnackbarHostState,
    shouldOpenLectureViewerOnLaunch: Boolean,
    resourcesViewModel: ResourcesViewModel,
    showSnackbar: (message: String) -> Unit
) {
    // The state object survives recomposition, but its value is overwritten on every pass below,
    // so it only carries the flag into the scaffold.
    val sheetGesturesEnabled: MutableState<Boolean> = remember { mutableStateOf(true) }
    // The RxJava stream becomes Compose State seeded with currentState(), so the first frame
    // already has a status and each emission recomposes this function.
    val networkStatus = NetworkStatus.latestState.subscribeAsState(NetworkStatus.currentState())

    // adjustOrientation reads the sheet's expanded state during composition, so expanding or
    // collapsing the sheet recomposes and reapplies the orientation.
    adjustOrientation(lectureViewState)
    // Tablets allow dragging unless ScreenUtils.orientationLocked is set. Phones allow it only in
    // portrait. For example, a phone in landscape gets false, and a tablet with the lock set also
    // gets false.
    sheetGesturesEnabled.value =
        (Device.isTablet() && !ScreenUtils.orientationLocked) ||
        (Device.isPhone() && orientationState == Configuration.ORIENTATION_PORTRAIT)

    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the LaunchedEffect coroutine.
    val noNetworkText = stringResource(id = R.string.no_network_connection)
    val dismiss = stringResource(id = com.instabug.all.R.string.instabug_str_dismiss)
    // The effect starts when this branch enters composition and is cancelled when the network
    // returns and the branch leaves. A later disconnect enters the branch again and shows a new
    // snackbar. The else branch dismisses whatever snackbar is current, since an Indefinite one
    // never times out.
    if (!networkStatus.value.isConnected()) {
        LaunchedEffect(Unit) {
            // With SnackbarDuration.Indefinite this call suspends until the snackbar is dismissed,
            // by its action or by the dismiss in the connected branch.
            snackbarHostState.showSnackbar(
                message = noNetworkText,
                actionLabel = dismiss,
                duration = SnackbarDuration.Indefinite
            )
        }
    } else {
        // dismiss duration indefinite
        snackbarHostState.currentSnackbarData?.dismiss()
    }

    // While a course is playing, the collapsed sheet stays visible at mini-player height.
    // Otherwise a 0 dp peek hides it completely.
    val maxkPlayerPadding =
        if (courseTakingViewModel.isCoursePlaying.value) dimensionResource(id = R.dimen.mini_player_height) else 0.dp

    BottomSheetScaffold(
        sheetPeekHeight = maxkPlayerPadding,
        sheetContent = {
            LectureViewer(
                orientationState = orientationState,
                modifier = Modifier.fillMaxSize(),
                lectureViewerState = lectureViewState,
                fullscreenEnabledState = fullscreenEnabledState,
                pipEnabledState = pipEnabledState,
                currentUser = currentUser,
                courseTakingViewModel = courseTakingViewModel,
                notesViewModel = notesViewModel,
                discussionsViewModel = discussionsViewModel,
                resourcesViewModel = resourcesViewModel,
                fragmentManager = supportFragmentManager,
                appFlavor = appFlavor,
                navigator = navigator,
                lectureExtrasNavigator = lectureExtrasNavigator,
                courseTakingRouteNavigator = routeNavigator,
                sharingHelper = sharingHelper,
                showSnackbar = showSnackbar,
                // onOpen
                openLectureViewer = { openLectureViewer() }
            )
            LaunchedEffect(Unit) {
                // Keyed on Unit, this runs only when the sheet content first enters composition.
                // Recompositions therefore do not reopen the viewer after the user closes it.
                if (shouldOpenLectureViewerOnLaunch) {
                    openLectureViewer()
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        scaffoldState = lectureViewState,

        sheetGesturesEnabled = sheetGesturesEnabled.value
    ) {
        // The bottom padding equals the sheet's peek height, so the end of the list is not hidden
        // behind the collapsed mini player.
        Box(
            modifier = (
                if (courseTakingViewModel.isCoursePlaying.value) {
                    Modifier.padding(bottom = dimensionResource(id = R.dimen.mini_player_height))
                } else {
                    Modifier
                }
                ).fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            LazyColumn(modifier = Modifier
                .background(AppTheme.colors.colorBackground)) {
                item {
                    // Only the image is constrained, to all four parent edges with
                    // fillToConstraints. The unconstrained overlay Box sits at the top start and
                    // sets the layout's size, so the image spans the whole header behind it.
                    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                        val (background) = createRefs()
                        val backgroundConstraints: ConstrainScope.() -> Unit = {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        }
                        // The image is requested at its original size with Scale.FILL, then
                        // blurred by BlurTransformation with 25f. Coil's error painter covers a
                        // failed load and its fallback covers a null URL, so the header keeps a
                        // black backdrop in both cases.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(courseTakingViewModel.courseState.value.courseBackgroundUrl)
                                .size(Size.ORIGINAL)
                                .scale(Scale.FILL)
                                .transformations(listOf(BlurTransformation(LocalContext.current, 25f)))
                                .build(),
                            contentDescription = stringResource(R.string.course_thumbnail_content_description),
                            modifier = Modifier
                                .constrainAs(background, backgroundConstraints)
                                .fillMaxSize()
                                .background(colorResource(R.color.black)),
                            error = ColorPainter(colorResource(R.color.black)),
                            fallback = ColorPainter(colorResource(R.color.black)),
                            contentScale = ContentScale.Crop
                        )
                        // This box sits over the blurred image and tints it with
                        // midnight_semitransparent before the app bar and overview are drawn on
                        // top.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.midnight_semitransparent))
                        ) {
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The back arrow goes through the OnBackPressedDispatcher, so any
                                // registered back callbacks handle it the same way as a system
                                // back press.
                                OverviewAppBar(backPressedDispatcher)
                                displayOverview(
                                    courseTakingViewModel = courseTakingViewModel,
                                    openLectureViewer = openLectureViewer,
                                    routeNavigator = routeNavigator
                                )
                            }
                        }
                    }
                }
                // QuickLinks receives appFlavor as well, so what it shows can depend on the
                // flavor.
                item { QuickLinks(viewModel = courseTakingViewModel, routeNavigator = routeNavigator, appFlavor = appFlavor) }
                tabletWidthConstrainedItem {
                    CourseProgress(modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.common_side_padding_16))
                        .fillMaxWidth(), curriculumState = courseTakingViewModel.curriculumState.value)
                }
                tabletWidthConstrainedItem {
                    CourseContent(
                        courseId = courseId,
                        viewModel = courseTakingViewModel,
                        navigator = navigator,
                        routeNavigator = routeNavigator,
                        openLectureViewer = openLectureViewer
                    )
                }
                // The cert-prep header and badge classes are added only in single-badge mode. The
                // header is passed whether cert interest is enabled.
                if (courseTakingViewModel.singleBadgeMode.value) {
                    tabletWidthConstrainedItem { CertPrepHeader(courseTakingViewModel.certInterestState.value.isCertInterestEnabled) }
                    item { CertPrepBadgeClasses(courseTakingViewModel, navigator) }
                }
                // Instructor info is always the last list item, after the optional cert-prep
                // sections.
                tabletWidthConstrainedItem { InstructorInfo(viewModel = courseTakingViewModel, navigator = navigator) }
            }
        }
    }
}

/**
 * Transparent, flat app bar with no title, drawn over the blurred header. Its only control is a
 * back arrow that calls the dispatcher's onBackPressed.
 */
@Composable
fun OverviewAppBar(dispatcher: OnBackPressedDispatcher) {
    TopAppBar(
        title = {},
        backgroundColor = colorResource(id = R.color.transparent),
        elevation = 0.dp,
        navigationIcon = {
            IconButton(onClick = { dispatcher.onBackPressed() }) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(id = R.string.back_Button),
                )
            }
        }
    )
}

/**
 * On a tablet the overview is capped at tablet_content_width, and the parent Column centres it
 * horizontally. On a phone it fills the full width.
 */
@Composable
fun displayOverview(modifier: Modifier = Modifier, courseTakingViewModel: CourseTakingViewModel, openLectureViewer: () -> Unit, routeNavigator: CourseTakingRouteNavigator) {
    Box(
        modifier = if (Device.isTablet()) {
            modifier
                .widthIn(max = dimensionResource(id = R.dimen.tablet_content_width))

        } else {
            modifier
                .fillMaxWidth()
        }
    ) {
        OverviewContent(
            viewModel = courseTakingViewModel,
            openLectureViewer = openLectureViewer,
            routeNavigator = routeNavigator
        )
    }
}

/**
 * Unwraps the ContextWrapper chain from LocalContext until it reaches an Activity, and changes
 * requestedOrientation only on phones. A collapsed sheet forces portrait. An expanded sheet forces
 * landscape when ScreenUtils.orientationLocked is set, and otherwise hands rotation back to the
 * user. Tablets keep whatever orientation was last requested.
 */
@Composable
fun adjustOrientation(state: BottomSheetScaffoldState) {
    val context = LocalContext.current
    var ctx: Context = context
    // Walk up the context wrappers until the hosting activity is found
    do {
        // Reaching a context that is not a ContextWrapper means no Activity was found, and error
        // throws IllegalStateException.
        if (ctx !is ContextWrapper) {
            error("no activity")
        }

        if (ctx is Activity) {
            // Tracing a phone case: with the sheet collapsed the result is PORTRAIT whatever the
            // lock says. With it expanded and locked the result is LANDSCAPE, and with it expanded
            // and unlocked it is USER.
            if (Device.isPhone() && !(state.bottomSheetState.isExpanded)) {
                ctx.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else if (Device.isPhone() && ScreenUtils.orientationLocked) {
                ctx.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else if (Device.isPhone()) {
                ctx.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
            }
            // The loop stops at the first Activity in the chain, so an Activity that wraps another
            // context is never unwrapped further.
            break
        }

        // Step one wrapper inward. A chain that never reaches an Activity ends in the error branch
        // instead of looping forever.
        ctx = ctx.baseContext

    } while (true)
}
