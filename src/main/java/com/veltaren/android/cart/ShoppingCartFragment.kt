/*
 * Shows the shopping cart in a refreshable recycler view, feeding an RV controller from
 * ShoppingCartViewModel and reacting to the view model's event stream. onCreate subscribes to
 * those events to drive one progress dialog, snackbars and a sale-expired dialog. onCreateView
 * inflates the data-binding layout and rebinds the controller whenever the view model's session
 * changes. bindControllerData copies the saved, wishlist and cart lists into the controller and
 * wires item clicks to analytics and navigation. Returning from the see-all screen, or from
 * request code 1010, refreshes the view model, and course updates can turn the warning off and
 * persist that in prefs.
 */
package com.veltaren.android.cart

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.veltaren.android.analytics.AmplitudeAnalytics
import com.veltaren.android.analytics.Location
import com.veltaren.android.commonui.activity.NetworkStateListener
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.data.model.shopping.ShoppingBucketType
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.legacy.databinding.FragmentShoppingCartBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.util.DialogUtils
import com.veltaren.android.viewmodel.cart.SaleExpiredEvent
import com.veltaren.android.viewmodel.cart.ShoppingCartViewModel
import com.veltaren.android.viewmodel.cart.ShowErrorEvent
import com.veltaren.android.viewmodel.cart.ShowLoadingDialogEvent
import com.veltaren.android.viewmodel.cart.ShowSuccessEvent
import javax.inject.Inject

class ShoppingCartFragment :
    RvFragment<ShoppingCartViewModel, ShoppingCartRvController>(),
    NetworkStateListener,
    CartRecyclerContract {

    /**
     * Returns the refreshEnabled field each time it is called, so changing that field alters the
     * next answer.
     */
    override fun isRefreshEnabled() = refreshEnabled

    /**
     * Both views are read through binding, so they throw UninitializedPropertyAccessException if
     * used before onCreateView assigns it.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout get() {
        return binding.swipeRefreshLayout
    }

    override val recyclerView: RecyclerView get() {
        return binding.recyclerView
    }

    /**
     * Only the restored == true path does anything. Each call replaces the controller's lists,
     * tracking manager, click listener and warning flag with current values, so calling it again
     * refreshes everything.
     */
    override fun bindControllerData(restored: Boolean) {
        if (!restored) return
        controller.savedForLateItems = viewModel.savedItems
        controller.wishlistItems = viewModel.wishlistItems
        controller.shoppingCartItems = viewModel.cartItems
        controller.serveTrackingIdManager = viewModel.eventTracker
        // A new listener is built on every bind; navigation callbacks do nothing while the
        // fragment has no activity.
        controller.itemClickListener = object : ShoppingCartRvController.ItemClickListener {
            override fun onSelectClicked(id: Long) {
                shoppingCartAnalytics.moveToCart(Location.CART, id)
            }

            override fun onWishlistMoveToCartClicked(courseId: Long) {
                shoppingCartAnalytics.moveToCart(Location.CART, courseId)
            }

            override fun onMoveClicked(courseId: Long, type: ShoppingBucketType) {
                shoppingCartAnalytics.moveItem(Location.CART, courseId, type)
            }

            // Passes the bucket's enum name and the cart's screen id, and starts for result with
            // code 99 so onActivityResult refreshes the cart when the screen returns.
            override fun onSeeAllClicked(type: ShoppingBucketType) {
                activity?.let {
                    val intent = Intent(it, ShoppingCartSeeAllActivity::class.java)
                        .apply { putExtra("list_type", type.name) }
                        .apply { putExtra("shopping_cart_screen_id", viewModel.screenId) }

                    startActivityForResult(intent, SHOPPING_CART_REFRESH_REQUEST_CODE)
                }
            }

            override fun onCourseClicked(courseId: Long, trackingId: String?) {
                activity?.let {
                    courseNavigator.showCourse(courseId, trackingId)
                }
            }

            override fun onExploreCoursesClicked() {
                activity?.let {
                    appNavigator.exploreCourses()
                }
            }

            override fun onViewedOfferClicked(courseId: Long) {
                shoppingCartAnalytics.viewedOfferClicked(Location.CART, courseId)
            }

            override fun onWishlistEmptyViewedOfferClicked(courseId: Long) {
                shoppingCartAnalytics.viewedOfferClicked(Location.CART, courseId)
            }
        }
        controller.showWarning = prefs.showWarning
    }

    /**
     * Only a non-Connected state is tracked, as a lost connection tagged with the cart location
     * and the web-checkout flag; reconnects are ignored.
     */
    override fun onNetworkStateChanged(networkState: NetworkState) {
        when (networkState) {
            is NetworkState.Connected -> {}
            else -> {
                AmplitudeAnalytics.instance.trackConnectionLost(Location.CART, Experiments.current().useWebCheckout)
            }
        }
    }

    /**
     * The refresh runs before the superclass call and ignores resultCode, so even a cancelled
     * screen reloads the cart.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1010 is the request code of the gift purchase flow
        if (requestCode == SHOPPING_CART_REFRESH_REQUEST_CODE || requestCode == 1010) {
            viewModel.refresh(false)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val SHOPPING_CART_REFRESH_REQUEST_CODE = 99
    }

    private lateinit var binding: FragmentShoppingCartBinding

    private lateinit var androidViewModel: ShoppingCartFragmentViewModel

    /**
     * Null whenever no loading dialog is tracked; the event handlers and onDestroyView reset it
     * after cancelling.
     */
    private var progressDialog: ProgressDialog? = null

    var refreshEnabled: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidViewModel = ViewModelProviders.of(this)[ShoppingCartFragmentViewModel::class.java]

        // A loading event reuses the current dialog while it is still showing and otherwise opens
        // a new indeterminate, non-cancelable one, so repeated loading events do not stack
        // dialogs.
        disposeOnDestroy(viewModel.events.subscribe { event ->
            when(event) {
                is ShowLoadingDialogEvent -> progressDialog = progressDialog?.takeIf { it.isShowing }
                        ?: ProgressDialog.show(context, null, getString(event.messageId), true, false)
                is ShowSuccessEvent -> {
                    // Success and error both cancel and clear the dialog; the error path shows its
                    // snackbar before cancelling.
                    progressDialog?.cancel()
                    progressDialog = null
                    DialogUtils.showSnackbar(binding.contentLayout, getString(event.messageId), R.color.indigo_300, R.drawable.ic_check)
                }
                is ShowErrorEvent -> {
                    DialogUtils.showErrorSnackbar(binding.contentLayout, getString(event.messageId))
                    progressDialog?.cancel()
                    progressDialog = null
                }
                is SaleExpiredEvent -> {
                    activity?.let {
                        MaterialDialog(it, ModalDialog).show {
                            message(R.string.sale_expired_message)
                            positiveButton(R.string.ok)
                        }
                    }
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, container, false)
        binding.setViewModel(viewModel)

        // recyclerView resolves through binding, so this must follow the inflate above.
        EpoxyVisibilityTracker().attach(recyclerView)

        // On each session change the session is stored on the fragment-scoped view model, and the
        // controller is rebound with the new lists.
        onPropertyChanged(viewModel.session, false) {
            androidViewModel.session = it
            bindControllerData(true)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the field as well as cancelling makes the next loading event after a new view
        // open a fresh dialog.
        progressDialog?.cancel()
        progressDialog = null
        super.onDestroyView()
    }

    override fun onCourseUpdated(courseId: Long) {
        bindControllerData(true)
        // all() is true for an empty list, so an empty cart also turns the warning off; with two
        // subscribed courses and one unsubscribed course it is false, and nothing changes.
        val showWarning = viewModel.cartItems.all { it.course.isUserSubscribed }

        if (showWarning) {
            controller.showWarning = false
            // Persisting false keeps the warning off on later binds, because bindControllerData
            // copies prefs.showWarning into the controller.
            prefs.showWarning = false
        }
    }

    @Inject
    lateinit var shoppingCartAnalytics: ShoppingCartAnalytics

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var courseNavigator: CourseNavigator

    @Inject
    lateinit var prefs: ShoppingCartPrefs

    @Inject
    lateinit var shoppingCartListener: ShoppingCartListener

    /**
     * Registers this fragment, as a CartRecyclerContract, with the injected listener on each
     * start.
     */
    override fun onStart() {
        super.onStart()
        shoppingCartListener.registerListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shoppingCartListener.registerListener(this)
    }
}
