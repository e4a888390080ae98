package com.veltaren.android.analytics

import android.content.Context
import android.content.SharedPreferences
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.braze.Braze
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.veltaren.android.analytics.dispatcher.AmplitudeDispatcher
import com.veltaren.android.analytics.dispatcher.BackendDispatcher
import com.veltaren.android.analytics.dispatcher.BrazeDispatcher
import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher
import com.veltaren.android.core.di.ModuleInitializer
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.di.AppPrefs
import com.veltaren.android.secrets.Secrets
import com.veltaren.eventtracking.SessionManager
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

/**
 * The analytics clients and the dispatchers the app's analytics send through.
 */
@Module
abstract class AnalyticsModule {

    @Module
    companion object {
        /** Event-tracking sessions are kept in the app's preferences. */
        @Provides
        @Singleton
        fun provideSessionManager(@AppPrefs preferences: SharedPreferences): SessionManager = SessionManager(preferences)

        @JvmStatic
        @Provides
        @Singleton
        fun firebaseCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

        @JvmStatic
        @Provides
        @Singleton
        fun provideAmplitudeClient(context: Context, secrets: Secrets): AmplitudeClient =
            Amplitude.getInstance().initialize(context, secrets.amplitudeKey())

        @JvmStatic
        @Provides
        @Singleton
        fun provideFirebaseDispatcher(context: Context): FirebaseDispatcher = FirebaseDispatcher(context)

        @JvmStatic
        @Provides
        @Singleton
        fun provideBackendDispatcher(securePreferences: SecurePreferences): BackendDispatcher =
            BackendDispatcher(securePreferences)

        @JvmStatic
        @Provides
        @Singleton
        fun provideAmplitudeDispatcher(client: AmplitudeClient): AmplitudeDispatcher = AmplitudeDispatcher(client)

        @JvmStatic
        @Provides
        @Singleton
        fun provideBrazeDispatcher(braze: Braze): BrazeDispatcher = BrazeDispatcher(braze)

        /** Hands the dispatchers to the analytics objects and starts Datadog when the app starts. */
        @JvmStatic
        @Provides
        @IntoSet
        fun analyticsModuleInitializer(
            context: Context,
            amplitudeDispatcher: AmplitudeDispatcher,
            brazeDispatcher: BrazeDispatcher,
            secrets: Secrets,
        ): ModuleInitializer = AnalyticsModuleInitializer(context, amplitudeDispatcher, brazeDispatcher, secrets)

        @JvmStatic
        @Provides
        fun provideBackendAnalytics(dispatcher: BackendDispatcher): BackendAnalytics = BackendAnalytics(dispatcher)
    }
}
