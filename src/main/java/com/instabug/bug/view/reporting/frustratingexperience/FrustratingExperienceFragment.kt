/*
 * A reporting screen that reuses the base reporting fragment's layout and flow. It changes only
 * the text it shows: its own localized title, comment hint and accessibility descriptions for the
 * close and send buttons. It hides the attachments button and gets its presenter from the bug
 * service locator.
 */
package com.instabug.bug.view.reporting.frustratingexperience

import android.os.Bundle
import android.view.View
import com.instabug.bug.R
import com.instabug.bug.di.BugServiceLocator
import com.instabug.bug.view.reporting.ReportingFragment
import com.instabug.bug.view.reporting.ReportingPresenter

class FrustratingExperienceFragment : ReportingFragment() {
    companion object

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // This runs after the base class has set up the views, so this screen offers no way to add
        // attachments.
        attachmentsButton.visibility = View.GONE
    }

    override fun getDefaultTitle(): String = getLocalizedString(R.string.frustrating_experience_header)

    override fun getDefaultCommentHint(): String = getLocalizedString(R.string.IBGFrustratingExperienceHint)

    override fun closeButtonContentDescriptionRes(): Int = R.string.ibg_core_ic_close_frustrating_experience_content_description

    override fun sendButtonContentDescriptionRes(): Int = R.string.ibg_frustrating_experience_send_content_description

    override fun createPresenter(): ReportingPresenter = BugServiceLocator.createReportingPresenter(this)
}
