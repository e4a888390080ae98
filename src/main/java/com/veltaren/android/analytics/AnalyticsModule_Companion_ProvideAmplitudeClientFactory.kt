/*
 * Dagger-style factory for AmplitudeClient. Each get call reads a Context and Secrets from their
 * providers and passes them to AnalyticsModule.provideAmplitudeClient. The create method only
 * wraps the providers. The static provideAmplitudeClient lets callers reach the module method
 * without a factory.
 */
package com.veltaren.android.analytics

import android.content.Context
import com.amplitude.api.AmplitudeClient
import com.veltaren.android.secrets.Secrets
import dagger.internal.Factory
import javax.inject.Provider

class AnalyticsModule_Companion_ProvideAmplitudeClientFactory(
    private val contextProvider: Provider<Context>,
    private val secretsProvider: Provider<Secrets>
) : Factory<AmplitudeClient> {
    override fun get(): AmplitudeClient {
        return provideAmplitudeClient(contextProvider.get(), secretsProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(contextProvider: Provider<Context>, secretsProvider: Provider<Secrets>) =
            AnalyticsModule_Companion_ProvideAmplitudeClientFactory(contextProvider, secretsProvider)

        @JvmStatic
        fun provideAmplitudeClient(context: Context, secrets: Secrets): AmplitudeClient =
            AnalyticsModule.provideAmplitudeClient(context, secrets)
    }
}
