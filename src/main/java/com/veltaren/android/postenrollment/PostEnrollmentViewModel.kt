/*
 * Loads a course by id, its recommended courses and their prices, and publishes each stage through
 * enrollmentData. fetchPage posts the course alone first, then waits for the recommendations,
 * starts the price request and returns the combined data, which processResult posts. When the
 * prices arrive, loadPrices reposts the latest value with a SUCCESS price state. courseId must be
 * set before fetchPage runs.
 */
package com.veltaren.android.postenrollment

import androidx.lifecycle.MutableLiveData
import com.veltaren.android.analytics.datadog.PricingDatadogLogger
import com.veltaren.android.client.CLPDataManager
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.extensions.maybeIoToMain
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.DiscoverySource
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.PriceState
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.payment.pricing.PricingDataManager
import io.reactivex.Maybe
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxMaybe
import timber.log.Timber
import javax.inject.Inject

class PostEnrollmentViewModel @Inject constructor(
    private val clpDataManager: CLPDataManager,
    private val courseModel: CourseModel,
    private val pricingDataManager: PricingDataManager,
    private val pricingDatadogLogger: PricingDatadogLogger
) : RvViewModel<PostEnrollmentData>(), OnPriceViewedListener {

    /**
     * Stays -1 until a caller sets the course to show; both the course load and the recommendation
     * request read it.
     */
    var courseId = -1L
    val enrollmentData = MutableLiveData<PostEnrollmentData>()
    /**
     * All data comes in one page, so paging stops after the first fetch.
     */
    override fun isLastPage(): Boolean = true

    override fun hasMoreResults(result: PostEnrollmentData) = false

    override fun fetchPage(page: Page): Maybe<PostEnrollmentData> {
        return rxMaybe(CoroutineDispatchers.IO) {
            // If no course is found for courseId, the block yields null, the Maybe completes empty
            // and nothing is posted.
            courseModel.loadById(courseId)?.let { course ->
                enrollmentData.postValue(
                    PostEnrollmentData(course, null, PriceState.LOADING)
                )
                // Asks for up to 12 recommendations for courseId under the post-enrollment
                // tracking key, starting from an empty list.
                clpDataManager.loadClpRecommendedCourses(
                    mutableListOf(),
                    DiscoverySource.PostEnrollmentPage.trackingKey,
                    RECOMMENDED_COURSES_COUNT,
                    courseId
                )
                    .maybeIoToMain()
                    .map {
                        PostEnrollmentData(course, it.courses, PriceState.LOADING)
                    }
                    .doOnSuccess { recommended ->
                        recommended.recommendedCourses?.let {
                            loadPrices(it)
                        }
                    }
                    // Waits for the recommendations on the current worker thread.
                    .blockingGet()
            }
        }
    }

    override suspend fun processResult(result: PostEnrollmentData, loadedMoreThanFirstPage: Boolean) {
        enrollmentData.postValue(result)
    }

    private fun loadPrices(recommendedCourses: List<Course>) {
        runBlocking<Unit> {
            // Without a lifecycle owner, no price request is made and the price state stays
            // LOADING.
            if (lifecycleOwner == null) return@runBlocking
            pricingDataManager.getPricesCourses(
                screenId,
                DiscoverySource.PostEnrollmentPage.trackingKey,
                recommendedCourses
            )
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.uiDefault)
                .subscribe({
                    // Copies the last value set, so the course and recommendations are kept; if no
                    // value was set yet, null is posted.
                    enrollmentData.postValue(enrollmentData.value?.copy(priceState = PriceState.SUCCESS))
                }, { e ->
                    if (e is UdemyHttpException && e.isServerError) {
                        pricingDatadogLogger.logFailureWithCode(e.httpMessage, e.internalServerErrorCode)
                    } else {
                        pricingDatadogLogger.logFailure(e.message)
                    }
                    Timber.e(e, "fetchPrices error!")
                })
                .also(::disposeOnDestroy)
        }
    }

    companion object {
        private const val RECOMMENDED_COURSES_COUNT = 12
    }
}
