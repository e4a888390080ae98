package com.veltaren.android.viewmodel

import android.net.Uri
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import com.veltaren.android.account.AccountOptionsActivity
import com.veltaren.android.account.AccountOptionsSelector
import com.veltaren.android.activity.MainActivity
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.core.util.RemoteConfigUtil
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.model.User
import com.veltaren.android.student.account.AccountNavigator
import com.veltaren.android.ufg.R
import com.veltaren.android.util.DeeplinkHelper
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Account tab: shows the signed-in user's fields and runs the actions the account screen's rows
 * call. Actions that need a signed-in user send [ForwardToAuth] instead while nobody is signed in.
 */
class AccountViewModel @Inject constructor(
    val securePreferences: SecurePreferences,
    val analytics: BaseAnalytics,
    private val accountNavigator: AccountNavigator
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

    val instructorTitleText: String
        get() = context.getString(
            if (becomeInstructorEnabled.get()) R.string.switch_to_instructor else R.string.become_an_instructor
        )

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

    /** Opens an account section through the app's deep link handling, or asks for sign-in first. */
    private fun openAccountSection(details: String) {
        if (!isLoggedIn) {
            emit(ForwardToAuth)
            return
        }
        val activity = mainActivity ?: return
        DeeplinkHelper.getInstance().handleUri(activity, Uri.parse("exampleapp://discover?redirect=account&details=$details"))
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
        openAccountSection("career_goal")
    }

    fun navigateToAccountSecurity(view: View) = openAccountSection("account_security")

    fun navigateToManageSubscription() = openAccountSection("manage_subscription")

    fun gotToEmailNotification(view: View) = openAccountSection("email_notifications")

    fun navigateLearningReminders(view: View) = openAccountSection("learning_reminders")

    fun navigateAboutUdemy(view: View) = openOptions(AccountOptionsSelector.ABOUT_UDEMY_FRAGMENT)

    fun onClickedSupport() = openAccountSection("faq")

    fun navigateTermination() = openAccountSection("close_account")

    fun onClickedContactUs() = openAccountSection("contact_us")

    fun shareUdemy() {
        val activity = mainActivity ?: return
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TEXT, context.getString(R.string.app_name))
        activity.startActivity(android.content.Intent.createChooser(intent, null))
    }

    fun goToStatusActivity() = openAccountSection("status")

    /**
     * A signed-in user is asked to confirm the logout; nobody signed in is sent to sign-in.
     */
    fun onClickSignOut() {
        val activity = mainActivity
        if (user == null || activity == null) {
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
