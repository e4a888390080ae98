package com.veltaren.android.courserating

import com.veltaren.android.UdemyApplication
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.Clock
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.coursetaking.CourseTakingContext
import javax.inject.Inject
import timber.log.Timber

/*
* Helper allows DI to work properly
* */
class CourseRatingFragmentHelper() {
    /**
     * Injection runs on construction, so UdemyApplication.appComponent must exist before any
     * instance is created.
     */
    init {
        UdemyApplication.appComponent.inject(this)
    }

    @Inject
    internal lateinit var securePreferences: SecurePreferences

    @Inject
    internal lateinit var courseTakingContext: CourseTakingContext

    @Inject
    internal lateinit var appFlavor: AppFlavor

    /**
     * A closed sheet, submitted or not, starts the 24 hours before it is asked again
     * (CourseRatingDataManager reads the same key).
     */
    fun handleClosedRatingDialog(courseId: Long, completionPercentage: Int) {
        Timber.d("Course rating closed for course %d at %d%%", courseId, completionPercentage)
        securePreferences.putLong(Clock.now(), LAST_SHOWN_KEY)
    }

    companion object {
        const val LAST_SHOWN_KEY = "course_rating_24_hour_interval"
    }
}
