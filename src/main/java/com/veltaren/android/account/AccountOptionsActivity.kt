/*
 * Hosts one account option screen, chosen by a selector value carried in the launching intent.
 * createIntent stores the selector under a private extra key. onCreate reads that key back, maps
 * the value to a fragment and shows it without a back stack entry, but only on a fresh start.
 * Child screens report their titles through onOptionSelected, and the home button pops nested
 * screens before it leaves the activity.
 */
package com.veltaren.android.account

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.veltaren.android.account.view.AccountOptionsListener
import com.veltaren.android.activity.MainActivity
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.diagnostics.ui.DiagnosticsInfoFragment
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import timber.log.Timber

internal class AccountOptionsActivity : UserBoundActivity(), AccountOptionsListener {

    override fun onOptionSelected(titleRes: Int) {
        supportActionBar?.title = getString(titleRes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_options)

        // don't auto-rotate on phones
        if (!Device.isTablet()) {
            // Phones are locked to portrait, while tablets keep the default orientation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // extract data from extras
        val frag = intent?.extras?.get(DOWNLOAD_OPTIONS_EXTRA)

        // A missing extra is only logged here; on a fresh start the when below then throws,
        // because null matches no selector.
        if (frag == null) {
            val e = IllegalStateException("Account fragment extras must not be null")
            Timber.e(e)
        }

        setupToolbar(true, true, true)

        // This is skipped on recreation because the fragment manager restores the earlier fragment
        // itself, and a new replace would discard it.
        if (savedInstanceState == null) {
            val fragment = when (frag) {
                AccountOptionsSelector.DOWNLOAD_OPTIONS_FRAGMENT -> DownloadOptionFragment()
                AccountOptionsSelector.PLAYBACK_OPTIONS_FRAGMENT -> PlaybackOptionsFragment()
                AccountOptionsSelector.ABOUT_UDEMY_FRAGMENT -> AboutUdemyFragment()
                AccountOptionsSelector.LANGUAGE_PREFERENCE_FRAGMENT -> LanguagePreferenceFragment()
                AccountOptionsSelector.DIAGNOSTICS_INFO_FRAGMENT -> DiagnosticsInfoFragment()
                else -> throw IllegalArgumentException("Unknown download frag: $frag")
            }
            // Passing false keeps the first screen off the back stack, so the home handling below
            // treats it as the root.
            setFragmentVisible(fragment, false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = true
        if (item.itemId == android.R.id.home) {
            // More than one entry means stacked screens remain and the top one can be popped. With
            // one or zero entries, home acts as back, which pops the last stacked screen or
            // finishes the activity.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStackImmediate()
            } else {
                super.onBackPressed()
            }
        } else {
            handled = super.onOptionsItemSelected(item)
        }

        return handled
    }

    /**
     * Replaces whatever fragment_container holds. executePendingTransactions runs the commit at
     * once, so the new fragment is attached when this returns.
     */
    public override fun setFragmentVisible(fragment: Fragment, updateBackstack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment, null)
        if (updateBackstack) transaction.addToBackStack(null)
        transaction.commit()
        supportFragmentManager.executePendingTransactions()
    }

    companion object {
        private const val DOWNLOAD_OPTIONS_EXTRA = "download_options"

        /**
         * onCreate reads the selector back from this extra and matches it against the
         * AccountOptionsSelector values.
         */
        internal fun createIntent(context: MainActivity, selector: AccountOptionsSelector): Intent {
            val intent = Intent(context, AccountOptionsActivity::class.java)
            intent.putExtra(DOWNLOAD_OPTIONS_EXTRA, selector)
            return intent
        }
    }
}
