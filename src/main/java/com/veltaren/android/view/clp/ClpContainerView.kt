/*
 * Builds the course landing container: it inflates the layout, hands the view model, listeners and
 * cart manager to the data binding, and watches the nested scroll view. On each scroll it decides
 * whether to slide a buy-now footer in or out, and checks whether the personal plan upsell has
 * become visible enough to record a one-time offer-presented event. Every property setter writes
 * straight into the binding and runs pending bindings at once, so the binding must already be
 * inflated, which the init block does before any setter can run.
 */
package com.veltaren.android.view.clp

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.veltaren.android.analytics.eventtracking.events.UiRegion
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.SubscriptionOfferPresented
import com.veltaren.android.data.model.PriceState
import com.veltaren.android.legacy.databinding.ViewClpContainerBinding
import com.veltaren.android.shoppingcart.ShoppingCartManager
import com.veltaren.android.ufg.R
import com.veltaren.android.viewmodel.clp.CLPViewModel
import com.veltaren.eventtracking.EventTracker

class ClpContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ViewClpContainerBinding
    var clpCertClickListener: ClpCertClickListener? = null
        set(value) {
            field = value
            binding.certClickListener = value
            binding.executePendingBindings()
        }

    var enabledCertInterest: Boolean = false
        set(value) {
            field = value
            binding.enabled = value
            binding.executePendingBindings()
        }

    lateinit var btnBuyNow: View
    var trackingId: String? = null
        set(value) {
            field = value
            binding.title = value
            binding.executePendingBindings()
        }
    var viewModel: CLPViewModel? = null
        set(value) {
            field = value
            binding.viewModel = value
            // The curriculum binding is taken from the same view model and becomes null along with
            // it.
            binding.curriculumViewModel = value?.curriculumViewModel
            binding.executePendingBindings()
        }
    var viewPaidCoursesClickListener: OnClickListener? = null
        set(value) {
            field = value
            binding.primaryClickListener = value
            binding.executePendingBindings()
        }

    var shoppingCartClickListener: OnClickListener? = null
        set(value) {
            field = value
            binding.secondaryClickListener = value
            binding.executePendingBindings()
        }

    var shoppingCartManager: ShoppingCartManager? = null
        set(value) {
            field = value
            binding.shoppingCartManager = value
            binding.executePendingBindings()
        }

    var showPersonalPlanUpsell: Boolean = false
        set(value) {
            field = value
            if (value) {
                // Turning the upsell on re-arms tracking so the event can fire again, then checks
                // visibility right away instead of waiting for a scroll; turning it off changes
                // nothing else.
                upsellPresented = false
                personalPlanUpsellView = findViewById(R.id.personal_plan_upsell)
                trackPersonalPlanUpsell()
            }
            binding.executePendingBindings()
        }

    private var personalPlanUpsellView: View? = null
    private var upsellPresented: Boolean = false
    private var buyNowFooterVisible: Boolean = false

    /**
     * True only when a view model exists, enrollment is enabled, the price has loaded successfully
     * and the experiment flag is exactly true; a null flag counts as false.
     */
    private val showBuyNowFooter: Boolean
        get() {
            val viewModel = viewModel
            return viewModel != null &&
                viewModel.isEnrollmentEnabled.get() &&
                viewModel.priceState2.get() == PriceState.SUCCESS &&
                viewModel.experimentFlag.value == true
        }

    private fun trackPersonalPlanUpsell() {
        if (showPersonalPlanUpsell && !upsellPresented) {
            personalPlanUpsellView?.let { v ->
                val rect = Rect()
                v.getLocalVisibleRect(rect)
                // The offer counts as presented once at least half of the upsell view is visible.
                if (v.height != 0 && rect.bottom.toFloat() / v.height >= 0.5f) {
                    // Marked presented before the product lookup, so if no subscription product is
                    // displayed the event is not sent and is not retried until
                    // showPersonalPlanUpsell is set true again.
                    upsellPresented = true
                    viewModel?.let { viewModel ->
                        viewModel.displayedSubscriptionProduct.get()?.run {
                            SubscriptionOfferPresented.createForPrice(
                                yearlyPrice,
                                countryCode,
                                currencyCode,
                                isTrial,
                                UiRegion.ClpPurchaseSection.value,
                                viewModel.courseId,
                                viewModel.cachedText
                            ).apply {
                                EventTracker.track(this)
                            }
                        }
                    }
                }
            }
        }
    }

    init {
        initView()
    }

    private fun initView() {
        binding = ViewClpContainerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // Throws if the layout has no btnBuyNow view.
        btnBuyNow = findViewById<View>(R.id.btnBuyNow)!!
        // The shadow height is passed to FooterDodgeBehavior, which is installed on the offline
        // bar's coordinator layout params.
        val footerShadowHeight = context.resources
            .getDimension(R.dimen.clp_footer_shadow_height).toInt()

        (binding.offlineNotificationBar.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior = FooterDodgeBehavior(footerShadowHeight)
        // Raises the app bar in drawing order so it stays on top of its sibling views.
        binding.appBar.bringToFront()
        // Cached bottom of the buy button in window coordinates; 0 means not measured yet, and it
        // is measured again only while it stays at or below 0.
        var buyBtnToTop = 0

        // Slide the buy-now footer in once the buy button has scrolled out of view, and out again when it returns.
        binding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (showBuyNowFooter) {
                    val showFooter = with(binding.viewModel) {
                        // The footer is only considered for subscription-only or discounted
                        // offers; a null view model counts as neither.
                        this?.isSubscriptionOnly?.get() == true || this?.hasDiscount?.get() == true
                    }
                    if (showFooter) {
                        if (buyBtnToTop <= 0) {
                            val r = Rect()
                            btnBuyNow.getGlobalVisibleRect(r)
                            buyBtnToTop = r.bottom
                        }

                        // With the button bottom at 800, a scrollY of 900 slides the footer in and
                        // a later scrollY of 700 slides it out; the visible flag stops repeat
                        // animations in the same direction.
                        if (buyBtnToTop < scrollY && !buyNowFooterVisible) {
                            buyNowFooterVisible = true
                            animateBuyNowFooter(true)
                        } else if (buyBtnToTop >= scrollY) {
                            if (buyNowFooterVisible) {
                                buyNowFooterVisible = false
                                animateBuyNowFooter(false)
                            }
                        }
                    }
                }
                // Runs on every scroll, whether or not the footer logic applied.
                trackPersonalPlanUpsell()
            }
        )
    }

    private fun animateBuyNowFooter(visible: Boolean) {
        val clpBuyNowView = binding.buyNowView
        clpBuyNowView.visibility = if (visible) View.VISIBLE else View.GONE
        // Showing slides up from one footer height below its resting position; hiding slides down
        // by the same distance, each over 300 ms.
        val translateAnimation: TranslateAnimation = if (visible) {
            TranslateAnimation(
                0f,
                0f,
                clpBuyNowView.height.toFloat(),
                0f
            )
        } else {
            TranslateAnimation(
                0f,
                0f,
                0f,
                clpBuyNowView.height.toFloat()
            )
        }
        translateAnimation.duration = 300
        clpBuyNowView.startAnimation(translateAnimation)
    }

    companion object {
        private const val INITIAL_STATE = 0
    }
}
