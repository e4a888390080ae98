/*
 * Shows the shopping cart in a swipe-refreshable RecyclerView driven by ShoppingCartRvController.
 * When the view model's session property changes, the session is copied into
 * ShoppingCartFragmentViewModel. fetchData(true) then hands the cart, saved-for-later and wishlist
 * items and a click listener to the controller. Clicks either log an analytics event or open
 * another screen; the see-all screen and course pages use request codes 99 and 1010, and returning
 * from either makes onActivityResult ask for a non-forced refresh. The app bar offset listener is
 * attached in onViewCreated and onStart and detached in onStop.
 */
package com.veltaren.android.shoppingcart

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.appbar.AppBarLayout
import com.veltaren.android.analytics.Location
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.data.model.shopping.ShoppingBucketType
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.android.navigation.Navigation
import com.veltaren.android.navigation.routes.ClpRoute
import com.veltaren.android.shoppingcart.databinding.FragmentShoppingCartBinding
import com.veltaren.android.ufg.R
import javax.inject.Inject

class ShoppingCartFragment : RvFragment<ShoppingCartViewModel, ShoppingCartRvController>() {

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var shoppingCartAnalytics: ShoppingCartAnalytics

    /**
     * Must be assigned before onViewCreated runs whenever the activity has an app bar, because
     * reading an unassigned lateinit throws.
     */
    lateinit var shoppingCartListener: AppBarLayout.OnOffsetChangedListener

    /**
     * Looked up from the host activity on every access. It is null when detached or when the
     * layout has no app_bar_layout view, and then the listener calls are skipped.
     */
    private val appBar: AppBarLayout? get() = activity?.findViewById(R.id.app_bar_layout)

    lateinit var binding: FragmentShoppingCartBinding

    var progressDialog: ProgressDialog? = null
    /**
     * Fragment-scoped view model obtained in onCreate; only its session field is written here.
     */
    private lateinit var androidViewModel: ShoppingCartFragmentViewModel

    override fun shouldRetainAdapter(): Boolean = true

    override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.swipeRefreshLayout

    override val recyclerView: RecyclerView get() = binding.recyclerView

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returning from the see-all list (99) or a course page (1010) reloads the cart
        if (requestCode == 99 || requestCode == 1010) {
            viewModel.refresh(false)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes this instance to the fragment, so it survives
        // configuration changes together with it.
        androidViewModel = ViewModelProvider(this).get(ShoppingCartFragmentViewModel::class.java)

        disposeOnDestroy(viewModel.observedFlowable.subscribe {
            when (it) {
                is ShoppingCartEvent.PaymentEvent -> {
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShoppingCartBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)

        // Lets Epoxy report visibility changes for the models shown in the list.
        EpoxyVisibilityTracker().attach(recyclerView)

        // Each session change stores the new session and forces the controller's data to be
        // rebound.
        viewModel.session.onPropertyChanged {
            androidViewModel.shoppingSession = it
            fetchData(true)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The dialog is cancelled before the view is torn down so it does not outlive that view.
        // The reference is cleared so a later view starts without one.
        progressDialog?.cancel()
        progressDialog = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        appBar?.addOnOffsetChangedListener(shoppingCartListener)
    }

    override fun onStop() {
        appBar?.removeOnOffsetChangedListener(shoppingCartListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar?.addOnOffsetChangedListener(shoppingCartListener)
    }

    override fun fetchData(forceRefresh: Boolean) {
        // Non-forced calls are ignored; the session observer above passes true.
        if (!forceRefresh) return
        rvController.savedForLateItems = viewModel.savedItems
        rvController.wishlistItems = viewModel.wishlistItems
        rvController.shoppingCartItems = viewModel.cartItems
        rvController.serveTrackingIdManager = viewModel.trackingIdManager
        // A new listener is built on every forced fetch and replaces the previous one on the
        // controller.
        rvController.itemClickListener = object : ShoppingCartRvController.OnItemClickListener {
            override fun onSeeAllClick(type: ShoppingBucketType) {
                // Nothing happens when the fragment is no longer attached to an activity.
                val activity = activity ?: return
                // Started through this fragment with request code 99, so the result comes back to
                // onActivityResult here.
                ShoppingCartSeeAllActivity.start(
                    this@ShoppingCartFragment,
                    activity,
                    type,
                    viewModel.screenId
                )
            }

            override fun onBrowseCoursesClick() {
                activity?.let { appNavigator.launchHome(it, false) }
            }

            override fun onSaveForLaterClick() {
                shoppingCartAnalytics.addSavedItemToCartBtnClick()
            }

            // Only saved and wishlist items log an add-to-cart event; other bucket types are
            // ignored.
            override fun onAddToCartClick(type: ShoppingBucketType, courseId: String?) {
                with(shoppingCartAnalytics) {
                    when (type) {
                        ShoppingBucketType.SAVED -> addSavedItemToCartBtnClick(
                            courseId
                        )
                        ShoppingBucketType.WISHLIST -> addWishListItemToCartBtnClick(
                            courseId
                        )
                        else -> {
                        }
                    }
                }
            }

            override fun onRemoveCartItemClick() {
                shoppingCartAnalytics.removeFromCartBtnClick()
            }

            override fun onRemoveSavedForLaterClick() {
                shoppingCartAnalytics.removeSavedItemFromCartClick()
            }

            override fun onRemoveWishlistClick() {
                shoppingCartAnalytics.removeWishListItemFromCartClick()
            }

            override fun onCourseClick(courseId: Long, tracking: String?) {
                // Opens the course page tagged with the cart location and request code 1010, which
                // matches the refresh check in onActivityResult.
                activity?.let {
                    Navigation.navigate(
                        it,
                        ClpRoute(courseId, Location.CART, tracking),
                        1010
                    )
                }
            }
        }
    }

    companion object
}
