package com.veltaren.android.interfaces

import com.veltaren.android.videoshared.required.VideoConfiguration

/**
 * Adds start, resume and end hooks for course taking to VideoConfiguration.
 */
interface CourseTakingConfiguration : VideoConfiguration {

    fun initialize()

    fun onCourseTakingStarted()

    fun onCourseTakingResumed()

    fun onCourseTakingEnded()
}
