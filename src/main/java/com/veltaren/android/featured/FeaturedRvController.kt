/*
 * Builds the featured screen's list as Epoxy models from the DiscoveryUnit list held in items.
 * Setting items schedules a rebuild, and buildModels then walks the list in order, dispatching
 * each unit by type to a build helper that adds one or more models to this controller; the loading
 * model is appended last. Click listeners on those models navigate, track analytics events, write
 * flags to securePreferences or change the shared study session state, and many of them end with
 * requestModelBuild so the list is rebuilt from the new state. Course units register a
 * mark-as-seen listener per title, onCourseBound feeds course ids into it and syncMarkAsSeen
 * flushes every registered listener. Across builds the controller keeps bannerTitle, the
 * upsell-seen flag and the listener map.
 */
package com.veltaren.android.featured

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.icu.text.NumberFormat
import android.icu.util.Currency
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.veltaren.android.analytics.BrazeAnalytics
import com.veltaren.android.analytics.Location
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.analytics.eventtracking.eventnode.AIAssistantSuggestionPrompt
import com.veltaren.android.analytics.eventtracking.events.CertificationPreparationExploreSelected
import com.veltaren.android.analytics.eventtracking.events.EnrolledCertificationSelected
import com.veltaren.android.analytics.eventtracking.events.UiRegion
import com.veltaren.android.analytics.eventtracking.events.WeeklyStreakImpressionEvent
import com.veltaren.android.analytics.eventtracking.events.WeeklyStreakInfoClickEvent
import com.veltaren.android.analytics.eventtracking.events.occupationdata.OccupationFlowStartEvent
import com.veltaren.android.analytics.eventtracking.events.occupationdata.UiRegionOccupation
import com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant.AIAssistantEntryPointPresented
import com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant.AIAssistantSuggestionPromptsPresented
import com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant.LearningAssistantUiRegion
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.SubscriptionCTAClickEvent
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.SubscriptionLearnMoreEvent
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.SubscriptionOfferPresented
import com.veltaren.android.analytics.eventtracking.eventsV2.studysession.StudySessionCancelled
import com.veltaren.android.analytics.eventtracking.eventsV2.studysession.StudySessionPaused
import com.veltaren.android.analytics.eventtracking.eventsV2.studysession.StudySessionResumed
import com.veltaren.android.assessment.AssessmentRepositoryResult
import com.veltaren.android.assessment.myassessments.AssessmentDiscoveryUnitCreator
import com.veltaren.android.commonui.core.recyclerview.AccessibilityScreenReaderAwareRvController
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.commonui.core.util.MarkAsSeenListener
import com.veltaren.android.commonui.extensions.ObservableString
import com.veltaren.android.commonui.featured.DynamicWidthCarouselModel_
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.extensions.getFloatResource
import com.veltaren.android.core.util.Clock
import com.veltaren.android.core.util.FeaturedMarkAsSeenListener
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.dao.model.featured.FeaturedBanner
import com.veltaren.android.dao.model.featured.SmartBar
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.discover.CourseSize
import com.veltaren.android.discover.DiscoveryAIAssistant
import com.veltaren.android.discover.DiscoveryCategories
import com.veltaren.android.discover.DiscoveryCategoriesRvComponent
import com.veltaren.android.discover.DiscoveryCertificationsUnit
import com.veltaren.android.discover.DiscoveryCoursesRvComponent
import com.veltaren.android.discover.DiscoveryPromoUnit
import com.veltaren.android.discover.DiscoveryStudySession
import com.veltaren.android.discover.DiscoverySubNativeUpsell
import com.veltaren.android.discover.DiscoverySubWebcheckoutUpsell
import com.veltaren.android.discover.DiscoverySubsUpsell
import com.veltaren.android.discover.DiscoveryUfbPromo
import com.veltaren.android.discover.DiscoveryWeeklyLearningStreak
import com.veltaren.android.discover.OccupationDataHeaderItem
import com.veltaren.android.discover.OnCourseBindListener
import com.veltaren.android.discover.SetCareerGoalPlaceHolder
import com.veltaren.android.extensions.CarouselModelAccumulator
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.legacy.CertificationBrowseBindingModel_
import com.veltaren.android.legacy.FeaturedBannerViewBindingModel_
import com.veltaren.android.legacy.FeaturedCareerGoalEntryBindingModel_
import com.veltaren.android.legacy.FeaturedCategoriesTitleBindingModel_
import com.veltaren.android.legacy.FeaturedCertificatesBindingModel_
import com.veltaren.android.legacy.FeaturedDiscoveryAiAssistantBindingModel_
import com.veltaren.android.legacy.FeaturedHeaderOccupationDataBindingModel_
import com.veltaren.android.legacy.FeaturedSeeAllBindingModel_
import com.veltaren.android.legacy.FeaturedStudySessionBindingModel_
import com.veltaren.android.legacy.FeaturedVisitStreaksBindingModel_
import com.veltaren.android.legacy.FreeResourceCenterBindingModel_
import com.veltaren.android.legacy.HeaderSmallBindingModel_
import com.veltaren.android.legacy.SmartBarBindingModel_
import com.veltaren.android.legacy.SubsUpsellBindingModel_
import com.veltaren.android.legacy.UfbPromoBindingModel_
import com.veltaren.android.navigation.Navigation
import com.veltaren.android.navigation.routes.navigateToWebView
import com.veltaren.android.occupationdata.EditOccupationUiRegion
import com.veltaren.android.occupationdata.ShowOccupationDataManager
import com.veltaren.android.studysession.FeaturedUpdateListener
import com.veltaren.android.studysession.SessionStatus
import com.veltaren.android.studysession.StudySessionHelper
import com.veltaren.android.subview.OnSmartBarListener
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import com.veltaren.android.util.FunnelTrackingHelper
import com.veltaren.android.util.Utils
import com.veltaren.eventtracking.EventTracker
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import timber.log.Timber
import java.time.Instant
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import javax.inject.Inject

/**
 * Dependencies fall into three groups: model builders (discoveryCourses, discoveryCategories,
 * assessmentDiscoveryUnitCreator, featuredEpoxyBuilder), navigators opened from click listeners,
 * and stateful helpers (securePreferences, studySessionHelper, dataManager) whose state decides
 * what the next build shows. featuredEpoxyBuilder is nullable, and when it is null any unit type
 * not matched in buildModels adds nothing.
 */
class FeaturedRvController @Inject constructor(
    private val context: Context,
    private val discoveryCourses: DiscoveryCoursesRvComponent,
    private val discoveryCategories: DiscoveryCategoriesRvComponent,
    private val categoryNavigator: CourseCategoryNavigator,
    private val funnelTrackingHelper: FunnelTrackingHelper,
    private val featuredUfbNavigator: FeaturedUfbNavigator,
    private val featuredEpoxyBuilder: FeaturedEpoxyBuilder?,
    private val featuredNavigator: FeaturedNavigator,
    private val securePreferences: SecurePreferences,
    private val showOccupationDataManager: ShowOccupationDataManager,
    private val userManager: UserManager,
    private val courseNavigator: CourseNavigator,
    private val searchResultsTitleConverter: SearchResultsTitleConverter,
    private val dataManager: FeaturedDataManager,
    private val assessmentDiscoveryUnitCreator: AssessmentDiscoveryUnitCreator,
    private val studySessionHelper: StudySessionHelper,
    private val featuredUpdateListener: FeaturedUpdateListener,
    private val sendQuestionClickListener: SendQuestionClickListener
) : AccessibilityScreenReaderAwareRvController(context), OnCourseBindListener {

    /**
     * Written by buildFeaturedBanner during a build and read by the banner's click listener and by
     * buildSmartBar. Because items are visited in order, a smart bar placed before the banner in
     * the list uses the title left from the previous build, or null on the first build.
     */
    private var bannerTitle: String? = null
    /**
     * Set the first time the native upsell is at least half visible and never cleared in this
     * class, so SubscriptionOfferPresented is tracked at most once per controller instance, even
     * across rebuilds.
     */
    private var seenNativePersonalPlanUpsell = false

    override val loadMoreOffset: Int = 1

    /**
     * The same instance is passed to every course unit built and to carousel impression tracking,
     * so rows and impressions from one build share its tracking ids; it is public and mutable so
     * the owner can swap it.
     */
    var serveTrackingIdManager = TrackingIdManager()
    /**
     * Every assignment, even of an equal list, schedules a rebuild, and buildModels reads only
     * this list, so assigning it is how new content reaches the screen.
     */
    var items: List<DiscoveryUnit> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Keyed by DiscoveryCourses title and kept in insertion order. Entries are overwritten on each
     * build and never removed here, so a title that leaves items keeps its listener and is still
     * flushed by syncMarkAsSeen; two course units with the same title share one listener.
     */
    private val markAsSeenListeners = LinkedHashMap<String, MarkAsSeenListener>()
    /**
     * Handed to every AI assistant model as its question text, so the text lives in the controller
     * rather than in a model and carries over when the list is rebuilt.
     */
    val userQuery = ObservableString()

    /**
     * Ignores the model, holder, view and position it is given; every click simply asks the
     * navigator host to show all categories.
     */
    val seeAllClickListener =
        OnModelClickListener<FeaturedCategoriesTitleBindingModel_,
                DataBindingEpoxyModel.DataBindingHolder> { _, _, _, _ ->
            categoryNavigator.host.showAllCategories()
        }

    /**
     * Tracks the entry-point presented event each time the list is built, not each time the
     * section appears on screen, because tracking runs inside the builder. With at least two
     * suggested prompts, two are picked at random, so a rebuild can show a different pair; the
     * presented event still reports the full prompt list, not only the two shown. With fewer than
     * two prompts the prompt text setters are not called and no prompts event is sent.
     */
    private fun buildAIAssistantSection(item: DiscoveryAIAssistant) {
        FeaturedDiscoveryAiAssistantBindingModel_()
            .aiAssistantSectionId()
            .apply {
                EventTracker.track(
                    AIAssistantEntryPointPresented.create(
                        "DISCOVERY_CHAT".lowercase(),
                        LearningAssistantUiRegion.LIHPBanner.wireValue
                    )
                )
                question(this@FeaturedRvController.userQuery)
                sendQuestionClickListener(this@FeaturedRvController.sendQuestionClickListener)
                if (item.suggestedPrompts.isNotEmpty() && item.suggestedPrompts.size >= 2) {
                    // shuffled then take(2) gives two different list entries; with prompts A, B
                    // and C one build may show C and A and the next B and A.
                    val initialOptions = item.suggestedPrompts.asSequence().shuffled().take(2).toList()
                    promptTextFirst(initialOptions[0].promptText)
                    promptTextSecond(initialOptions[1].promptText)
                    EventTracker.track(
                        AIAssistantSuggestionPromptsPresented.create(
                            "DISCOVERY_CHAT".lowercase(),
                            LearningAssistantUiRegion.LIHPBanner.wireValue,
                            item.suggestedPrompts.map {
                                AIAssistantSuggestionPrompt(
                                    it.id,
                                    it.promptText
                                )
                            }
                        )
                    )
                }
                // Inside apply the receiver is the model, so this is the model and add is the
                // controller's add.
                add(this)
            }
    }

    /**
     * The close listener writes false to setGoalHolder and rebuilds; buildModels skips this unit
     * while that flag is false, so the dismissal holds for as long as the stored preference does.
     */
    private fun buildCareerGoalPlaceHolder(item: SetCareerGoalPlaceHolder) {
        FeaturedCareerGoalEntryBindingModel_()
            .careerGoalEntry()
            .clickListener { _, _, _, _ ->
                featuredNavigator.startOccupationFlow()
                EventTracker.track(OccupationFlowStartEvent(uiRegion = UiRegionOccupation.FeatureGoalPlaceHolder.value))
            }
            .closeListener { _, _, _, _ ->
                securePreferences.putBoolean("setGoalHolder", false)
                requestModelBuild()
            }
            .addTo(this)
    }

    /**
     * Delegates the category carousel to discoveryCategories, passing a key built from the title,
     * so two category units with the same title get the same key.
     */
    private fun buildCategories(item: DiscoveryCategories) {
        val title = item.title
        discoveryCategories.bindCategories(
            this,
            item,
            "categoriesTitle$title",
            title
        )

        // The assessment section follows the categories only when the unit asks for it and the
        // result is Success; any other result adds nothing.
        if (item.showExploreAssessment && item.assessmentRepositoryResult is AssessmentRepositoryResult.Success) {
            assessmentDiscoveryUnitCreator.buildAssessmentsSection(
                this,
                (item.assessmentRepositoryResult as AssessmentRepositoryResult.Success).data,
                true
            )
        }
    }

    /**
     * With active badges this adds a header and a carousel holding a compact preparation card, up
     * to MAX_BADGES_TO_SHOW badge rows and, only if more badges exist, a see-all card. With none
     * it falls back to the full-width preparation card, and only while show_certification_featured
     * is true; that flag is checked only on the empty path, so with badges the compact card is
     * always added.
     */
    private fun buildCertifications(activeBadgeClasses: List<BadgeClass>) {
        if (activeBadgeClasses.isNotEmpty()) {
            HeaderSmallBindingModel_()
                .id("certifications")
                .title(context.getString(R.string.certifications))
                .addTo(this)

            val carouselModel = DynamicWidthCarouselModel_()
            val accumulator = CarouselModelAccumulator(carouselModel)
            accumulator.id("certs carousel")
            val sidePadding = context.resources.getDimensionPixelOffset(R.dimen.common_side_padding_16)
            val endPadding = context.resources.getDimensionPixelOffset(R.dimen.top_instructor_end_padding)
            // Epoxy's Padding takes left, top, right, bottom and item spacing, so only the right
            // edge uses the end padding and the side padding also spaces the items.
            accumulator.padding(
                Carousel.Padding(sidePadding, sidePadding, endPadding, sidePadding, sidePadding)
            )
            // On phones 1.12 views fit the screen, so the next card shows about 12% of its width
            // as a hint to scroll; tablets read the ratio from the BIG course size resource.
            accumulator.numViewsToShowOnScreen(
                if (Device.isTablet()) {
                    context.getFloatResource(CourseSize.BIG.ratioRes)
                } else {
                    NUM_CERT_ITEMS_ON_SCREEN
                }
            )
            // Models are gathered in the accumulator's list and applied only at the end, after the
            // carousel id and padding are set.
            val models = accumulator.models

            models.add(
                featuredCertificatePreparation {
                    id("featured_certifications")
                    isFull(false)
                    closeClickListener { _, _, _, _ ->
                        securePreferences.putBoolean("show_certification_featured", false)
                        requestModelBuild()
                    }
                    exploreClickListener { _, _, _, _ ->
                        EventTracker.track(CertificationPreparationExploreSelected())
                        featuredNavigator.openCertificationExplore()
                    }
                }
            )

            // With 7 badges take(5) shows the first five and the size check below adds the see-all
            // card; with exactly 5 no see-all card is added.
            models.addAll(
                activeBadgeClasses
                    .take(MAX_BADGES_TO_SHOW)
                    .map { bc ->
                        certificationBrowseRow {
                            id(bc.id)
                            badgeTitle(bc.title)
                            badgeIssuer(bc.issuer)
                            badgeImgUrl(bc.imageUrl)
                            showLearnMore(false)
                            clickListener { _, _, _, _ ->
                                EventTracker.track(EnrolledCertificationSelected.create(bc.title))
                                featuredNavigator.openCertification(bc.id, null, true)
                            }
                        }
                    }
            )

            if (activeBadgeClasses.size > MAX_BADGES_TO_SHOW) {
                models.add(
                    featuredSeeAll {
                        id("see all")
                        clickListener { _ ->
                            featuredNavigator.openAllCertifications()
                        }
                    }
                )
            }
            // Children are applied before the carousel is added, and the header added above stays
            // ahead of the carousel in list order.
            accumulator.applyModels(models)
            carouselModel.addTo(this)
        } else if (showCertOnFeatured) {
            buildNoActiveBadgesHeader()
        }
    }

    /**
     * These three inline helpers each create a fresh model and run the initializer on it; they
     * return the model without adding it, so the caller decides where it goes.
     */
    private inline fun FeaturedRvController.certificationBrowseRow(
        modelInitializer: CertificationBrowseBindingModel_.() -> Unit
    ): CertificationBrowseBindingModel_ =
        CertificationBrowseBindingModel_().apply { modelInitializer() }

    private inline fun FeaturedRvController.featuredCertificatePreparation(
        modelInitializer: FeaturedCertificatesBindingModel_.() -> Unit
    ): FeaturedCertificatesBindingModel_ =
        FeaturedCertificatesBindingModel_().apply { modelInitializer() }

    private inline fun FeaturedRvController.featuredSeeAll(
        modelInitializer: FeaturedSeeAllBindingModel_.() -> Unit
    ): FeaturedSeeAllBindingModel_ =
        FeaturedSeeAllBindingModel_().apply { modelInitializer() }

    /**
     * Adds a custom promo card whose click opens a category detail built from the unit's target:
     * the target id, as a Long, becomes the category id, and its API override and context override
     * are copied on. The category is created when tapped, from the unit captured by the build that
     * made the listener.
     */
    private fun buildCustomUnit(index: Int, item: DiscoveryPromoUnit, size: Int) {
        FreeResourceCenterBindingModel_()
            .id("custom_unit$index")
            .title(item.title)
            .description(item.description)
            .ctaText(item.ctaText)
            .clickListener(
                View.OnClickListener {
                    val category = CourseCategory(
                        item.targetSourceObject.id.toLong(),
                        item.title
                    ).apply {
                        customValues = item.targetAllCourseApiOverride
                        contextOverride = item.targetSourceObject.contextOverride
                    }

                    categoryNavigator.host.openCategoryDetail(category)
                }
            )
            .apply {
                // Passes the model's onBind setter, the list size and this unit's index to the
                // base controller's loadMore at the bottom location, the same pattern
                // buildUfbPromo uses.
                loadMore(RvController.LoadMoreLocation.BOTTOM, this::onBind, size, index)
            }
            .addTo(this)
    }

    /**
     * A null banner adds nothing. The title is stored at build time, and a click listener is
     * attached only when the banner has a deep link, so a banner without one gets no listener from
     * here.
     */
    private fun buildFeaturedBanner(banner: FeaturedBanner?) {
        banner ?: return
        FeaturedBannerViewBindingModel_()
            .featuredBanner()
            .banner(banner)
            .apply {
                bannerTitle = banner.title
                val deeplink = banner.deeplinkUrl
                if (deeplink != null) {
                    clickListener { _, _, _, _ ->
                        BrazeAnalytics.logEvent("Tapped on a carousel item")
                        BrazeAnalytics.logEvent("Promo tapped")
                        val converter = searchResultsTitleConverter
                        // bannerTitle is read when tapped, not when built, so the title passed is
                        // the one from the latest build that stored one.
                        val title = bannerTitle
                        val featuredBannerTitle =
                            converter.withChannelTitle(
                                title,
                                deeplink
                            ).toString()
                        // The converter combines that title with the deep link, and the string
                        // form of the result is what gets opened.
                        courseNavigator.openDeepLink(featuredBannerTitle)
                    }
                }
                addTo(this@FeaturedRvController)
            }
    }

    /**
     * Picks a size from the course count and the unit's position within the current run, builds
     * the unit's rows with it, and returns the size so buildModels can update its counter. A unit
     * with exactly one course is always MAX; otherwise every third position, starting from 0, is
     * BIG and the rest are SMALL.
     */
    private fun buildFeaturedCourses(
        index: Int,
        courses: DiscoveryCourses,
        numCourseSeen: Int,
        size: Int
    ): CourseSize {
        val wantedSize = when {
            courses.courses.size == 1 -> {
                CourseSize.MAX
            }
            // With numCourseSeen 0, 1, 2, 3 the sizes are BIG, SMALL, SMALL, BIG, since only
            // multiples of CYCLE_SIZE give BIG.
            numCourseSeen % CYCLE_SIZE == 0 -> {
                CourseSize.BIG
            }
            else -> {
                CourseSize.SMALL
            }
        }

        discoveryCourses.build(
            this,
            courses,
            wantedSize,
            index,
            size,
            Location.FEATURED,
            serveTrackingIdManager
        )
        return wantedSize
    }

    private fun buildNativeSubUpsell(item: DiscoverySubNativeUpsell) {
        SubsUpsellBindingModel_()
            .id("sub_upsell")
            .apply {
                val isEnrolledInTrial = item.subscriptionOffer.hasDisplayedOffers
                val warmStartCtaText = when {
                    isEnrolledInTrial -> {
                        R.string.try_personal_plan_for_free
                    }
                    else -> {
                        R.string.start_subscription
                    }
                }

                // hasDisplayedOffers picks the string pair: true gives the free trial button and
                // subtext, false the plain subscription ones.
                buttonText(context.getString(warmStartCtaText))

                // orEmpty lets the subtext still be formatted when no displayed product exists,
                // only with an empty price.
                val priceFormatted = item.subscriptionOffer.displayedSubscriptionProduct?.yearlyFormattedPrice.orEmpty()
                val warmStartSubtext: String = when {
                    isEnrolledInTrial -> {
                        context.getString(
                            R.string.free_trial_subtext,
                            priceFormatted
                        )
                    }
                    else -> {
                        context.getString(
                            R.string.no_free_trial_subtext,
                            priceFormatted
                        )
                    }
                }

                priceText(warmStartSubtext)
                learnMoreClickListener { _, _, _, _ ->
                    EventTracker.track(
                        SubscriptionLearnMoreEvent.create(UiRegion.FeaturedUpsell.value)
                    )
                    featuredNavigator.openSubscriptionLearnMore()
                }
                tryPersonalPlanClickListener { _, _, _, _ ->
                    EventTracker.track(
                        SubscriptionCTAClickEvent.create(
                            isEnrolledInTrial,
                            UiRegion.FeaturedUpsell.value,
                            null,
                            null
                        )
                    )

                    featuredNavigator.openSubscriptionCheckout(item.subscriptionOffer)
                }
                // percentVisibleHeight runs from 0 to 100, so the offer counts as seen once half
                // its height is on screen. The flag is set before the product check, so if no
                // product is present at that moment the offer is not tracked later in this
                // controller's life.
                onVisibilityChanged { _, _, percentVisibleHeight, _, _, _ ->
                    if (!seenNativePersonalPlanUpsell && percentVisibleHeight >= 50) {
                        seenNativePersonalPlanUpsell = true
                        val upsellProduct = item.subscriptionOffer.displayedSubscriptionProduct ?: return@onVisibilityChanged

                        EventTracker.track(
                            SubscriptionOfferPresented.createForPrice(
                                upsellProduct.yearlyPrice,
                                upsellProduct.countryCode,
                                upsellProduct.currencyCode,
                                upsellProduct.isTrial,
                                UiRegion.FeaturedUpsell.value
                            )
                        )
                    }
                }
            }.addTo(this)
    }

    /**
     * Defaults to true, so the full card shows until a close click writes false; both close
     * listeners write this same key.
     */
    private val showCertOnFeatured: Boolean
        get() = securePreferences.getBoolean("show_certification_featured", true)

    /**
     * Runs only when there are no active badges. It reuses the ids of the carousel path's header
     * and card, which is fine because only one path runs per build, and sets isFull true for the
     * full-width layout.
     */
    private fun buildNoActiveBadgesHeader() {
        HeaderSmallBindingModel_()
            .id("certifications")
            .title(context.getString(R.string.certifications))
            .addTo(this)

        FeaturedCertificatesBindingModel_()
            .id("featured_certifications")
            .isFull(true)
            .closeClickListener { _, _, _, _ ->
                securePreferences.putBoolean("show_certification_featured", false)
                requestModelBuild()
            }
            .exploreClickListener { _, _, _, _ ->
                EventTracker.track(CertificationPreparationExploreSelected())
                featuredNavigator.openCertificationExplore()
            }
            .addTo(this)
    }

    /**
     * A tap starts the occupation flow, tracks the start with the FeatureHeader region and hands
     * the same region to showOccupationDataManager for its edit event.
     */
    private fun buildOccupationHeader(header: OccupationDataHeaderItem) {
        FeaturedHeaderOccupationDataBindingModel_()
            .featuredHeaderOccupationDataId()
            .header(header)
            .clickListener { _, _, _, _ ->
                featuredNavigator.startOccupationFlow()
                EventTracker.track(OccupationFlowStartEvent(uiRegion = UiRegionOccupation.FeatureHeader.value))
                showOccupationDataManager.sendIfExistOccupationEditEvent(EditOccupationUiRegion.FeatureHeader)
            }
            .addTo(this)
    }

    /**
     * Adds nothing unless showSmartBanner is set. A refresh request rebuilds the list, and saving
     * the remaining time reaches dataManager only when the bar has a notice id. The title for the
     * click is computed once at build time from bannerTitle, unlike the banner, which reads it
     * when tapped.
     */
    private fun buildSmartBar(smartBar: SmartBar) {
        if (smartBar.showSmartBanner) {
            SmartBarBindingModel_()
                .withSmartBar()
                .smartBar(smartBar)
                .smartBarListener(object : OnSmartBarListener {
                    override fun onRefreshRequested() {
                        requestModelBuild()
                    }

                    override fun onSaveRemainingTime() {
                        val noticeId = smartBar.noticeId
                        if (noticeId != null) {
                            dataManager.hideSmartBarUpdate(noticeId, smartBar.remainingTime)
                        }
                    }
                })
                .apply {
                    val deeplink = smartBar.deeplinkUrl
                    if (deeplink != null) {
                        val converter = searchResultsTitleConverter
                        val title = bannerTitle
                        val featuredBannerTitle =
                            converter.withChannelTitle(title, deeplink).toString()
                        clickListener(
                            View.OnClickListener { _ ->
                                courseNavigator.openDeepLink(featuredBannerTitle)
                                BrazeAnalytics.logEvent("Promo tapped")
                            }
                        )
                    }
                    addTo(this@FeaturedRvController)
                }
        }
    }

    /**
     * Fills the streak card with titles, watch and visit counts and goals, the week count and a
     * date range, then animates the rings on bind. Missing titles and counts become empty strings
     * rather than leaving old values.
     */
    private fun buildWatchVisitStreak(
        item: DiscoveryWeeklyLearningStreak
    ) {
        FeaturedVisitStreaksBindingModel_()
            .visitStreakId()
            .apply {
                val streakLength = item.streakLength
                setTitle(item.displayText?.title.orEmpty())
                description(item.displayText?.subtitle.orEmpty())
                setShowVisitRing(item.shouldShowVisitRing)
                // The top margin depends on whether the visit ring is shown, using a separate
                // dimension for each layout.
                if (item.shouldShowVisitRing) {
                    val meetPaddingBottom = context.resources.getDimension(
                        R.dimen.streaks_top_margin_watch_visit
                    )
                    setTopMargin(meetPaddingBottom)
                } else {
                    val meetPaddingBottom = context.resources.getDimension(
                        R.dimen.streaks_top_margin_watch_only
                    )
                    setTopMargin(meetPaddingBottom)
                }
                setWatch(item.watchProgress.orEmpty())
                setWatchGoal(item.watchGoal.orEmpty())
                // Progress is count divided by goal, times 100. A missing count counts as 0, and a
                // missing or zero goal divides by infinity, which gives 0 instead of a division
                // error. Example: 3 watched of a goal of 4 gives 75.0, rounded to 75 when set.
                val watchProgress =
                    (item.watchProgress?.toDouble() ?: 0.0) /
                        (item.watchGoal?.toDouble()?.takeIf { it != 0.0 } ?: Double.POSITIVE_INFINITY) *
                        MAX_STREAK_PROGRESS
                setVisit(item.visitProgress.orEmpty())
                setVisitGoal(item.visitGoal.orEmpty())
                val visitProgress =
                    (item.visitProgress?.toDouble() ?: 0.0) /
                        (item.visitGoal?.toDouble()?.takeIf { it != 0.0 } ?: Double.POSITIVE_INFINITY) *
                        MAX_STREAK_PROGRESS
                // streakLength drives the shown number, the plural form of the weeks text and
                // hasSuccessfulStreak, which is true for any length above zero.
                setStreakLength(streakLength.toString())
                setWeeksText(
                    context.resources.getQuantityString(
                        R.plurals.streak_weeks,
                        streakLength
                    )
                )
                hasSuccessfulStreak(streakLength > 0)
                setStreakMonthDate(
                    formatStreaksMonthDate(
                        item.weeklyStreakStartDate,
                        item.weeklyStreakEndDate
                    )
                )
                // Runs on every bind, so the animation and progress update repeat each time the
                // view is rebound. No property is animated on the indicator; the start delay and
                // duration only time when the end action sets the progress, so the outer ring
                // fills after 1300 ms and the inner one after 1600 ms.
                onBind { _, holder, _ ->
                    val indicator: CircularProgressIndicator =
                        holder.dataBinding.root.findViewById(R.id.streak_watch_indicator)!!
                    indicator
                        .animate()
                        .setDuration(STREAKS_ANIMATION_DURATION)
                        .setStartDelay(STREAKS_OUTER_RING_ANIMATION_DELAY)
                        .withEndAction {
                            indicator.setProgress(watchProgress.roundToInt(), true)
                        }.start()

                    if (item.shouldShowVisitRing) {
                        val visitIndicator: CircularProgressIndicator =
                            holder.dataBinding.root.findViewById(R.id.streak_visit_indicator)!!
                        visitIndicator
                            .animate()
                            .setDuration(STREAKS_ANIMATION_DURATION)
                            .setStartDelay(STREAKS_INNER_RING_ANIMATION_DELAY)
                            .withEndAction {
                                visitIndicator.setProgress(visitProgress.roundToInt(), true)
                            }.start()
                    }
                }
                // The impression is tracked on each build where a status exists, since it runs
                // while building rather than when the card is shown.
                item.streakStatus?.let {
                    EventTracker.track(
                        WeeklyStreakImpressionEvent.create(
                            it,
                            item.shouldShowVisitRing,
                            item.streakLength
                        )
                    )
                }
                setVisitStreakInfoClickListener { _, _, _, _ ->
                    featuredNavigator.openStreakInfo(item.shouldShowVisitRing)
                    EventTracker.track(
                        WeeklyStreakInfoClickEvent.create(item.shouldShowVisitRing)
                    )
                }
            }
            .addTo(this)
    }

    /**
     * Builds the session card from the session data read at build time. The time button acts on
     * the status ordinal: 0 tries to start a session, 3 does nothing and any other value pauses;
     * end and resume have their own listeners. Every branch that changes state ends with
     * requestModelBuild so the card shows the new status.
     */
    private fun buildStudySession() {
        val sessionEndData = studySessionHelper.sessionDataManager.sessionData
        FeaturedStudySessionBindingModel_()
            .studySessionId()
            .sessionStatus(sessionEndData.sessionStatus)
            .textStatus(context.resources.getString(sessionEndData.textStatus))
            .setTimeRemaining(sessionEndData.remainingTimeFormatted)
            .setTimerSelected(studySessionHelper.sessionDataManager.getDurationLabels()[sessionEndData.timerSelection])
            .timeButtonClickListener { _, _, _, _ ->
                when (sessionEndData.sessionStatus.ordinal) {
                    0 -> {
                        val notificationManager = studySessionHelper.mainActivity
                            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // With notification policy access, Do Not Disturb is turned on at once.
                        // Otherwise the permission sheet is requested only if the user has not
                        // rejected it and the stored timestamp is more than a day from now in
                        // either direction; a stored time 25 hours ago passes, 23 hours ago does
                        // not.
                        if (notificationManager.isNotificationPolicyAccessGranted) {
                            studySessionHelper.setDoNotDisturb(true)
                        } else {
                            val preferences = studySessionHelper.securePreferences
                            if (!preferences.getBoolean("dnd_permission_pref_rejection", false) &&
                                Math.abs(preferences.getLong("dnd_permission_24_hour_interval") - Clock.now()) >
                                TimeUnit.DAYS.toMillis(1)
                            ) {
                                val sessionDataManager = studySessionHelper.sessionDataManager
                                sessionDataManager.awaitingDndPermission = true
                                // The featured screen's onReset shows the DND permission sheet.
                                sessionDataManager.onReset?.invoke()
                            }
                        }

                        // Checked after the branch above: if the sheet was just requested, or an
                        // earlier request is still pending, the session does not start here;
                        // otherwise the service starts and the card rebuilds.
                        if (!studySessionHelper.sessionDataManager.awaitingDndPermission) {
                            studySessionHelper.startStudySessionService()
                            requestModelBuild()
                        }
                    }

                    3 -> {
                    }

                    else -> {
                        val sessionDataManager = studySessionHelper.sessionDataManager
                        // durationMillis is the time left: the featured screen's timer counts it down.
                        val secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(sessionDataManager.durationMillis)
                        val sessionTimeMillis = sessionDataManager.durationMillis
                        // Example: 754,000 ms is 12 whole minutes with 34 seconds left over, so 13
                        // is reported; 749,000 ms leaves 29 seconds and gives 12.
                        val wholeMinutes = sessionTimeMillis / 60000L
                        // Rounds the scheduled session time to the nearest minute
                        val sessionTime = if ((sessionTimeMillis % 60000L / 1000L).toInt() >= 30) {
                            wholeMinutes.toInt() + 1
                        } else {
                            wholeMinutes.toInt()
                        }

                        EventTracker.track(StudySessionPaused.create(secondsRemaining, sessionTime))

                        // Status and text change first so the rebuild shows the paused state, then
                        // the pending tick is removed from the stored handler, Do Not Disturb is
                        // turned off and the service is stopped before the rebuild.
                        sessionDataManager.sessionData.sessionStatus = SessionStatus.PAUSED
                        sessionDataManager.sessionData.textStatus = R.string.paused

                        sessionDataManager.handler?.removeCallbacks(sessionDataManager.tickRunnable)

                        studySessionHelper.setDoNotDisturb(false)
                        sessionDataManager.onStopService?.invoke()
                        requestModelBuild()
                    }
                }
            }
            .endSessionClickListener { _, _, _, _ ->
                val sessionDataManager = studySessionHelper.sessionDataManager
                // Same minute rounding as the pause branch; 754,000 ms reports 13.
                val sessionTimeMillis = sessionDataManager.durationMillis
                val wholeMinutes = sessionTimeMillis / 60000L
                val sessionTime = if ((sessionTimeMillis % 60000L / 1000L).toInt() >= 30) {
                    wholeMinutes.toInt() + 1
                } else {
                    wholeMinutes.toInt()
                }

                EventTracker.track(StudySessionCancelled.create(sessionTime))

                // The cancelled and ended callbacks run before reset() is called; afterwards Do
                // Not Disturb is turned off, the service stopped and the card rebuilt.
                sessionDataManager.onSessionCancelled?.invoke()
                sessionDataManager.onSessionEnded?.invoke()
                sessionDataManager.reset()
                studySessionHelper.setDoNotDisturb(false)
                sessionDataManager.onStopService?.invoke()
                requestModelBuild()
            }
            .resumeSessionClickListener { _, _, _, _ ->
                EventTracker.track(StudySessionResumed())
                val sessionDataManager = studySessionHelper.sessionDataManager
                sessionDataManager.sessionData.sessionStatus = SessionStatus.IN_PROGRESS
                sessionDataManager.sessionData.textStatus = R.string.study_session_in_progress
                // Treats durationMillis as the time still left. The new end time is now plus
                // that amount, and the timer is posted with the same delay.
                sessionDataManager.sessionEndTime =
                    Instant.now().plusMillis(sessionDataManager.durationMillis).toEpochMilli()
                // A new main-looper handler replaces the stored one, so a later pause removes the
                // tick from this handler.
                val handler = Handler(Looper.getMainLooper())
                sessionDataManager.handler = handler
                handler.postDelayed(sessionDataManager.tickRunnable, sessionDataManager.durationMillis)
                studySessionHelper.setDoNotDisturb(true)
                // Status, end time and timer are set before onSessionStarted runs, so the callback
                // sees the resumed state.
                sessionDataManager.onSessionStarted?.invoke()
                requestModelBuild()
            }
            .setTimeEditorClickListener { _, _, _, _ ->
                // The featured screen's onPause opens the timer selection sheet.
                studySessionHelper.sessionDataManager.onPause?.invoke()
            }
            .permissionGearClickListener { _, _, _, _ ->
                studySessionHelper.mainActivity.startActivityForResult(
                    Intent(
                        Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS
                    ),
                    2048
                )
            }
            .addTo(this)
    }

    /**
     * Nothing is added for a user with subscriptions. A web checkout upsell also needs a price,
     * and without one nothing is added. Native upsells go to buildNativeSubUpsell, and any other
     * subtype is logged as an error and adds nothing.
     */
    private fun buildSubsUpsell(item: DiscoverySubsUpsell) {
        if (userManager.user.hasSubscriptions) return
        when (item) {
            is DiscoverySubWebcheckoutUpsell -> {
                item.price?.let { upsellPrice ->
                    val amount = upsellPrice.amount
                    val currency = upsellPrice.currency
                    @Suppress("UNCHECKED_CAST")
                    val formats = Utils.cache as HashMap<String, NumberFormat>
                    var priceFormat = formats[currency]
                    if (priceFormat == null) {
                        // The format follows the default locale for symbol placement and
                        // separators, while the currency comes from the offer's code.
                        priceFormat = NumberFormat.getCurrencyInstance()
                        priceFormat.currency = Currency.getInstance(currency)
                        formats[currency] = priceFormat
                    }
                    SubsUpsellBindingModel_()
                        .id("upsell")
                        .priceText(
                            context.getString(
                                R.string.starting_price,
                                priceFormat.format(amount)
                            )
                        )
                        .buttonText(context.getString(R.string.try_personal_plan))
                        .apply {
                            // Learn more and checkout get listeners only when their URL is
                            // present; both track the plan ids, product type and FeatureList
                            // region before opening the URL.
                            if (item.learnMoreUrl != null) {
                                learnMoreClickListener { _, _, _, _ ->
                                    EventTracker.track(
                                        SubscriptionLearnMoreEvent(
                                            item.pricePlanId,
                                            item.pricePlanIds,
                                            item.productType,
                                            UiRegion.FeatureList.value
                                        )
                                    )

                                    featuredNavigator.openUrl(item.learnMoreUrl)
                                }
                            }
                            if (item.checkoutUrl != null) {
                                tryPersonalPlanClickListener { _, _, _, _ ->
                                    EventTracker.track(
                                        SubscriptionCTAClickEvent(
                                            item.pricePlanId,
                                            item.pricePlanIds,
                                            item.productType,
                                            item.ctaType,
                                            UiRegion.FeatureList.value
                                        )
                                    )

                                    featuredNavigator.openUrl(item.checkoutUrl)
                                }
                            }
                        }
                        .addTo(this)
                }
            }
            is DiscoverySubNativeUpsell -> {
                buildNativeSubUpsell(item)
            }
            else -> {
                Timber.e(UnspecifiedException(), "Unhandled DiscoverySubsUpsell type: $item")
            }
        }
    }

    /**
     * Adds the business promo card with the shared listener and registers load-more for its index,
     * as buildCustomUnit does.
     */
    private fun buildUfbPromo(index: Int, size: Int) {
        UfbPromoBindingModel_()
            .setUfbPromoId()
            .clickListener(openUfbPromoListener)
            .apply {
                loadMore(RvController.LoadMoreLocation.BOTTOM, this::onBind, size, index)
            }
            .addTo(this)
    }

    /**
     * Opens a fixed web page in the activity held by featuredUfbNavigator, titled by a string
     * resource.
     */
    val openUfbPromoListener: View.OnClickListener = View.OnClickListener {
        Navigation.navigateToWebView(
            featuredUfbNavigator.activity,
            "https://business.example/?ref=mobile-app-featured",
            R.string.ufb_promo_top_companies_trust_udemy
        )
    }

    /**
     * Runs super.buildModels first, then registers the dismiss callback again on every build so a
     * dismissal triggers a rebuild. Items are then built in list order and the loading model goes
     * last so it follows all content.
     */
    override fun buildModels() {
        super.buildModels()
        with(featuredUpdateListener) {
            setDismissCallback {
                requestModelBuild()
            }
        }

        // Counts course units since the last MAX unit, carrying over other unit types in between;
        // a MAX unit resets it to 0 and any other size adds one. Example: units with 3, 1, 4 and 2
        // courses get BIG, MAX, BIG, SMALL.
        var courseGroup = 0
        items.forEachIndexed { index, item ->
            when (item) {
                is FeaturedBanner -> buildFeaturedBanner(item)
                is SmartBar -> buildSmartBar(item)
                is DiscoverySubsUpsell -> buildSubsUpsell(item)
                is DiscoveryCategories -> buildCategories(item)
                is DiscoveryCourses -> {
                    // The listener is replaced on each build, and onCourseBound looks it up by the
                    // same title.
                    markAsSeenListeners[item.title] =
                        FeaturedMarkAsSeenListener(funnelTrackingHelper, item.title)
                    val wantedSize = buildFeaturedCourses(index, item, courseGroup, items.size)
                    courseGroup = if (wantedSize == CourseSize.MAX) 0 else courseGroup.inc()
                }
                is DiscoveryUfbPromo -> buildUfbPromo(index, items.size)
                is DiscoveryPromoUnit -> buildCustomUnit(index, item, items.size)
                is DiscoveryCertificationsUnit -> buildCertifications(item.activeBadgeClasses)
                is OccupationDataHeaderItem -> buildOccupationHeader(item)
                is DiscoveryWeeklyLearningStreak -> buildWatchVisitStreak(item)
                is SetCareerGoalPlaceHolder -> {
                    // Reads the flag written by the placeholder's close listener, defaulting to
                    // true so the placeholder shows until closed.
                    if (securePreferences.getBoolean("setGoalHolder", true)) {
                        buildCareerGoalPlaceHolder(item)
                    }}
                is DiscoveryStudySession -> buildStudySession()
                is DiscoveryAIAssistant -> {
                    buildAIAssistantSection(item)
                }
                else -> {
                    // Unmatched unit types go to the optional builder; without one they are
                    // dropped with no log.
                    featuredEpoxyBuilder?.buildUnit(this, item)
                }
            }
        }
        loadingModel()
    }

    /**
     * Uses the default locale's short month names. The same month gives one name, such as Mar 3-9;
     * different months name both, such as Mar 30-Apr 5. If either date is null the result is an
     * empty string.
     */
    fun formatStreaksMonthDate(
        startTime: LocalDate?,
        endTime: LocalDate?
    ): String {
        if (startTime != null && endTime != null) {
            val startMonth = startTime.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            val endMonth = endTime.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())

            return if (startMonth != endMonth) {
                "$startMonth ${startTime.dayOfMonth}-$endMonth ${endTime.dayOfMonth}"
            } else {
                "$startMonth ${startTime.dayOfMonth}-${endTime.dayOfMonth}"
            }
        }

        return ""
    }

    fun onCarouselPageViewed(course: Course, position: Int) {
        // Tracks the carousel page as an impression labelled Mobile Carousel, with the shared
        // tracking id manager.
        discoveryCourses.trackImpression(course, position, "Mobile Carousel", serveTrackingIdManager)
    }

    /**
     * Does nothing for a title with no registered listener, such as a course unit not yet built.
     */
    override fun onCourseBound(courseId: Long, item: DiscoveryCourses) {
        markAsSeenListeners[item.title]?.markAsSeen(courseId)
    }

    override fun syncMarkAsSeen() {
        // toMap copies the map before iterating, so listeners added or replaced during a flush do
        // not disturb the loop.
        markAsSeenListeners.toMap().forEach { it.value.trackSeenUnits() }
    }

    companion object {
        /**
         * Up to this many badge rows appear before the see-all card is added.
         */
        private const val MAX_BADGES_TO_SHOW = 5
        /**
         * Phone value for how many certification cards fit on screen; the fraction lets the next
         * card show at the edge.
         */
        private const val NUM_CERT_ITEMS_ON_SCREEN = 1.12f

        /**
         * Every third course unit in a run is BIG.
         */
        private const val CYCLE_SIZE = 3

        /**
         * Progress scale for the rings, so a met goal maps to 100.
         */
        private const val MAX_STREAK_PROGRESS = 100

        /**
         * Each ring's animation lasts one second before its progress is set.
         */
        private const val STREAKS_ANIMATION_DURATION = 1000L

        /**
         * The inner visit ring starts 300 ms after the outer watch ring.
         */
        private const val STREAKS_OUTER_RING_ANIMATION_DELAY = 300L
        private const val STREAKS_INNER_RING_ANIMATION_DELAY = 600L
    }
}
