package com.veltaren.android.di

import javax.inject.Qualifier

/**
 * Marks the id of the course portion a screen shows.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CoursePortionId
