package com.veltaren.android.legacy

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.veltaren.android.UdemyApplication
import com.veltaren.android.cast.CastManager
import com.veltaren.android.cast.CastPlaybackTransferrer
import com.veltaren.android.core.di.ModuleInitializer
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.api.EndpointSource
import com.veltaren.android.data.client.helper.ServerDomainSource
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.interfaces.NetworkConfiguration
import com.veltaren.android.legacy.video.DefaultDownloadRequestVideoQualityResolver
import com.veltaren.android.legacy.video.DefaultPlaybackDownloadTypeResolver
import com.veltaren.android.secrets.Secrets
import com.veltaren.android.videoshared.required.DownloadRequestVideoQualityResolver
import com.veltaren.android.videoshared.required.PlaybackDownloadTypeResolver
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.io.File
import javax.inject.Named

/**
 * The legacy module's bindings: its start-up work joins the app's ModuleInitializer set, and the
 * endpoint and server-domain sources, download resolvers and cache directories come from here.
 */
@Module
abstract class LegacyModule {

    @Module
    companion object {

        @Provides
        @IntoSet
        fun legacyModuleInitializer(
            context: Context,
            securePreferences: SecurePreferences,
            mapper: ObjectMapper,
            playbackTransferrer: CastPlaybackTransferrer,
            castManager: CastManager,
            secrets: Secrets,
            udemyApplication: UdemyApplication
        ): ModuleInitializer = LegacyModuleInitializer(
            context, securePreferences, mapper, playbackTransferrer, castManager, secrets, udemyApplication
        )

        @Provides
        fun endpointSource(configuration: NetworkConfiguration): EndpointSource =
            ConfigurationEndpointSource(configuration)

        @Provides
        fun serverDomainSource(configuration: NetworkConfiguration): ServerDomainSource =
            ConfigurationServerDomainSource(configuration)

        @Provides
        fun playbackDownloadTypeResolver(downloadManager: DownloadManager): PlaybackDownloadTypeResolver =
            DefaultPlaybackDownloadTypeResolver(downloadManager)

        @Provides
        fun downloadRequestVideoQualityResolver(): DownloadRequestVideoQualityResolver =
            DefaultDownloadRequestVideoQualityResolver()

        /** The app code the variable overrides are asked for: the API version this build speaks. */
        @Provides
        @Named("appVariableCode")
        fun appVariableCode(configuration: NetworkConfiguration): Int = configuration.apiVersion()

        @Provides
        @Named("internalCacheDir")
        fun internalCacheDir(context: Context): File = context.cacheDir

        /** Null when no external (SD) storage is mounted. */
        @Provides
        @Named("sdCacheDir")
        fun sdCacheDir(context: Context): File? = context.externalCacheDir
    }
}
