package com.veltaren.android.courserating

import com.veltaren.android.UdemyApplication
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.coursetaking.CourseTakingContext
import javax.inject.Inject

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

    companion object
}
