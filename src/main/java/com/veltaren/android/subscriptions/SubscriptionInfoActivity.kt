package com.veltaren.android.subscriptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.veltaren.android.analytics.Location
import com.veltaren.android.analytics.eventtracking.events.DiscoveryItemImpressionEvent
import com.veltaren.android.analytics.eventtracking.events.UiRegion
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.SubscriptionCTAClickEvent
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.SubscriptionOfferPresented
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.di.SubscriptionInfoViewModelFactory
import com.veltaren.android.featured.CourseNavigator
import com.veltaren.android.payment.BillingExperimentPaymentController
import com.veltaren.android.payment.PaymentController
import com.veltaren.android.payment.SubscriptionOffer
import com.veltaren.android.student.learninggoal.di.BaseSavedStateViewModelFactory
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import com.veltaren.eventtracking.createTrackingId
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

/**
 * Activity for the Personal Plan learn more page.
 *
 * Hosts the Compose-based UI. Tracks [SubscriptionOfferPresented] once for each section of the layout
 * that becomes visible on screen, and opens the checkout when [EXTRA_SHOW_CHECKOUT_MODAL] is set in the
 * launching intent.
 */
class SubscriptionInfoActivity : UserBoundActivity(), PaymentController.BillingClientListener {

    @Inject
    lateinit var viewModelFactory: SubscriptionInfoViewModelFactory

    @Inject
    lateinit var subscriptionModalManager: SubscriptionModalManager

    @Inject
    lateinit var navigator: CourseNavigator

    @Inject
    lateinit var billingExperimentPaymentController: BillingExperimentPaymentController

    private val coroutineScope = CoroutineScope(
        Dispatchers.Main + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) },
    )

    /** Currently visible UI region, updated as each section enters the viewport. */
    private var currentRegion: UiRegion = UiRegion.SubsLearnMoreBanner

    /** Regions whose offer presentation has already been tracked since the activity was last started. */
    private val trackedRegions = mutableSetOf<UiRegion>()

    /** Course IDs that have already been impression-tracked. */
    private val trackedCourseIds = mutableSetOf<Long>()

    /**
     * Lazy: the factory is read on first access, so injection must run before anything touches
     * viewModel.
     */
    private val viewModel: SubscriptionInfoViewModel by viewModels { BaseSavedStateViewModelFactory(viewModelFactory, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setContent and loadSubscriptionOffer, which read viewModel; otherwise
        // lateinit viewModelFactory throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        EventTracker.trackPage(PageKeys.PersonalPlanLearnMore)
        setContent {
            SubscriptionInfoScreen(
                state = viewModel.state,
                onCourseClick = { courseId ->
                    navigator.openCourse(courseId, Location.DISCOVER)
                },
                onStartSubscriptionClick = { offer, region ->
                    handleCheckoutClick(offer, region)
                },
                onBackPress = { onBackPressedDispatcher.onBackPressed() },
                subsUpsellShowing = { region ->
                    currentRegion = region
                    trackOfferPresented()
                },
                onCoursesSeen = { courseIdHolderList ->
                    courseIdHolderList.forEachIndexed { index, holder ->
                        trackCourseImpression(holder.courseId, index)
                        // Both courses in a holder share the same index, so the index is the row
                        // position, not the course position.
                        holder.secondCourseId?.let { trackCourseImpression(it, index) }
                    }
                },
            )
        }
        // Defaults to false when the intent carries no extra.
        val showCheckoutModal = intent.getBooleanExtra(EXTRA_SHOW_CHECKOUT_MODAL, false)
        viewModel.loadSubscriptionOffer {
            if (showCheckoutModal) {
                // Opened to go straight to checkout: there is no user tap, so no region and no CTA click event.
                handleCheckoutClick(offer = it, region = null)
            }
            // Earlier calls return without tracking while the offer is null, so this is what first
            // fires for the initial region.
            trackOfferPresented()
        }
        viewModel.loadCategoryIds()
        viewModel.loadCompanyLogos()
        viewModel.loadSubscriptionFaq()
    }

    override fun onStart() {
        super.onStart()
        // Tracks the offer again once the activity is back in the foreground.
        // The trackedRegions guard prevents double-firing.
        trackOfferPresented()
    }

    override fun onStop() {
        super.onStop()
        // Lets every region be tracked again after the next onStart; trackedCourseIds is not
        // cleared, so course impressions fire once per activity instance.
        trackedRegions.clear()
    }

    /**
     * Tracks a CTA click when [region] is given, then asks an anonymous user to sign in
     * or shows the checkout for [offer].
     */
    private fun handleCheckoutClick(
        offer: SubscriptionOffer,
        region: UiRegion?,
    ) {
        // A null region skips the CTA click event but still continues to sign-in or checkout.
        region?.let {
            EventTracker.track(
                SubscriptionCTAClickEvent.create(
                    isTrial = offer.displayedSubscriptionProduct?.isTrial ?: false,
                    uiRegion = it.value,
                    courseId = null,
                    courseTrackingId = null,
                ),
            )
        }
        // Anonymous users never reach checkout here; the dialog button opens sign-up instead.
        if (user.isAnonymous) {
            Alerts.showAlertDialogWithDefaults(
                this,
                R.string.sign_in,
                R.string.sign_in_message_personal_plan,
                R.string.sign_in,
                { _, _ ->
                    appNavigator.navigateToLogin(this, false)
                },
                0,
            )
            // Without this return the checkout would open behind the sign-in dialog.
            return
        }
        subscriptionModalManager.showCheckoutModal(this, offer) { _, _ ->
            billingExperimentPaymentController.getBillingClientController().launchPurchaseFlow(
                this, this, BillingExperimentPaymentController.resolveBillingType()
            )
        }
    }

    /**
     * Fires [SubscriptionOfferPresented] if [currentRegion] has not been tracked yet and the offer is loaded.
     * Called from [onStart], when the offer has loaded and when the visible region changes.
     */
    private fun trackOfferPresented() {
        if (currentRegion in trackedRegions) return
        // Returns before marking the region, so a call made before the offer loads leaves the
        // region trackable later.
        val info = viewModel.state.subscriptionOffer?.displayedSubscriptionProduct ?: return
        // Marked before tracking, so a region fires at most once between onStart and onStop.
        trackedRegions.add(currentRegion)
        EventTracker.track(
            SubscriptionOfferPresented.createForPrice(
                info.yearlyPrice,
                info.countryCode,
                info.currencyCode,
                info.isTrial,
                currentRegion.value,
            ),
        )
    }

    private fun trackCourseImpression(
        courseId: Long,
        index: Int,
    ) {
        // Marked before tracking; a course visible in several rows is reported only for the first
        // index seen.
        if (courseId in trackedCourseIds) return
        trackedCourseIds.add(courseId)
        val trackingId = createTrackingId()
        // First tracking id found for this course across all course units.
        val courseTrackingId = viewModel.state.courseUnits.firstNotNullOfOrNull { unit ->
            unit.courses.firstOrNull { it.courseId == courseId }?.trackingId
        }
        EventTracker.track(
            DiscoveryItemImpressionEvent(
                "course",
                courseId.toInt(),
                trackingId,
                courseTrackingId,
                "discovery",
                index,
            ),
        )
    }

    companion object {
        /**
         * Private key; launchers must go through createIntent so the extra name stays in one
         * place.
         */
        private const val EXTRA_SHOW_CHECKOUT_MODAL = "show_checkout_modal"

        fun createIntent(
            context: Context,
            showCheckoutModal: Boolean,
        ): Intent = Intent(context, SubscriptionInfoActivity::class.java).apply {
            putExtra(EXTRA_SHOW_CHECKOUT_MODAL, showCheckoutModal)
        }
    }
}
