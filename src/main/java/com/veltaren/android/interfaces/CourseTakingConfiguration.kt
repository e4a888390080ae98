package com.veltaren.android.interfaces

import com.veltaren.android.videoshared.required.VideoConfiguration

/**
 * Adds set-up, refresh and tear-down hooks for course taking to VideoConfiguration.
 */
interface CourseTakingConfiguration : VideoConfiguration {

    fun setUpCourseTaking()

    fun refreshCourseTaking()

    fun tearDownCourseTaking()
}
