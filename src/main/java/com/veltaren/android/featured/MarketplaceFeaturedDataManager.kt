/*
 * Assembles the featured home feed as a paged list of discovery units from the server's homepage
 * units and, on the first page only, a promotional banner, a smart bar notice, the user's
 * occupation, a subscription upsell, a weekly learning streak, badge data and an assessment
 * result. The banner, smart bar, upsell and streak requests retry with backoff and fall back to an
 * empty Holder on error. Only the units, occupation, badge and assessment calls can therefore fail
 * the combined page in this method. Banner and smart bar titles pass through formatPricingTitles,
 * which replaces a price template with a literal or localized price. What is fetched and where it
 * goes is chosen on each call from the user's subscription and login flags and from experiment
 * flags. Later pages are priced through loadMoreUnits.
 */
package com.veltaren.android.featured

import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.assessment.AssessmentRepository
import com.veltaren.android.assessment.AssessmentRepositoryResult
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.commonui.core.model.IndexedPagedResult
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.extensions.maybeWithBackoff
import com.veltaren.android.commonui.extensions.singleWithBackoff
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.DiscoverySource
import com.veltaren.android.core.util.RemoteConfigUtil
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.dao.model.HideSmartBarPayload
import com.veltaren.android.data.dao.CourseCategoryModel
import com.veltaren.android.data.dao.CourseMetadataModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.InstructorModel
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.data.model.User
import com.veltaren.android.data.model.course.ApiCourse
import com.veltaren.android.discover.DiscoveryCategories
import com.veltaren.android.discover.DiscoveryCertificationsUnit
import com.veltaren.android.discover.DiscoveryStudySession
import com.veltaren.android.discover.DiscoverySubNativeUpsell
import com.veltaren.android.discover.DiscoverySubWebcheckoutUpsell
import com.veltaren.android.discover.DiscoveryUfbPromo
import com.veltaren.android.discover.DiscoveryUnitDataManager
import com.veltaren.android.discover.DiscoveryWeeklyLearningStreak
import com.veltaren.android.discover.OccupationDataHeaderItem
import com.veltaren.android.discover.SetCareerGoalPlaceHolder
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.dynamic.experiments.InAppSubscriptionExperiment
import com.veltaren.android.graphql.BadgeData
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.graphql.data.UserOccupation
import com.veltaren.android.payment.BillingExperimentPaymentController
import com.veltaren.android.payment.CoursePriceProcessor
import com.veltaren.android.payment.pricing.PricingDataManager
import com.veltaren.android.dao.model.featured.FeaturedBanner
import com.veltaren.android.dao.model.featured.SmartBar

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle

import timber.log.Timber

/**
 * Passes the shared dependencies to the base data manager and keeps its own references to the API
 * client, user, preferences and pricing helpers. The user's subscription and login flags are read
 * on every call and decide which requests that call makes.
 */
class MarketplaceFeaturedDataManager(
    client: UdemyAPI20Client, apolloClient: GraphqlClient, courseModel: CourseModel,
    courseMetadataModel: CourseMetadataModel, user: User, instructorModel: InstructorModel,
    pricingDataManager: PricingDataManager, priceProcessor: CoursePriceProcessor,
    courseCategoryModel: CourseCategoryModel, securePreferences: SecurePreferences,
    assessmentRepository: AssessmentRepository,
    remoteConfigUtil: RemoteConfigUtil,
    private val billingExperimentPaymentController: BillingExperimentPaymentController
) :
    DiscoveryUnitDataManager(
        apolloClient,
        courseModel,
        instructorModel,
        courseCategoryModel,
        courseMetadataModel,
        assessmentRepository
    ), FeaturedDataManager {

    private val udemyApiClient: UdemyAPI20Client
    private val user: User
    private val securePreferences: SecurePreferences
    private val pricingDataManager: PricingDataManager
    private val coursePriceProcessor: CoursePriceProcessor
    /**
     * Matches a template such as "{{ prices_as_low_as | $9.99 | android.course.consumable.12 }}",
     * with at most one space around each part. Group 1 captures the price text, which is three or
     * more characters with non-blank first and last characters. Group 2 captures the SKU id ending
     * in digits.
     */
    private val priceTemplateRegex = "\\{\\{\\s?prices_as_low_as\\s?\\|\\s?(\\S.+?\\S)\\s?\\|\\s?(android.course.consumable.\\d+)\\s?\\}\\}".toRegex()

    /**
     * Scope for fire-and-forget calls on the IO dispatcher. The SupervisorJob stops one failed
     * child from cancelling the scope and its later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        udemyApiClient = client
        this.user = user
        this.securePreferences = securePreferences
        this.pricingDataManager = pricingDataManager
        coursePriceProcessor = priceProcessor

    }

    override fun fetchBadgeData(): Single<BadgeData> {
        // Only subscribers query active badges. Others get an empty badge list with the flag false
        // and no network call.
        return if(user.hasSubscriptions)
            rxSingle { apolloClient.fetchActiveBadges() }
        else Single.just(BadgeData(emptyList(), false))
    }

    override fun loadUnits(discoveryUnits: ObservableRvList<DiscoveryUnit>): Single<*>? {
        return null
    }

    /**
     * Unit views are not reported from the featured page.
     */
    override fun recordView(impressionCode: Long, id: Long) {}

    /**
     * Sent only for subscribers, who get the targeted smart bar in fetchUnits. The call returns at
     * once, and any failure is only logged, never reported to the caller.
     */
    override fun hideSmartBarUpdate(noticeId : Long, expirationSeconds : Long) {
        if(user.hasSubscriptions)
            scope.launch {
                try {
                    udemyApiClient.hideSmartBar(HideSmartBarPayload(noticeId, expirationSeconds))
                } catch (t : Throwable) {
                    Timber.e(t)
                }
            }
    }

    override fun fetchUnits(
        pageIndex: Long, page: Page,
        serveTrackingIdManager: TrackingIdManager
    ): Single<IndexedPagedResult<DiscoveryUnit>> {
        // Past the first page only the next slice of server units is needed, so all the extra
        // requests below are skipped. The mapped result keeps the same paging fields.
        val useLambdaResponse = page.isPastFirstPage
        val limit = page.pageNum
        if (useLambdaResponse) {
            return fetchFeaturedUnitsV2(pageIndex, limit, serveTrackingIdManager)
                .map {
                    IndexedPagedResult(it.results, it.hasMore, it.lastIndex, it.local, it.total)
                }
        }
        val unitsQuerySingle = fetchFeaturedUnitsV2(pageIndex, limit, serveTrackingIdManager)

        // Only the first banner result is used. filter yields a Maybe, so an empty result list
        // makes flatMapSingle signal NoSuchElementException, which onErrorResumeNext logs and
        // replaces with an empty Holder like any other failure.
        val banner = udemyApiClient.getMobileBanner()
            .subscribeOn(RxSchedulers.io2())
            .maybeWithBackoff()
            .filter { it.results.isNotEmpty() }
            .flatMapSingle { banner ->
                val data = banner.results.first()
                rxSingle {
                    // A null title or subtitle is formatted as an empty string, so the formatted
                    // fields are never null.
                    data.formattedTitle = formatPricingTitles(data.title ?: "")
                    data.formattedSubtitle = formatPricingTitles(data.subtitle ?: "")
                    data
                }
            }.map {
                Holder(it)
            }
            .onErrorResumeNext {
                Timber.e(it)
                Single.just(Holder.empty<FeaturedBanner>())
            }

        // Subscribers get the targeted notice and others the general one. The first result is kept
        // only if intendedForMobile, and a rejected or empty response ends in an empty Holder, as
        // the banner does.
        val smartBar =
            (if(user.hasSubscriptions) udemyApiClient.getTargetedSmartBarNotice()
            else udemyApiClient.getSmartBarNotice())
                .subscribeOn(RxSchedulers.io2())
                .maybeWithBackoff()
                .filter { it.results.isNotEmpty() && it.results.first().intendedForMobile }
                .flatMapSingle { response ->
                    val data = response.results.first()
                    rxSingle {
                        data.formattedTitle = formatPricingTitles(data.title ?: "")
                        data
                    }
                }
                .map { Holder(it) }
                .onErrorResumeNext {
                    Timber.e(it)
                    Single.just(Holder.empty<SmartBar>())
                }

        // Anonymous users skip the query, and a null answer becomes a default UserOccupation, so
        // zip always gets a value. A thrown error is not caught here.
        val occupationSingle = if (user.isNotAnonymous)
            rxSingle { apolloClient.fetchUserOccupation() ?: UserOccupation() }
        else
            Single.just(UserOccupation())

        // Subscribers are never shown an upsell. For others, loadUpSellPlan retries with backoff
        // and any final error yields an empty Holder.
        val upSellPlanSingle =
            if (user.hasSubscriptions)
                Single.just(Holder.empty<DiscoveryUnit>())
            else rxSingle { loadUpSellPlan() }.subscribeOn(RxSchedulers.io2()).singleWithBackoff()
                .onErrorResumeNext {
                    Timber.e(it)
                    Single.just(Holder.empty<DiscoveryUnit>())
                }

        //Fetch weekly learning streak if user is subscribed
        val weeklyStreakSingle =
            if (user.hasSubscriptions)
                // Only subscribers have a streak. prepareWeeklyStreak turns the response into a
                // unit, and an error or an empty response becomes an empty Holder.
                udemyApiClient.getWeeklyLearningStreak()
                .subscribeOn(RxSchedulers.io2())
                .maybeWithBackoff()
                .flatMapSingle {
                    it.prepareWeeklyStreak()
                }
                .map { Holder(it) }
                .onErrorResumeNext {
                    Timber.e(it)
                    Single.just(Holder.empty<DiscoveryWeeklyLearningStreak>())
                }
            else Single.just(Holder.empty<DiscoveryUnit>())

        // zip waits for all eight sources and emits once; if any source errors, the whole page
        // errors. The lambda receives the results in the order the sources are passed.
        return Singles.zip(
             unitsQuerySingle,
             banner,
             smartBar,
             occupationSingle,
             upSellPlanSingle,
             weeklyStreakSingle,
             fetchBadgeData(),
             loadExploreAssessment()) {
                 units,
                 smartBar,
                 banner,
                 occupation,
                 upSellPlanResponse,
                 weeklyStreakResponse,
                 badgeData,
                 exploreAssessment
                 ->
             val tempList = ArrayList(units.results)
             // A DiscoveryUfbPromo always comes before the server units. The list is nullable
             // because Holder values are added unchecked; filterNotNull removes the nulls at the
             // end.
             val unfilteredList = listOf(DiscoveryUfbPromo()) + tempList
             val list = ArrayList<DiscoveryUnit?>()
             // For logged in users, add the occupation header and the learning streak first
            if(user.isNotAnonymous) {
                list.add(
                    OccupationDataHeaderItem(
                        user.title,
                        occupation.isManager,
                        occupation.raw?.name ?: occupation.canonical?.name,
                        occupation.occupationGroup?.name,
                        user
                    )
                )
                // The streak is added only when its Holder has a value. Subscribers with the study
                // session experiment also get a DiscoveryStudySession right after it.
                weeklyStreakResponse.value?.run {
                    list.add(weeklyStreakResponse.value)
                    if(user.hasSubscriptions) {
                        if(Experiments.currentAndroidSet().useStudySession)
                            list.add(DiscoveryStudySession())
                    }
                }
            }
            // The two notice holders, a study session for logged-in non-subscribers and the upsell
            // are added only when at least one notice holder has a value. An upsell with no notice
            // is dropped.
            if(smartBar.value != null || banner.value != null) {
                // If we have either a banner or smartbar do want to add them here
                list.add(banner.value)
                list.add(smartBar.value)
                // If the user is not subscribed and the study sessions experiment
                // is active, add it here.
                if(!user.hasSubscriptions
                    && user.isNotAnonymous
                    && Experiments.currentAndroidSet().useStudySession)
                    list.add(DiscoveryStudySession())
                list.add(upSellPlanResponse.value)
            }
            // The placeholder keeps appearing until the stored "setGoalHolder" flag is false; a
            // missing flag counts as true.
            if(user.isNotAnonymous
                // If the users goal state has not been set, show holder
                && occupation.occupationGroup == null
                // Only attempt to show holder once if user has dismissed
                && securePreferences.getBoolean("setGoalHolder", true)) {
                list.add(
                    SetCareerGoalPlaceHolder()
                )
            }
            // Only the first DiscoveryCategories unit gets the assessment entry, and only on a
            // Success result. The loop stops after marking it.
            for (discoveryUnit in unfilteredList) {
                if(discoveryUnit is DiscoveryCategories
                    && exploreAssessment is AssessmentRepositoryResult.Success) {
                    discoveryUnit.showExploreAssessment = true
                    discoveryUnit.assessmentRepositoryResult = exploreAssessment
                    break
                }
            }
            list.addAll(unfilteredList)
            if(user.hasSubscriptions) {
                // Insert the certifications unit right after the first courses unit.
                val certPos = list.indexOfFirst { it is DiscoveryCourses }
                if(certPos != -1)
                    list.add(certPos + 1,
                        DiscoveryCertificationsUnit(badgeData.badges)
                    )
            }
            // Paging fields come from the server units alone, so the added header, promo and
            // upsell items do not shift lastIndex or total.
            IndexedPagedResult(
                list.filterNotNull(),
                units.hasMore,
                units.lastIndex,
                units.local,
                units.total
            )

        }
    }

    private suspend fun formatPricingTitles(title : String) : String {
        // find returns only the first match. title.replace then swaps every exact copy of that
        // matched text, while templates with different text stay as they are.
        val matchResult = priceTemplateRegex.find(title)
        // If there are no matches, return the title without any formatting
        val result = matchResult
            ?: return title

        var price = result.groupValues[1]
        val skuId = result.groupValues[2]

        // Without web checkout, use the localized price of the referenced SKU
        // instead of the text from the template
        if(!Experiments.currentAndroidSet().useWebCheckout) {
            // A blank course carries the SKU so the price processor can fill in its local price
            // text. If no text is set, the template is replaced by an empty string.
            val course = Course(ApiCourse())
            course.originalPriceSku = skuId
            coursePriceProcessor.processPrice(course)
            price = course.originalLocalPriceText ?: ""
        }
        // For example, "From {{prices_as_low_as|$9.99|android.course.consumable.12}}" becomes
        // "From $9.99" with web checkout. Without it, the template becomes the SKU's local price
        // text.
        return title.replace(result.value, price)
    }

    private fun fetchFeaturedUnitsV2(page: Long, limit: Int, trackingIdManager: TrackingIdManager)
            : Single<IndexedPagedResult<DiscoveryUnit>> {
        // Anonymous users are tracked under the logged-out homepage source, and subscribers
        // request a separate unit configuration.
        val source = if (user.isAnonymous)
            DiscoverySource.LoggedOutHomepage.trackingKey
        else
            DiscoverySource.LoggedInHomepage.trackingKey
        val isUserSubbed = user.hasSubscriptions
        val config = if(isUserSubbed) "m_subs_homepage" else "m_featured_v2"
        // configure ties the results to the page index and tracking ids. An empty Maybe becomes an
        // empty result with no more pages and DEFAULT_INDEX, so callers always get a page.
        return udemyApiClient.getDiscoveryUnitsByCategory(
            config,
            source,
            limit,
            6,
            4,
            true
        ).configure(page, trackingIdManager)
            .toSingle(IndexedPagedResult(emptyList(), false, DEFAULT_INDEX))
    }

    /**
     * Courses for the user's career, as the discovery units of the occupation context; the page
     * number is the offset of the first unit, as on the homepage.
     */
    fun getOccupationRelatedCourses(screenId: Long, page: Page, trackingIdManager: TrackingIdManager)
            : Maybe<IndexedPagedResult<DiscoveryUnit>> {
        // Unlike the featured fetch, the screen id goes to configure, and an empty response
        // completes the Maybe instead of producing a default page.
        return udemyApiClient.getDiscoveryUnitsByCategory(
            OCCUPATION_CONTEXT,
            DiscoverySource.LoggedInHomepage.trackingKey,
            page.pageNum,
            6,
            4,
            true
        ).configure(screenId, trackingIdManager)
    }

    private suspend fun nativeSubscriptionHolder(): Holder<out DiscoveryUnit> {

        // Both billing calls run before the decision. A null state counts as not pending, so
        // offers are still checked.
        val state =
            billingExperimentPaymentController.getBillingClientController().verifyPendingPurchase()
        val offers = billingExperimentPaymentController.getBillingClientController().loadSubscriptionOffers()


        return when {
            // If we have a purchase that is pending, do not show upsell
            state?.isPending == true -> Holder.empty<DiscoverySubNativeUpsell>()

            // We have no purchases pending, show upsell for offering
            offers != null && offers.hasOffers -> Holder(DiscoverySubNativeUpsell(offers))
            // Render nothing, no offers to show
            else -> Holder.empty<DiscoverySubNativeUpsell>()
        }
    }

    private suspend fun webCheckoutHolder(): Holder<out DiscoveryUnit> {
        // Without a plan there is nothing to offer, so the upsell slot stays empty.
        val plan = apolloClient.fetchSubscriptionPlan() ?: return Holder.empty<DiscoverySubWebcheckoutUpsell>()
        val upSell = DiscoverySubWebcheckoutUpsell(
            plan.planPriceId,
            plan.planPriceIds,
            plan.productType,
            plan.ctaType,
            plan.price,
            plan.urlLearnMore,
            plan.urlExpressCheckout)
        return Holder(upSell)
    }

    private suspend fun loadUpSellPlan(): Holder<out DiscoveryUnit> {
        // webcheckout trumps all
        if(Experiments.currentAndroidSet().nativeMwebSubsEnabled)
            return webCheckoutHolder()
        // No webcheckout, check native billing
        if(!InAppSubscriptionExperiment.isEnabled)
            return Holder.empty<DiscoverySubNativeUpsell>()
        // Fall back to NativeSubscription experiment
        return nativeSubscriptionHolder()
    }

    override fun loadMoreUnits(page: Long, discoveryUnitResult: IndexedPagedResult<out DiscoveryUnit>)
            : Maybe<out IndexedPagedResult<DiscoveryUnit>> {
        val source = if (user.isAnonymous) {
            DiscoverySource.LoggedOutHomepage.trackingKey
        } else {
            DiscoverySource.LoggedInHomepage.trackingKey
        }
        // The cast only changes the generic type argument, and generics are erased, so nothing is
        // checked at runtime. Prices for the given page and source are fetched on io2.
        @Suppress("UNCHECKED_CAST")
        return pricingDataManager.getPrices(page, source, discoveryUnitResult as IndexedPagedResult<DiscoveryUnit>)
            .toMaybe()
            .subscribeOn(RxSchedulers.io2())
    }


    companion object {
        /**
         * Last index of the empty page returned when the featured query yields nothing.
         */
        private const val DEFAULT_INDEX = 0
        private const val OCCUPATION_CONTEXT = "m_occupation_related"
    }
}
