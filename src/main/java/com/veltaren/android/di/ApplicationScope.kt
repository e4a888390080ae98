package com.veltaren.android.di

import javax.inject.Scope

/**
 * Dagger scope: one instance for the whole application.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
