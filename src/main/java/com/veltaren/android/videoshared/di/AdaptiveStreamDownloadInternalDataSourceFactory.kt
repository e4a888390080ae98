package com.veltaren.android.videoshared.di

import javax.inject.Qualifier

/**
 * Marks the cache data source factory that reads adaptive-stream downloads from internal storage.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AdaptiveStreamDownloadInternalDataSourceFactory
