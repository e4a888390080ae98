/*
 * Runs a two-step business login: onResume puts a first-step fragment in the container and
 * subscribes to the data manager's organization stream. Each emitted organization picks the next
 * step: an email login fragment, SSO in a custom tab or browser, or a dialog that lets the user
 * choose. Each emission also points the host interceptor at the organization's stored endpoint.
 * The subscription lives only between onResume and onPause. The toolbar and system back both go
 * through handleBackPress, which pops steps or finishes the activity.
 */
package com.veltaren.android

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.analytics.B2BAnalytics
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.commonui.activity.BaseActivity
import com.veltaren.android.commonui.extensions.setWindowSecure
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.commonui.util.ReusableDialogs
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.fragment.B2BEmailLoginFragment
import com.veltaren.android.fragment.B2BLoginFragment
import com.veltaren.android.helper.B2BCustomTabsHelper
import com.veltaren.android.model.B2BOrganization
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.android.navigation.Navigation
import com.veltaren.android.navigation.routes.navigateToSupport
import com.veltaren.android.ufg.R
import com.veltaren.android.util.Utils
import io.reactivex.disposables.CompositeDisposable
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

class B2BLoginActivity : BaseActivity() {

    @Inject
    lateinit var customTabsHelper: B2BCustomTabsHelper
    @Inject
    lateinit var appNavigator: AppNavigator
    @Inject
    lateinit var dataManager: B2BDataManager
    @Inject
    lateinit var analytics: B2BAnalytics
    @Inject
    lateinit var baseAnalytics: BaseAnalytics
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ufb_login)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // The injected helper is replaced by one built from this activity and its launch intent,
        // and registered as a lifecycle observer so it receives this activity's lifecycle events.
        customTabsHelper = B2BCustomTabsHelper(this, intent)
        lifecycle.addObserver(customTabsHelper)

        setupToolbar(false, true, true)
        setWindowSecure()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only when a step was popped; otherwise handleBackPress has already called
        // finish and the item falls through to super.
        if (handleBackPress()) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // super is never called, so handleBackPress alone decides between popping a step and
        // finishing.
        handleBackPress()
    }

    override fun onResume() {
        super.onResume()

        // Phones are locked to portrait on each resume; tablets keep their current orientation.
        if (!Device.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Subscribed anew on each resume and cleared in onPause, so emissions are handled only
        // while the activity is in the foreground.
        compositeDisposable.add(dataManager.organizationStream
            .subscribeOn(RxSchedulers.uiDefault)
            .subscribe { organization: B2BOrganization ->
                if (!organization.isSsoEnabled) {
                    // The title may be null; showEmailLoginStep then shows an error dialog instead
                    // of navigating.
                    showEmailLoginStep(organization.title)
                } else if (organization.isShouldForceSso) {
                    openSsoLogin()
                } else {
                    MaterialDialog(this, MaterialDialog.DEFAULT_BEHAVIOR).show {
                        title(R.string.ufb_hybrid_login_dialog_title)
                        message(R.string.ufb_hybrid_login_dialog_message)
                        positiveButton(R.string.ufb_hybrid_login_dialog_sso_option) {
                            openSsoLogin()
                        }
                        negativeButton(R.string.ufb_hybrid_login_dialog_email_option) {
                            showEmailLoginStep(organization.title)
                        }
                    }
                }

                // Point API requests at the organization's endpoint
                dataManager.securePreferences.getString("ufb_organization_endpoint")?.let {
                    val httpUrl = "$it/api-2.0/".toHttpUrl()
                    with(dataManager.hostSelectionInterceptor) {
                        scheme = httpUrl.scheme
                        host = httpUrl.host
                    }
                }
            }
        )

        // The first step is added only when the back stack is empty, so a repeated resume does not
        // stack duplicates. Because it goes on the back stack, the count is 1 while it is showing.
        if (supportFragmentManager.backStackEntryCount == 0) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val fragment = B2BLoginFragment()
            fragmentTransaction.replace(R.id.login_container, fragment, "ufb_login_first_step_tag")
            fragmentTransaction.addToBackStack("ufb_login_first_step_tag")
            fragmentTransaction.commit()
        }
    }

    override fun onPause() {
        super.onPause()
        // clear rather than dispose leaves the container usable for the next onResume.
        compositeDisposable.clear()
    }

    fun handleBackPress(): Boolean {
        // A count above 1 means a later step sits above the first one. With the email step
        // showing, the count is 2: it is popped to 1 and true is returned. At 1, the activity
        // finishes and false is returned.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()

            // applyNetworkEndpoint(true) runs only when the first-step fragment is present after
            // the pop.
            if (supportFragmentManager.findFragmentByTag("ufb_login_first_step_tag") != null) {
                dataManager.applyNetworkEndpoint(true)
            }

            Utils.hideKeyboard(this, currentFocus)
            return true
        }

        finish()
        return false
    }

    fun showEmailLoginStep(ufbOrganizationTitle: String?) {
        // A null title stops here after the error dialog, with no fragment change.
        if (ufbOrganizationTitle == null) {
            MaterialDialog(this, MaterialDialog.DEFAULT_BEHAVIOR).show {
                title(R.string.error)
                message(R.string.ufb_email_login_error)
                positiveButton(R.string.ok)
            }
            return
        }

        val fragment = B2BEmailLoginFragment()
        val argumentsBundle = Bundle()
        argumentsBundle.putString("ufbOrganizationTitle", ufbOrganizationTitle)
        fragment.arguments = argumentsBundle

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The replace shares the first step's container and is added to the back stack, so back
        // returns to the first step.
        fragmentTransaction.replace(R.id.login_container, fragment, "ufb_login_second_step_tag")
        fragmentTransaction.addToBackStack("ufb_login_second_step_tag")
        fragmentTransaction.commit()
    }

    fun openSsoLogin() {
        // When offline, only a warning is shown; no analytics event is sent and no URL is built.
        if (NetworkStatus.isDisconnected()) {
            MaterialDialog(this, MaterialDialog.DEFAULT_BEHAVIOR).show {
                title(R.string.warning)
                message(R.string.login_problem_text_no_connection)
                positiveButton(R.string.ok)
            }
            return
        }
        baseAnalytics.trackEvent("Sso Login")
        val ssoUrl = dataManager.buildSsoUrl()
        if (ssoUrl != null) {
            val uri = Uri.parse(ssoUrl)
            if (uri != null) {
                // The first lambda only tracks the custom-tab redirect. The second opens the URI
                // through any app that handles ACTION_VIEW.
                customTabsHelper.launch(uri, {
                    analytics.trackEvent("UFB Redirect to SSO Login with Chrome Custom Tabs")
                }, {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // With no handler, the activity stays open and shows a device-settings dialog.
                    // Otherwise it starts the browser and finishes itself.
                    if (intent.resolveActivity(packageManager) == null) {
                        analytics.trackEvent("UFB SSO Login No Default Browser")
                        ReusableDialogs.showDeviceSettingsDialog(
                            this,
                            R.string.ufb_login_no_browser_found_sso
                        )
                    } else {
                        analytics.trackEvent("UFB Redirect to SSO Login")
                        startActivity(intent)
                        finish()
                    }
                })
            }
        } else {
            // A null SSO URL leads to this dialog, whose positive button opens support.
            MaterialDialog(this, MaterialDialog.DEFAULT_BEHAVIOR).show {
                title(R.string.warning)
                message(R.string.b2b_no_sso_url_on_sso_login)
                positiveButton(R.string.contact_support) {
                    Navigation.navigateToSupport(this@B2BLoginActivity, true, null)
                }
                negativeButton(R.string.cancel)
            }
        }
    }

    companion object
}
