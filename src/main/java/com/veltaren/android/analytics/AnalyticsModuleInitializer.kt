package com.veltaren.android.analytics

import android.content.Context
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.veltaren.android.analytics.dispatcher.AmplitudeDispatcher
import com.veltaren.android.analytics.dispatcher.BrazeDispatcher
import com.veltaren.android.core.di.ModuleInitializer
import com.veltaren.android.secrets.Secrets

class AnalyticsModuleInitializer(
    private val context: Context,
    amplitudeDispatcher: AmplitudeDispatcher,
    private val brazeDispatcher: BrazeDispatcher,
    private val secrets: Secrets,
) : ModuleInitializer {

    override fun initialize() {
        // BrazeAnalytics reads a lateinit dispatcher, so this must run before any of its calls or
        // they throw.
        BrazeAnalytics.initialize(brazeDispatcher)

        // Datadog starts with the client token from secrets and the default configuration.
        Datadog.initialize(
            context,
            Credentials(secrets.datadog()),
            Configuration.Builder()
                .build(),
        )
    }
}
