/*
 * Queues price impressions in an unlimited channel and drains them on an IO-dispatched coroutine
 * started at construction, handing each one to a TrackerInfoCollector. That collector reads the
 * course, metadata and secure preferences through the public fields here. Producers only send
 * TrackerInfo values into trackerInfoChannel, and they are processed one at a time in the order
 * sent. The two nested exception types put a TrackerInfo's course ID, price info and tracking ID
 * into their message so they can be logged.
 */
package com.veltaren.android.payment.pricing

import com.veltaren.android.analytics.datadog.PricingDatadogLogger
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.dao.CourseMetadataModel
import com.veltaren.android.data.dao.CourseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PricingTrackerImpl(
    val courseModel: CourseModel,
    val courseMetadataModel: CourseMetadataModel,
    datadogLogger: PricingDatadogLogger,
    val securePreferences: SecurePreferences,
) {

    // Unbounded queue of impressions waiting to be recorded.
    internal val trackerInfoChannel = Channel<TrackerInfo>(Channel.UNLIMITED)

    /**
     * Collection begins as soon as the object is built, and the scope created here is not stored
     * anywhere on the instance.
     */
    init {
        // We dispatch everything to the IO thread.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // collect suspends on each emit, so a slow database lookup in the collector delays
            // later impressions rather than running them in parallel.
            trackerInfoChannel.receiveAsFlow().collect(TrackerInfoCollector(this@PricingTrackerImpl))
        }
    }

    /**
     * priceInfo and trackingId may be null: the collector drops the impression when priceInfo is
     * null but still sends it when trackingId is null or blank.
     */
    data class TrackerInfo(val screenId: Long, val courseId: Long, val priceInfo: CoursePriceInfo?, val trackingId: String?)

    /**
     * In the shown code the collector only builds this exception to pass to Timber.e, and never
     * throws it.
     */
    class InsufficientPricingDataException(
        trackerInfo: TrackerInfo
    ) : RuntimeException(
        """
        Insufficient data to send price impression event.
            Course ID: ${trackerInfo.courseId}
            Price Info: ${trackerInfo.priceInfo}
            Tracking ID: ${trackerInfo.trackingId}
    """.trimIndent()
    )

    class CurrencyMismatchException(
        trackerInfo: TrackerInfo
    ) : RuntimeException(
        """
        Insufficient data to send price impression event.
            Course ID: ${trackerInfo.courseId}
            Price Info: ${trackerInfo.priceInfo}
            Tracking ID: ${trackerInfo.trackingId}
    """.trimIndent()
    )
}
