/*
 * Supplies the frustrating-experience type label, title and comment hint, and decides whether this
 * report type is offered. The title and hint come from a custom placeholder for their key. When
 * the view is still reachable, its localized default is passed as the fallback. If the view
 * reference is missing or cleared, an empty string is passed instead.
 */
package com.instabug.bug.view.reporting.frustratingexperience

import com.instabug.bug.extendedbugreport.ExtendedBugReport.ExtendedBugReportMode
import com.instabug.bug.settings.BugSettings
import com.instabug.bug.userConsent.UserConsentPresenter
import com.instabug.bug.view.reporting.ReportingPresenter
import com.instabug.bug.view.reporting.ReportingView
import com.instabug.library.InstabugCustomTextPlaceHolder
import com.instabug.library.util.PlaceHolderUtils

internal class FrustratingExperiencePresenter(
    view: ReportingView,
    userConsentsManager: UserConsentPresenter
) : ReportingPresenter(view, userConsentsManager) {
    override fun getTypeLabel(): String = "Frustrating experience"

    override fun getTitle(): String = PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.FRUSTRATING_EXPERIENCE_TITLE, viewRef?.get()?.getDefaultTitle() ?: "")

    override fun getCommentHint(): String =
        PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_FRUSTRATING_EXPERIENCE, viewRef?.get()?.getDefaultCommentHint() ?: "")

    /**
     * With no extra fields and the mode DISABLED, this returns false. With one extra field it
     * returns true whatever the mode is, and any mode other than DISABLED also gives true.
     */
    override fun isAvailable(): Boolean {
        return BugSettings.getInstance().extraReportFields.isNotEmpty() ||
                BugSettings.getInstance().extendedBugReportMode != ExtendedBugReportMode.DISABLED
    }

}
