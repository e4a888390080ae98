package com.veltaren.android.di

import javax.inject.Qualifier

/**
 * Marks the app's version name string.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class VersionName
