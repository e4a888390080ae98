/*
 * Turns the fragment-supplied list of badge classes into Epoxy rows, or into a single empty-state
 * card when the list is empty. The fragment sets badges, searchMode and badgeType and then calls
 * requestModelBuild, so buildModels always reads the latest values. A tap on a row records an
 * analytics event that depends on badgeType, then opens that badge class through
 * featuredNavigator.
 */
package com.veltaren.android.badging

import android.content.Context
import android.view.View
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.veltaren.android.analytics.eventtracking.events.Badge
import com.veltaren.android.analytics.eventtracking.events.CertificationListingPageSelectEvent
import com.veltaren.android.analytics.eventtracking.events.EnrolledCertificationSelected
import com.veltaren.android.commonui.SpacerBindingModel_
import com.veltaren.android.commonui.core.recyclerview.AccessibilityScreenReaderAwareRvController
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.core.extensions.getFloatResource
import com.veltaren.android.featured.FeaturedNavigator
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.legacy.CertPrepEmptyBindingModel_
import com.veltaren.android.legacy.CertificateRowBindingModel_
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.nodes.ClientEvent
import javax.inject.Inject

class CertificateBadgeClassesRvController @Inject constructor(
    private val context: Context,
    val featuredNavigator: FeaturedNavigator
) : AccessibilityScreenReaderAwareRvController(context) {

    var badges: List<BadgeClass> = emptyList()

    var searchMode = false

    var badgeType: BadgeType = BadgeType.EXPLORE

    private val emptyMessageCerts = EmptyMessage(
        title = R.string.no_matching_certifications,
        message = R.string.try_a_different_search
    )
    private val emptyMessageActive = EmptyMessage(
        title = R.string.start_learning_certification,
        message = R.string.start_learning_message
    )

    override fun buildModels() {
        super.buildModels()
        if (badges.isEmpty()) {
            // EXPLORE shows the "no matching certifications" text, and IN_PROGRESS shows the
            // "start learning" prompt.
            val emptyMessage = if (badgeType == BadgeType.EXPLORE) emptyMessageCerts else emptyMessageActive

            CertPrepEmptyBindingModel_()
                .id(EXPLORE_EMPTY)
                .apply {
                    title = context.getString(emptyMessage.title)
                    message = context.getString(emptyMessage.message)
                }
                .fullScreen(searchMode)
                .addTo(this)
            // Returning here also skips loadingModel, so an empty list never shows a loading row.
            return
        }

        SpacerBindingModel_()
            .id(SPACERTOP)
            .verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_12))
            .addTo(this)
        for ((index, badgeClass) in badges.withIndex()) {
            val certificateRowBindingModel = CertificateRowBindingModel_()
                .id(badgeClass.title + index)
                .badgeTitle(badgeClass.title)
                .badgeImgUrl(badgeClass.imageUrl)
                .badgeIssuer(badgeClass.issuer)
                .clickListener { model, holder, view, position ->
                    onBadgeClick(this, badgeClass, model, holder, view, position)
                }
            // The row is passed to loadMore with its onBind reference, the list size and its own
            // index before it is added to the build.
            loadMore(RvController.LoadMoreLocation.BOTTOM, certificateRowBindingModel::onBind, badges.size, index)
            certificateRowBindingModel.addTo(this)

            // Ids run "spacing_row0", "spacing_row1", and so on, so they never collide with the
            // single "top_spacing_row" above.
            SpacerBindingModel_()
                .id(SPACER + index)
                .verticalPixels(context.getFloatResource(R.dimen.common_side_padding_8))
                .addTo(this)
        }
        // This is appended after the last row and spacer, and only when there is at least one
        // badge.
        loadingModel()
    }

    companion object {
        private const val EXPLORE_EMPTY = "explore_empty"
        private const val SPACERTOP = "top_spacing_row"
        private const val SPACER = "spacing_row"
        /**
         * Being in the companion, it gets the controller passed in explicitly; only the controller
         * and badgeClass are used to choose the event and the target.
         */
        fun onBadgeClick(
            controller: CertificateBadgeClassesRvController,
            badgeClass: BadgeClass,
            certificateRowBindingModel: CertificateRowBindingModel_,
            bindingHolder: DataBindingEpoxyModel.DataBindingHolder,
            baseItemView: View,
            position: Int
        ) {
            // As a when expression it must cover every BadgeType, so adding a new type requires a
            // branch here.
            val clientEvent: ClientEvent = when (controller.badgeType) {
                BadgeType.EXPLORE -> {
                    CertificationListingPageSelectEvent(Badge(badgeClass.title))
                }
                BadgeType.IN_PROGRESS -> {
                    EnrolledCertificationSelected.create(badgeClass.title)
                }
            }
            // Tracking runs before navigation, so the event is recorded even if opening the badge
            // class fails.
            EventTracker.track(clientEvent)
            // The last argument is true only for IN_PROGRESS; EXPLORE opens the same screen with
            // false.
            controller.featuredNavigator.openBadgeClass(
                badgeClass.id,
                badgeClass.topicId,
                controller.badgeType == BadgeType.IN_PROGRESS
            )
        }
    }

}
