package com.veltaren.android.learningremindersredesign

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.veltaren.android.commonui.compose.RouteNavigator
import com.veltaren.android.commonui.compose.navigateToDeepLink
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

/**
 * [RouteNavigator] implementation for add/update learning reminder
 * @param navController means to navigate to various destinations on navigation graph
 * @param bottomSheetNavigator used for navigating within bottom sheet dialog
 * @param openBottomSheet to open bottom sheet
 * @param closeBottomSheet to close bottom sheet
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
class LearningReminderRouteNavigator private constructor(
    navController: NavHostController,
    bottomSheetNavigator: BottomSheetNavigator,
    openBottomSheet: (String) -> Unit,
    closeBottomSheet: () -> Unit,
) : RouteNavigator(navController, bottomSheetNavigator, openBottomSheet, closeBottomSheet) {
    /**
     * By default the bottom sheet skips its half-expanded state, and back presses do nothing
     * extra.
     */
    class Builder(
        private val skipHalfExpanded: Boolean = true,
        private val onBackPressed: () -> Unit = {}
    ) : RouteNavigator.Builder(skipHalfExpanded, onBackPressed) {

        // The constructor is private, so this is the only way to create the navigator. It builds a
        // base RouteNavigator within composition and reuses its controller, sheet navigator and
        // sheet callbacks.
        @Composable
        override fun build(): LearningReminderRouteNavigator =
            RouteNavigator.Builder(skipHalfExpanded, onBackPressed).build().let {
                LearningReminderRouteNavigator(
                    it.navController,
                    it.bottomSheetNavigator,
                    it.openBottomSheet,
                    it.closeBottomSheet,
                )
            }
    }

    /**
     * Handles navigation to the add learning reminder screen
     * @param reminderId The ID of the selected reminder
     * @param navigationFlow the step of the add reminder flow to open
     */
    fun navigateToAddReminder(
        reminderId: Long,
        navigationFlow: String
    ) {
        // These keys must match the argument names that the add reminder destination reads.
        val bundle = Bundle().apply {
            putString("add_reminder_step", navigationFlow)
            putLong("learning_reminder_id", reminderId)
        }
        // This navigates by deep link URI rather than by route name, passing the bundle as
        // arguments.
        navController.navigateToDeepLink(
            deepLink = "add_learning_reminder",
            args = bundle
        )
    }

    companion object {
        const val defaultIndex = 0
    }
}
