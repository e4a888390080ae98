package com.veltaren.android.coursetakingnew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.curriculum.CurriculumView

class CurriculumBottomSheetContent(
    private val activity: NewCourseTakingActivity,
    private val openLectureViewer: () -> Unit,
    private val routeNavigator: CourseTakingRouteNavigator,
    private val showSnackbar: (String) -> Unit
) : Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: ColumnScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        with(navBackStackEntry) {
            // Read on every run, so a configuration change such as rotation produces a new height.
            val windowHeight = LocalConfiguration.current.screenHeightDp
            // Sheet height is the screen height less 20 dp.
            val modifier =
                Modifier.height((windowHeight - 20).dp)

            CurriculumView(
                modifier = modifier,
                routeNavigator = routeNavigator,
                courseTakingViewModel = activity.getCourseTakingViewModel(),
                openLectureViewer = openLectureViewer,
                showSnackbar = showSnackbar
            )
        }
    }
}
