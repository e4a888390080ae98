/*
 * Turns the recent network events recorded by NetworkDiagnostics into two health reports for
 * display: one for the device's connection and one for the remote site. onLifecycleCreate does all
 * the work in one pass. It first folds the events into a Snapshot of counts, flags, latest failure
 * times and the best bandwidth estimate. It then picks a title, an HTML-derived detail text, a
 * coloured indicator and an optional "noted at" time for each report. The results are written to
 * public properties, which keep their initial values until that method has run.
 */
package com.veltaren.android.diagnostics.ui

import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.commonui.core.ui.AbstractViewModel
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.extensions.format
import com.veltaren.android.core.extensions.ratio
import com.veltaren.android.core.extensions.toInstant
import com.veltaren.android.core.util.HttpCodes
import com.veltaren.android.diagnostics.NetworkDiagnosticEventListener
import com.veltaren.android.diagnostics.NetworkDiagnostics
import com.veltaren.android.ufg.R
import timber.log.Timber

class DiagnosticsInfoViewModel(
    val networkDiagnostics: NetworkDiagnostics,
) : AbstractViewModel() {

    companion object {
        @DrawableRes
        private val indicatorGreen = R.drawable.diagnostics_indicator_green

        @DrawableRes
        private val indicatorYellow = R.drawable.diagnostics_indicator_yellow

        @DrawableRes
        private val indicatorRed = R.drawable.diagnostics_indicator_red

        @DrawableRes
        private val indicatorGrey = R.drawable.diagnostics_indicator_grey

        /**
         * Both ranges are closed float ranges in the same unit as maxBandwidth, so exactly 0.5
         * counts as unusable and exactly 2 counts as low.
         */
        private val unusableRateRange = 0f..0.5f
        private val lowBandwidthRange = 0f..2f
    }

    @DrawableRes
    var statusIcon: Drawable? = null

    @DrawableRes
    var siteIcon: Drawable? = null

    /**
     * The "noted at" strings are assigned only in some branches; where no problem time applies
     * they stay empty.
     */
    var statusTitle: String? = ""
    var statusNotedAt: String? = ""
    var siteTitle: String? = ""
    var siteNotedAt: String? = ""
    var statusDetails: CharSequence? = ""
    var siteDetails: CharSequence? = ""

    override fun onLifecycleCreate(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleCreate(lifecycleOwner)

        val snapshotDuration = NetworkDiagnostics.SNAPSHOT_DURATION
        val recentDuration = NetworkDiagnostics.RECENT_DURATION

        // Invalid durations are only logged, the snapshot is still taken.
        if (snapshotDuration > NetworkDiagnostics.SNAPSHOT_DURATION) {
            Timber.e(IllegalStateException("Snapshot duration cannot be more than ${NetworkDiagnostics.SNAPSHOT_DURATION}!"))
        }
        if (recentDuration > snapshotDuration) {
            Timber.e(IllegalStateException("Recent duration cannot be more than snapshot duration!"))
        }

        // Every window boundary below is measured back from this single timestamp, so all
        // classifications share one reference point.
        val snapshotTime = networkDiagnostics.systemClock.now

        val events = networkDiagnostics.recentNetworkDiagnostic
        var snapshot: NetworkDiagnostics.Snapshot?
        val versionId = networkDiagnostics.bootstrap.get().pingTime
        // Only events newer than this boundary can set the throttling and site-down or site-issue
        // flags; older HTTP errors still add to the error counts.
        val recentSnapshotTime = snapshotTime - recentDuration.inWholeMilliseconds
        snapshot = NetworkDiagnostics.Snapshot(snapshotTime - snapshotDuration.inWholeMilliseconds, snapshotTime)
        with(snapshot) {
            pingTime = versionId
            for (event in events) {
                // Scanning stops at the first event older than the snapshot window, and any events
                // listed after it are skipped, so the whole window is covered only when events
                // arrive newest first.
                if (event.time < startTime) break

                val category = event.category
                val code = event.code
                val timeOfEvent = event.time

                // An analytics event only sets hasAnalyticsFailures and is left out of
                // requestCount, the error counters, the failure times and the bandwidth estimate.
                if (category == NetworkDiagnosticEventListener.RequestCategory.ANALYTICS) {
                    if (code !in HttpCodes.SUCCESS)
                        hasAnalyticsFailures = true

                    continue
                }

                requestCount++
                if (code in HttpCodes.SUCCESS) {
                    successCount++
                } else if (code > 0) {
                    lastErrorTime = timeOfEvent.coerceAtLeast(lastErrorTime) // ensures we get the most recent status notification time.
                    if (category == NetworkDiagnosticEventListener.RequestCategory.VIDEO)
                        lastVideoFailureTime = timeOfEvent.coerceAtLeast(lastVideoFailureTime)

                    if (code in HttpCodes.CLIENT_ERROR) {
                        clientErrorCount++
                        if (code == 403 &&
                            timeOfEvent > recentSnapshotTime
                        ) {
                            isThrottled = true
                        }
                    } else if (code in HttpCodes.SERVER_ERROR) {
                        serverErrorCount++
                        if (timeOfEvent > recentSnapshotTime) {
                            if (code == 503) {
                                isSiteDown = true
                            } else {
                                hasSiteIssues = true
                            }
                        }
                    }
                } else {
                    lastFailureTime = timeOfEvent.coerceAtLeast(lastFailureTime)
                    failureCount++
                    if (category == NetworkDiagnosticEventListener.RequestCategory.VIDEO)
                        lastVideoFailureTime = timeOfEvent.coerceAtLeast(lastVideoFailureTime)
                    if (code == -100) // name lookup failure
                        lastDnsFailureTime = timeOfEvent.coerceAtLeast(lastDnsFailureTime)
                }

                if (code > 0 &&
                    category != NetworkDiagnosticEventListener.RequestCategory.API &&
                    event.size >= 20480 /* consider 20KB+ for bandwidth measurement */
                ) {
                    val downloadTime = event.duration
                    // The ping time is taken off the download duration to estimate the pure
                    // transfer time, capped at half the duration so that a large ping cannot push
                    // the result to zero or below.
                    val receiveTime = downloadTime - minOf(pingTime, downloadTime / 2)
                    // Bytes times 8e-6 gives megabits and milliseconds times 1e-3 gives seconds,
                    // so the result is in Mbps. For example, 500000 bytes over 1000 ms with
                    // pingTime 200 gives receiveTime 800 and 4 / 0.8 = 5 Mbps.
                    var bandwidth = event.size * 8e-6f / (receiveTime * 1e-3f)

                    val timeSinceEvent = endTime - timeOfEvent
                    val expiryTime = 60000
                    val remainingTime = timeSinceEvent - expiryTime
                    if (remainingTime > 0) {
                        // older measurements lose weight linearly
                        val countdown = 1 - remainingTime * 2.5e-6f
                        bandwidth *= countdown
                    }
                    // Only the highest weighted sample in the window is kept.
                    maxBandwidth = bandwidth.coerceAtLeast(maxBandwidth)
                }
            }
        }

        // When the device reports no network, the snapshot is ignored. The connection report is
        // red and the site report grey with an unknown title, because its state cannot be judged.
        if (NetworkStatus.isDisconnected()) {
            statusTitle = context.getString(R.string.diagnostics_status_offline)
            statusDetails = HtmlCompat.fromHtml(
                context.getString(R.string.diagnostics_details_offline) + context.getString(R.string.diagnostics_fix_network),
                HtmlCompat.FROM_HTML_MODE_COMPACT,
            ).trim()
            statusIcon = context.getDrawable(indicatorRed)

            siteTitle = context.getString(R.string.diagnostics_status_unknown)
            siteDetails = HtmlCompat.fromHtml(
                context.getString(R.string.diagnostics_details_offline) + context.getString(R.string.diagnostics_fix_network),
                HtmlCompat.FROM_HTML_MODE_COMPACT,
            ).trim()
            siteIcon = context.getDrawable(indicatorGrey)
        } else { // Connected to Network, get results from snapshot:
            // errorRate is used as a fraction: multiplied by 100 it is compared against the
            // percentage thresholds below. For example, a fraction of 0.04 gives 4, which exceeds
            // 3.
            val errorRate = snapshot.failureCount.ratio(snapshot.requestCount)

            val statusIconRes: Int
            // The branches are checked in priority order and the first match wins, so a DNS
            // failure hides CDN, error-rate, bandwidth and latency problems.
            if (snapshot.lastDnsFailureTime > 0) { // If there's a name lookup error, we can't reasonably continue, as other failures don't really matter.
                statusTitle = context.getString(R.string.diagnostics_status_dns_failure)
                statusDetails = HtmlCompat.fromHtml(context.getString(R.string.diagnostics_details_dns_failure) + context.getString(R.string.diagnostics_fix_network), HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
                statusIconRes = indicatorRed
            } else if (snapshot.lastVideoFailureTime > 0) { // If the video CDN can't be reached, nothing else really matters.
                statusTitle = context.getString(R.string.diagnostics_status_cdn_failure)
                statusDetails = HtmlCompat.fromHtml(context.getString(R.string.diagnostics_details_cdn_failure) + context.getString(R.string.diagnostics_fix_network), HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
                statusIconRes = indicatorRed
            } else if (
                (errorRate * 100) > 3 || // When more than 3% of non analytics request fail, we have health issues.
                snapshot.maxBandwidth in unusableRateRange || // Video is sort of usable between .5-2Mbps, but it's bad...
                snapshot.pingTime > 2_000 // Ping times of 2 seconds are too long to consider the experience healthy.
            ) {
                statusTitle = context.getString(R.string.diagnostics_status_unusable)
                statusDetails = HtmlCompat.fromHtml(context.getString(R.string.diagnostics_details_unusable) + context.getString(R.string.diagnostics_fix_network), HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
                statusIconRes = indicatorRed
            } else if (
                (errorRate * 100) > 0.5f || // When 0.5% to 3% of non analytics request fail, we have issues
                snapshot.maxBandwidth in lowBandwidthRange || // Bandwidth below 2 Mbps might be feasible but is poor.
                snapshot.pingTime > 400 // Ping times of 400ms are about as bad as it gets before it won't feel snappy.
            ) {
                // Each yellow condition is tested again on its own, so the title lists only the
                // problems that actually hold, joined by the separator string. A bandwidth above
                // 0.5 and up to 2 Mbps, for example, yields the low-bandwidth text alone.
                val errorRateMessage = if ((errorRate * 100) > 0.5f) R.string.diagnostics_status_high_errors else null
                val bandwidthMessage = if (snapshot.maxBandwidth in lowBandwidthRange) R.string.diagnostics_status_low_bandwidth else null
                val latencyMessage = if (snapshot.pingTime > 400) R.string.diagnostics_status_high_latency else null

                statusTitle = arrayOf<CharSequence?>(
                    errorRateMessage?.let { context.getString(it) },
                    bandwidthMessage?.let { context.getString(it) },
                    latencyMessage?.let { context.getString(it) },
                ).filterNotNull()
                    .joinToString(separator = context.getString(R.string.diagnostics_status_multiple_separator))

                statusDetails = HtmlCompat.fromHtml(context.getString(R.string.diagnostics_status_problems_detected) + context.getString(R.string.diagnostics_fix_network), HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
                statusIconRes = indicatorYellow
            } else { // Everything is good:
                statusTitle = context.getString(R.string.diagnostics_status_good)
                // Unlike the other branches, the good-status details are used as plain text and
                // not parsed as HTML.
                statusDetails = context.getString(R.string.diagnostics_details_good).trim()
                statusIconRes = indicatorGreen
            }
            statusIcon = context.getDrawable(statusIconRes)

            // The time is shown for a red or yellow status only when a failure time was recorded.
            val statusProblemTime = maxOf(snapshot.lastFailureTime, snapshot.lastVideoFailureTime)
            // lastErrorTime from HTTP errors plays no part here. A yellow status caused only by
            // bandwidth or latency, with no connection failures, leaves statusNotedAt empty.
            if ((statusIconRes == indicatorRed || statusIconRes == indicatorYellow) && statusProblemTime > 0) {
                val timeFormat = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"
                statusNotedAt = context.getString(R.string.problems_noted_at, statusProblemTime.toInstant().format(timeFormat))
            }

            // onsite diagnostics:
            val siteIconRes: Int
            // The site flags come only from recent 503, other 5xx and 403 responses. When none is
            // set, any older client or server error still downgrades the site report to yellow.
            if (snapshot.isSiteDown) {
                siteTitle = context.getString(R.string.diagnostics_status_site_down)
                siteDetails = context.getString(R.string.diagnostics_details_site_down).trim()
                siteIconRes = indicatorRed
            } else if (snapshot.hasSiteIssues) {
                siteTitle = context.getString(R.string.diagnostics_status_site_issues)
                siteDetails = context.getString(R.string.diagnostics_details_site_issues).trim()
                siteIconRes = indicatorRed
            } else if (snapshot.isThrottled) {
                siteTitle = context.getString(R.string.diagnostics_status_throttling)
                siteDetails = context.getString(R.string.diagnostics_details_throttling).trim()
                siteIconRes = indicatorYellow
            } else if (snapshot.clientErrorCount > 0 || snapshot.serverErrorCount > 0) {
                siteTitle = context.getString(R.string.diagnostics_status_problems_detected)
                siteDetails = context.getString(R.string.diagnostics_details_problems_detected).trim()
                siteIconRes = indicatorYellow
            } else {
                siteTitle = context.getString(R.string.diagnostics_status_good)
                siteDetails = context.getString(R.string.diagnostics_details_good).trim()
                siteIconRes = indicatorGreen
            }
            siteIcon = context.getDrawable(siteIconRes)

            // A red site status always has a time to show, because the 5xx response that set its
            // flag also set lastErrorTime. A yellow status shows a time only if lastErrorTime was
            // set.
            if (siteIconRes == indicatorRed || (siteIconRes == indicatorYellow && snapshot.lastErrorTime > 0)) {
                val timeFormat = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"
                siteNotedAt = context.getString(R.string.problems_noted_at, snapshot.lastErrorTime.toInstant().format(timeFormat))
            }
        }
    }
}
