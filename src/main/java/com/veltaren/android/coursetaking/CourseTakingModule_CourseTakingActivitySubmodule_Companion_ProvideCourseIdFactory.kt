/*
 * Dagger Factory whose get fetches the activity from its provider and returns the course id that
 * provideCourseId reads from it.
 */
package com.veltaren.android.coursetaking

import dagger.internal.Factory
import javax.inject.Provider

class CourseTakingModule_CourseTakingActivitySubmodule_Companion_ProvideCourseIdFactory(
    @JvmField val activityProvider: Provider<CourseTakingActivity>
) : Factory<Long?> {

    override fun get(): Long? {
        return CourseTakingModule.CourseTakingActivitySubmodule.provideCourseId(activityProvider.get())
    }
}
