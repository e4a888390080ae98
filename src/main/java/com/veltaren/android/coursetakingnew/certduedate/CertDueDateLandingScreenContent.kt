/*
 * Wraps CertDueDateLandingScreen in a class that implements the composable function type. It holds
 * the screen's arguments so the screen can be passed around and invoked later as plain composable
 * content, for example as bottom sheet content. Each invocation forwards the stored values
 * unchanged.
 */
package com.veltaren.android.coursetakingnew.certduedate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.CourseTakingViewModel

class CertDueDateLandingScreenContent(
    private val modifier: Modifier,
    private val routeNavigator: CourseTakingRouteNavigator,
    private val courseTakingViewModel: CourseTakingViewModel,
    private val closeBottomSheet:()-> Unit,
    private val showSnackbar:(String)-> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CertDueDateLandingScreen(
            modifier = modifier,
            routeNavigator = routeNavigator,
            courseTakingViewModel = courseTakingViewModel,
            closeBottomSheet = closeBottomSheet,
            showSnackbar = showSnackbar
        )
    }
}
