package com.veltaren.android.di

import javax.inject.Scope

/**
 * Dagger scope: one instance per search-results container activity.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ContainerActivityScope
