/*
 * Builds the Epoxy rows for one discovery unit of courses and adds them to a RecyclerView
 * controller in order: an optional curated-profession edit row, an optional header, then a
 * horizontal carousel of course cards that can end with a see-all card. bindCourses is the cart
 * entry point; it fills in fixed size, location and tracking defaults and hands off to build. Card
 * visibility listeners call back into trackImpression, which checks the shared impressions set
 * through hasImpression so that each course and extras pair is reported to the viewed listener
 * only once.
 */
package com.veltaren.android.discover

import android.content.Context
import android.view.View
import com.airbnb.epoxy.Carousel
import com.veltaren.android.analytics.Location
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.core.recyclerview.AccessibilityScreenReaderAwareRvController
import com.veltaren.android.commonui.featured.DynamicWidthCarouselModel_
import com.veltaren.android.core.extensions.getFloatResource
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.data.model.DiscoveryCurated
import com.veltaren.android.data.model.PriceState
import com.veltaren.android.data.model.SourceObjectTypes
import com.veltaren.android.extensions.CarouselModelAccumulator
import com.veltaren.android.featured.CourseCategoryNavigator
import com.veltaren.android.featured.CourseNavigator
import com.veltaren.android.featured.FeaturedConstants
import com.veltaren.android.featured.FeaturedNavigator
import com.veltaren.android.interfaces.DiscoveryConfiguration
import com.veltaren.android.legacy.CuratedEditProfessionBindingModel_
import com.veltaren.android.legacy.FeaturedCourseCardNewBindingModel_
import com.veltaren.android.legacy.FeaturedSeeAllBindingModel_
import com.veltaren.android.legacy.HeaderSmallBindingModel_
import com.veltaren.android.occupationdata.ShowOccupationDataManager
import com.veltaren.android.payment.pricing.resolvePriceInfo
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.shoppingcart.enrollment.CourseToInstructorTitlesConverter
import com.veltaren.android.shoppingcart.required.ShoppingCartCourseRvComponent
import com.veltaren.android.ufg.R
import javax.inject.Inject

class DiscoveryCoursesRvComponent @Inject constructor(
    private val context: Context,
    val courseNavigator: CourseNavigator,
    private val courseCategoryNavigator: CourseCategoryNavigator,
    private val featuredNavigator: FeaturedNavigator,
    private val discoveryConfiguration: DiscoveryConfiguration,
    private val onPriceViewedListener: OnPriceViewedListener,
    private val onDiscoveryItemViewedListener: OnDiscoveryItemViewedListener,
    val trackingIdManager: TrackingIdManager,
    private val courseToInstructorTitlesConverter: CourseToInstructorTitlesConverter,
    private val showOccupationDataManager: ShowOccupationDataManager,
) : ShoppingCartCourseRvComponent {

    /**
     * Computed once at construction and used for every carousel whose caller passes no padding.
     */
    private val carouselPadding = FeaturedConstants.createCarouselPadding(context)

    /**
     * The same instance is attached as the onBind handler of every carousel this component builds.
     */
    private val modelBinder = CarouselOverScrollListener()

    /**
     * Holds the course id and extras pairs already reported. Nothing in this class removes
     * entries, so a pair stays suppressed for the lifetime of this instance.
     */
    val impressions = hashSetOf<CourseImpression>()

    /**
     * Told when a unit's see-all card is clicked while related courses are not clickable.
     */
    var seeAllListener: ((DiscoveryCourses) -> Unit)? = null

    /**
     * A null item adds nothing. Otherwise the unit is built with small cards and the cart
     * location, and this component's own trackingIdManager is used when no serving manager is
     * supplied.
     */
    override fun bindCourses(
        controller: AccessibilityScreenReaderAwareRvController,
        item: DiscoveryCourses?,
        position: Int,
        page: Int,
        serveTrackingIdManager: TrackingIdManager?,
        showHeader: Boolean,
        padding: Carousel.Padding?,
    ) {
        // The elvis return runs while the arguments are being evaluated, so a null item exits
        // before build can add any model.
        build(
            controller = controller,
            item = item ?: return,
            size = CourseSize.SMALL,
            position = position,
            page = page,
            location = Location.CART,
            serveTrackingIdManager = serveTrackingIdManager ?: trackingIdManager,
            showHeader = showHeader,
            padding = padding
        )
    }

    /**
     * Rows appear in the order they are passed to controller.add, so the profession row, when
     * present, always comes before the header and the carousel.
     */
    fun build(
        controller: AccessibilityScreenReaderAwareRvController,
        item: DiscoveryCourses,
        size: CourseSize,
        position: Int,
        page: Int,
        location: Location,
        serveTrackingIdManager: TrackingIdManager,
        showHeader: Boolean = true,
        padding: Carousel.Padding? = null,
        showSeeAll: Boolean = true,
        showRelatedCoursesClickable: Boolean = false,
        showRelatedCoursesClick: () -> Unit = {},
    ) {
        val isCuratedSampler = item is DiscoveryCurated
        // The curated row needs a DiscoveryCurated unit that has courses; an empty curated unit
        // gets no row.
        if (isCuratedSampler && item.courses.isNotEmpty()) {
            CuratedEditProfessionBindingModel_()
                .setDefaultText()
                .clickListener(View.OnClickListener {
                    featuredNavigator.startOccupationFlow()
                    showOccupationDataManager.hasShownOccupationDialog = false
                })
                .also { controller.add(it) }
        }

        val title = item.title
        if (showHeader) {
            // The header id is derived from the unit title, as is the carousel id below.
            HeaderSmallBindingModel_()
                .id("coursesTitle$title")
                .title(title)
                .noTopMargin(isCuratedSampler)
                .also { headerBindingModel ->
                    if (item.sourceObjects.isNotEmpty()) {
                        // Only the first source object counts. The header becomes clickable only
                        // when its type matches one of the SourceObjectTypes values; any other
                        // type leaves a plain header.
                        val sourceObject = item.sourceObjects[0]
                        if (SourceObjectTypes.values().any { it.type == sourceObject.type }) {
                            val onClick: () -> Unit = {
                                featuredNavigator.showSourceObject(
                                    sourceObject.id,
                                    sourceObject.type, title
                                )
                            }

                            headerBindingModel.clickListener(View.OnClickListener { onClick() })
                            // Spans only the matching part of the title. For example, the title
                            // "Because you viewed Kotlin Basics" with the source title "Kotlin
                            // Basics" gets "Kotlin Basics" spanned; a title that does not contain
                            // it gets no span.
                            if (title.contains(sourceObject.title)) {
                                headerBindingModel.textToSpan(sourceObject.title)
                            }
                        }
                    }
                }
                .also { controller.add(it) }
        }

        // A single listener instance serves as the click listener for every card in this unit.
        val discoveryTrackingListener =
            DiscoveryTrackingListener(item, this, location, title)
        // With related courses clickable the callback runs; otherwise the see-all listener gets
        // the unit.
        val onShowRelatedCoursesClickListener = View.OnClickListener {
            if (showRelatedCoursesClickable) showRelatedCoursesClick()
            else seeAllListener?.invoke(item)
        }

        DynamicWidthCarouselModel_()
            .apply {
                // The accumulator wraps this carousel model; card models are collected in its list
                // and applied to the carousel only at the end of this block.
                val modelAccumulator = CarouselModelAccumulator(this)
                modelAccumulator
                    .id("courses$title")
                    .numViewsToShowOnScreen(
                        context.getFloatResource(size.getCardRatioRes(item.courses.size))
                    )
                    .padding(padding ?: carouselPadding)
                    .onBind(modelBinder)

                val courseTitleLines =
                    context.resources.getInteger(size.numLinesRes)
                val hasBadge = item.courses.any { it.badgeFamily != null }
                // If any one course has a badge, the badge space is added to every card in the
                // unit, so all cards share one text-area height.
                val badgeSize = if (hasBadge) {
                    context.resources.getDimensionPixelSize(R.dimen.featured_text_area_badge_size_new)
                } else {
                    0
                }
                val textAreaPx =
                    context.resources.getDimensionPixelSize(R.dimen.featured_text_area_base_size_new) +
                            (context.resources.getDimensionPixelSize(R.dimen.featured_text_area_line_size_new) *
                                    courseTitleLines) + badgeSize
                modelAccumulator.models.addAll(item.courses.map { course ->
                    FeaturedCourseCardNewBindingModel_()
                        .layout(R.layout.view_holder_featured_course_card_new)
                        .id("${position}_${course.id}")
                        .courseTitle(course.title)
                        .courseId(course.id)
                        .trackingId(
                            trackingIdManager.getOrCreateTrackingId(
                                course.id,
                                item.title
                            )
                        )
                        .courseTitleLines(courseTitleLines)
                        .courseImage(size.getCardImageUrl(course))
                        .badgeText(course.badgeText)
                        .badgeType(course.badgeFamily)
                        .rating(course.rating)
                        .numReviews(course.numReviews)
                        .textAreaPx(textAreaPx)
                        .apply {
                            val instructorTitles =
                                courseToInstructorTitlesConverter.convert(course)
                            instructors(instructorTitles)
                            val priceInfo = course.resolvePriceInfo()
                            // Free courses always show the SUCCESS price state; other courses take
                            // the unit's price state.
                            val priceState =
                                if (priceInfo.isFree) PriceState.SUCCESS else item.priceState
                            priceState(priceState)
                            priceInfo(priceInfo)
                            onPriceViewedListener(onPriceViewedListener)
                            pricesEnabled(false)
                            // Every card shares the unit-level click listener. The cast that
                            // follows adds a bind callback only when the controller also
                            // implements OnCourseBindListener.
                            clickListener(discoveryTrackingListener)
                            (controller as? OnCourseBindListener)?.let { listener ->
                                onBind(CourseBoundListener(listener, item))
                            }
                        }
                        .onVisibilityChanged(
                            DiscoveryTrackingListener(
                                item,
                                course,
                                this@DiscoveryCoursesRvComponent,
                                serveTrackingIdManager,
                                2
                            )
                        )
                })

                // The see-all card is added as the last model, and only when there are at least
                // six courses and showSeeAll is true. For example, five courses get no see-all
                // card.
                if (item.courses.size >= 6 && showSeeAll) {
                    FeaturedSeeAllBindingModel_()
                        .id("seeAll_$position")
                        .widthOverride(
                            context.getFloatResource(R.dimen.card_ratio_discover_column_small)
                        )
                        .clickListener(onShowRelatedCoursesClickListener)
                        .content(title)
                        .also { modelAccumulator.models.add(it) }
                }

                // Runs after all card models, including the see-all card, are in the accumulator
                // and before applyModels passes them to the carousel.
                controller.loadMore(modelAccumulator::onBind, page, position)

                modelAccumulator.applyModels(modelAccumulator.models)
            }
            .also { carouselModel -> controller.add(carouselModel) }
    }

    /**
     * A linear scan that compares the id and the extras field by field, so the result does not
     * rely on how CourseImpression defines equality.
     */
    fun hasImpression(courseId: Long, screenExtras: String): Boolean {
        return impressions.any { courseImpression ->
            courseId == courseImpression.courseId &&
                    screenExtras == courseImpression.screenExtras
        }
    }

    /**
     * Reports a course view once for each course id and extras pair, and returns early if that
     * pair is already recorded.
     */
    fun trackImpression(
        course: Course,
        position: Int,
        extras: String,
        serveTrackingIdManager: TrackingIdManager,
    ) {
        if (hasImpression(course.id, extras)) return

        // Both tracking ids are keyed by course id and extras. The surface id comes from this
        // component's manager and the anchor id from the serving manager.
        onDiscoveryItemViewedListener.onItemViewed(
            targetType = "course",
            targetCourseId = course.id.toInt(),
            surfaceTrackingId = this.trackingIdManager.getOrCreateTrackingId(
                id = course.id,
                screenExtras = extras
            ),
            anchorTrackingId = serveTrackingIdManager.getOrCreateTrackingId(
                id = course.id,
                screenExtras = extras
            ),
            legoUiBlockOccurrence = "discovery",
            unitPosition = position + 1,
        )

        // The pair is recorded only after the listener call, so later calls with the same id and
        // extras return at the hasImpression check.
        val screenCourseImpression =
            CourseImpression(course.id, extras)
        impressions.add(screenCourseImpression)
    }
}
