/*
 * Returns a composable lambda that sizes the curriculum sheet from the current screen height. It
 * hands CurriculumView the activity's course-taking view model, the route navigator, and the
 * lecture-viewer and snackbar callbacks captured when the factory was called.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.curriculum.CurriculumView

fun curriculumContent(
    activity: NewCourseTakingActivity,
    openLectureViewer: () -> Unit,
    routeNavigator: CourseTakingRouteNavigator,
    showSnackbar: (String) -> Unit
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    with(navBackStackEntry) {
        // The height comes from LocalConfiguration, so a configuration change such as rotation
        // recomposes with the new value; a height of 800 dp gives a 780 dp sheet.
        val windowHeight = LocalConfiguration.current.screenHeightDp
        // Sheet height is the screen height less 20 dp.
        val modifier =
            Modifier.height((windowHeight - 20).dp)

        CurriculumView(
            modifier = modifier,
            routeNavigator = routeNavigator,
            viewModel = activity.courseTakingViewModel,
            openLectureViewer = openLectureViewer,
            showSnackbar = showSnackbar
        )
    }
}
