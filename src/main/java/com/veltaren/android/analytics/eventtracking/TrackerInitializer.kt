/*
 * Sets up the shared EventTracker for the app. initialize configures it once with the injected
 * call factory, a collector URL built from the network configuration, and the session manager,
 * then stores the current user's id. initTrackerAfterVisitorId makes sure that setup has run,
 * starts flushing, and records a client-load event. The companion's trackClientLoad builds that
 * event from locale, app version, time zone offset and display size.
 */
package com.veltaren.android.analytics.eventtracking

import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.veltaren.android.UdemyApplication
import com.veltaren.android.analytics.eventtracking.events.ClientLoadEvent
import com.veltaren.android.analytics.eventtracking.events.Dimensions
import com.veltaren.android.interfaces.NetworkConfiguration
import com.veltaren.android.user.UserManager
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.SessionManager
import okhttp3.Call
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.veltaren.android.di.NetworkModule
import javax.inject.Inject
import javax.inject.Named

class TrackerInitializer @Inject constructor(
    private val userManager: UserManager,
    @Named(NetworkModule.EVENT_TRACKING_CALL_FACTORY) private val client: Call.Factory,
    private val networkConfiguration: NetworkConfiguration,
    private val sessionManager: SessionManager
) {
    /**
     * Per instance and unsynchronized, so another TrackerInitializer instance would run the setup
     * again.
     */
    private var initialized = false

    /**
     * Sets up the tracker once, posting to the collector next to the configured API host, with the
     * signed-in user's id. Nothing is sent until [initTrackerAfterVisitorId].
     */
    fun initialize() {
        if (initialized) return
        initialized = true
        // The collector URL is the configured base URL with "/collector/" appended.
        EventTracker.initialize(UdemyApplication.instance, client, networkConfiguration.baseUrl() + "/collector/", sessionManager)
        // The user id is read once, here; a later change of user is not picked up by this method.
        EventTracker.context.userId = userManager.user.id
    }

    /**
     * Starts sending once the visitor id is known, beginning with the client-load event.
     */
    fun initTrackerAfterVisitorId() {
        // Does nothing if setup already ran, so the order of the two public methods does not
        // matter.
        initialize()
        EventTracker.startFlushing()
        trackClientLoad(UdemyApplication.instance)
    }

    companion object {
        fun trackClientLoad(application: UdemyApplication) {
            val appContext = application.applicationContext

            // Reads the default display's metrics; the same dimensions are reported as both screen
            // and viewport.
            fun getWindowDimensions(): Dimensions {
                val windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

                val display: Display = windowManager.defaultDisplay

                val displayMetrics = DisplayMetrics()
                display.getMetrics(displayMetrics)

                return Dimensions(
                    width = displayMetrics.widthPixels,
                    height = displayMetrics.heightPixels
                )
            }

            val windowDimensions = getWindowDimensions()
            // The factor is about 1/3,600,000; an offset of 19,800,000 ms gives 5.5 hours, and
            // getOffset at the current time includes daylight saving.
            val timeZoneOffsetInHours: Float =
                TimeZone.getDefault().getOffset(Date().time).toFloat() * 0.0000002777778F // milliseconds to hours

            EventTracker.track(
                ClientLoadEvent(
                    appLocale = Locale.getDefault().toString(),
                    appVersion = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName!!,
                    timezoneOffset = timeZoneOffsetInHours,
                    screen = windowDimensions,
                    viewport = windowDimensions
                )
            )
        }
    }
}
