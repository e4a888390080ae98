package com.veltaren.android.di

import javax.inject.Qualifier

/**
 * Marks the id of the learning path a screen was opened from.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LearningPathId
