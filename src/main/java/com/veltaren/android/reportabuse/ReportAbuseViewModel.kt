/*
 * Holds the report form's state for data binding and sends the report. submitReport raises the
 * sending flag and emits ReportSendingEvent. It then builds a ReportAbuseRequest from the related
 * object the fragment set, the chosen issue text and the comment, and submits it through the data
 * manager via completableIoToMain. On completion or error it clears the flag and emits
 * ReportSentEvent or ReportErrorEvent, which the fragment turns into dialog, toast or
 * confirmation.
 */
package com.veltaren.android.reportabuse

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.veltaren.android.commonui.extensions.ObservableString
import com.veltaren.android.commonui.extensions.completableIoToMain
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.reportabuse.core.request.ReportAbuseRequest
import com.veltaren.android.ufg.R
import io.reactivex.rxkotlin.subscribeBy

class ReportAbuseViewModel(
    context: Context,
    private val reportsNavigator: ReportsNavigator,
    private val dataManager: ReportAbuseDataManager
) : RxViewModel<ReportAbuseEvent>() {

    internal var reportObjectType: Int = 0
    internal var relatedObjectId: Long = 0
    val issues: Array<String> = context.getResources().getStringArray(R.array.report_abuse_issues)
    val comment = ObservableString()
    val sendingInProgress = ObservableBoolean(false)
    private var submitEnabled = true
    /**
     * -1 means no issue is chosen yet; until one is chosen, issue holds no text and the request's
     * reason is empty.
     */
    val selectedIssueIndex = ObservableInt(-1)
    val description: String = context.getString(R.string.report_abuse_description)
    val issue = ObservableString()

    /** The placeholder row is not an issue, so picking it leaves the selection as it was. */
    fun onIssueSelected(position: Int) {
        if (position == ISSUE_SPINNER_INVISIBLE_ITEM_POSITION) return
        selectedIssueIndex.set(position)
        // The position indexes the same report_abuse_issues array the spinner shows, so position 2
        // stores the third string as the reason.
        issue.set(issues[position])
    }

    fun onCancel() {
        reportsNavigator.activity.finish()
    }

    fun submitReport() {
        sendingInProgress.set(true)
        emit(ReportSendingEvent)

        // Null texts become empty strings, so a report with no issue or comment is still sent.
        val request = ReportAbuseRequest(
            relatedObjectId = relatedObjectId,
            relatedObjectType = reportObjectType,
            reason = issue.get().orEmpty(),
            description = comment.get().orEmpty()
        )
        addDisposable(
            dataManager.submitReportAbuse(request)
                .completableIoToMain()
                .subscribeBy(
                    onError = {
                        sendingInProgress.set(false)
                        emit(ReportErrorEvent)
                    },
                    onComplete = {
                        sendingInProgress.set(false)
                        emit(ReportSentEvent)
                    }
                )
        )
    }
}
