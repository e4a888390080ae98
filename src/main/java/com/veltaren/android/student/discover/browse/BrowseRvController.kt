/*
 * Builds the Epoxy model list for a browse screen from discovery units and course search results.
 * buildModels picks one of two layouts: a courses-only list when a filter is active or the filter
 * tablet was clicked, or a full layout. The full layout has a large title header, an optional
 * topic description, one section per discovery unit chosen by its type, an "all courses" header,
 * course rows and a loading model. Callers store state through the setters and public properties,
 * which the build reads. Click listeners hand off to the injected navigators, and instructor
 * visibility callbacks report each instructor id once.
 */
package com.veltaren.android.student.discover.browse

import android.content.Context
import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.veltaren.android.analytics.Location
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.analytics.eventtracking.events.CertificationTopicWidgetSelectEvent
import com.veltaren.android.commonui.core.recyclerview.AccessibilityScreenReaderAwareRvController
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.dao.model.discovery.DiscoveryContextSource
import com.veltaren.android.commonui.featured.DynamicWidthCarouselModel_
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.data.util.NameValuePair
import com.veltaren.android.discover.CourseSize
import com.veltaren.android.discover.DiscoveryCategories
import com.veltaren.android.discover.DiscoveryCategoriesRvComponent
import com.veltaren.android.discover.DiscoveryCertificationsCategoryUnit
import com.veltaren.android.discover.DiscoveryCoursesRvComponent
import com.veltaren.android.discover.DiscoveryCustomSubcatUnit
import com.veltaren.android.discover.DiscoveryInstructors
import com.veltaren.android.discover.DiscoverySubcategories
import com.veltaren.android.discover.DiscoverySurvey
import com.veltaren.android.discover.DiscoveryTopics
import com.veltaren.android.discover.OnDiscoveryItemViewedListener
import com.veltaren.android.extensions.CarouselModelAccumulator
import com.veltaren.android.extensions.CategoriesCarouselModelAccumulator
import com.veltaren.android.featured.CourseCategoryNavigator
import com.veltaren.android.featured.FeaturedNavigator
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.legacy.CertificationBrowseBindingModel_
import com.veltaren.android.legacy.DiscoverPillBindingModel_
import com.veltaren.android.legacy.HeaderLargeBindingModel_
import com.veltaren.android.legacy.HeaderMediumBindingModelBuilder
import com.veltaren.android.legacy.HeaderMediumBindingModel_
import com.veltaren.android.legacy.HeaderSmallBindingModel_
import com.veltaren.android.legacy.SurveyCardBindingModel_
import com.veltaren.android.legacy.TopicHeaderDescriptionBindingModel_
import com.veltaren.android.search.CourseItemType
import com.veltaren.android.search.SearchResultCourseModel
import com.veltaren.android.search.SearchResultsRvComponent
import com.veltaren.android.student.TopInstructorBindingModel_
import com.veltaren.android.student.discover.browse.data.BrowseCriteria
import com.veltaren.android.student.discover.browse.data.CategoryBrowseCriteria
import com.veltaren.android.student.discover.browse.data.SubcategoryBrowseCriteria
import com.veltaren.android.student.discover.browse.data.TopicBrowseCriteria
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import com.veltaren.android.view.CategoriesCarouselModel_
import com.veltaren.eventtracking.createTrackingId
import java.text.NumberFormat
import javax.inject.Inject

/**
 * Dependencies are constructor-injected. surveyNavigator is nullable, and survey clicks do nothing
 * when it is absent.
 */
public class BrowseRvController @Inject constructor(
    private val context: Context,
    private val discoveryCourses: DiscoveryCoursesRvComponent,
    private val discoveryCategories: DiscoveryCategoriesRvComponent,
    private val searchResults: SearchResultsRvComponent,
    private val instructorProfileClickListener: InstructorProfileClickListener,
    private val onDiscoveryItemViewedListener: OnDiscoveryItemViewedListener,
    private val courseCategoryNavigator: CourseCategoryNavigator,
    private val surveyNavigator: SurveyNavigator?,
    private val userManager: UserManager,
    private val featuredNavigator: FeaturedNavigator,
) : AccessibilityScreenReaderAwareRvController(context) {

    /**
     * Discovery units render in list order, and each unit's index decides its course card size and
     * the survey card's load-more arguments.
     */
    private var items: List<DiscoveryUnit> = listOf()
    private var courses: List<SearchResultCourseModel> = listOf()
    /**
     * This flag and filterTabletClicked are combined in showOnlyCourses. Either one being true
     * switches buildModels to the courses-only layout.
     */
    private var activeFilter = false
    private var filterTabletClicked = false

    // Local tracking for ids already seen for tracking purposes.
    private val seenInstructorIds = mutableSetOf<Long>()

    /**
     * Each build overwrites this with the last DiscoveryCustomSubcatUnit it meets. Otherwise it
     * keeps its previous value. buildHeader reads it later in the same build, and both subcategory
     * click listeners read it at click time.
     */
    private var customValues: List<NameValuePair> = emptyList()

    /**
     * showMoreToggle, maxLines and topicsToggleText always change together in onShowMoreClicked.
     * They start in the collapsed state: 3 lines and the "show more" text.
     */
    private var showMoreToggle = false
    private var maxLines = DEFAULT_TOPIC_MAX_LINES
    private var topicsToggleText = context.getString(R.string.show_more)

    /**
     * The listener is created once and stored, so every rebuild of the topic description gets the
     * same instance.
     */
    private val showMoreClickListener =
        OnModelClickListener<TopicHeaderDescriptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, holder, view, position ->
            onShowMoreClicked(model, holder, view, position)
        }

    // Expose TrackingIdManager for all models that need a serve tracking id
    public var serveTrackingIdManager: TrackingIdManager = TrackingIdManager()

    /**
     * When this is null, buildTopicDescription adds nothing.
     */
    public var discoveryContextSource: DiscoveryContextSource? = null

    /**
     * The criteria subtype decides the analytics Location in source. It also decides whether the
     * "all courses" header can switch to the free-courses wording.
     */
    public var browseCriteria: BrowseCriteria? = null

    public var title: String? = null

    /**
     * The model id key includes the unit title, so category units with different titles get
     * different ids.
     */
    private fun buildCategories(item: DiscoveryCategories) {
        discoveryCategories.bindCategories(
            this,
            item,
            "categories${item.title}",
            context.getString(R.string.related_categories_title)
        )
    }

    /**
     * The id key here is a fixed string. Unlike the other carousels, it does not include a title.
     */
    private fun buildCustomSubcategories(item: DiscoveryCustomSubcatUnit) {
        discoveryCategories.bindCarousel(
            this,
            item,
            "custom subcategories",
            context.getString(R.string.subcategories_title),
            "course_subcategory",
            onCustomSubcategoryClicked(item)
        )
    }

    /**
     * totalItems is the unit count plus the course count minus one. For example, 3 units and 10
     * courses give 12. It is passed with each course unit's index to discoveryCourses.build.
     */
    private fun buildDiscoveryModels(source: Location) {
        val size = items.size
        val coursesCount = courses.size
        val totalItems = size + coursesCount - 1

        // This is called before the unit loop, so the description sits between the large header
        // and the first unit.
        buildTopicDescription()

        items.forEachIndexed { index, unit ->
            when (unit) {
                is DiscoveryCourses -> {
                    discoveryCourses.build(
                        this@BrowseRvController,
                        unit,
                        courseSize(index),
                        index,
                        totalItems,
                        source,
                        serveTrackingIdManager
                    )
                }

                is DiscoverySubcategories -> buildSubcategories(unit)

                is DiscoveryTopics -> buildTopics(unit)

                is DiscoveryCategories -> buildCategories(unit)

                is DiscoveryInstructors -> buildTopInstructors(unit)

                is DiscoverySurvey -> buildSurveyUnit(index, items.size)

                is DiscoveryCustomSubcatUnit -> {
                    // This must be stored before the carousel is built. buildHeader runs after
                    // this loop in the same build and reads the stored value.
                    customValues = unit.allCourseApiOverride
                    buildCustomSubcategories(unit)
                }

                is DiscoveryCertificationsCategoryUnit -> buildRelatedBadges(unit)
            }
        }
    }

    private fun buildHeader(modelBuilder: HeaderMediumBindingModelBuilder) {
        // The free wording needs a CategoryBrowseCriteria and at least one custom value equal to
        // "price-free". With subcategory criteria, or with no matching pair, the title says all
        // courses.
        val hasFreeCourse = customValues.any { it.value == PRICE_FREE }
        if (browseCriteria is CategoryBrowseCriteria && hasFreeCourse) {
            modelBuilder.title(context.getString(R.string.browse_experience_free_courses))
        } else {
            modelBuilder.title(context.getString(R.string.browse_experience_all_courses))
        }
    }

    private fun buildRelatedBadges(unit: DiscoveryCertificationsCategoryUnit) {
        // The issuer comes from the first badge, and first() throws on an empty list. Units
        // reaching here must carry at least one badge class.
        val issuer = unit.badgeClasses.first().issuer
        add(
            HeaderSmallBindingModel_().apply {
                id("related badges header")
                title(context.getString(R.string.choose_your_certification, issuer))
            }
        )
        val carousel = DynamicWidthCarouselModel_()
        val accumulator = CarouselModelAccumulator(carousel)
        val sidePadding = context.resources.getDimensionPixelOffset(R.dimen.common_side_padding_16)
        val endPadding = context.resources.getDimensionPixelOffset(R.dimen.top_instructor_end_padding)
        // Epoxy's Padding takes left, top, right, bottom and item spacing, in that order. Only the
        // right edge uses the end padding. The other edges and the gap between items use the 16
        // side padding.
        accumulator.padding(Carousel.Padding(sidePadding, sidePadding, endPadding, sidePadding, sidePadding))
        accumulator.id("related badging")
        val models = accumulator.models
        // Each badge becomes one row with a learn-more affordance. Its click listener captures
        // that badge directly, not a position.
        models.addAll(
            unit.badgeClasses.map { badge ->
                certificationBrowseRow {
                    id(badge.id)
                    badgeTitle(badge.title)
                    badgeIssuer(badge.issuer)
                    badgeImgUrl(badge.imageUrl)
                    showLearnMore(true)
                    clickListener { _, _, _, _ -> onRelatedBadgeClicked(badge) }
                }
            }
        )
        accumulator.applyModels(models)
        carousel.addTo(this)
    }

    /**
     * The id key includes the unit title, and clicks resolve the tapped pill by its position in
     * this unit's subcategory list.
     */
    private fun buildSubcategories(item: DiscoverySubcategories) {
        discoveryCategories.bindCarousel(
            this,
            item,
            "subcategories${item.title}",
            context.getString(R.string.subcategories_title),
            "course_subcategory",
            onSubcategoryClicked(item)
        )
    }

    /**
     * The card passes its own unit index and the unit count to loadMore with the bottom location.
     * What triggers a load from those values is decided inside RvController.
     */
    private fun buildSurveyUnit(index: Int, size: Int) {
        add(
            SurveyCardBindingModel_().apply {
                id("survey")
                clickListener(View.OnClickListener { onSurveyClicked() })
                loadMore(RvController.LoadMoreLocation.BOTTOM, { onBind(it) }, size, index)
            }
        )
    }

    private fun buildTopInstructors(item: DiscoveryInstructors) {
        // The position is used as an index into item.instructors. This works because the carousel
        // models below are mapped from that list in the same order.
        val instructorClickListener =
            OnModelClickListener<TopInstructorBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { _, _, _, position ->
                instructorProfileClickListener.onInstructorProfileClicked(item.instructors[position])
            }

        add(
            HeaderSmallBindingModel_().apply {
                id("instructors")
                title(context.getString(R.string.top_instructors))
            }
        )

        val carousel = CategoriesCarouselModel_()
        val accumulator = CategoriesCarouselModelAccumulator(carousel)
        // Including the unit title keeps carousels from different instructor units distinct.
        accumulator.id("instructor${item.title}")
        val sidePadding = context.resources.getDimensionPixelOffset(R.dimen.common_side_padding_16)
        val endPadding = context.resources.getDimensionPixelOffset(R.dimen.top_instructor_end_padding)
        accumulator.padding(Carousel.Padding(sidePadding, sidePadding, endPadding, sidePadding, sidePadding))
        val models = accumulator.models
        models.addAll(
            item.instructors.map { instructor ->
                topInstructor {
                    id(instructor.id)
                    setTitle(instructor.title)
                    // The 200px image is preferred, with a fallback to the 100px one when the
                    // larger is null.
                    image(instructor.image200x200 ?: instructor.image100x100)
                    numCourses(instructor.numTaughtCourses)
                    numStudents(instructor.totalStudents)
                    description(instructor.jobTitle)
                    clickListener(instructorClickListener)
                    // Every visibility change is forwarded, and onTopInstructorViewed decides
                    // whether it counts as a view.
                    onVisibilityChanged { _, _, percentVisibleHeight, percentVisibleWidth, _, _ ->
                        onTopInstructorViewed(
                            instructor,
                            item,
                            percentVisibleHeight,
                            percentVisibleWidth
                        )
                    }
                }
            }
        )
        accumulator.models(models)
        carousel.addTo(this)
    }

    private fun buildTopicDescription() {
        // Without a context source, no description model is added at all.
        val source = discoveryContextSource ?: return
        add(
            TopicHeaderDescriptionBindingModel_().apply {
                setTopicDescriptionId()
                title(this@BrowseRvController.title)
                // The stat is formatted with the default locale's grouping, so 12345 becomes
                // "12,345" under a US locale. Without stats, the text is empty.
                enrollments = source.stats?.let { NumberFormat.getIntegerInstance().format(it.statValue) } ?: ""
                // If descriptions is null, neither branch runs and toggleTextVisible keeps its
                // default. A non-empty list with no "web" entry also sets nothing beyond title and
                // enrollments.
                source.descriptions?.let {
                    if (it.isNotEmpty()) {
                        it.firstOrNull { contextDescription -> contextDescription.descriptionType == TOPIC_DESCRIPTION_TYPE }
                            ?.let { description ->
                                toggleTextVisible = true
                                description(description.text)
                                // maxLines and topicsToggleText come from the toggle state, so
                                // each rebuild after a click shows the expanded or collapsed form.
                                maxLines(maxLines)
                                toggleText(topicsToggleText)
                                showMoreClickListener(showMoreClickListener)
                            }
                    } else {
                        toggleTextVisible = false
                    }
                }
            }
        )
    }

    /**
     * The unit's own title serves as both the id suffix and the visible section title.
     */
    private fun buildTopics(item: DiscoveryTopics) {
        discoveryCategories.bindCarousel(
            this,
            item,
            "course labels${item.title}",
            item.title,
            "course_label",
            onTopicClicked(item)
        )
    }

    private inline fun BrowseRvController.certificationBrowseRow(
        modelInitializer: CertificationBrowseBindingModel_.() -> Unit
    ): CertificationBrowseBindingModel_ {
        return CertificationBrowseBindingModel_().apply { modelInitializer() }
    }

    /**
     * The index counts all discovery units, not only course units. Index 0 is BROWSE and index 1
     * is BIG. A course unit at index 2, after two other units, gets SMALL.
     */
    private fun courseSize(index: Int): CourseSize {
        return when (index) {
            0 -> CourseSize.BROWSE
            1 -> CourseSize.BIG
            else -> CourseSize.SMALL
        }
    }

    private inline fun BrowseRvController.topInstructor(
        modelInitializer: TopInstructorBindingModel_.() -> Unit
    ): TopInstructorBindingModel_ {
        return TopInstructorBindingModel_().apply { modelInitializer() }
    }

    /**
     * Each build starts from the parent controller's models. It then rebuilds everything from the
     * current fields, so the setters take effect only at the next build.
     */
    override fun buildModels() {
        super.buildModels()

        // In courses-only mode, the "all courses" header appears only for the filter-tablet case
        // without an active filter. Discovery units and the large header are skipped.
        if (showOnlyCourses) {
            if (!activeFilter) {
                add(
                    HeaderMediumBindingModel_().apply {
                        id("all_courses")
                        title(context.getString(R.string.browse_experience_all_courses))
                    }
                )
            }

            // Here the count argument is the full course list size. The full layout below passes
            // one less.
            SearchResultsRvComponent.addCourses(
                searchResults,
                this@BrowseRvController,
                courses,
                courses.size,
                serveTrackingIdManager,
                CourseItemType.DISCOVERY,
                title
            )
            // A loading model is appended at the end, and the early return keeps the full layout
            // from also being built.
            loadingModel()
            return
        }

        add(
            HeaderLargeBindingModel_().apply {
                id("header")
                title(this@BrowseRvController.title)
                setMaxLinesTwo()
            }
        )

        buildDiscoveryModels(source = source)

        // The "all courses" header is added only when discovery units exist. With no units, the
        // course rows follow the large header directly.
        if (items.isNotEmpty()) {
            add(
                HeaderMediumBindingModel_().apply {
                    id("all_courses")
                    buildHeader(this)
                }
            )
        }

        SearchResultsRvComponent.addCourses(
            searchResults,
            this@BrowseRvController,
            courses,
            courses.size - 1,
            serveTrackingIdManager,
            CourseItemType.DISCOVERY,
            title
        )

        loadingModel()
    }

    /**
     * This is recomputed on every read, so changing either flag changes the next build's layout.
     */
    private val showOnlyCourses: Boolean
        get() = activeFilter || filterTabletClicked

    /**
     * Criteria types not listed here, including null, fall back to BROWSE.
     */
    private val source: Location
        get() = when (browseCriteria) {
            is CategoryBrowseCriteria -> Location.CATEGORY
            is SubcategoryBrowseCriteria -> Location.SUBCATEGORY
            is TopicBrowseCriteria -> Location.TOPIC
            else -> Location.BROWSE
        }

    /**
     * These are plain accessor pairs. The setters only assign and do not request a model build.
     */
    public fun getActiveFilter(): Boolean = activeFilter

    public fun setActiveFilter(value: Boolean) {
        activeFilter = value
    }

    public fun getCourses(): List<SearchResultCourseModel> = courses

    public fun setCourses(value: List<SearchResultCourseModel>) {
        courses = value
    }

    public fun getFilterTabletClicked(): Boolean = filterTabletClicked

    public fun setFilterTabletClicked(value: Boolean) {
        filterTabletClicked = value
    }

    public fun getItems(): List<DiscoveryUnit> = items

    public fun setItems(value: List<DiscoveryUnit>) {
        items = value
    }

    /**
     * The contextOverride of the tapped subcategory is passed along, together with customValues as
     * it stands at click time.
     */
    private fun onCustomSubcategoryClicked(item: DiscoveryCustomSubcatUnit): OnModelClickListener<DiscoverPillBindingModel_, DataBindingEpoxyModel.DataBindingHolder> {
        return OnModelClickListener { _, _, _, position ->
            val subcat = item.subCategories[position]
            courseCategoryNavigator.openSubcategory(
                subcat.id,
                subcat.name,
                subcat.contextOverride,
                customValues
            )
        }
    }

    /**
     * The analytics event is sent before navigation starts.
     */
    private fun onRelatedBadgeClicked(badge: BadgeClass) {
        CertificationTopicWidgetSelectEvent.send(badge.title)
        featuredNavigator.openBadgeClass(
            badge.id,
            badge.topicId,
            false
        )
    }

    /**
     * Each click flips between expanded (unlimited lines with the "show less" text) and collapsed
     * (3 lines with the "show more" text). The rebuild makes buildTopicDescription apply the new
     * values.
     */
    private fun onShowMoreClicked(
        model: TopicHeaderDescriptionBindingModel_,
        holder: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int
    ) {
        if (!showMoreToggle) {
            showMoreToggle = true
            maxLines = Int.MAX_VALUE
            topicsToggleText = context.getString(R.string.show_less)
        } else {
            showMoreToggle = false
            maxLines = DEFAULT_TOPIC_MAX_LINES
            topicsToggleText = context.getString(R.string.show_more)
        }

        requestModelBuild()
    }

    /**
     * Unlike custom subcategories, no context override is passed here. Only the stored
     * customValues go along.
     */
    private fun onSubcategoryClicked(item: DiscoverySubcategories): OnModelClickListener<DiscoverPillBindingModel_, DataBindingEpoxyModel.DataBindingHolder> {
        return OnModelClickListener { _, _, _, position ->
            val subcat = item.courseSubcategories[position]
            courseCategoryNavigator.openSubcategory(
                subcat.id,
                subcat.title,
                null,
                customValues
            )
        }
    }

    private fun onSurveyClicked() {
        surveyNavigator?.openSurvey()
    }

    /**
     * Visible height times visible width, divided by 100, must reach 90. For example, 95 and 95
     * give 90.25 and count as a view, while 100 and 89 give 89 and do not. The reported position
     * is 1-based, from indexOf in the unit's instructor list.
     */
    private fun onTopInstructorViewed(
        instructor: Instructor,
        discoveryInstructors: DiscoveryInstructors,
        percentVisibleHeight: Float,
        percentVisibleWidth: Float
    ) {
        // Track instructor if hasn't been tracked and is 90% visible
        if (!seenInstructorIds.contains(instructor.id) && percentVisibleHeight * percentVisibleWidth / 100 >= 90f) {
            onDiscoveryItemViewedListener.onItemViewed(
                "user",
                instructor.id.toInt(),
                createTrackingId(),
                instructor.serveTrackingId,
                "discovery",
                discoveryInstructors.instructors.indexOf(instructor) + 1
            )

            // The id is recorded only after reporting, so later visibility callbacks for the same
            // instructor are ignored for this controller's lifetime.
            seenInstructorIds += instructor.id
        }
    }

    /**
     * The tapped pill's position selects the label from item.items, and its id and title are sent
     * to the topic screen.
     */
    private fun onTopicClicked(item: DiscoveryTopics): OnModelClickListener<DiscoverPillBindingModel_, DataBindingEpoxyModel.DataBindingHolder> {
        return OnModelClickListener { _, _, _, position ->
            val label = item.items[position]
            courseCategoryNavigator.openTopic(
                label.id,
                label.title
            )
        }
    }

    public companion object {
        private const val HEADER_MAX_LINES = 2
        /**
         * This is the collapsed line count, used both initially and when toggling back.
         */
        private const val DEFAULT_TOPIC_MAX_LINES = 3

        /**
         * Descriptions are matched on this type, and only the first matching one is shown.
         */
        private const val TOPIC_DESCRIPTION_TYPE = "web"

        /**
         * Custom name-value pairs are compared against this to choose the free-courses header.
         */
        public const val PRICE_FREE: String = "price-free"
    }
}
