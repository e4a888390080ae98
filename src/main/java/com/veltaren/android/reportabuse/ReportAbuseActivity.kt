/*
 * Hosts the abuse-report flow for signed-in users only; anonymous users are sent to login, and the
 * screen closes before any fragment is touched. The id and type of the reported object arrive as
 * intent extras set by createIntent. On first creation they are copied into the arguments of a new
 * ReportAbuseFragment. Whether that form is freshly added or restored, its sent-report listener is
 * wired to swap in the confirmation fragment.
 */
package com.veltaren.android.reportabuse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import io.reactivex.functions.Consumer

class ReportAbuseActivity : UserBoundActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_report_abuse)
        if (user.isAnonymous) {
            // A user who is not signed in is sent to the login, and this screen closes.
            appNavigator.navigateToLogin(this, false)
            finish()
            return
        }

        // Only on first creation: after recreation the fragment manager restores the existing
        // form, and adding again would place a second copy in the container.
        if (savedInstanceState == null) {
            setupToolbar(true, true, true)

            // Missing extras read as 0 for both id and type.
            val relatedObjectId = intent.getLongExtra(KEY_RELATED_OBJECT_ID, 0L)
            val relatedObjectType = intent.getIntExtra(KEY_RELATED_OBJECT_TYPE, 0)

            val fragmentManager = supportFragmentManager
            fragmentManager.commit {
                add(
                    R.id.fragmentContainer,
                    ReportAbuseFragment().apply {
                        arguments = bundleOf(
                            KEY_RELATED_OBJECT_ID to relatedObjectId,
                            KEY_RELATED_OBJECT_TYPE to relatedObjectType
                        )
                    },
                    null
                )
            }
            // Runs the add at once, so findFragmentById below finds the new form within this same
            // onCreate.
            fragmentManager.executePendingTransactions()
        }
        // The form (added above or restored) hands a sent report to the confirmation.
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? ReportAbuseFragment)?.reportSentListener =
            Consumer { showConfirmation() }
    }

    /** The thanks replace the form; its OK leaves the screen. */
    private fun showConfirmation() {
        supportFragmentManager.commit { replace(R.id.fragmentContainer, ReportAbuseConfirmationFragment()) }
    }

    companion object {
        fun createIntent(context: Context, relatedObjectId: Long, relatedObjectType: Int): Intent {
            val intent = Intent(context, ReportAbuseActivity::class.java)
            intent.putExtra(KEY_RELATED_OBJECT_ID, relatedObjectId)
            intent.putExtra(KEY_RELATED_OBJECT_TYPE, relatedObjectType)
            return intent
        }
    }
}
