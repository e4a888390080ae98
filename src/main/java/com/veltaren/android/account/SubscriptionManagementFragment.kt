/*
 * Shows the subscription management page as a Compose screen and reports analytics for it: the
 * page view, clicks on the offer button and the learn-more link, and the display of an offer. On
 * each start the fragment asks the view model to load purchases. The composable reads the view
 * model's subscriptionState, so it redraws when that state changes. When an offer arrives through
 * the callback, the offer-presented event is tracked at most once until onStop clears the flag.
 * Toolbar, bottom navigation, swipe refresh and scroll-to-top are all switched off or do nothing.
 */
package com.veltaren.android.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.account.view.SubscriptionManagementScreen
import com.veltaren.android.analytics.eventtracking.events.UiRegion
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.SubscriptionCTAClickEvent
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.SubscriptionLearnMoreEvent
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.SubscriptionOfferPresented
import com.veltaren.android.commonui.core.RxFragment
import com.veltaren.android.featured.FeaturedNavigator
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import javax.inject.Inject

class SubscriptionManagementFragment : RxFragment<SubscriptionManagementViewModel>(), MainActivityFragment {

    @Inject
    lateinit var featuredNavigator: FeaturedNavigator

    // Ensures the offer-presented event is tracked only once per visible session
    private var offerPresented = false

    fun shouldShowBottomNav() = false

    fun isSwipeRefreshEnabled() = false

    fun onRefresh() {}

    override fun shouldShowToolbar() = false

    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null

    override fun getTitle(context: Context) = getString(R.string.subscription)

    override fun scrollToTop() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This sits in onCreate rather than onStart, so the page view counts once per fragment
        // creation, not again each time the fragment comes back to the foreground.
        EventTracker.trackPage(PageKeys.PersonalPlanSubsManagement)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = ComposeView(requireContext()).apply {
        // Reading subscriptionState.value during composition subscribes the screen to that state,
        // so each copy the view model assigns triggers a recomposition.
        setContent {
            SubscriptionManagementScreen(
                Modifier,
                viewModel.subscriptionState.value,
                {
                    // The value the screen passes in is forwarded as the first argument of the
                    // click event.
                    val uiRegion = UiRegion.OtherSubsPlans.value
                    EventTracker.track(SubscriptionCTAClickEvent.create(it, uiRegion, null, null))
                    // This opens whatever offer the state holds at click time, which is only set
                    // after loadPurchases has loaded offers.
                    featuredNavigator.openSubscriptionOffer(viewModel.subscriptionState.value.subscriptionOffer)
                },
                {
                    EventTracker.track(
                        SubscriptionLearnMoreEvent.create(
                            UiRegion.OtherSubsPlans.value
                        )
                    )
                    featuredNavigator.openLearnMore()
                },
                "https://play.google.com/store/account/subscriptions?sku=android.subscription.1&package=com.veltaren.android"
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, but the callback fires only when no purchase was found and an
        // offer loaded.
        viewModel.loadPurchases { subscriptionOffer ->
            if (!offerPresented) {
                // If the offer has no product to display, the flag stays false, so a later load in
                // the same session can still report the offer.
                subscriptionOffer.displayedSubscriptionProduct?.let { product ->
                    offerPresented = true
                    EventTracker.track(
                        SubscriptionOfferPresented.createForPrice(
                            product.yearlyPrice,
                            product.countryCode,
                            product.currencyCode,
                            product.isTrial,
                            UiRegion.OtherSubsPlans.value
                        )
                    )
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing the flag here means that leaving the screen and coming back reports the offer
        // again.
        offerPresented = false
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
