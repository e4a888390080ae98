/*
 * Starts the assessment screens from the given activity. A single attempt and the skills
 * assessment open in WebViewActivity, and the full attempt list opens in MyAssessmentsActivity.
 * The base URL is read once from the network configuration when the navigator is built.
 */
package com.veltaren.android.assessment

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.veltaren.android.activity.WebViewActivity
import com.veltaren.android.assessment.myassessments.MyAssessmentsActivity
import com.veltaren.android.graphql.data.AssessmentAttempt
import com.veltaren.android.interfaces.NetworkConfiguration
import javax.inject.Inject

class AssessmentNavigator @Inject constructor(
    internal val activity: FragmentActivity,
    networkConfiguration: NetworkConfiguration
) {
    /**
     * Read only at construction, so a later change to the configuration does not reach this
     * navigator.
     */
    private val baseUrl = networkConfiguration.baseUrl()
    fun openAssessment(assessmentAttempt: AssessmentAttempt) {
        // Opens the landing URL of the attempt's group as it is, with no change to the URL.
        activity.startActivity(
            WebViewActivity.createIntent(
                activity,
                assessmentAttempt.group.urlLanding
            )
        )
    }

    fun openSkillsAssessment() {
        activity.startActivity(
            WebViewActivity.createIntent(
                activity,
                Uri.parse(baseUrl)
                    .buildUpon()
                    .appendEncodedPath("skills-assessment")
                    .build().toString()
            )
        )
    }

    /** Opens the list of all the user's assessment attempts. */
    fun viewAllAssessments() {
        activity.startActivity(Intent(activity, MyAssessmentsActivity::class.java))
    }

    companion object
}
