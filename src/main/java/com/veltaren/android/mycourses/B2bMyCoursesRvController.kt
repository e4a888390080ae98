/*
 * Extends the shared my-courses Epoxy controller for business accounts by adding models before the
 * parent's own list. buildModels first adds an assessments section, only in PURCHASED mode. It
 * then adds a learning-paths section, only when isLearningPathsEnabled is true, and finally calls
 * the parent's models. The learning-path section is built from the mutable fields, which callers
 * must set before a model build because they are read only at build time. Each click goes to one
 * of the injected navigators.
 */
package com.veltaren.android.mycourses

import android.content.Context
import android.view.View
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.veltaren.android.account.DeviceStorageUtil
import com.veltaren.android.assessment.myassessments.AssessmentDiscoveryUnitCreator
import com.veltaren.android.b2b.learningPathCard
import com.veltaren.android.b2b.seeMorePaths
import com.veltaren.android.badging.LearningPathNavigator
import com.veltaren.android.commonui.spacer
import com.veltaren.android.core.extensions.format
import com.veltaren.android.core.extensions.ratio
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.downloads.DownloadManagerCoordinator
import com.veltaren.android.featured.CourseNavigator
import com.veltaren.android.featured.FeaturedNavigator
import com.veltaren.android.learningpath.group.LearningPathGroupsNavigator
import com.veltaren.android.legacy.CertsMyLearningEmptyBindingModel_
import com.veltaren.android.legacy.certsMyLearningEmpty
import com.veltaren.android.legacy.headerSmall
import com.veltaren.android.ufg.R
import kotlin.math.roundToInt
import javax.inject.Inject

class B2bMyCoursesRvController @Inject constructor(
    context: Context,
    navigator: CourseNavigator,
    private val featuredNavigator: FeaturedNavigator,
    private val learningPathNavigator: LearningPathNavigator,
    private val learningPathGroupsNavigator: LearningPathGroupsNavigator,
    deviceStorageUtil: DeviceStorageUtil,
    downloadManagerCoordinator: DownloadManagerCoordinator,
    private val assessmentDiscoveryUnitCreator: AssessmentDiscoveryUnitCreator
) : MyCoursesRvController(context, navigator, featuredNavigator, deviceStorageUtil, downloadManagerCoordinator, assessmentDiscoveryUnitCreator) {

    override val badgeImportEnabled: Boolean = true
    override val certsHeaderText = R.string.certifications_and_badges
    override val certsSeeAllText = R.string.see_all_certifications_and_badges

    /**
     * Paths shown in the order given; each becomes one card keyed by its id, so the ids should be
     * distinct within the list.
     */
    var learningPaths: List<LearningPath> = emptyList()
    var hasMorePaths = false
    var faviconPath: String? = null
    var isLearningPathsEnabled: Boolean = false

    /**
     * Epoxy shows models in the order they are added, so assessments, then paths, then the
     * parent's courses appear top to bottom.
     */
    override fun buildModels() {
        // Add assessments section above My Courses
        if (mode === MyCoursesMode.PURCHASED) {
            assessmentDiscoveryUnitCreator.buildAssessmentsSection(this, assessments, showExploreCard = false)
        }

        if (isLearningPathsEnabled) {
            addLearningPathsContent()
        }

        super.buildModels()
    }

    override fun isEmpty(): Boolean {
        // The screen counts as empty only when the parent has nothing and no paths will be drawn.
        // For example, if the parent is empty and the paths are non-empty but disabled, the result
        // is true.
        return super.isEmpty() && (learningPaths.isEmpty() || !isLearningPathsEnabled)
    }

    private fun addLearningPathsContent() {
        // The header and spacer appear only with at least one path, but the see-more row below
        // depends only on hasMorePaths.
        if (learningPaths.isNotEmpty()) {
            headerSmall {
                id("my_paths")
                title(context.getString(R.string.b2b_my_paths))
            }
            spacer {
                id("my_courses_header_space")
                verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_16))
            }
        }

        for (path in learningPaths) {
            learningPathCard {
                id(path.id)
                title(path.title)
                // A null or blank favicon leaves the card's favicon unset rather than passing an
                // empty value.
                if (!faviconPath.isNullOrBlank()) {
                    faviconPath(faviconPath)
                }
                // The due date is set only when present, as abbreviated month, two-digit day and
                // year.
                path.dueDate?.let { dueDate(it.format("MMM dd, yyyy")) }
                assigned(path.isAssigned)
                // Negative step counts are shown as zero.
                completedSteps(path.completedSteps.coerceAtLeast(0))
                totalSteps(path.totalSteps.coerceAtLeast(0))
                val progressPercentage = path.completedSteps.ratio(path.totalSteps.coerceAtLeast(0))
                // The ratio is scaled to a whole percent, so 1 of 3 steps (about 0.333) gives a
                // progress of 33.
                progress((progressPercentage * 100).roundToInt())
                sidePadding(context.resources.getDimension(R.dimen.common_side_padding_16))
                clickListener(View.OnClickListener {
                    learningPathNavigator.navigateToPath(path.id)
                })
            }
        }

        if (hasMorePaths) {
            seeMorePaths {
                setSeeMoreId()
                // Tapping "see more" goes back through the groups navigator instead of opening a
                // new screen.
                clickListener(View.OnClickListener { learningPathGroupsNavigator.navigateBack() })
            }
        }
    }

    /**
     * The business empty state for certifications offers a see-all button that opens the
     * certifications screen.
     */
    override fun showCertsEmptyView() {
        certsMyLearningEmpty {
            id("certs_empty")
            descriptionText(context.getString(R.string.you_dont_have_certification_preparation_description))
            buttonText(context.getString(R.string.see_all))
            clickListener { _: CertsMyLearningEmptyBindingModel_, _: DataBindingEpoxyModel.DataBindingHolder, _: View, _: Int ->
                featuredNavigator.navigateToCertifications()
            }
        }
    }

}
