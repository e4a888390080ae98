package com.veltaren.android.di

import javax.inject.Qualifier

/**
 * The id of the course a screen's graph is built for (the new course-taking screen's, from its intent).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CourseId
