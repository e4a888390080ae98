package com.veltaren.android.reportabuse

import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.reportabuse.core.request.ReportAbuseRequest
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Sends abuse reports to the server.
 */
class ReportAbuseDataManager @Inject constructor(private val client: UdemyAPI20Client) {

    fun submitReportAbuse(request: ReportAbuseRequest): Completable = client.submitReportAbuse(request)
}
