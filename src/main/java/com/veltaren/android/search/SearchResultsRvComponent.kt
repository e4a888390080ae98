/*
 * Turns search-result course data into data-binding Epoxy models and adds them to a
 * screen-reader-aware controller, one model per course. The static addCourses is the entry point.
 * For each course it fills the model's text, badge, buy-now flag, curriculum lines, tracking id
 * and price fields, registers the row for loading more, then adds it. The component instance
 * supplies the shared click listener, the injected loggers and configuration, and the set of
 * course ids already reported as viewed, so view events are deduplicated per component instance.
 * Whether the buy-now button may appear depends partly on how the search was started, which is
 * fixed once at construction.
 */
package com.veltaren.android.search

import android.content.Context
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.veltaren.android.AppPreferences
import com.veltaren.android.analytics.Location
import com.veltaren.android.analytics.datadog.EnrollmentDatadogLogger
import com.veltaren.android.analytics.datadog.TrackingIdDataLogger
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.core.recyclerview.AccessibilityScreenReaderAwareRvController
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.data.model.PriceState
import com.veltaren.android.discover.OnDiscoveryItemViewedListener
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.featured.CourseNavigator
import com.veltaren.android.interfaces.DiscoveryConfiguration
import com.veltaren.android.legacy.SearchResultCourseNewBindingModel_
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import com.veltaren.android.util.Enums.SearchSource
import com.veltaren.eventtracking.createTrackingId
import javax.inject.Inject

/**
 * Holds the state that addCourses reads for every model it builds; searchCriteria is used only to
 * derive userTypedSearch and is not kept.
 */
class SearchResultsRvComponent @Inject constructor(
    private val context: Context,
    private val configuration: DiscoveryConfiguration,
    private val courseNavigator: CourseNavigator,
    private val onPriceViewedListener: OnPriceViewedListener,
    private val onDiscoveryItemViewedListener: OnDiscoveryItemViewedListener,
    private val trackingIdManager: TrackingIdManager,
    private val trackingIdDataLogger: TrackingIdDataLogger,
    private val appPreferences: AppPreferences,
    private val discoveryConfiguration: DiscoveryConfiguration,
    searchCriteria: SearchCriteria,
    private val userManager: UserManager,
    private val enrollmentDatadogLogger: EnrollmentDatadogLogger
) {
    // Opens the course page for the clicked search result.
    private val clickListener =
        OnModelClickListener<SearchResultCourseNewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
            courseNavigator.openCourse(model.courseId, Location.DISCOVER, model.trackingId)
        }
    /**
     * Course ids whose fully-visible event has already been handled; add returns false for a
     * repeated id, so each course reports its view once per component, even when it is scrolled
     * into view again or the list is rebuilt.
     */
    private val trackedCourseIds = HashSet<Long>()
    /** True if the search phrase was directly typed by the user or came from autocompletion. */
    private val userTypedSearch: Boolean

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun addCourses(
            component: SearchResultsRvComponent,
            controller: AccessibilityScreenReaderAwareRvController,
            courses: List<SearchResultCourseModel>,
            totalNumCourses: Int,
            serveTrackingIdManager: TrackingIdManager,
            courseItemType: CourseItemType?,
            searchPhrase: String?
        ) {
            // index is the position within the list passed in, so the position reported on view is
            // index + 1 (the third course reports 3).
            courses.forEachIndexed { index, course ->
                // The layout has no headline, so the course's headline is not bound.
                val model = SearchResultCourseNewBindingModel_().apply {
                    id(course.id)
                    courseTitle = course.title
                    courseImage = course.imageUrl
                    badgeType = course.badgeType
                    badgeEnabled = component.configuration.isBadgeEnabled()
                    instructorTitle = course.instructorTitle
                    rating = course.rating
                    numReviews = course.numReviews
                    clickListener_listener = WrappedEpoxyModelClickListener(component.clickListener)
                    // The buy-now button shows only when all six checks pass: the experiment flag,
                    // paid enrollment, purchase not disabled, a signed-in user, a typed or
                    // autocompleted phrase, and a course on sale; any false check hides it.
                    showBuyNow(
                        Experiments.currentAndroidSet().showSearchBuyNow &&
                                component.appPreferences.isPaidEnrollmentEnabled() &&
                                !component.discoveryConfiguration.isPurchaseDisabled() &&
                                !component.userManager.user.isAnonymous &&
                                component.userTypedSearch &&
                                course.priceInfo.isOnSale
                    )
                }

                // At most the first three curriculum items are shown.
                val curriculumItems = course.curriculumItems
                // Caps the count at three: five curriculum items give 3, two give 2, and none
                // gives 0, which skips the block below.
                val lectureCount = curriculumItems.size.coerceAtMost(3)
                // The lecture summary and lines are set only when there is both a phrase and at
                // least one item; otherwise the model keeps its defaults.
                if (searchPhrase != null && lectureCount > 0) {
                    model.xLecturesAboutSearchTerm(
                        component.context.resources.getQuantityString(
                            R.plurals.lectures_about,
                            lectureCount,
                            lectureCount,
                            searchPhrase
                        )
                    )
                    model.curriculumLectureText1(curriculumItems.getOrNull(0))
                    model.curriculumLectureText2(curriculumItems.getOrNull(1))
                    model.curriculumLectureText3(curriculumItems.getOrNull(2))
                }

                model.courseId = course.id

                // Collection courses take their id from the component's own manager, search
                // results take theirs from the manager the caller passes in, and any other or null
                // type gets no tracking id.
                val trackingId = when (courseItemType) {
                    CourseItemType.CURATED_COLLECTION_COURSE,
                    CourseItemType.MARKETPLACE_COLLECTION_COURSE,
                    CourseItemType.ML_COLLECTION_COURSE -> {
                        component.trackingIdManager.getOrCreateTrackingId(course.id)
                    }
                    CourseItemType.SEARCH_RESULT_COURSE -> {
                        serveTrackingIdManager.getOrCreateTrackingId(
                            course.id,
                            ""
                        )
                    }
                    else -> null
                }

                model.trackingId = trackingId

                model.priceInfo = course.priceInfo
                model.onPriceViewedListener = component.onPriceViewedListener
                // An enrolled course always shows the enrolled state, whatever priceState the
                // course carries.
                model.priceState = if (course.priceInfo.isEnrolled) PriceState.ENROLLED else course.priceState

                model.pricesEnabled = component.configuration.isPricesEnabled()

                model.hidePrices(false)

                // Runs on every visibility change; only a row showing 100 percent of its height
                // counts as viewed.
                model.setOnModelVisibilityChangedListener { boundModel, _, percentVisibleHeight, _, _, _ ->
                    if (percentVisibleHeight == 100f) {
                        if (component.trackedCourseIds.add(course.id)) {
                            // Tracking the course view event
                            if (courseItemType == CourseItemType.CURATED_COLLECTION_COURSE || courseItemType == CourseItemType.MARKETPLACE_COLLECTION_COURSE) {
                                component.trackingIdDataLogger.logCourseViewed(course.id)
                            }
                            // Only log discovery item viewed if in search results.
                            val discoveryItemViewedListener =
                                if (courseItemType == CourseItemType.SEARCH_RESULT_COURSE) {
                                    component.onDiscoveryItemViewedListener
                                } else {
                                    null
                                }
                            // The serve tracking id is the anchor; the view gets a new surface id.
                            discoveryItemViewedListener?.onItemViewed(
                                "course",
                                boundModel.courseId.toInt(),
                                createTrackingId(),
                                trackingId,
                                "discovery",
                                index + 1
                            )
                        }
                    }
                }

                // Registers the row for bottom load-more handling before the row itself is added,
                // passing the list total, this row's index and a callback that forwards to the
                // model's onBind.
                controller.loadMore(
                    RvController.LoadMoreLocation.BOTTOM,
                    { model.onBind(it) },
                    totalNumCourses,
                    index
                )
                controller.add(model)
            }
        }
    }

    /**
     * Computed once from the constructor's criteria: true only for a PhraseSearchCriteria whose
     * source is user_typed or autocomplete; any other criteria type gives false.
     */
    init {
        this.userTypedSearch =
            searchCriteria is PhraseSearchCriteria &&
                    (searchCriteria.source == SearchSource.user_typed || searchCriteria.source == SearchSource.autocomplete)
    }
}
