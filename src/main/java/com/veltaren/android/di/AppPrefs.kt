package com.veltaren.android.di

import javax.inject.Qualifier

/** The app's default shared preferences, as BaseAppModule provides them. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppPrefs
