package com.veltaren.android.di

import javax.inject.Qualifier

/**
 * Marks the screen's own activity where a plain Activity is asked for.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForActivity
