/*
 * Loads data for a browse screen through a DiscoveryBrowser, the search layer and pricing, on top
 * of DiscoveryUnitDataManager. loadUnits fetches a browser page and runs it through configure, and
 * may append one DiscoverySurvey. loadCertificates asks a CertificationBrowser for badges.
 * fetchPricesRemote prices a unit page and then stores its courses. The surveyAdded flag is the
 * only mutable state here.
 */
package com.veltaren.android.student.discover.browse.data

import com.veltaren.android.analytics.eventtracking.TrackingId
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.assessment.AssessmentRepository
import com.veltaren.android.commonui.core.model.IndexedPagedResult
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.data.dao.CourseCategoryModel
import com.veltaren.android.data.dao.CourseMetadataModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.InstructorModel
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.discover.DiscoverySurvey
import com.veltaren.android.discover.DiscoveryUnitDataManager
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.payment.pricing.PricingDataManager
import com.veltaren.android.search.SearchDataManager
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

class BrowseDataManager @Inject constructor(
    apolloClient: GraphqlClient,
    private val browser: DiscoveryBrowser,
    private val searchDataManager: SearchDataManager,
    courseModel: CourseModel,
    instructorModel: InstructorModel,
    courseMetadataModel: CourseMetadataModel,
    private val pricingDataManager: PricingDataManager,
    courseCategoryModel: CourseCategoryModel,
    assessmentRepository: AssessmentRepository
) : DiscoveryUnitDataManager(
    apolloClient,
    courseModel,
    instructorModel,
    courseCategoryModel,
    courseMetadataModel,
    assessmentRepository
) {

    companion object

    /**
     * Set inside loadUnits and never reset, so once it is true every later call takes the plain
     * branch.
     */
    private var surveyAdded = false

    /**
     * The lambda passed to searchFirstPage records each returned course's id and trackingId,
     * collected into a set before a single addAll call.
     */
    fun loadCourses(
        id: Long,
        page: Page,
        serveTrackingIdManager: TrackingIdManager,
        params: HashMap<String, String>
    ) = searchDataManager.searchFirstPage(id, params, page) {
        serveTrackingIdManager.addAll(it.courses.map { course ->
            TrackingId(course.id, trackingId = course.trackingId)
        }.toSet())
    }

    fun loadUnits(id: Long, page: Page, serveTrackingIdManager: TrackingIdManager, getCertificates: Boolean): Maybe<IndexedPagedResult<DiscoveryUnit>> {
        // Example: with a CategoryBrowser, getCertificates true and the assignment on, the first
        // call's page ends with a DiscoverySurvey. Any later call, or any other browser, returns
        // the configured page as is.
        return if (browser is CategoryBrowser &&
            getCertificates &&
            Variables.currentAssignments.showFreeResourceSurvey &&
            !surveyAdded
        ) {
            // This branch passes serveTrackingIdManager to configure, as the other branch does.
            browser.fetchPage(page).configure(id, serveTrackingIdManager)
                .map { pagedResult ->
                    surveyAdded = true
                    // The flag is set only when a result is actually emitted, so an empty or
                    // failed fetch leaves it false and the next call tries again.
                    pagedResult.run {
                        // The paging fields are copied unchanged, so total and lastIndex still
                        // describe only the fetched units.
                        IndexedPagedResult(results + DiscoverySurvey(), hasMore, lastIndex, local, total, discoveryContext)
                    }
                }
        } else {
            browser.fetchPage(page).configure(id, serveTrackingIdManager)
        }
    }


    /**
     * Loads badges only when getCertificates is false and the browser is a CertificationBrowser
     * whose shouldLoadCertificates is true. Otherwise it emits an empty list instead of completing
     * empty.
     */
    fun loadCertificates(getCertificates: Boolean): Maybe<out List<BadgeClass>> {
        return when {
            !getCertificates && browser is CertificationBrowser && browser.shouldLoadCertificates() ->
                browser.loadCertificatePreparation()
            else -> Maybe.just(emptyList())
        }
    }

    fun fetchPricesRemote(
        courseId: Long,
        discoveryUnitResult: IndexedPagedResult<DiscoveryUnit>
    ): Single<IndexedPagedResult<DiscoveryUnit>> {
        // The price response is discarded and the same discoveryUnitResult is re-emitted.
        // runBlocking holds the io2 thread until the DiscoveryCourses courses are inserted, so
        // subscribers see the result only after the write.
        return pricingDataManager.getPrices(
            courseId,
            "m_topic_page", discoveryUnitResult
        ).subscribeOn(RxSchedulers.io2())
            .map { discoveryUnitResult }
            // Saving each unit's courses to db as soon as they load
            .doOnSuccess { result ->
                runBlocking { courseModel.courseDao.insertAll(result.results.filterIsInstance<DiscoveryCourses>().flatMap { it.courses }) }
            }
    }
}
