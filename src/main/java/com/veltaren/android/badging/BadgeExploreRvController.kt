/*
 * Builds the RecyclerView models for a badge explore screen with Epoxy: a show-more badge
 * description, a carousel of tags, a badge details row, at most one related learning path and a
 * related-courses section. Callers set the public fields and then request a model build, since
 * assigning a field does not rebuild anything by itself. buildModels checks the state in a fixed
 * order: an error replaces everything, then an empty description shows a spinner, and otherwise
 * the sections are added top to bottom. Clicks either toggle local state and rebuild, or go out to
 * the navigator and the click listener.
 */
package com.veltaren.android.badging

import android.content.Context
import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.veltaren.android.analytics.Location
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.ErrorLoadingPullToRefreshWrappedBindingModel_
import com.veltaren.android.commonui.LoadingBindingModel_
import com.veltaren.android.commonui.SpacerBindingModel_
import com.veltaren.android.commonui.core.recyclerview.AccessibilityScreenReaderAwareRvController
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.data.model.DiscoveryCoursesViewType
import com.veltaren.android.discover.CourseSize
import com.veltaren.android.discover.DiscoveryCoursesRvComponent
import com.veltaren.android.extensions.CategoriesCarouselModelAccumulator
import com.veltaren.android.graphql.LearningPath
import com.veltaren.android.graphql.PathContentLength
import com.veltaren.android.legacy.BadgeRelatedPathBindingModel_
import com.veltaren.android.legacy.BadgeShowMoreBindingModel_
import com.veltaren.android.legacy.BadgeTagBindingModel_
import com.veltaren.android.legacy.CertPrepEmptyBindingModel_
import com.veltaren.android.legacy.HeaderSearchBindingModel_
import com.veltaren.android.legacy.ViewBadgeDetailsBindingModel_
import com.veltaren.android.ufg.R
import com.veltaren.android.view.CategoriesCarouselModel_
import javax.inject.Inject

/**
 * Epoxy controller for the badge explore list; it reads its public fields each time buildModels
 * runs.
 */
class BadgeExploreRvController @Inject constructor(
    val context: Context,
    private val discoveryCoursesRvComponent: DiscoveryCoursesRvComponent,
    private val learningPathNavigator: LearningPathNavigator
) : AccessibilityScreenReaderAwareRvController(context) {
    /**
     * True means the description is collapsed to a few lines; onShowMoreToggleClick flips it.
     */
    private var showMore = true
    /**
     * Collapsed state: shows the "show more" label and limits the text to DEFAULT_SHOW_MORE_LINES
     * (3) lines.
     */
    private val showMoreDescription = ShowMore(R.string.show_more, DEFAULT_SHOW_MORE_LINES)
    /**
     * Expanded state: Integer.MAX_VALUE lines lifts the line limit, and the label reads "show
     * less".
     */
    private val showLessDescription = ShowMore(R.string.show_less, Integer.MAX_VALUE)

    var serveTrackingIdManager = TrackingIdManager()
    /**
     * While this is empty, buildModels shows only the badge loading spinner.
     */
    var badgeDescription = EMPTY
    var tags = emptyList<String>()
    var contentLength: PathContentLength? = null
    var learningPaths = emptyList<LearningPath>()
    var error = false
    /**
     * Null means courses are still loading and an empty list means there are no matches; both are
     * handled in loadCourses.
     */
    var courses: List<Course>? = null
    var badgeExploreClickListener: BadgeExploreClickListener? = null

    /**
     * Small builder so tag models can be configured with a receiver lambda.
     */
    private fun badgeTag(modelBuilder: (BadgeTagBindingModel_). () -> Unit): BadgeTagBindingModel_ {
        return BadgeTagBindingModel_().apply(modelBuilder)
    }

    /**
     * Adds one carousel holding a model for every tag; an empty tag list still adds the carousel,
     * with no items and two rows.
     */
    private fun loadBadgeTags() {
        val carouselModel = CategoriesCarouselModel_()
        val accumulator = CategoriesCarouselModelAccumulator(carouselModel)
        accumulator.id("badge tags carousel")

        val topBottomPadding = context.resources.getDimensionPixelOffset(R.dimen.common_side_padding_8)
        val horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.common_side_padding_16)
        val memberNameTopPadding = context.resources.getDimensionPixelOffset(R.dimen.top_instructor_end_padding)
        // A single tag fits in one row, more tags are spread over two rows
        accumulator.spanCount(if (tags.singleOrNull() != null) SINGLE_TAGS_ROW else TWO_TAG_ROW)
        // Epoxy's Carousel.Padding takes left, top, right, bottom and item spacing, so the item
        // spacing matches the top padding and the bottom padding is zero.
        val padding = Carousel.Padding(horizontalPadding, topBottomPadding, memberNameTopPadding, 0, topBottomPadding)
        accumulator.padding(padding)

        // Appends the tag models to whatever list the accumulator already holds, then hands that
        // list back to it.
        val tagModels = accumulator.models
        tagModels.addAll(
            tags.map { tagName ->
                badgeTag {
                    // The tag name is the model id, so tag names need to be distinct for Epoxy's
                    // diffing.
                    id(tagName)
                    tag(tagName)
                    this
                }
            }
        )
        accumulator.models(tagModels)

        add(carouselModel)
    }

    /**
     * Has three outcomes: an empty list gives an empty-state message, null gives a spinner, and
     * any other list gives a spacer, a header and a course carousel.
     */
    private fun loadCourses() {
        courses?.let { list ->
            if (list.isEmpty()) {
                add(
                    CertPrepEmptyBindingModel_().apply {
                        id("explore_empty")
                        title(context.getString(R.string.no_matching_courses))
                        message(context.getString(R.string.try_a_different_search))
                    }
                )

                // Returning early keeps the header and the carousel out of the no-results state.
                return
            }
        }

        // This check runs after the empty check, so only null reaches the loading spinner.
        val coursesLoading = courses == null
        if (coursesLoading) {
            add(
                LoadingBindingModel_().apply {
                    id("courses_loading")
                }
            )
            return
        }

        add(
            SpacerBindingModel_().apply {
                id("related_courses_spacer")
                verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_16))
            }
        )

        add(
            HeaderSearchBindingModel_().apply {
                id("related_courses")
                title(context.getString(R.string.related_courses))
            }
        )

        // The courses are wrapped as a carousel-type DiscoveryCourses with empty strings in the
        // other two slots.
        val discoveryCourses = DiscoveryCourses(
            "",
            courses ?: emptyList(),
            DiscoveryCoursesViewType.CAROUSEL,
            ""
        )
        // Hands off to the shared discovery component, which adds its models to this controller;
        // ROW_VALUE (1) fills both row arguments. Tapping the related-courses link goes to
        // onExploreAllCoursesClick.
        discoveryCoursesRvComponent.build(
            this,
            discoveryCourses,
            CourseSize.BIG,
            ROW_VALUE,
            ROW_VALUE,
            Location.FEATURED,
            serveTrackingIdManager,
            false,
            showRelatedCoursesClickable = true,
            showRelatedCoursesClick = { badgeExploreClickListener?.onExploreAllCoursesClick() }
        )
    }

    /**
     * Adds nothing when there are no paths; otherwise it shows only the first path, with a header
     * and spacers around it.
     */
    private fun loadPaths() {
        if (learningPaths.isNotEmpty()) {
            add(
                SpacerBindingModel_().apply {
                    id("related_paths_header_spacer")
                    verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_12))
                }
            )
            val path = learningPaths.first()
            add(
                HeaderSearchBindingModel_().apply {
                    id("related_udemy_path")
                    title(context.getString(R.string.related_udemy_path))
                }
            )
            add(
                SpacerBindingModel_().apply {
                    id("related_path_item_spacer")
                    verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_12))
                }
            )
            add(
                BadgeRelatedPathBindingModel_().apply {
                    id("badge_related_path")
                    learningPathName(path.title)
                    // The shared contentLength field is shown on this single path row.
                    contentLength(contentLength)
                    clickListener { model, parentView, clickedView, position ->
                        onLearningPathClick(path, model, parentView, clickedView, position)
                    }
                }
            )
        }
    }

    /**
     * Models must be added in display order, so the calls below follow the screen from top to
     * bottom.
     */
    override fun buildModels() {
        super.buildModels()
        // Any error replaces the whole list with one pull-to-refresh error model, whatever the
        // other fields hold.
        if (error) {
            add(
                ErrorLoadingPullToRefreshWrappedBindingModel_().apply {
                    id("error")
                }
            )
            return
        }
        // The courses section is skipped here too, so course state only shows once a description
        // exists.
        if (badgeDescription.isEmpty()) {
            add(
                LoadingBindingModel_().apply {
                    id("badge_loading")
                }
            )
            return
        }

        add(
            SpacerBindingModel_().apply {
                id("top_space")
                verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_8))
            }
        )
        add(
            BadgeShowMoreBindingModel_().apply {
                id("badge_show_more")
                // Picks the collapsed or expanded settings, for example showMore = true gives 3
                // lines and the "show more" label.
                val showMoreHolder =
                    if (showMore) {
                        showMoreDescription
                    } else {
                        showLessDescription
                    }
                maxLines(showMoreHolder.maxLines)
                showMoreText(showMoreHolder.showText)
                description(badgeDescription)
                isTablet(Device.isTablet())
                showMoreClickListener { model, parentView, clickedView, position ->
                    onShowMoreToggleClick(model, parentView, clickedView, position)
                }
            }
        )

        loadBadgeTags()

        add(
            SpacerBindingModel_().apply {
                id("view_badge_details_space")
                verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_16))
            }
        )

        add(
            ViewBadgeDetailsBindingModel_().apply {
                id("view_badge_details")
                viewBadgeDetailsClickListener { model, parentView, clickedView, position ->
                    onBadgeDetailsPrimaryClick(model, parentView, clickedView, position)
                }
                infoClickListener { model, parentView, clickedView, position ->
                    onBadgeDetailsSecondaryClick(
                        model,
                        parentView,
                        clickedView,
                        position
                    )
                }
            }
        )

        // The paths section comes before the courses section, so a related path sits above the
        // course carousel.
        loadPaths()
        loadCourses()
    }

    private fun onShowMoreToggleClick(
        model: BadgeShowMoreBindingModel_,
        holder: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int
    ) {
        // Flips the state and rebuilds, so the same model is rebound with the other line limit and
        // label.
        showMore = !showMore
        requestModelBuild()
    }

    private fun onLearningPathClick(
        path: LearningPath,
        model: BadgeRelatedPathBindingModel_,
        holder: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int
    ) {
        // Navigates with the path id converted to Long.
        learningPathNavigator.navigateToPath(path.id.toLong())
    }

    private fun onBadgeDetailsPrimaryClick(
        model: ViewBadgeDetailsBindingModel_,
        holder: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int
    ) {
        // Forwarded to the listener if one is set; with no listener the tap does nothing.
        badgeExploreClickListener?.onCertificationDetailLinkClick()
    }

    private fun onBadgeDetailsSecondaryClick(
        model: ViewBadgeDetailsBindingModel_,
        holder: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int
    ) {
        // The info action opens badge info through the listener, which is also optional.
        badgeExploreClickListener?.showBadgeInfo()
    }

    companion object {
        const val EMPTY = ""
        /**
         * Span counts for the tag carousel: one row for exactly one tag, otherwise two.
         */
        const val SINGLE_TAGS_ROW = 1
        const val TWO_TAG_ROW = 2
        const val ROW_VALUE = 1
        /**
         * Number of description lines shown while collapsed.
         */
        const val DEFAULT_SHOW_MORE_LINES = 3
    }
}
