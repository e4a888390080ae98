package com.veltaren.android.coursetaking

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The one bus that course-taking screens, players, downloads and workers post their events to and
 * observe. Being a singleton, a post from a worker reaches the open course-taking screen.
 */
@Singleton
class CourseTakingUiEvents @Inject constructor() {
    @JvmField
    val events = MutableLiveData<CourseTakingEvent>()
}
