/*
 * Turns each CLP event from the view model into a UI reaction on the owning ClpActivity:
 * snackbars, dialogs, navigation, purchase or wishlist actions, or view-model updates. The class
 * is itself a (ClpEvent) -> Unit whose body comes from a delegated lambda capturing clpActivity,
 * so it can be passed straight in as an event callback. It reads activity state such as the
 * price-loading flag, cart state and buyNow, and writes some back (recCoursesUrl,
 * isCertInterestEnabled). Shared view models come from the activity's store via ViewModelLazy and
 * the store, factory and extras helpers.
 */
package com.veltaren.android.activity.clp

import androidx.lifecycle.ViewModelLazy
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.veltaren.android.activity.LecturePreviewActivity
import com.veltaren.android.analytics.BrazeAnalytics
import com.veltaren.android.analytics.eventtracking.events.UiRegion
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.SubscriptionLearnMoreEvent
import com.veltaren.android.collections.CourseCollectionBottomSheetFragment
import com.veltaren.android.collections.SharedCourseCollectionData
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.commonui.util.ReusableDialogs
import com.veltaren.android.commonui.view.BottomSheetMenu
import com.veltaren.android.commonui.view.showMenuForActivity
import com.veltaren.android.data.extensions.getInstructorsSync
import com.veltaren.android.data.extensions.getPromoAssetSync
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.shoppingcart.ShoppingCartManager
import com.veltaren.android.shoppingcart.data.RecommendedCoursesData
import com.veltaren.android.subscriptions.SubscriptionInfoActivity
import com.veltaren.android.viewmodel.clp.CertInterestAdded
import com.veltaren.android.viewmodel.clp.ClpEvent
import com.veltaren.android.viewmodel.clp.CourseLoadErrorEvent
import com.veltaren.android.viewmodel.clp.CourseLoadedSuccessEvent
import com.veltaren.android.viewmodel.clp.InitiatePurchaseEvent
import com.veltaren.android.viewmodel.clp.InitiateWishlistEvent
import com.veltaren.android.viewmodel.clp.LearnMorePersonalPlanEvent
import com.veltaren.android.viewmodel.clp.PlayPromoVideoEvent
import com.veltaren.android.viewmodel.clp.PriceServerErrorEvent
import com.veltaren.android.viewmodel.clp.PricesLoadedSuccess
import com.veltaren.android.viewmodel.clp.ReceivedSeeAllRecommendationsUrlEvent
import com.veltaren.android.viewmodel.clp.ReviewMoreMenu
import com.veltaren.android.viewmodel.clp.StartNativePersonalPlanEvent
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker

/** Handles interactions that are initiated by an action within the CLP */
class ClpEventHandler(
    private val clpActivity: ClpActivity
) : (ClpEvent) -> Unit by { event ->
    when (event) {
        is InitiatePurchaseEvent -> {
            // The purchase checks run in order and the first that fails wins: prices still
            // loading, then the experiment flag not yet true (null also blocks, because the test
            // is != true), then buying one's own course; only when all pass does the purchase
            // start.
            if (clpActivity.shouldShowPriceLoading) {
                Alerts.showSnackbar(clpActivity.binding.root, clpActivity.getString(R.string.course_price_loading), duration = Snackbar.LENGTH_LONG)
            } else if (clpActivity.viewModel.experimentFlag.value != true) {
                Alerts.showSnackbar(clpActivity.binding.root, clpActivity.getString(R.string.experiments_not_updated), duration = Snackbar.LENGTH_LONG)
            } else if (event.course.getInstructorsSync().any {
                    it.id == clpActivity.user.id
                }
            ) {
                MaterialDialog(clpActivity, MaterialDialog.DEFAULT_BEHAVIOR).show {
                    title(R.string.purchase_not_completed)
                    message(R.string.no_purchase_own_course)
                    positiveButton(R.string.ok)
                }
            } else {
                clpActivity.startPurchaseOperation()
            }
        }
        is StartNativePersonalPlanEvent -> {
            // If there is no subscription offer, the event is dropped without any dialog.
            val subscriptionOffer = clpActivity.viewModel.subscriptionOffer.get()
            subscriptionOffer?.let {
                with(clpActivity) {
                    // Connectivity is checked before sign-in, so an offline anonymous user sees
                    // the no-internet dialog, not the sign-in prompt.
                    if (NetworkStatus.isDisconnected()) {
                        ReusableDialogs.showNoInternetDialog(this)
                    } else if (user.isAnonymous) {
                        showSignInDialog(R.string.sign_in_message_personal_plan, true)
                    } else {
                        // Opens checkout for this offer, with PersonalPlanPurchaseCallback bound
                        // to this activity receiving the outcome.
                        subscriptionModalManager.showCheckoutModal(this, it, PersonalPlanPurchaseCallback(clpActivity))
                    }
                }
            }
        }
        is LearnMorePersonalPlanEvent -> {
            EventTracker.track(
                SubscriptionLearnMoreEvent.create(UiRegion.ClpPurchaseSection.value)
            )
            val intent = SubscriptionInfoActivity.createIntent(clpActivity, false)
            // The info screen is started for a result, so its reply reaches clpActivity under this
            // request code, and any handler there must use the same value.
            clpActivity.startActivityForResult(intent, 555333)
        }
        is InitiateWishlistEvent -> {
            // Wishlist checks go in order: offline, then a subscription course, which opens the
            // collection manage sheet, then a cart in GO_TO_CART state, which asks for
            // confirmation before ToggleListCallback, else a direct toggle.
            if (NetworkStatus.isDisconnected()) {
                ReusableDialogs.showNoInternetDialog(clpActivity)
            } else if (clpActivity.viewModel.isCourseInUserSubscription()) {
                CourseCollectionBottomSheetFragment.showManageSheet(clpActivity, clpActivity.trackingId)
            } else if (clpActivity.shoppingCartManager.state == ShoppingCartManager.State.GO_TO_CART) {
                MaterialDialog(clpActivity, MaterialDialog.DEFAULT_BEHAVIOR).show {
                    message(R.string.check_move_to_wishlist)
                    positiveButton(R.string.ok, click = ToggleListCallback(clpActivity))
                }
            } else {
                // execute the touch event when the shopping cart state is not loading
                if (clpActivity.shoppingCartManager.state != ShoppingCartManager.State.LOADING) {
                    // While the cart is LOADING the tap is ignored, with no feedback shown.
                    clpActivity.viewModel.toggleWishlist(clpActivity.trackingId)
                }
            }
        }

        is PlayPromoVideoEvent -> {
            with(clpActivity) {
                if (NetworkStatus.isDisconnected()) {
                    ReusableDialogs.showNoInternetDialog(this)
                } else {
                    // Nothing happens if the course is not loaded or has no promo asset type; the
                    // Braze event and funnel log are sent only when a preview actually opens.
                    course?.let { currentCourse ->
                        currentCourse.getPromoAssetSync()?.type?.let { assetType ->
                            BrazeAnalytics.send(
                                courseId,
                                "Previewed a lecture"
                            )
                            sendDiscoverLog(ClpActivity.PromoWatchedFunnelLog(courseId, "promo-video-watch"))
                            LecturePreviewActivity.createIntent(
                                clpActivity,
                                LectureCompositeId(currentCourse.id, currentCourse.promoLectureId), assetType
                            )
                                .also { startActivity(it) }
                        }
                    }
                }
            }
        }
        is ReceivedSeeAllRecommendationsUrlEvent -> {
            // The URL is kept on the activity, and the discovery courses go to the activity-scoped
            // RecommendedCoursesData; ViewModelLazy.value creates it on first access or returns
            // the existing instance, so other readers in this activity see the same list.
            clpActivity.recCoursesUrl = event.seeAllUrl
            ViewModelLazy(
                RecommendedCoursesData::class,
                ClpInitEventsStore(clpActivity),
                ClpInitEventsDefaultFactory(clpActivity),
                ClpInitEventsExtras(null, clpActivity)
            ).value
                .discoveryCourses = event.discoveryCourses
        }
        is PriceServerErrorEvent -> {
            // isCertInterestEnabled also acts as a once-only guard: the first price error sets it
            // and shows the snackbar, and later errors show nothing.
            if (!clpActivity.isCertInterestEnabled) {
                clpActivity.isCertInterestEnabled = true
                Alerts.showSnackbar(clpActivity.binding.root, clpActivity.getString(R.string.price_server_error_message), duration = Snackbar.LENGTH_LONG)
            }
        }
        is CourseLoadedSuccessEvent -> {
            // Only courses in the user's subscription observe the shared saved-collection state,
            // and the observer is bound to the activity's lifecycle.
            if (clpActivity.viewModel.isCourseInUserSubscription()) {
                ViewModelLazy(
                    SharedCourseCollectionData::class,
                    ClpHandleCoursesLoadedStore(clpActivity),
                    ClpHandleCoursesLoadedDefaultFactory(clpActivity),
                    ClpHandleCoursesLoadedExtras(null, clpActivity)
                )
                    .value.saved.observe(clpActivity, ClpLiveDataObserver(clpActivity, 0))
                clpActivity.viewModel.updateSaveToListText(false)
            }
        }
        is PricesLoadedSuccess -> {
            // When buyNow is set, the purchase waits for prices to load and then starts on its
            // own.
            if (clpActivity.buyNow) {
                clpActivity.startPurchaseOperation()
            }
        }
        is CourseLoadErrorEvent -> {
            // A failed course load closes the screen, as there is nothing to show.
            clpActivity.finish()
        }
        is ReviewMoreMenu -> {
            // The review id is captured in the menu handler, so the report item acts on this
            // review.
            clpActivity.showMenuForActivity(R.menu.menu_report_abuse, BottomSheetMenu.NO_PREPARE, ClpMenuReviewMore(clpActivity, event.review.id))
        }
        is CertInterestAdded -> {
            Alerts.showSnackbar(clpActivity.binding.root, clpActivity.getString(R.string.cert_interest_added), duration = Snackbar.LENGTH_SHORT)
        }
    }
}
