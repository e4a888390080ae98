/*
 * Turns each featured discovery unit into Epoxy models on the given controller, choosing the
 * rendering by the unit's concrete type. Course and learning-path units become horizontal
 * carousels of big cards, and the welcome and discover units each become one medium header.
 * Assessment data is handed to the assessment section builder. Clicks go to the course or
 * learning-path navigator, and a unit of any other type adds nothing.
 */
package com.veltaren.android.featured

import android.content.Context
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.veltaren.android.assessment.myassessments.AssessmentDiscoveryUnitCreator
import com.veltaren.android.b2b.LearningPathCardBindingModel_
import com.veltaren.android.badging.LearningPathNavigator
import com.veltaren.android.commonui.featured.dynamicWidthCarousel
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.discover.CourseSize
import com.veltaren.android.legacy.FeaturedMyCourseCardBindingModel_
import com.veltaren.android.legacy.HeaderMediumBindingModel_
import com.veltaren.android.ufg.R

class B2BFeaturedEpoxyBuilder(
  private val context: Context,
  private val courseNavigator: CourseNavigator,
  private val learningPathNavigator: LearningPathNavigator,
  private val assessmentDiscoveryUnitCreator: AssessmentDiscoveryUnitCreator
) : FeaturedEpoxyBuilder {
  /**
   * Padding is read from resources once, at construction, and both carousels share it.
   */
  private val carouselPadding = FeaturedConstants.createCarouselPadding(context)

  override fun buildUnit(
    rvController: FeaturedRvController,
    unit: DiscoveryUnit
  ) {
    when (unit) {
      is B2BMyCoursesFeaturedUnit -> {
        rvController.apply {
          val courseCardSize = CourseSize.BIG

          // One listener shared by all cards; the clicked course is taken from the card's model
          val onCourseClick =
            OnModelClickListener<FeaturedMyCourseCardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
              courseNavigator.openCourseTaking(model.courseId(), Source.Discover)
            }

          rvController.dynamicWidthCarousel {
            // numItems equals the number of models passed to applyModels below, one per course.
            val carouselAccumulator = carouselAccumulator(
              courseCardSize,
              id = "b2bMycourses",
              numItems = unit.courses.size,
              carouselPadding,
              context
            )

            // The number of text lines on a card comes from the BIG size's integer resource.
            val numLines = context.resources.getInteger(courseCardSize.numLinesRes)

            // Text area height is a base size plus one line height per line; for example, a 40px
            // base and 20px lines with 3 lines give 100px.
            val lineSize = context.resources.getDimensionPixelSize(R.dimen.featured_my_courses_text_area_base_size) +
              (context.resources.getDimensionPixelSize(R.dimen.featured_text_area_line_size) * numLines)

            // Every course card is bound with the same line count, height and click listener.
            val carouselModels = unit.courses.map { course ->
              FeaturedMyCourseCardBindingModel_()
                .bindWithData(
                  context, course, numLines, lineSize,
                  onClick = onCourseClick
                )
            }

            carouselAccumulator.applyModels(carouselModels)
          }

          // Assessments attached to the courses unit are added after the carousel, so they appear
          // below it; a null list skips the section.
          unit.assessments?.let {
            assessmentDiscoveryUnitCreator.buildAssessmentsSection(rvController, it, true)
          }
        }
      }
      is B2BLearningPathsFeaturedUnit -> {
        rvController.apply {
          val courseCardSize = CourseSize.BIG

          rvController.dynamicWidthCarousel {
            val carouselAccumulator = carouselAccumulator(
              courseCardSize,
              id = "b2bLearningPaths",
              numItems = unit.learningPaths.size,
              carouselPadding,
              context
            )

            // Each card's Epoxy id and its click target both come from the same path id.
            val carouselModels = unit.learningPaths.map { path ->
              LearningPathCardBindingModel_()
                .id(path.id)
                .bindToListItem(path, context, onClick = { learningPathNavigator.navigateToPath(path.id) })
            }

            carouselAccumulator.applyModels(carouselModels)
          }
        }
      }
      is B2BFeaturedWelcomeTitleUnit -> {
        // The user's title is formatted into the welcome string resource.
        rvController.add(
          HeaderMediumBindingModel_()
            .id("b2bWelcomeTitle")
            .title(context.getString(R.string.b2b_featured_welcome_title, unit.userTitle))
        )
      }
      is B2BFeaturedDiscoverHeaderUnit -> {
        rvController.add(
          HeaderMediumBindingModel_()
            .id("b2bDiscoverTitle")
            .title(context.getString(R.string.b2b_featured_discover_title))
        )
      }
      is B2BAssessmentUnit -> {
        // The assessments list, which may be null, is passed straight to the section builder.
        assessmentDiscoveryUnitCreator.buildAssessmentsSection(rvController, unit.assessments, true)
      }
    }
  }
}
