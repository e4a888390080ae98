package com.veltaren.android.di

import javax.inject.Scope

/**
 * Dagger scope: one instance per activity.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
