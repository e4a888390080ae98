package com.veltaren.android.legacy

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.cast.CastMediaControlIntent
import com.veltaren.android.UdemyApplication
import com.veltaren.android.account.view.DetailedStorageLayout
import com.veltaren.android.cast.CastAppId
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
import com.veltaren.android.videoshared.subtitles.InternalSubtitles
import com.veltaren.android.videoshared.subtitles.Subtitles
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoSet
import java.io.File
import javax.inject.Named

/**
 * The legacy module's bindings: its start-up work joins the app's ModuleInitializer set, and the
 * endpoint and server-domain sources, download resolvers and cache directories come from here.
 */
@Module
abstract class LegacyModule {

    @Binds
    abstract fun subtitles(subtitles: InternalSubtitles): Subtitles

    /** Caption files are fetched and kept by the download manager. */
    @Binds
    abstract fun subtitlesDownloader(downloadManager: DownloadManager): Subtitles.Downloader

    /** The download settings' storage rows (fragment_download_options) inject themselves when inflated. */
    @ContributesAndroidInjector
    abstract fun detailedStorageLayout(): DetailedStorageLayout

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

        /** Lectures are cast to the cast SDK's default media receiver. */
        @Provides
        @CastAppId
        fun castAppId(): String = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID

        @Provides
        @Named("internalCacheDir")
        fun internalCacheDir(context: Context): File = context.cacheDir

        /** Null when no external (SD) storage is mounted. */
        @Provides
        @Named("sdCacheDir")
        fun sdCacheDir(context: Context): File? = context.externalCacheDir
    }
}
