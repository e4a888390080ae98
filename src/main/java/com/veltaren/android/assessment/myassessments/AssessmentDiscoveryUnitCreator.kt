/*
 * Adds the assessments section to a recycler view controller. With no attempts it adds a header
 * and an explore unit. Otherwise it puts completed attempts before in-progress ones, each sorted
 * on its own. It then adds a header and a carousel holding an optional explore card, up to three
 * attempt cards and a see-all card when more exist. Clicks go to the navigator, and card text
 * comes from AssessmentUtil.
 */
package com.veltaren.android.assessment.myassessments

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.veltaren.android.assessment.AssessmentNavigator
import com.veltaren.android.assessment.AssessmentUtil
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.commonui.featured.DynamicWidthCarouselModel_
import com.veltaren.android.core.extensions.getFloatResource
import com.veltaren.android.extensions.CarouselModelAccumulator
import com.veltaren.android.featured.FeaturedConstants
import com.veltaren.android.graphql.data.AssessmentAttempt
import com.veltaren.android.legacy.AssessmentCardBindingModel_
import com.veltaren.android.legacy.AssessmentsExploreCardBindingModel_
import com.veltaren.android.legacy.AssessmentsUnitBindingModel_
import com.veltaren.android.legacy.FeaturedSeeAllBindingModel_
import com.veltaren.android.legacy.HeaderSmallBindingModel_
import com.veltaren.android.ufg.R
import javax.inject.Inject

class AssessmentDiscoveryUnitCreator @Inject constructor(
    private val context: Context,
    internal val assessmentNavigator: AssessmentNavigator,
    private val assessmentUtil: AssessmentUtil,
) {

    /**
     * Built once per creator from the context and reused for every carousel it builds.
     */
    private val padding: Carousel.Padding = FeaturedConstants.createCarouselPadding(context)

    /** Creates a discovery unit that displays the assessment list. */
    fun buildAssessmentsSection(rvController: RvController, attempts: List<AssessmentAttempt>?, showExploreCard: Boolean) {

        // Don't build anything if there is no attempt list.
        if (attempts == null) {
            // A null list adds no models at all, unlike an empty list.
            return
        }

        // An empty list shows a prompt to explore assessments instead of a carousel.
        if (attempts.isEmpty()) {
            HeaderSmallBindingModel_().apply {
                id("explore assessments header")
                title(context.getString(R.string.assessments))
            }.also(rvController::add)

            AssessmentsUnitBindingModel_().apply {
                exploreAssessments()
                clickListener { _ ->
                    assessmentNavigator.openSkillsAssessment()
                }
            }.also(rvController::add)
            return
        }

        // Attempts without results count as in progress; each group is sorted by NewestSort on its
        // own before the two are joined.
        val inProgressList = NewestSort().sort(attempts.filter { it.testletAttempt.results == null })
        val completedList = NewestSort().sort(attempts.filter { it.testletAttempt.results != null })

        // Completed attempts come first. With two completed and five in progress, the teased cards
        // are both completed attempts and one in-progress attempt.
        val orderedList = completedList + inProgressList

        HeaderSmallBindingModel_()
            .apply {
                id("assessments_header_carousel")
                title(context.getString(R.string.assessments))
            }
            .also(rvController::add)

        DynamicWidthCarouselModel_()
            .also { carousel ->
                val accumulator = CarouselModelAccumulator(carousel)
                accumulator.id("assessments carousel")
                accumulator.padding(padding)
                val models = accumulator.models

                // Optional card to explore more assessments
                if (showExploreCard) {
                    AssessmentsExploreCardBindingModel_()
                        .apply {
                            setDefaultId()
                            clickListener { _ -> assessmentNavigator.openSkillsAssessment() }
                        }
                        .also { models.add(it) }
                }

                // Tease the first few, but let user access them all through the See All
                orderedList.take(3).mapIndexed { index, attempt ->
                    AssessmentCardBindingModel_().apply {
                        // Card ids come from the testlet id and the card position, so attempts
                        // of the same testlet still get unique ids.
                        id(attempt.testletAttempt.testlet.id, index.toLong())
                        title(attempt.group.title)
                        date(assessmentUtil.formatAttemptDate(attempt))
                        // The level text is null when the attempt has no scale score.
                        level(assessmentUtil.getLevelLabel(attempt))
                        clickListener { _ -> assessmentNavigator.openAssessment(attempt) }
                    }
                }.also { models.addAll(it) }

                // See all button
                if (orderedList.size > 3) {
                    // Added only when attempts exist beyond the three teased cards. Four attempts,
                    // for example, give three cards plus this button.
                    FeaturedSeeAllBindingModel_().apply {
                        id("seeAll assessment")
                        widthOverride(context.getFloatResource(R.dimen.card_ratio_discover_column_small))
                        clickListener { _ -> assessmentNavigator.viewAllAssessments() }
                        content(context.getString(R.string.see_all))
                    }.also { models.add(it) }
                }

                // This must run after every model is added. The carousel is then added to the
                // controller, after the header.
                accumulator.applyModels(models)
            }
            .also {
                rvController.add(it)
            }
    }

    companion object {
        const val defaultValue = 0
    }
}
