package com.veltaren.android.reportabuse

/**
 * The report screen's states as its view model announces them.
 */
sealed class ReportAbuseEvent

/** The report is being sent. */
object ReportSendingEvent : ReportAbuseEvent()

/** The report was received. */
object ReportSentEvent : ReportAbuseEvent()

/** The report could not be sent. */
object ReportErrorEvent : ReportAbuseEvent()
