package com.veltaren.android.viewmodel

import android.content.Intent
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import com.veltaren.android.account.AccountOptionsActivity
import com.veltaren.android.account.AccountOptionsSelector
import com.veltaren.android.account.SubscriptionManagementFragment
import com.veltaren.android.activity.MainActivity
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.core.util.RemoteConfigUtil
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.model.User
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.interfaces.AccountConfiguration
import com.veltaren.android.learningreminders.LearningRemindersActivity
import com.veltaren.android.learningremindersredesign.LearningRemindersNewActivity
import com.veltaren.android.navigation.Navigation
import com.veltaren.android.navigation.routes.navigateToTextView
import com.veltaren.android.navigation.routes.navigateToSupport
import com.veltaren.android.navigation.routes.navigateToWebView
import com.veltaren.android.student.account.AccountNavigator
import com.veltaren.android.ufg.R
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Account tab: shows the signed-in user's fields and runs the actions the account screen's rows
 * call. Actions that need a signed-in user send [ForwardToAuth] instead while nobody is signed in.
 */
class AccountViewModel @Inject constructor(
    val securePreferences: SecurePreferences,
    val analytics: BaseAnalytics,
    private val accountNavigator: AccountNavigator,
    private val accountConfiguration: AccountConfiguration
) : RxViewModel<AccountViewModelEvent>() {

    /** Same store as [securePreferences], under the name the long-click handler reads. */
    val preferences: SecurePreferences
        get() = securePreferences

    /** The remote settings the account rows read (language preference, the internal testers). */
    val remoteConfigProvider = RemoteConfigUtil()

    /** What the account screen offers the signed-in user. */
    val userState = AccountUserState(this)

    val title = ObservableField<String>()
    val hasInstructorIntent = ObservableBoolean(false)
    val displayName = ObservableField<String>()
    val becomeInstructorEnabled = ObservableBoolean(false)
    val subscriptionVisible = ObservableBoolean(false)

    /**
     * Setting the user refreshes every field read from it and tells the binding the whole object
     * changed.
     */
    var user: User? = null
        set(value) {
            field = value
            displayName.set(value?.title)
            subscriptionVisible.set(value?.hasSubscriptions == true)
            notifyChange()
        }

    val isLoggedIn: Boolean
        get() = user?.isAnonymous == false

    /** The about row's title (the binding sets the about row's title from it), as the flavour names it. */
    val instructorTitleText: String
        get() = context.getString(accountConfiguration.aboutAppTitleResourceId())

    val showDiagnostics: Boolean
        get() = isLoggedIn

    val showAvatar: Boolean
        get() = isLoggedIn

    val events: Flowable<AccountViewModelEvent>
        get() = observedFlowable

    /**
     * Called once the fragment has bound the user: the instructor button follows the user's
     * instructor intent.
     */
    fun initialize() {
        becomeInstructorEnabled.set(hasInstructorIntent.get())
        subscriptionVisible.set(user?.hasSubscriptions == true)
    }

    private val mainActivity: MainActivity?
        get() = (lifecycleOwner as? Fragment)?.activity as? MainActivity

    private fun openOptions(selector: AccountOptionsSelector) {
        val activity = mainActivity ?: return
        activity.startActivity(AccountOptionsActivity.createIntent(activity, selector))
    }

    /** Runs an account section's opening on the main screen, or asks for sign-in first. */
    private fun openAccountSection(open: (MainActivity) -> Unit) {
        if (!isLoggedIn) {
            emit(ForwardToAuth)
            return
        }
        mainActivity?.let(open)
    }

    /** The user's account pages on the organisation's site, in the app's web view. */
    private fun openAccountPage(url: String?, titleRes: Int) = openAccountSection { activity ->
        url?.let { Navigation.navigateToWebView(activity, it, titleRes) }
    }

    /** The support request form, or the help site when [showRequestForm] is false. */
    private fun openSupport(showRequestForm: Boolean) = openAccountSection { activity ->
        Navigation.navigateToSupport(activity, showRequestForm, user?.id)
    }

    fun onClickChangeEnvironment(view: View) {
        emit(ShowEventDebuggerDialog)
    }

    fun onClickToggle(view: View) {
        emit(ShowEventDebuggerDialog)
    }

    fun navigateDownloadOptions(view: View) = openOptions(AccountOptionsSelector.DOWNLOAD_OPTIONS_FRAGMENT)

    fun navigatePlaybackOptions(view: View) = openOptions(AccountOptionsSelector.PLAYBACK_OPTIONS_FRAGMENT)

    fun openLanguageSettings() {
        // The row marks the language selector as reached from the account screen, not preferences.
        accountNavigator.openLanguageSettings(false)
    }

    fun navigateEditCareerGoal() {
        securePreferences.putBoolean("key_clicked_lgc", true)
        notifyChange()
        openAccountSection { it.openLearningGoalOrOccupation() }
    }

    fun navigateToAccountSecurity(view: View) =
        openAccountPage(accountConfiguration.accountSecurityUrl(), R.string.account_security)

    fun navigateToManageSubscription() = openAccountSection { it.showFragment(SubscriptionManagementFragment()) }

    fun gotToEmailNotification(view: View) =
        openAccountPage(accountConfiguration.notificationEditUrl(), R.string.email_notifications)

    /** A user in the merged learning-reminder experiment gets the new reminders screen. */
    fun navigateLearningReminders(view: View) = openAccountSection {
        val screen = if (Experiments.currentAndroidSet().enableMergedLearningReminderExperience) LearningRemindersNewActivity::class.java
            else LearningRemindersActivity::class.java
        it.startActivity(Intent(it, screen))
    }

    fun navigateAboutUdemy(view: View) = openOptions(AccountOptionsSelector.ABOUT_UDEMY_FRAGMENT)

    fun onClickedSupport() = openSupport(false)

    /** Closing an account is the organization's to do: a text page says so. */
    fun navigateTermination() = openAccountSection { activity ->
        Navigation.navigateToTextView(activity, R.string.account_termination, R.string.account_termination_message)
    }

    fun onClickedContactUs() = openSupport(true)

    fun shareUdemy() {
        val activity = mainActivity ?: return
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TEXT, context.getString(R.string.app_name))
        activity.startActivity(android.content.Intent.createChooser(intent, null))
    }

    fun goToStatusActivity() = openOptions(AccountOptionsSelector.DIAGNOSTICS_INFO_FRAGMENT)

    /**
     * A signed-in user is asked to confirm the logout; nobody signed in is sent to sign-in.
     */
    fun onClickSignOut() {
        val activity = mainActivity
        if (!isLoggedIn || activity == null) {
            emit(ForwardToAuth)
        } else {
            appNavigator.askLogout(activity)
        }
    }

    /**
     * Confirmation of the environment dialog: stores the chosen environment and its two entered
     * values.
     */
    fun onDialogConfirmed(environment: String, first: String, second: String) {
        securePreferences.putString("environment", environment)
        securePreferences.putString("environment_first", first)
        securePreferences.putString("environment_second", second)
        notifyChange()
    }
}
