/*
 * Fetches course prices from the pricing API for discovery results or plain course lists, stores
 * them through the course model and checks them before returning RxJava Singles. Each request runs
 * in a coroutine wrapped by rxSingle. Network failures are retried with backoff, then the returned
 * price map is written with updatePrices and checked by validatePricing. A failed check throws
 * InvalidSkuException. retryInvalidSku then flags the course id array in invalidSkuCourses and
 * subscribes once more, so the second fetch may skip the cache and a second failed check is
 * accepted. Discovery units also have their price state moved through LOADING, SUCCESS and ERROR.
 */
package com.veltaren.android.payment.pricing

import javax.inject.Inject

import com.veltaren.android.analytics.datadog.PricingDatadogLogger
import com.veltaren.android.commonui.core.model.IndexedPagedResult
import com.veltaren.android.core.coroutine.retryableStatusCodes
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.updatePrices
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.data.model.PriceState
import com.veltaren.android.data.model.course.CoursePricing
import com.veltaren.android.dynamic.experiments.Experiments
import io.reactivex.Flowable
import io.reactivex.Single
import java.io.IOException
import java.util.Collections
import java.util.WeakHashMap
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

class PricingDataManager @Inject constructor(
    private val apiClient: PricingApiClient,
    private val courseModel: CourseModel,
    private val datadogLogger: PricingDatadogLogger
) {

    /**
     * Flags id arrays whose prices failed validation once. LongArray keys compare by identity, so
     * a flag is only seen through the same array instance, which each call builds fresh and reuses
     * for its own retries. Weak keys let an entry go once its array is unreachable.
     */
    private val invalidSkuCourses: MutableMap<LongArray, Boolean> =
        Collections.synchronizedMap(WeakHashMap<LongArray, Boolean>())

    fun getPrices(
        screenId: Long,
        discoveryContext: String,
        discoveryUnitResult: IndexedPagedResult<DiscoveryUnit>
    ): Single<IndexedPagedResult<DiscoveryUnit>> {
        val discoverCourses = discoveryUnitResult.results.filterIsInstance<DiscoveryCourses>()
        val courses = discoverCourses.flatMap { it.courses }
        // Sorting gives the joined id list ascending order whatever order the units list their
        // courses in.
        val courseIds = courses.map(Course::id).sorted().toLongArray()

        // This is only logged; the request still goes out with every course.
        if (courses.size > 50) {
            Timber.e(IllegalStateException("course size too large - use pagination"))
        }

        // With no courses the result is returned unchanged and no price state is touched.
        if (courses.isEmpty()) return Single.just(discoveryUnitResult)

        val single = rxSingle {
            runCatching {
                retryOnIOException(retries = INITIAL_RETRY_COUNT) {
                    // The invalid-SKU flag is read on each subscription, so after retryInvalidSku
                    // sets it the repeated fetch asks to skip the cache.
                    fetchCoursePrices(discoveryContext, courseIds, invalidSkuCourses[courseIds] == true)
                }
            }.onFailure {
                // Any exception that escapes the retries marks the units ERROR, and getOrThrow
                // then passes it on to the subscriber.
                setPriceStates(discoverCourses, PriceState.ERROR)
                if (it is IOException) datadogLogger.logPriceFailure(1000, -1)
            }.getOrThrow().let { coursePricePayload ->
                val priceMap = coursePricePayload?.courses
                // A null payload means every network attempt failed and retryOnIOException
                // returned null. This is reported as an error state, not thrown, so the Single
                // still emits the unchanged result.
                if (priceMap == null) {
                    datadogLogger.logPriceFailure(3000, -1)
                    setPriceStates(discoverCourses, PriceState.ERROR)
                } else {
                    courseModel.updatePrices(screenId, courses, priceMap)
                    // Prices are stored before they are validated. A failed check throws only on
                    // the first pass. Once the flag is set, the second pass accepts the prices and
                    // marks SUCCESS, so there is at most one invalid-SKU retry.
                    if (!validatePricing(courses, priceMap) && invalidSkuCourses[courseIds] != true) {
                        throw InvalidSkuException()
                    } else {
                        setPriceStates(discoverCourses, PriceState.SUCCESS)
                    }
                }
                discoveryUnitResult
            }
        }
        // doOnSubscribe sits outside the retry, so LOADING is set once at the outer subscription,
        // before the fetch runs.
        return single.retryInvalidSku(courseIds).doOnSubscribe {
            setPriceStates(
                discoverCourses,
                PriceState.LOADING
            )
        }
    }

    fun getPricesCourses(
        screenId: Long,
        discoveryContext: String,
        courses: List<Course>
    ): Single<CoursePriceMap> {
        // Unlike getPrices, the ids are not sorted here, so the request follows the order of the
        // given list.
        val courseIds = courses.map(Course::id).toLongArray()

        if (courses.isEmpty()) return Single.just(CoursePriceMap())

        val single = rxSingle {
            runCatching {
                retryOnIOException(retries = INITIAL_RETRY_COUNT) {
                    fetchCoursePrices(discoveryContext, courseIds, invalidSkuCourses[courseIds] == true)
                }
            }.onFailure {
                if (it is IOException) datadogLogger.logPriceFailure(1000, -1)
            }.getOrThrow().let { coursePricePayload ->
                val priceMap = coursePricePayload?.courses
                // Without discovery units there is no price state to set. Failures are only
                // logged, and an empty CoursePriceMap is emitted.
                if (priceMap == null) {
                    datadogLogger.logPriceFailure(3000, -1)
                } else {
                    courseModel.updatePrices(screenId, courses, priceMap)
                    if (!validatePricing(courses, priceMap) && invalidSkuCourses[courseIds] != true) {
                        throw InvalidSkuException()
                    }
                }
                coursePricePayload ?: CoursePriceMap()
            }
        }
        return single.retryInvalidSku(courseIds)
    }

    private suspend fun fetchCoursePrices(
        discoveryContext: String,
        courseIds: LongArray,
        skipCache: Boolean
    ): CoursePriceMap {
        val idString = courseIds.joinToString(",")
        // In the web checkout set the skipCache flag is not passed on, and the plain pricing call
        // is used.
        return if (Experiments.currentAndroidSet().useWebCheckout) {
            apiClient.getPricing(discoveryContext, idString)
        } else {
            apiClient.getPricingSkippingCache(discoveryContext, idString, skipCache)
        }
    }

    fun validatePricing(
        courses: List<Course>,
        priceMap: Map<Long, CoursePricing>
    ): Boolean {
        val data = PricingMetadata()
        // Returns false only when a paid course's sale price exceeds its original price. Missing
        // SKUs, missing prices and absent map entries are logged but still pass. all stops at the
        // first false, so later courses are neither checked nor logged.
        return courses.all { course ->
            if (!course.isPaid()) {
                true
            } else {
                priceMap[course.id]?.let {
                    if (Experiments.currentAndroidSet().useWebCheckout) {
                        if (it.purchasePrice == null) {
                            datadogLogger.logPriceFailure(
                                3900,
                                course.id
                            )
                        }
                        if (it.originalPrice == null) {
                            datadogLogger.logPriceFailure(
                                3901,
                                course.id
                            )
                        }
                    } else {
                        if (it.purchasePriceSku == null) {
                            datadogLogger.logPriceFailure(
                                3002,
                                course.id
                            )
                        }
                        if (it.originalPriceSku == null) {
                            datadogLogger.logPriceFailure(
                                3003,
                                course.id
                            )
                        }
                    }
                    // Keeps the first currency code seen.
                    data.currencyCode = data.currencyCode ?: course.localPriceCurrencyCode
                    data.maxPriceMicros = maxOf(course.localPriceAmountMicros, data.maxPriceMicros)
                    data.minPriceMicros = minOf(course.localPriceAmountMicros, data.minPriceMicros)

                    // Example: an original price of 9_990_000 micros and a sale price of
                    // 12_990_000 give a discount of -3_000_000, which counts as a price error.
                    val discount = course.originalLocalPriceAmountMicros - course.localPriceAmountMicros
                    val priceError = discount < 0
                    // Only about one in 10001 such errors is logged in detail, since random over
                    // 0..10000 hits 10000 with that chance.
                    if (priceError && (0..10000).random() == 10000) {
                        val scope = course.let { c ->
                            mapOf(
                                "course_id" to c.id,
                                "currency_code" to c.localPriceCurrencyCode,
                                "sale_sku" to c.salePriceSku,
                                "original_sku" to c.originalPriceSku,
                                "sale_price" to c.localPriceAmountMicros,
                                "original_price" to c.originalLocalPriceAmountMicros
                            )
                        }
                        datadogLogger.log(
                            "Pricing error: ${course.localPriceAmountMicros} > ${course.originalLocalPriceAmountMicros}",
                            null,
                            scope
                        )
                    }
                    !priceError
                } ?: run {
                    datadogLogger.logPriceFailure(
                        3001,
                        course.id
                    )
                    true
                }
            }
        }
    }

    // Retries the block on network errors with an exponential backoff starting at one second.
    // Returns null once every attempt has failed; any other exception is rethrown right away.
    private suspend fun <R> retryOnIOException(retries: Int, block: suspend () -> R): R? {
        var retry = 0
        // With retries = 2 the block runs up to three times. It waits 1000 ms after the first
        // failure and 2000 ms after the second, and no wait follows the last failure.
        while (retry <= retries) {
            try {
                return block()
            } catch (e: Exception) { // the IOException may also arrive wrapped in another exception
                // HTTP errors whose code is in retryableStatusCodes are retried like network failures.
                val networkStatus = e is IOException || (e.cause is IOException) ||
                    (e is UdemyHttpException && e.code in retryableStatusCodes)
                if (!networkStatus) {
                    throw e
                }
                val delayMillis = 1000 * 2.0.pow(retry).toLong()
                retry++
                if (retry <= retries) {
                    delay(delayMillis)
                }
            }
        }
        return null
    }

    /**
     * Resubscribes after an [InvalidSkuException], with the course ids marked as having invalid SKUs.
     */
    private fun <T> Single<T>.retryInvalidSku(courseIds: LongArray): Single<T> =
        toFlowable().retryWhen { errorFlowable ->
            errorFlowable.flatMap {
                if (it is InvalidSkuException) {
                    invalidSkuCourses[courseIds] = true
                    // Any emitted item triggers a resubscription to this Single; the value itself
                    // is not used. Any other error ends the stream with that error.
                    Flowable.just(this@retryInvalidSku)
                } else {
                    Flowable.error<Single<T>>(it)
                }
            }
        }.singleOrError()

    /**
     * Holds running values filled while validating. minPriceMicros starts at Long.MAX_VALUE, so
     * the first course's price replaces it.
     */
    private data class PricingMetadata(
        var currencyCode: String? = null,
        var maxPriceMicros: Long = 0,
        var minPriceMicros: Long = Long.MAX_VALUE
    )

    private fun setPriceStates(
        discoveryCourses: List<DiscoveryCourses>,
        priceState: PriceState
    ) = discoveryCourses.forEach {
        // Changes the units in place, so the new state is seen by every holder of the same
        // DiscoveryCourses objects.
        it.priceState = priceState
    }

    companion object {
        /**
         * Counts extra attempts after the first, so there are three attempts in total.
         */
        const val INITIAL_RETRY_COUNT = 2
    }
}
