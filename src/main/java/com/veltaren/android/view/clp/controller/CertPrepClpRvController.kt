/*
 * Shows certificate badge classes as one horizontal carousel of certification cards and sends card
 * taps and interest-button taps to a ClpCertClickListener. Callers set the public fields, and
 * buildModels reads them to produce one row model per badge class. Each row carries the badge's
 * title, image, issuer, interest flag and a loading flag, and all rows are wrapped into a single
 * carousel model. getItemsOnScreen sets how many cards fit across the screen, and subclasses can
 * override it. Both click handlers go through the controller's current listener, and when no
 * listener is set they do nothing apart from tracking.
 */
package com.veltaren.android.view.clp.controller

import android.view.View
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.veltaren.android.analytics.eventtracking.events.Badge
import com.veltaren.android.analytics.eventtracking.events.CertificationTopicWidgetSelectEvent
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.commonui.featured.DynamicWidthCarouselModel_
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.context.getApplicationContext
import com.veltaren.android.core.extensions.getFloatResource
import com.veltaren.android.extensions.CarouselModelAccumulator
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.legacy.CertificationBrowseBindingModel_
import com.veltaren.android.ufg.R
import com.veltaren.android.view.clp.ClpCertClickListener
import com.veltaren.eventtracking.EventTracker

open class CertPrepClpRvController : RvController() {

    /**
     * Rows are built in this list's order. The fields are read only inside buildModels, so a
     * change appears only after the next model build.
     */
    var badgeClasses: List<BadgeClass> = emptyList()
    var enabledCertInterest: Boolean? = null
    /**
     * Holds topicIds, not badge ids. A row shows its interest spinner while its topicId is in this
     * set.
     */
    var certInterestLoading: HashSet<String> = hashSetOf()
    var clpCertClickListener: ClpCertClickListener? = null

    private fun certRow(modelInitializer: (CertificationBrowseBindingModel_.() -> Unit)): CertificationBrowseBindingModel_ {
        return CertificationBrowseBindingModel_().apply(modelInitializer)
    }

    override fun buildModels() {
        super.buildModels()

        // The accumulator fills carouselModel, and that same instance is added at the end, so
        // every row lands inside the one carousel.
        val carouselModel = DynamicWidthCarouselModel_()
        val accumulator = CarouselModelAccumulator(carouselModel)
        accumulator.id("cert_carousel")
        // Passes the badge count. The base implementation reads badgeClasses.size directly instead
        // of this argument.
        accumulator.numViewsToShowOnScreen(getItemsOnScreen(badgeClasses.size))
        accumulator.models(
            badgeClasses.map { bc ->
                val certModelInit: CertificationBrowseBindingModel_.() -> Unit = {
                    id(bc.id)
                    badgeTitle(bc.title)
                    badgeImgUrl(bc.imageUrl)
                    badgeIssuer(bc.issuer)
                    clickListener { model, holder, view, position ->
                        onCertTopicClick(bc, this@CertPrepClpRvController, model, holder, view, position)
                    }
                    certInterestClickListener { model, holder, view, position ->
                        onCertInterestClick(bc, this@CertPrepClpRvController, model, holder, view, position)
                    }
                    isCertInterested(bc.isCertInterested)
                    showCertInterestLoading(certInterestLoading.contains(bc.topicId))
                    enabledCertInterest(this@CertPrepClpRvController.enabledCertInterest)
                }

                certRow(certModelInit)
            }
        )
        // Only the carousel is added, never the rows alone, so an empty badgeClasses list still
        // adds an empty carousel with the same id.
        add(carouselModel)
    }

    /**
     * Tablets take the ratio from the card_ratio_discover_column_big dimen.
     */
    open fun getItemsOnScreen(size: Int) : Float {
        return if (Device.isTablet()) {
            getApplicationContext().getFloatResource(R.dimen.card_ratio_discover_column_big)
        } else {
            // Example: one badge gives 1f, so a single card fills the width, while three badges
            // give 1.12f, so part of a second card shows.
            if (badgeClasses.size == ONE_ITEM) NUM_VIEWS_TO_SHOW_SINGLE else NUM_VIEWS_TO_SHOW_MULTIPLE
        }
    }

    companion object {
        const val NUM_VIEWS_TO_SHOW_MULTIPLE = 1.12f

        const val NUM_VIEWS_TO_SHOW_SINGLE = 1f

        const val ONE_ITEM = 1

        private fun onCertTopicClick(
            bc: BadgeClass,
            controller: CertPrepClpRvController,
            model: CertificationBrowseBindingModel_,
            holder: DataBindingEpoxyModel.DataBindingHolder,
            view: View,
            position: Int
        ) {
            // Clicks on the interest button are handled by its own listener
            if (holder.dataBinding.root.id != R.id.cert_interest) {
                EventTracker.track(CertificationTopicWidgetSelectEvent(Badge(bc.title)))
                // The select event is tracked before this call, even when clpCertClickListener is
                // null.
                controller.clpCertClickListener?.onCertClick(
                    bc.id,
                    bc.topicId
                )
            }
        }

        private fun onCertInterestClick(
            bc: BadgeClass,
            controller: CertPrepClpRvController,
            model: CertificationBrowseBindingModel_,
            holder: DataBindingEpoxyModel.DataBindingHolder,
            view: View,
            position: Int
        ) {
            // Only topicId is forwarded. This handler neither tracks an event nor changes
            // certInterestLoading.
            controller.clpCertClickListener?.onCertInterestedClick(bc.topicId)
        }
    }
}
