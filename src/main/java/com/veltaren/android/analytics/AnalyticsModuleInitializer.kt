/*
 * Starts analytics. It gives the injected Braze and Amplitude dispatchers to their static front
 * ends. It then starts Datadog with a token from Secrets, the build type as environment, and
 * tracking consent already granted.
 */
package com.veltaren.android.analytics

import android.content.Context
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import com.veltaren.android.analytics.dispatcher.AmplitudeDispatcher
import com.veltaren.android.analytics.dispatcher.BrazeDispatcher
import com.veltaren.android.core.di.ModuleInitializer
import com.veltaren.android.secrets.Secrets
import com.veltaren.android.ufg.BuildConfig

class AnalyticsModuleInitializer(
    private val context: Context,
    private val amplitudeDispatcher: AmplitudeDispatcher,
    private val brazeDispatcher: BrazeDispatcher,
    private val secrets: Secrets,
) : ModuleInitializer {

    override fun initialize() {
        // BrazeAnalytics logs an error when it is initialized a second time, so this method is
        // meant to run once per process.
        BrazeAnalytics.initialize(brazeDispatcher)
        AmplitudeAnalytics.initialize(amplitudeDispatcher)

        Datadog.initialize(
            context,
            Configuration.Builder(secrets.datadog(), BuildConfig.BUILD_TYPE)
                .build(),
            TrackingConsent.GRANTED,
        )
    }
}
