/*
 * Builds the list rows for a learning path details screen, in order: a top spacer, a header, each
 * section's header and items, and a bottom spacer. Two pieces of state decide what each rebuild
 * shows: an expand flag for each section and a collapse flag for the description. Header and
 * chevron clicks change these flags and then call requestModelBuild. Item clicks are routed by the
 * runtime type of the item's content; they track an analytics event, run an access or network
 * check, and then either navigate or report an error through the emitter. The section expand flags
 * are reset whenever learningPath is assigned.
 */
package com.veltaren.android.learningpath.details.controller

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.veltaren.android.analytics.eventtracking.events.LearningPathCourseSelectEvent
import com.veltaren.android.analytics.eventtracking.events.LearningPathCoursePortionSelectEvent
import com.veltaren.android.analytics.eventtracking.events.LearningPathResourceSelectEvent
import com.veltaren.android.b2b.LearningPathDetailHeaderBindingModel_
import com.veltaren.android.b2b.LearningPathSectionBindingModel_
import com.veltaren.android.b2b.LearningPathSectionItemBindingModel_
import com.veltaren.android.commonui.SpacerBindingModel_
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.extensions.getQuantityStringWithArg
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CoursePortion
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.data.model.LearningPathResource
import com.veltaren.android.data.model.LearningPathSection
import com.veltaren.android.data.model.LearningPathSectionItem
import com.veltaren.android.data.model.learningpath.RelatedObjectType
import com.veltaren.android.extensions.getContentSummary
import com.veltaren.android.learningpath.courseportion.LearningPathCourseNotInCatalogue
import com.veltaren.android.learningpath.details.LearningPathDetailsNavigator
import com.veltaren.android.learningpath.details.data.LearningPathDetailsDataManager
import com.veltaren.android.learningpath.details.viewmodel.LearningPathAccessChecker
import com.veltaren.android.learningpath.details.viewmodel.LearningPathCourseLoadingError
import com.veltaren.android.learningpath.details.viewmodel.LearningPathCourseNotInCatalogueError
import com.veltaren.android.learningpath.details.viewmodel.LearningPathCoursePortionLoadingError
import com.veltaren.android.learningpath.details.viewmodel.LearningPathDetailsErrorEmitter
import com.veltaren.android.learningpath.details.viewmodel.LearningPathResourceLoadingError
import com.veltaren.android.learningpath.details.viewmodel.LearningPathUnsupportedContentConnectionError
import com.veltaren.android.learningpath.details.viewmodel.LearningPathUnsupportedContentLoadingError
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import com.veltaren.eventtracking.EventTracker
import javax.inject.Inject

/**
 * Only the context, navigator, data manager and user manager are injected. The emitter, access
 * checker and click listener are nullable properties assigned later, and any that is still null
 * makes its related action quietly do nothing.
 */
class LearningPathDetailsRvController @Inject constructor(
    private val context: Context,
    val navigator: LearningPathDetailsNavigator,
    private val learningPathDetailsDataManager: LearningPathDetailsDataManager,
    val userManager: UserManager
) : RvController() {

    /**
     * While this is null, every error event from the click handlers is dropped because of the safe
     * calls.
     */
    var emitter: LearningPathDetailsErrorEmitter? = null
    /**
     * Marks every section of the new path as expanded, which overwrites any collapse state kept
     * from an earlier path. Assigning a path does not request a rebuild by itself.
     */
    var learningPath: LearningPath? = null
        set(value) {
            field = value
            value?.sections?.forEach { section ->
                sectionExpandStates[section.id] = true
            }
        }

    var descriptionFontSize: Float = 0f
    /**
     * While this is null, a course click does nothing at all. A course portion click still tracks
     * its event but never navigates or reports an error.
     */
    var learningPathAccessChecker: LearningPathAccessChecker? = null
    /**
     * A null value counts as zero lines, so the description is never treated as truncatable.
     */
    var numDescriptionLines: Int? = null
    /**
     * Passed unchanged to every section item row.
     */
    var faviconPath: String? = null

    // Track each section's expansion status
    private val sectionExpandStates = mutableMapOf<Long, Boolean>()
    /**
     * Starts collapsed and is flipped only by the header toggle. It is not reset when a different
     * learning path is assigned.
     */
    private var isDescriptionCollapsed = true
    /**
     * Set for the whole length of a chevron animation so that a second expand click cannot start
     * before the first one's rebuild.
     */
    private var isAnimating = false

    var headerSidePadding: Float = 0f
    /**
     * While this is null, the enroll button does nothing.
     */
    var learningPathDetailsClickListener: LearningPathDetailsClickListener? = null

    /**
     * Both values come from dimension resources, so they replace the zero defaults before any
     * model is built.
     */
    init {
        descriptionFontSize = context.resources.getDimension(R.dimen.font_size_medium)
        headerSidePadding = context.resources.getDimension(R.dimen.common_side_padding_16)
    }

    /**
     * The description is truncatable only when it has more than four lines. For example, with six
     * lines and the collapsed flag set, the header is limited to 4 lines and shows "show more".
     * With three lines it gets Int.MAX_VALUE and no toggle, whatever the collapsed flag says.
     */
    private fun addHeader(learningPath: LearningPath) {
        val numLines = numDescriptionLines
        val lineLimit = 4
        val isTruncatable = (numLines ?: 0) > lineLimit

        LearningPathDetailHeaderBindingModel_().apply {
            withHeaderId()
            headerSidePadding.let { setSidePadding(it) }
            learningPath.let { setLearningPath(it) }
            learningPath.isUserEnrolled.let { setUserEnrolled(it) }
            enrollClickListener {
                onEnrollClick(learningPath)
            }
            isDescriptionCollapsed.let { isCollapsed ->
                setMaxDescriptionLines(if (isTruncatable && isCollapsed) lineLimit else Int.MAX_VALUE)
            }
            isTruncatable.let { displayDescriptionShowMore(it) }
            isDescriptionCollapsed.let { setDescriptionCollapsed(it) }
            descriptionToggle { onToggleDescription(it) }
            // The controller's property is qualified here so that it is read instead of a
            // same-named member of the model receiver.
            this@LearningPathDetailsRvController.descriptionFontSize.let { descriptionFontSize(it) }
            learningPath.getContentSummary(context).let { contentInfo(it) }
            editorsOnClickListener { onEditorsClick(learningPath) }
        }.also {
            add(it)
        }
    }

    /**
     * Flipping the flag and rebuilding runs addHeader again, which recomputes the maximum number
     * of description lines.
     */
    private fun onToggleDescription(view: View?) {
        isDescriptionCollapsed = !isDescriptionCollapsed
        requestModelBuild()
    }

    private fun onEditorsClick(learningPath: LearningPath) {
        onHeaderPathClick(learningPath)
    }

    /**
     * Opens the editors screen using only the path id.
     */
    private fun onHeaderPathClick(learningPath: LearningPath) {
        navigator.openLearningPathEditors(learningPath.id)
    }

    /**
     * Passes the action the user intends. It is true when the user is not enrolled yet, so the
     * click means enroll, and false when the user is already enrolled.
     */
    private fun onEnrollClick(learningPath: LearningPath) {
        val isEnrolling = !learningPath.isUserEnrolled
        learningPathDetailsClickListener?.onLearningPathSelected(learningPath, isEnrolling)
    }

    /**
     * A section with no stored state counts as expanded, which matches the default used in
     * buildModels.
     */
    private fun onToggleExpand(learningPath: LearningPath, section: LearningPathSection, view: View) {
        val expanded = sectionExpandStates[section.id] ?: true
        onExpandClick(view, learningPath, section, expanded)
    }

    private fun onSectionItemClick(learningPath: LearningPath, item: LearningPathSectionItem) {
        onLearningPathSectionItemClick(learningPath, item)
    }

    /**
     * Adds one row for each item. The connecting side lines are hidden only at the edges of the
     * list. The top line is hidden only on the first item of a ghost section. The bottom line is
     * hidden only on the final item of the final section. For example, in a last section with
     * three items, items 0 and 1 draw a bottom line and item 2 does not.
     */
    private fun addSectionItems(
        learningPath: LearningPath,
        items: List<LearningPathSectionItem>,
        isLastSection: Boolean,
        isGhostSection: Boolean = false
    ) {
        items.onEachIndexed { index, item ->
            val isLastItem = index == items.size - 1
            LearningPathSectionItemBindingModel_().apply {
                // Rows are keyed by the item id, so a row keeps its identity across rebuilds.
                id("sectionItem${item.id}")
                title(item.contentTitle())
                imageUrl(item.imageUrl())
                numItems(item.numItems())
                totalItems(item.totalItem())
                faviconPath(faviconPath)
                estimatedContentLength(item.learningPathEstimatedContentLength())
                estimatedContentLengthDescription(learningPathEstimatedContentLength(item))
                // Items whose source object type is Resource are shown as links.
                isLink(item.sourceObjectType == RelatedObjectType.Resource)
                isCompleted(item.isComplete)
                displayTopSideLine(index != 0 || !isGhostSection)
                displayBottomSideLine(!isLastItem || !isLastSection)
                isSupported(item.isSupported)
                typeLabel(item.typeLabel)
                clickListener { onSectionItemClick(learningPath, item) }
            }.also {
                add(it)
            }
        }
    }

    /**
     * Treats the length as minutes. Lengths strictly above 60 use the hours-and-minutes string;
     * for example, 135 gives hours 2 and minutes 15. A length of exactly 60, or anything lower,
     * uses the minutes-only plural with that number.
     */
    private fun learningPathEstimatedContentLength(item: LearningPathSectionItem): String {
        val contentLength = item.learningPathEstimatedContentLength()
        val hours = contentLength / 60
        val minutes = contentLength % 60
        return if (contentLength > 60) {
            context.getString(R.string.learning_path_content_info, hours, minutes)
        } else {
            context.getQuantityStringWithArg(
                R.plurals.learning_path_content_info_min_only_with_space,
                contentLength,
                contentLength
            )
        }
    }

    /**
     * Clicks made during a running animation are ignored. The stored state flips at once, but the
     * list is rebuilt only when the animation ends. The chevron turns to 180° when an expanded
     * section collapses and back to 0° when it expands. The view must contain chevron_image, or
     * the non-null assertion throws.
     */
    private fun onExpandClick(
        view: View,
        learningPath: LearningPath,
        section: LearningPathSection,
        isSectionExpanded: Boolean
    ) {
        if (!isAnimating) {
            isAnimating = true
            sectionExpandStates[section.id] = !isSectionExpanded

            val chevron = view.findViewById<ImageView>(R.id.chevron_image)
            val endRotate = if (isSectionExpanded) 180f else 0f

            chevron!!
                .animate()
                .setDuration(LearningPathDetailsRvController.animationDuration)
                .rotation(endRotate)
                .withEndAction { onExpandAnimationEnd() }
                .start()
        }
    }

    /**
     * The rebuild is requested before the flag is cleared, so no new toggle can begin until that
     * request has been made.
     */
    private fun onExpandAnimationEnd() {
        requestModelBuild()
        isAnimating = false
    }

    override fun buildModels() {

        // The base class builds its models before the rows of this screen are added.
        super.buildModels()

        // Always add top spacer
        SpacerBindingModel_().apply {
            id("top_spacer")
            val height = context.resources.getDimension(R.dimen.common_side_padding_4)
            verticalPixels(height)
        }.also { add(it) }


        learningPath?.let { learningPath ->
            addHeader(learningPath)
            // Only ghost sections set this, to true when they have no items. It is read only for
            // the section at index 1, whose top line is hidden when the section before it was an
            // empty ghost section.
            var previousSectionWasGhost = false
            learningPath.sections.forEachIndexed { index, section ->
                val isLastSection = index == learningPath.sections.size - 1
                val isSectionExpanded = sectionExpandStates[section.id] ?: true
                // Writes the default back so that every section shown has a stored entry before
                // any click reads it.
                sectionExpandStates[section.id] = isSectionExpanded

                // Compute total estimated content length.
                val contentLength = section.items.fold(0) { acc, item -> acc + item.learningPathEstimatedContentLength() }

                // section vs section item layout is based on ghost section flag.
                if (section.isGhost) {
                    // Ghost sections get no header row and ignore the expand state, so their items
                    // are always shown.
                    previousSectionWasGhost = section.items.isEmpty()
                    addSectionItems(learningPath, section.items, isLastSection, isGhostSection = true)
                } else {
                    LearningPathSectionBindingModel_().apply {
                        id("section${section.id}")
                        section(section)
                        isExpanded(isSectionExpanded)
                        displayTopSideLine(index != 1 || !previousSectionWasGhost)
                        // The bottom line is hidden only under a collapsed last section.
                        displayBottomSideLine(isSectionExpanded || !isLastSection)
                        estimatedContentLength(contentLength)
                        expandClickListener { view -> onToggleExpand(learningPath, section, view) }
                    }.also { add(it) }

                    // A collapsed section adds only its header row.
                    if (isSectionExpanded) {
                        addSectionItems(learningPath, section.items, isLastSection)
                    }
                }
            }
        }

        // Always add bottom spacer
        SpacerBindingModel_().apply {
            id("bottom_spacer")
            val height = context.resources.getDimension(R.dimen.common_side_padding_16)
            verticalPixels(height)
        }.also { add(it) }
    }

    /**
     * Dispatches on the runtime type of the content, and the first matching branch wins. Null
     * content matches none of the types and goes to the unsupported path.
     */
    fun onLearningPathSectionItemClick(learningPath: LearningPath, item: LearningPathSectionItem) {
        when (val content = item.content) {

            is CoursePortion -> openCoursePortion(learningPath, item)
            is Course -> {
                content?.also {
                    // The callback's throwable is null on success. Unlike course portions, a
                    // course tracks its event only after a successful check, right before it
                    // navigates.
                    learningPathAccessChecker?.prepareCourse(it) { t: Throwable? ->
                        if (t == null) {
                            EventTracker.track(
                                LearningPathCourseSelectEvent(
                                    learningPathId = learningPath.id,
                                    courseId = content.id,
                                    isOwnedByUser = learningPath.isOwner(userManager.user),
                                    isUserEnrolled = learningPath.isUserEnrolled,
                                    isPublic = learningPath.isPublic,
                                )
                            )

                            navigator.openCourse(content)
                        } else {
                            // A course missing from the catalogue gets its own error, and every
                            // other failure gets the general loading error.
                            if (t is LearningPathCourseNotInCatalogue) {
                                emitter?.emitEvent(LearningPathCourseNotInCatalogueError)
                            } else {
                                emitter?.emitEvent(LearningPathCourseLoadingError)
                            }
                        }
                    }
                }
            }

            is LearningPathResource -> openLearningPathResourse(learningPath, item)
            else -> openUnsupportedItem(item)
        }
    }

    /**
     * The event is tracked before the access check, so it is recorded even when preparation fails.
     */
    private fun openCoursePortion(learningPath: LearningPath, item: LearningPathSectionItem) {

        val coursePortion = item.content as? CoursePortion
        coursePortion?.also {
            // Course portion selected event.
            EventTracker.track(
                LearningPathCoursePortionSelectEvent(
                    learningPathId = learningPath.id,
                    courseId = it.courseId,
                    portionId = it.id,
                    isOwnedByUser = learningPath.isOwner(userManager.user),
                    isUserEnrolled = learningPath.isUserEnrolled,
                    isPublic = learningPath.isPublic,
                )
            )

            learningPathAccessChecker?.prepareCoursePortion(it) { t: Throwable? ->
                if (t == null) {
                    navigator.openCoursePortion(learningPath.id, it)
                } else {
                    // The same error split as for courses, except that other failures report the
                    // course portion loading error.
                    if (t is LearningPathCourseNotInCatalogue) {
                        emitter?.emitEvent(LearningPathCourseNotInCatalogueError)
                    } else {
                        emitter?.emitEvent(LearningPathCoursePortionLoadingError)
                    }
                }
            }
        }
    }

    /**
     * The select event is tracked before the connectivity check, so it is recorded even offline.
     */
    private fun openLearningPathResourse(learningPath: LearningPath, item: LearningPathSectionItem) {

        val resource = item.content as? LearningPathResource
        resource?.also {
            EventTracker.track(
                LearningPathResourceSelectEvent(
                    learningPathId = learningPath.id,
                    resourceId = it.id,
                    isOwnedByUser = learningPath.isOwner(userManager.user),
                    isUserEnrolled = learningPath.isUserEnrolled,
                    isPublic = learningPath.isPublic,
                )
            )

            if (NetworkStatus.isConnected()) {
                // The item is marked complete before the resource opens, and only while connected.
                learningPathDetailsDataManager.markComplete(learningPath.id, item)
                navigator.openLearningPathResource(resource)
            } else {
                // No network connection
                emitter?.emitEvent(LearningPathResourceLoadingError)
            }
        }
    }

    /**
     * Connectivity is checked first, so while offline the connection error is emitted even when
     * there is no URL. While connected, a non-null URL opens in the web view and a null one emits
     * the loading error.
     */
    private fun openUnsupportedItem(item: LearningPathSectionItem) {
        val url = item.url
        if (!NetworkStatus.isConnected()) {
            emitter?.emitEvent(LearningPathUnsupportedContentConnectionError)
        } else if (url != null) {
            navigator.openWebResource(url)
        } else {
            emitter?.emitEvent(LearningPathUnsupportedContentLoadingError)
        }
    }

    companion object {
        private const val rotation0f = 0f
        private const val rotation180f = 180f
        /**
         * Length of the chevron rotation in milliseconds, as passed to the view animator.
         */
        private const val animationDuration = 250L
        private const val truncationLineLimit = 4
    }
}
