/*
 * Wraps a Kotlin function as an RxJava Consumer tagged with an integer action code. accept
 * evaluates a when over the code and never uses the branch value, then hands the value to the
 * callback. The callback therefore receives each value whatever the code is.
 */
package com.veltaren.android.account

import com.veltaren.android.badging.BadgeExploreFragment
import com.veltaren.android.badging.BadgeLandingInProgressFragment
import com.veltaren.android.badging.BadgeMyLearningFragment
import com.veltaren.android.badging.BadgeScreenFragment
import com.veltaren.android.badging.CertificateBadgeClassesFragment
import com.veltaren.android.badging.CertificatePreparationFragment
import com.veltaren.android.clp.reviews.CLPReviewsDataManager
import com.veltaren.android.clp.reviews.CLPReviewsViewModel
import com.veltaren.android.commonui.activity.ConnectivityLifecycle
import com.veltaren.android.coursetaking.CourseTakingActivity
import com.veltaren.android.coursetaking.certificate.CertificateFragment
import com.veltaren.android.coursetaking.lecture.AbstractVideoLectureFragment
import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

class TaggedConsumer<T>(val action: Int, val callback: Function1<T, Unit>) : Consumer<T> {
    override fun accept(value: T) {
        // The branch only reads the referenced member; for example, action 8 reads
        // CLPReviewsViewModel.stability and discards it.
        when(action) {
            0 -> DownloadOptionFragment.DEFAULT_MODE
            1 -> BadgeExploreFragment.Companion
            2 -> BadgeLandingInProgressFragment.Companion
            3 -> BadgeMyLearningFragment.DEFAULT_VALUE2
            4 -> BadgeScreenFragment.Companion
            5 -> CertificateBadgeClassesFragment.Companion
            6 -> CertificatePreparationFragment.Companion
            7 -> CLPReviewsDataManager.stability
            8 -> CLPReviewsViewModel.stability
            9 -> ConnectivityLifecycle.Companion
            in 10..25 -> null
            // Codes 10 through 25 yield null, codes 26 and 27 read the same companion, and any
            // code outside 0..28, such as 40, falls to the else branch.
            26 -> CourseTakingActivity.Companion
            27 -> CourseTakingActivity.Companion
            28 -> CertificateFragment.Companion
            else -> AbstractVideoLectureFragment.DEFAULT_FLAGS
        }
        // An exception thrown by the callback propagates out of accept to the Rx caller.
        callback.invoke(value)
    }

}
