/*
 * Serves as the main screen for the organization variant. It picks its bottom tab list from the
 * featured-screen flag, and it answers navigator and listener callbacks by swapping fragments
 * through showFragment or by starting other activities. On a fresh start, onCreate passes any
 * launch URI to the shared DeeplinkHelper. It then builds the custom-tab helper, binds it to the
 * lifecycle and may show a one-time learning streak celebration sheet. Each onResume checks
 * whether the device is rooted and, unless a secure preference allows it, shows a dialog that can
 * only be closed by logging out.
 */
package com.veltaren.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import com.scottyab.rootbeer.RootBeer
import com.veltaren.android.activity.MainActivity
import com.veltaren.android.activity.StudentNavItem
import com.veltaren.android.activity.clp.ClpSeeAllActivity
import com.veltaren.android.analytics.eventtracking.events.LearningPathSelectEvent
import com.veltaren.android.analytics.eventtracking.eventsV2.learningcelebrationmodal.CelebrationCounterState
import com.veltaren.android.analytics.eventtracking.eventsV2.learningcelebrationmodal.LearningCelebrationModalPresented
import com.veltaren.android.badging.LearningPathNavigator
import com.veltaren.android.learningpath.group.fragment.LearningPathType
import com.veltaren.android.core.extensions.putEnum
import com.veltaren.android.core.util.Clock
import com.veltaren.android.core.util.RemoteConfigUtil
import com.veltaren.android.course.CourseForwardingActivity
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.data.model.CoursePortion
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.data.model.LearningPathFolder
import com.veltaren.android.data.model.LearningPathResource
import com.veltaren.android.discover.fragment.B2BCustomCategoryListFragment
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.featured.CourseNavigator
import com.veltaren.android.helper.B2BCoursePortionNavigator
import com.veltaren.android.helper.B2BCustomTabsHelper
import com.veltaren.android.interfaces.LaunchParametersConfiguration
import com.veltaren.android.learningpath.details.LearningPathDetailsNavigator
import com.veltaren.android.learningpath.details.editors.LearningPathEditorsFragment
import com.veltaren.android.learningpath.details.fragment.LearningPathDetailsFragment
import com.veltaren.android.learningpath.group.LearningPathGroupsNavigator
import com.veltaren.android.learningpath.group.fragment.LearningPathGroupsFragment
import com.veltaren.android.learningpath.group.fragment.LearningPathsFragment
import com.veltaren.android.mycourses.AbstractMyCoursesFragment
import com.veltaren.android.mycourses.B2bMyCoursesFragment
import com.veltaren.android.mycourses.MyCoursesMode
import com.veltaren.android.navigation.Navigation
import com.veltaren.android.navigation.routes.navigateToWebView
import com.veltaren.android.search.B2BZeroStateNavigator
import com.veltaren.android.student.discover.browse.ErrorListener
import com.veltaren.android.student.discover.browse.InstructorProfileClickListener
import com.veltaren.android.student.learninggoal.LearningGoalActivity
import com.veltaren.android.student.learningstreaks.LearningStreakBottomSheetFragment
import com.veltaren.android.student.learningstreaks.LearningStreaksPrompt
import com.veltaren.android.student.occupationdata.OccupationDataActivity
import com.veltaren.android.util.DeeplinkHelper
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements the navigator and listener interfaces so that their callbacks are handled here,
 * either by fragment swaps within this activity or by launching other activities.
 */
class B2BMainActivity :
    MainActivity(),
    InstructorProfileClickListener,
    ErrorListener,
    LearningPathNavigator,
    LearningPathGroupsNavigator,
    LearningPathDetailsNavigator,
    B2BZeroStateNavigator {

    /**
     * Not injected: onCreate builds it from this activity and its intent, so reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var customTabsHelper: B2BCustomTabsHelper

    @Inject
    lateinit var launchParametersConfiguration: LaunchParametersConfiguration

    @Inject
    lateinit var b2BDataManager: B2BDataManager

    @Inject
    lateinit var coursePortionNavigator: B2BCoursePortionNavigator

    @Inject
    lateinit var courseNavigator: CourseNavigator

    @Inject
    lateinit var learningStreaksPrompt: LearningStreaksPrompt

    @Inject
    lateinit var remoteConfigUtil: RemoteConfigUtil

    /**
     * Holds the rooted-device dialog last shown, so the next onResume can dismiss it before
     * building a new one instead of stacking dialogs.
     */
    private var rootedDialog: MaterialDialog? = null

    /**
     * Chosen once, when the activity is constructed, from the current featured-screen assignment;
     * a later change to the flag has no effect until the activity is recreated.
     */
    override val featuredNavItems: Array<StudentNavItem> =
        if (Variables.currentAssignments.isB2BFeaturedScreenEnabled) {
            // Listed in the order of each item's getTabPosition(): the bar makes one tab per entry, in order.
            arrayOf(
                B2BStudentNavItem.FEATURED,
                B2BStudentNavItem.SEARCH,
                B2BStudentNavItem.MY_COURSES,
                B2BStudentNavItem.ACCOUNT
            )
        } else {
            // Without the featured screen the bar has three tabs and opens with My courses first.
            arrayOf(
                B2BStudentNavItem.MY_COURSES,
                B2BStudentNavItem.SEARCH,
                B2BStudentNavItem.ACCOUNT
            )
        }

    /**
     * Empty, so this activity supplies no tabs for the empty state.
     */
    override val emptyNavItems: Array<StudentNavItem> = arrayOf()

    /**
     * Null exactly when the FEATURED tab is left out of featuredNavItems, so the two stay
     * consistent.
     */
    override val featuredNavItem =
        if (Variables.currentAssignments.isB2BFeaturedScreenEnabled) B2BStudentNavItem.FEATURED else null
    // The discover tab is the search tab (B2BStudentNavItem.SEARCH is titled tab_discover).
    override val discoverNavItem = B2BStudentNavItem.SEARCH
    override val myCoursesNavItem = B2BStudentNavItem.MY_COURSES
    override val searchNavItem = B2BStudentNavItem.SEARCH

    override fun onCourseCategoryClick(category: CourseCategory) {
        openCourseCategory(category)
    }

    /**
     * With the featured screen on, the base class handles the requested mode.
     */
    override fun showMyCourses(myCoursesMode: MyCoursesMode) {
        if (Variables.currentAssignments.isB2BFeaturedScreenEnabled) {
            super.showMyCourses(myCoursesMode)
        } else {
            // With the featured screen off, the requested mode is ignored and PURCHASED is always
            // selected.
            selectMyCourses(MyCoursesMode.PURCHASED)
        }
    }

    /**
     * Going back does not pop the back stack; it shows the enrolled learning paths list instead.
     */
    override fun navigateBack() {
        showFragment(LearningPathsFragment.newInstance(LearningPathType.ENROLLED))
    }

    override fun openLearningPaths() {
        showFragment(LearningPathGroupsFragment())
    }

    override fun openCustomCategories() {
        showFragment(B2BCustomCategoryListFragment())
    }

    override fun openFolder(learningPathFolder: LearningPathFolder) {
        // Passes the folder id, its title and the text of its first description; when the folder
        // has no descriptions, that argument is null.
        showFragment(
            LearningPathsFragment.newInstance(
                LearningPathType.ORGANIZED,
                learningPathFolder.id,
                learningPathFolder.title,
                learningPathFolder.descriptions.firstOrNull()?.text
            )
        )
    }

    override fun openEditedPaths() {
        showFragment(LearningPathsFragment.newInstance(LearningPathType.MINE))
    }

    override fun openAllPaths() {
        // Uses the factory defaults, with no type or folder given.
        showFragment(LearningPathsFragment.newInstance())
    }

    override fun openLearningGoal(entryOrigin: String?) {
        // Both the experiment flag and the remote config key must be true; if either is false,
        // nothing opens and the call does nothing.
        if (Experiments.currentAndroidSet().learningGoalEnabled) {
            if (remoteConfigUtil.remoteConfig.getBoolean("LEARNING_GOAL_ENABLED")) {
                startActivity(
                    LearningGoalActivity.createIntent(
                        this@B2BMainActivity,
                        entryOrigin,
                        false
                    )
                )
            }
        }
    }

    override fun openLearningGoalOrOccupation() {
        if (Experiments.currentAndroidSet().learningGoalEnabled) {
            // Uses the same two gates as openLearningGoal, but passes no entry origin and true as
            // the last argument.
            if (remoteConfigUtil.remoteConfig.getBoolean("LEARNING_GOAL_ENABLED")) {
                startActivity(
                    LearningGoalActivity.createIntent(
                        this@B2BMainActivity,
                        null,
                        true
                    )
                )
                // Returning here keeps the occupation screen from also opening after the learning
                // goal screen.
                return
            }
        }
        // Reached when either gate is false.
        startActivity(Intent(this@B2BMainActivity, OccupationDataActivity::class.java))
    }

    override fun openCourse(course: Course) {
        courseNavigator.openCourseTaking(course.id)
    }

    override fun openCoursePortion(learningPathId: Long, coursePortion: CoursePortion) {
        // Passes no fourth argument and the fixed source string "learningPath".
        coursePortionNavigator.startCoursePortion(
            this,
            coursePortion,
            learningPathId,
            null,
            "learningPath"
        )
    }

    override fun navigateToPath(learningPathId: Long) {
        // The selection is tracked before the details fragment is shown.
        EventTracker.track(LearningPathSelectEvent(learningPathId))
        val fragment = LearningPathDetailsFragment()
        fragment.arguments = Bundle().apply {
            // The details fragment reads this key; the editors screen below uses the different
            // spelling "learningPathId", so each key must match its own fragment.
            putLong("LEARNING_PATH_ID", learningPathId)
        }
        showFragment(fragment)
    }

    override fun openWebResource(url: String) {
        Navigation.navigateToWebView(this, url, R.string.resource)
    }

    override fun openLearningPathResource(resource: LearningPathResource) {
        // A resource without a URL is ignored; the URL is trimmed before it is parsed.
        resource.url?.let { url ->
            val link = url.trim()
            // Falls back to the in-app web view when no custom tab can be opened
            customTabsHelper.launch(Uri.parse(link), null) {
                Navigation.navigateToWebView(this@B2BMainActivity, link, R.string.resource)
            }
        }
    }

    override fun createMyCoursesFragment(): AbstractMyCoursesFragment<*, *> {
        val fragment = B2bMyCoursesFragment()
        fragment.arguments = Bundle().apply {
            // Passes the mode held by the base activity and an empty search term, so the list
            // opens unfiltered.
            putEnum("mode", mode)
            putString("arg_search_term", "")
        }
        return fragment
    }

    override fun onInstructorProfileClicked(instructor: Instructor) {
        // The second argument is always -1L here.
        ClpSeeAllActivity.startInstructorCourses(this, instructor.id, -1L, instructor.url, instructor.title)
    }

    override fun openLearningPathEditors(learningPathId: Long) {
        val fragment = LearningPathEditorsFragment()
        fragment.arguments = Bundle().apply {
            putLong("learningPathId", learningPathId)
        }
        showFragment(fragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            10003 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val courseId = data.getLongExtra("enrolled_course_id", -1L)
                    // -1L is the default when the extra is missing, so a result without a course
                    // id opens nothing.
                    if (courseId != -1L) {
                        startActivity(CourseForwardingActivity.createCourseIntent(this, courseId, true))
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on a fresh start, so recreation, such as after rotation, does not handle the
        // launch link again.
        if (savedInstanceState == null) {
            val deeplinkHelper: DeeplinkHelper = DeeplinkHelper.getInstance()
            launchParametersConfiguration.launchUri()?.let { uri: Uri ->
                deeplinkHelper.deeplinkDetected = true
                deeplinkHelper.appPreferences.isStudentMode = true
                deeplinkHelper.handleUri(this, uri)
            }
            // The helper is a shared instance, so this flag may also be true from an earlier
            // detection, not only from the launch URI above.
            if (deeplinkHelper.deeplinkDetected) {
                onDeeplinkHandled()
            }
        }

        customTabsHelper = B2BCustomTabsHelper(this, intent)

        // Registering as an observer lets the helper follow this activity's lifecycle events.
        lifecycle.addObserver(customTabsHelper)

        // The celebration sheet is shown once, between day 8 and day 15 after the streak was first seen
        if (learningStreaksPrompt.isStreakActive(false)) {
            val preferences = learningStreaksPrompt.securePreferences
            if (!preferences.getBoolean("learning_streak_popup_shown", false)) {
                val firstSeenTime = preferences.getLong("learning_streak_first_seen_time")
                // toDays truncates toward zero. For example, 8 days and 23 hours gives 8, which is
                // inside the window; 15 days and 20 hours gives 15, which is still inside.
                val daysSinceFirstSeen = TimeUnit.MILLISECONDS.toDays(Clock.now() - firstSeenTime).toInt()
                if (daysSinceFirstSeen in 8..15) {
                    // The flag is stored before the visibility check, so the sheet counts as shown
                    // even when a visible copy blocks a new one.
                    preferences.putBoolean("learning_streak_popup_shown", true)
                    LearningStreaksPrompt.trackCounterUpdate(CelebrationCounterState.CounterCompleted)
                    val fragment = supportFragmentManager.findFragmentByTag("tag_learning_streak_bottom_sheet_fragment")
                    // A new sheet is shown when no fragment has the tag or when the tagged one is
                    // not visible.
                    if (fragment?.isVisible != true) {
                        EventTracker.track(LearningCelebrationModalPresented(daysSinceFirstSeen))
                        LearningStreakBottomSheetFragment()
                            .show(supportFragmentManager, "tag_learning_streak_bottom_sheet_fragment")
                    }
                } else if (daysSinceFirstSeen > 15) {
                    // Past day 15 the sheet is never shown; the prompt is queried again with true
                    // instead.
                    learningStreaksPrompt.isStreakActive(true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the app shows the dialog again.
        if (b2BDataManager.rootBeer.isRooted()) {
            // The secure preference "ufb_enabled_on_rooted" must be true to skip the dialog.
            if (!b2BDataManager.securePreferences.getBoolean("ufb_enabled_on_rooted", false)) {
                rootedDialog?.dismiss()
                val dialog = MaterialDialog(this)
                dialog.title(R.string.warning)
                dialog.message(R.string.b2b_rooted_force_logout)
                // With cancel and outside touches disabled, OK is the only way to close the
                // dialog, and it logs the user out.
                dialog.positiveButton(R.string.ok) {
                    forceLogout()
                }
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                rootedDialog = dialog
            }
        }
    }

}
