/*
 * Records user actions such as course page views, enrollments, downloads, cart views and
 * connection failures as named events with labelled properties, and hands each one to a shared
 * dispatcher. initialize must run before any event method, because the dispatcher is lateinit and
 * every send path reads it. Each event method first checks the enabled flag, then passes the event
 * name and a block of put calls that pair fixed property keys with argument values. Enum labels
 * and boolean flags are turned into fixed strings before sending.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher
import com.veltaren.android.core.util.SecurePreferences
import java.util.Objects

object AmplitudeAnalytics {

    /**
     * Gates every event method; while false, each call returns without touching the dispatcher.
     */
    private var enabled: Boolean = true
    /**
     * Read by every send, so an event fired before initialize throws
     * UninitializedPropertyAccessException; the star projection lets a Dispatcher of any type
     * argument be stored.
     */
    private lateinit var dispatcher: Dispatcher<*>

    init {
        // Initialises both singletons together with this object.
        Objects.requireNonNull(SecurePreferences)
    }

    /**
     * Sets the dispatcher the events go through; called once at start by AnalyticsModuleInitializer.
     */
    @JvmStatic
    fun initialize(dispatcher: Dispatcher<*>) {
        // Calling this again replaces the dispatcher for all later events.
        this.dispatcher = dispatcher
    }

    @JvmStatic
    fun clpView(source: String, courseId: Long, premium: Boolean?) {
        if (enabled) {
            dispatcher.send("View course landing page") {
                put("Location", source)
                put("Course id", courseId)
                put("Premium", premium)
            }
        }
    }

    @JvmStatic
    fun enrollComplete(
        source: String,
        kind: EnrollmentType,
        courseId: Long?,
        rating: Float?,
        numberOfRatings: Int?,
        numberEnrolled: Int?,
        isWebCheckout: Boolean
    ) {
        if (enabled) {
            dispatcher.send("Complete enrollment") {
                put("Location", source)
                put("Enroll type", kind.value)
                put("Course id", courseId)
                // The rating goes out as text, e.g. 4.5f becomes "4.5"; a null rating stays null
                // through the safe call.
                put("Rating", rating?.toString())
                put("Number of ratings", numberOfRatings)
                put("Number enrolled", numberEnrolled)
                // true gives "Mweb" and false gives the in-app payment label; the same mapping is
                // used by the other checkout events.
                put("Checkout method", if (isWebCheckout) "Mweb" else "Google Pay")
            }
        }
    }

    @JvmStatic
    fun enrollmentAttempted(
        event: EnrollmentEvent,
        isWebCheckout: Boolean
    ) {
        if (enabled) {
            dispatcher.send("Attempt enrollment") {
                put("Location", event.location.value)
                // Optional event fields are sent as null when absent, through safe calls; the
                // course id is converted with toLong() only when present.
                put("Enroll type", event.enrollmentType?.value)
                put("Course id", event.courseId?.toLong())
                put("Rating", event.rating)
                put("Number of ratings", event.numRatings)
                put("Number enrolled", event.numEnrolled)
                put("Checkout method", if (isWebCheckout) "Mweb" else "Google Pay")
                put("Free enrollment", event.isFree)
            }
        }
    }

    /**
     * Each constant overrides the abstract eventLabel, so the text sent as "Download type" sits
     * beside its constant and a new constant will not compile without one.
     */
    enum class DownloadType {
        LECTURE {
            override val eventLabel: String
                get() = "Lecture"
        },
        SECTION {
            override val eventLabel: String
                get() = "Section"
        },
        COURSE {
            override val eventLabel: String
                get() = "Course"
        };

        abstract val eventLabel: String
    }

    /**
     * Supplies the "Reason" text for both downloadRemoved and downloadCancelled.
     */
    enum class DownloadRemovalReason {
        USER {
            override val eventLabel: String
                get() = "User removed"
        },
        COURSE_STATUS {
            override val eventLabel: String
                get() = "Removed due to course status"
        };

        abstract val eventLabel: String
    }

    @JvmStatic
    fun downloadStarted(
        courseId: Long,
        location: Location,
        downloadType: DownloadType,
        fileSize: Int
    ) {
        if (enabled) {
            dispatcher.send("Start download") {
                put("Course landing page location", location.value)
                put("Course id", courseId)
                put("Download type", downloadType.eventLabel)
                put("File size", fileSize)
            }
        }
    }

    @JvmStatic
    fun downloadCompleted(
        courseId: Long,
        downloadType: DownloadType,
        streamType: StreamType
    ) {
        if (enabled) {
            dispatcher.send("Complete download") {
                put("Course id", courseId)
                put("Download type", downloadType.eventLabel)
                put("Quality", streamType.eventParam)
            }
        }
    }

    @JvmStatic
    fun downloadRemoved(
        location: Location,
        downloadType: DownloadType,
        reason: DownloadRemovalReason,
        watched: Watched? = null
    ) {
        if (enabled) {
            dispatcher.send("Remove download") {
                put("Course landing page location", location.value)
                put("Download type", downloadType.eventLabel)
                put("Watched", watched)
                put("Reason", reason.eventLabel)
            }
        }
    }

    @JvmStatic
    fun downloadCancelled(
        location: Location,
        downloadType: DownloadType,
        reason: DownloadRemovalReason
    ) {
        if (enabled) {
            dispatcher.send("Download cancelled") {
                put("Course landing page location", location.value)
                put("Download type", downloadType.eventLabel)
                put("Reason", reason.eventLabel)
            }
        }
    }

    @JvmStatic
    fun viewCart(
        source: Location,
        isWebCheckout: Boolean
    ) {
        if (enabled) {
            dispatcher.send("View cart") {
                put("Location", source.value)
                put("Checkout method", if (isWebCheckout) "Mweb" else "Google Pay")
            }
        }
    }

    @JvmStatic
    fun viewAppRating(option: ReviewOption) {
        if (enabled) {
            dispatcher.send("View app rating prompt") {
                put("Response", option.value)
            }
        }
    }

    @JvmStatic
    fun trackVideoLectureComplete() {
        // Delegates to sendEvent, which does its own enabled check.
        sendEvent("Complete video lecture")
    }

    fun hlsDownload(
        state: String,
        downloadInfo: String,
        progress: Int?
    ) {
        if (enabled) {
            dispatcher.send("HLS Download") {
                put("Action", state)
                put("Message", downloadInfo)
                put("Progress", progress)
            }
        }
    }

    fun sendConnectionLost(source: Location, isDownloadPage: Boolean) {
        if (enabled) {
            dispatcher.send("Encountered connection failure") {
                put("Location", source.value)
                // true maps to "Download", false to "Offline".
                put("Source page", if (isDownloadPage) "Download" else "Offline")
            }
        }
    }

    fun tapSearchAutocompleteSuggestion(type: String) {
        if (enabled) {
            dispatcher.send("Tap search autocomplete suggestion") {
                put("Type", type)
            }
        }
    }

    fun sendEvent(eventName: String) {
        if (enabled) {
            // Only the name is passed; no property block is built for this path.
            dispatcher.sendEvent(eventName)
        }
    }
}
