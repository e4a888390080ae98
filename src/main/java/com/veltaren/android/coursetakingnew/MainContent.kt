package com.veltaren.android.coursetakingnew

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The navigation graph's main destination: the course overview with its lecture viewer sheet.
 */
fun mainContent(
    lectureViewState: BottomSheetScaffoldState,
    scaffoldState: ScaffoldState,
    routeNavigator: CourseTakingRouteNavigator,
    activity: NewCourseTakingActivity,
    openLectureViewer: () -> Unit,
    showSnackbar: (String) -> Unit
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    with(activity) {
        CourseTaking(
            courseId = activity.courseId,
            backPressedDispatcher = onBackPressedDispatcher,
            courseTakingViewModel = courseTakingViewModel,
            notesViewModel = notesViewModel,
            discussionsViewModel = discussionsViewModel,
            supportFragmentManager = supportFragmentManager,
            navigator = activity.navigator,
            lectureViewState = lectureViewState,
            openLectureViewer = openLectureViewer,
            routeNavigator = routeNavigator,
            lectureExtrasNavigator = lectureExtrasNavigator,
            orientationState = deviceType,
            pipEnabledState = isInPipMode,
            fullscreenEnabledState = isImmersive.value,
            currentUser = userManager.user,
            appFlavor = appFlavor,
            sharingHelper = sharingHelper,
            snackbarHostState = scaffoldState.snackbarHostState,
            shouldOpenLectureViewerOnLaunch = showPlayerOnLaunch,
            resourcesViewModel = resourcesViewModel,
            showSnackbar = showSnackbar
        )
    }
}
