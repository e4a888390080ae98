/*
 * Routes Epoxy row clicks and visibility changes from many list controllers through one listener
 * class. The kind code picks a branch that casts the stored target, item and clicked model to the
 * concrete types that branch expects. It then passes them, with the holder, view and adapter
 * position, to a handler on the owning controller's type. Nothing is checked before casting, so
 * each kind must be constructed with the matching argument types, or the first click throws
 * ClassCastException.
 */
package com.veltaren.android.badging

import android.view.View
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.veltaren.android.coursetaking.resources.LectureExtrasNavigator
import com.veltaren.android.coursetaking.resources.LectureExtrasRvController
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.discover.DiscoveryCategories
import com.veltaren.android.discover.DiscoveryCategoriesRvComponent
import com.veltaren.android.discover.DiscoveryCustomSubcatUnit
import com.veltaren.android.discover.DiscoveryInstructors
import com.veltaren.android.discover.DiscoverySubNativeUpsell
import com.veltaren.android.discover.DiscoverySubcategories
import com.veltaren.android.discover.DiscoveryTopics
import com.veltaren.android.discover.DiscoveryWeeklyLearningStreak
import com.veltaren.android.discover.category.AllCategoriesRvController
import com.veltaren.android.featured.CourseCategoryNavigator
import com.veltaren.android.featured.FeaturedRvController
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.graphql.BadgeCourseInProgress
import com.veltaren.android.legacy.BadgeCourseInProgressBindingModel_
import com.veltaren.android.legacy.CategoryBindingModel_
import com.veltaren.android.legacy.CertificateRowBindingModel_
import com.veltaren.android.legacy.CertificationBrowseBindingModel_
import com.veltaren.android.legacy.CertificationMyLearningBindingModel_
import com.veltaren.android.legacy.DiscoverPillBindingModel_
import com.veltaren.android.legacy.FeaturedBannerViewBindingModel_
import com.veltaren.android.legacy.FeaturedStudySessionBindingModel_
import com.veltaren.android.legacy.FeaturedVisitStreaksBindingModel_
import com.veltaren.android.legacy.LectureExtrasRowBindingModel_
import com.veltaren.android.legacy.SubsUpsellBindingModel_
import com.veltaren.android.mycourses.MyCoursesRvController
import com.veltaren.android.occupationdata.ProfessionalField
import com.veltaren.android.student.ProfessionalFieldItemBindingModel_
import com.veltaren.android.student.TopInstructorBindingModel_
import com.veltaren.android.student.discover.browse.BrowseRvController
import com.veltaren.android.student.occupationdata.noresults.ProfessionalFieldRvController
import com.veltaren.android.studysession.StudySessionData

// kind selects which controller callback receives the event; target and item are its first two arguments
class BadgeEpoxyListener(private val kind: Int, private val target: Any, private val item: Any) : OnModelClickListener<EpoxyModel<*>, DataBindingEpoxyModel.DataBindingHolder>, OnModelVisibilityChangedListener<EpoxyModel<*>, DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Each branch shadows the constructor fields with local vals of the same name, now narrowed to
     * concrete types, and then delegates; the listener keeps no state beyond its three fields.
     */
    override fun onClick(model: EpoxyModel<*>?, holder: DataBindingEpoxyModel.DataBindingHolder?, view: View?, position: Int) {
        when (kind) {
            // Kinds 0 to 5 pass the controller as target and the bound data as item; kind 0, for
            // example, expects a BadgeLandingInProgressRvController and a BadgeCourseInProgress.
            0 -> {
                val target = target as BadgeLandingInProgressRvController
                val item = item as BadgeCourseInProgress
                val model = model as BadgeCourseInProgressBindingModel_
                BadgeLandingInProgressRvController.onCourseClicked(target, item, model, holder, view, position)
            }
            1 -> {
                val target = target as CertificateBadgeClassesRvController
                val item = item as BadgeClass
                val model = model as CertificateRowBindingModel_
                CertificateBadgeClassesRvController.onBadgeClick(target, item, model, holder, view, position)
            }
            2 -> {
                val target = target as LectureExtrasRvController
                val item = item as LectureExtrasNavigator
                val model = model as LectureExtrasRowBindingModel_
                LectureExtrasRvController.onLectureExtraClicked(target, item, model, holder, view, position)
            }
            // Kind 3 ignores the model and holder: the adapter position is used directly as an
            // index into courseCategories. It opens the right category only when row positions
            // match list indexes, so a click at position 2 opens courseCategories[2], and an
            // out-of-range position throws.
            3 -> {
                val categories = target as DiscoveryCategories
                val component = item as DiscoveryCategoriesRvComponent
                val category = categories.courseCategories[position] as CourseCategory
                component.courseCategoryNavigator.navigator.openCourseCategory(category)
            }
            4 -> {
                val target = target as AllCategoriesRvController
                val item = item as CourseCategoryNavigator
                val model = model as CategoryBindingModel_
                AllCategoriesRvController.onCategoryClicked(target, item, model, holder, view, position)
            }
            5 -> {
                val target = target as FeaturedRvController
                val item = item as DiscoveryWeeklyLearningStreak
                val model = model as FeaturedVisitStreaksBindingModel_
                FeaturedRvController.onWatchStreakInfoClick(target, item, model, holder, view, position)
            }
            // No branch handles 6, so a listener built with kind 6 reaches the professional-field
            // branch below. From kind 7 on, the roles mostly flip: target holds the data, here a
            // BadgeClass, and item holds the controller.
            7 -> {
                val target = target as BadgeClass
                val item = item as FeaturedRvController
                val model = model as CertificationBrowseBindingModel_
                FeaturedRvController.onEnrolledCertificationClick(target, item, model, holder, view, position)
            }
            8 -> {
                val target = target as StudySessionData
                val item = item as FeaturedRvController
                val model = model as FeaturedStudySessionBindingModel_
                FeaturedRvController.onStudySessionStatusClick(target, item, model, holder, view, position)
            }
            // Kind 9 is the one later branch that keeps the controller as target; its item is a
            // String passed on unchanged.
            9 -> FeaturedRvController.onFeaturedBannerClick(target as FeaturedRvController, item as String, model as FeaturedBannerViewBindingModel_, holder, view, position)
            10 -> {
                val target = target as BadgeClass
                val item = item as MyCoursesRvController
                val model = model as CertificationMyLearningBindingModel_
                MyCoursesRvController.onBadgeClick(target, item, model, holder, view, position)
            }
            // Kinds 11 to 15 all go to BrowseRvController, held in item; 11, 12 and 14 share the
            // pill model type and differ only in the data class in target and in the handler
            // called.
            11 -> BrowseRvController.onCustomSubcategoryClicked(target as DiscoveryCustomSubcatUnit, item as BrowseRvController,
                model as DiscoverPillBindingModel_, holder, view, position)
            12 -> {
                val target = target as DiscoveryTopics
                val item = item as BrowseRvController
                val model = model as DiscoverPillBindingModel_
                BrowseRvController.onTopicClicked(target, item, model, holder, view, position)
            }
            13 -> BrowseRvController.onInstructorClicked(target as DiscoveryInstructors, item as BrowseRvController,
                model as TopInstructorBindingModel_, holder, view, position)
            14 -> {
                val target = target as DiscoverySubcategories
                val item = item as BrowseRvController
                val model = model as DiscoverPillBindingModel_
                BrowseRvController.onSubcategoryClicked(target, item, model, holder, view, position)
            }
            // Kind 15 reuses the certification browse model type that kind 7 uses on the featured
            // screen.
            15 -> BrowseRvController.onRelatedBadgeClicked(target as BadgeClass, item as BrowseRvController,
                model as CertificationBrowseBindingModel_, holder, view, position)
            else -> {
                val target = target as ProfessionalFieldRvController
                val item = item as ProfessionalField
                val model = model as ProfessionalFieldItemBindingModel_
                ProfessionalFieldRvController.onFieldClicked(target, item, model, holder, view, position)
            }
        }
    }

    /**
     * Visibility callbacks ignore kind and always treat target, item and model as the
     * featured-screen subscription upsell. Only a listener built with a FeaturedRvController and a
     * DiscoverySubNativeUpsell can take visibility events without a cast failure; the height and
     * width figures are forwarded unchanged.
     */
    override fun onVisibilityChanged(
        model: EpoxyModel<*>?,
        holder: DataBindingEpoxyModel.DataBindingHolder?,
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        heightVisible: Int,
        widthVisible: Int
    ) {
        FeaturedRvController.onNativeUpsellPresented(target as FeaturedRvController, item as DiscoverySubNativeUpsell,
            model as SubsUpsellBindingModel_, holder, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible)
    }
}
