/*
 * Hosts the learning reminder flow in Compose, with one view model shared by every screen.
 * onCreate injects dependencies, locks phones to portrait and starts two fetches. It then builds a
 * scaffold whose bottom sheet layout wraps a NavHost keyed by the route constants below. Every
 * screen receives the same navigator, view model and snackbar callback. Two routes draw nothing:
 * each launches an external activity and pops itself at once, so Back returns to the screen that
 * navigated there.
 */
package com.veltaren.android.learningremindersredesign

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.Settings
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.veltaren.android.commonui.compose.TopRoundedCornerShape
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.student.learninggoal.di.BaseSavedStateViewModelFactory
import com.veltaren.android.di.LearningReminderViewModelFactory
import com.veltaren.android.graphql.LearningReminder
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import dagger.android.AndroidInjection
import kotlinx.coroutines.launch
import javax.inject.Inject

class LearningRemindersNewActivity :
    UserBoundActivity() {

    /**
     * Set by AndroidInjection.inject in onCreate and read only when the viewModels factory first
     * runs.
     */
    @Inject
    lateinit var learningReminderViewModelFactory: LearningReminderViewModelFactory

    /**
     * Route names and argument keys; screens navigate by these strings, so renaming one here
     * breaks any caller that uses the old text.
     */
    companion object {
        const val LEARNING_REMINDERS_MAIN = "main"
        const val ADD_REMINDER = "add_learning_reminder"
        const val EDIT_REMINDER = "edit_learning_reminder"
        const val ADD_CALENDAR_EVENT = "add_calendar"
        const val OPEN_SETTINGS = "open_device_settings"
        /**
         * In the ADD_REMINDER route this key is read with getLong. A missing bundle yields -1L,
         * but a bundle without the key yields 0L, because Bundle.getLong defaults to 0.
         */
        const val ARG_LEARNING_REMINDER_ID = "learning_reminder_id"

        /**
         * Only opens the calendar app's insert form, prefilled with a title and a start time in
         * epoch milliseconds. Nothing is saved unless the user confirms in that app.
         */
        private fun addCalendarEvent(title: String, calendarMillis: Long, context: Context) {
            val intent = Intent(Intent.ACTION_INSERT).apply {
                data = CalendarContract.Events.CONTENT_URI
                putExtra(CalendarContract.Events.TITLE, title)
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarMillis)
            }
            // Only launch when a calendar app can handle the insert
            if (intent.resolveActivity(context.packageManager) != null) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Created lazily on first access, then kept across configuration changes by the
     * ViewModelStore. The injected factory and this activity are passed to the saved-state factory
     * wrapper.
     */
    private val mLearningReminderViewModel: LearningReminderViewModel by viewModels {
        BaseSavedStateViewModelFactory(learningReminderViewModelFactory, this)
    }

    @OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before the view model is first read, because the lazy factory
        // reads learningReminderViewModelFactory, and an uninitialized lateinit throws.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Tablets keep free rotation, which recreates the activity and runs onCreate again.
        if (!Device.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Both fetches run on every onCreate, including recreation after rotation, even though the
        // view model instance survives.
        learningReminderViewModel.fetchRecentMyCourses()
        learningReminderViewModel.fetchLearningReminders()
        setContent {
            val systemUiController = rememberSystemUiController()
            val black = colorResource(id = R.color.black)
            systemUiController.setSystemBarsColor(black)
            // Read during composition with no subscription, so a change made in system settings
            // shows only after this block recomposes or the activity is recreated.
            val notificationsEnabled =
                NotificationManagerCompat.from(this).areNotificationsEnabled()
            val coroutineScope = rememberCoroutineScope()
            val scaffoldState = rememberScaffoldState()

            // Rebuilt on each recomposition of this lambda. Its back action goes through the
            // activity's dispatcher, so the callback registered below can receive it.
            val navigator = LearningReminderRouteNavigator.Builder(onBackPressed = {
                onBackPressedDispatcher.onBackPressed()
            }).build()

            // showSnackbar suspends, so it runs in the composition's scope; callers return at
            // once. SnackbarHostState shows one message at a time and queues later ones.
            val showSnackbar: (String) -> Unit =
                { message ->
                    coroutineScope.launch {
                        scaffoldState.snackbarHostState.showSnackbar(
                            message,
                            duration = SnackbarDuration.Short,
                            actionLabel = null
                        )
                    }
                }

            // With no keys, remember runs this once for the composition's lifetime, so
            // recomposition does not stack further callbacks that each call finish().
            remember {
                onBackPressedDispatcher.addCallback {
                    finish()
                }
            }

            AppTheme {
                Scaffold(
                    scaffoldState = scaffoldState,
                ) { padding ->

                    val modifier = Modifier.padding(padding)

                    // Destinations registered through the bottom sheet navigator render inside
                    // this sheet with rounded top corners. The composable routes below fill the
                    // scaffold content instead.
                    ModalBottomSheetLayout(
                        bottomSheetNavigator = navigator.bottomSheetNavigator,
                        modifier = modifier,
                        sheetShape = TopRoundedCornerShape
                    ) {
                        NavHost(
                            navController = navigator.navController,
                            startDestination = LEARNING_REMINDERS_MAIN
                        ) {
                            // Start destination; the other routes are reached only through the
                            // navigator.
                            composable(LEARNING_REMINDERS_MAIN) {
                                LearningReminderLandingScreen(
                                    modifier = Modifier,
                                    routeNavigator = navigator,
                                    viewModel = learningReminderViewModel,
                                    closeBottomSheet = navigator.closeBottomSheet,
                                    notificationsEnabled = notificationsEnabled,
                                    showSnackbar = showSnackbar
                                )
                            }
                            // With no arguments, currentStep becomes "" and the id becomes -1L.
                            // For example, navigating to the bare route gives the screen step ""
                            // and id -1L.
                            composable(ADD_REMINDER) { backStackEntry ->
                                LearningReminderAddScreen(
                                    modifier = Modifier,
                                    routeNavigator = navigator,
                                    viewModel = learningReminderViewModel,
                                    closeBottomSheet = navigator.closeBottomSheet,
                                    currentStep = backStackEntry.arguments?.getString(
                                        "add_reminder_step"
                                    ) ?: "",
                                    showSnackbar = showSnackbar,
                                    learningReminderId = backStackEntry.arguments?.getLong(
                                        ARG_LEARNING_REMINDER_ID
                                    ) ?: -1L
                                )
                            }
                            // A caller must pass a LearningReminder parcelable under
                            // "learning_reminder"; without it, the !! throws a
                            // NullPointerException.
                            composable(EDIT_REMINDER) { backStackEntry ->
                                LearningReminderEditScreen(
                                    modifier = Modifier,
                                    routeNavigator = navigator,
                                    viewModel = learningReminderViewModel,
                                    closeBottomSheet = navigator.closeBottomSheet,
                                    learningReminder = backStackEntry.arguments?.getParcelable<LearningReminder>(
                                        "learning_reminder"
                                    )!!,
                                    showSnackbar = showSnackbar
                                )
                            }
                            // This destination draws nothing; entering it starts the calendar
                            // insert once and then pops it. A missing time becomes 0L.
                            composable(ADD_CALENDAR_EVENT) { backStackEntry ->
                                LaunchedEffect(Unit) {
                                    // Runs once per entry into this route, because LaunchedEffect
                                    // is keyed on Unit.
                                    addCalendarEvent(
                                        title = backStackEntry.arguments?.getString(
                                            "learning_reminder_title"
                                        ) ?: "",
                                        calendarMillis = backStackEntry.arguments?.getLong(
                                            "calendar_time_in_millis"
                                        ) ?: 0L,
                                        context = this@LearningRemindersNewActivity
                                    )
                                    // Popping right after the launch means that returning from the
                                    // calendar app lands on the previous screen, not on this empty
                                    // route.
                                    navigator.navController.popBackStack()
                                }
                            }
                            // Opens this app's notification settings page, for example after the
                            // landing screen has seen notificationsEnabled as false.
                            composable(OPEN_SETTINGS) {
                                val context = this@LearningRemindersNewActivity
                                LaunchedEffect(Unit) {
                                    context.startActivity(Intent().apply {
                                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                                    })
                                    // Popped the same way as the calendar route, so Back from
                                    // settings returns to the screen that navigated here.
                                    navigator.navController.popBackStack()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Public read access to the lazy delegate. The first read, the fetch call in onCreate, creates
     * the view model after injection has run.
     */
    val learningReminderViewModel: LearningReminderViewModel
        get() = mLearningReminderViewModel

}
