package com.veltaren.android.di

import javax.inject.Qualifier

/**
 * Marks the coroutine dispatcher for background (IO) work.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BackgroundThread
