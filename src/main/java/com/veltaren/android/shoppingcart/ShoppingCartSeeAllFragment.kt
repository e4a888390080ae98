/*
 * Shows one shopping-cart list (saved-for-later or wishlist) as a swipe-refreshable Epoxy list.
 * The list type and screen ID come from the arguments built by newInstance. onAttach reads the
 * screen ID and onCreate reads the list type, before any view exists. onCreateView hands the type
 * to the view model and subscribes to session changes. Each change stores the session in an
 * Android view model and calls fetchData, which wires the controller's click callbacks to
 * view-model actions and pushes the current items. Opening a course uses request code 100, and a
 * matching result triggers a non-refresh reload.
 */
package com.veltaren.android.shoppingcart

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.veltaren.android.analytics.Location
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.extensions.getLongArgument
import com.veltaren.android.core.data.model.ScreenId
import com.veltaren.android.core.data.model.isValidId
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.shopping.ShoppingBucketType
import com.veltaren.android.navigation.Navigation
import com.veltaren.android.navigation.routes.ClpRoute
import com.veltaren.android.shoppingcart.databinding.FragmentShoppingCartSeeAllBinding
import timber.log.Timber

/**
 * Screen and click wiring for one cart bucket; data loading and cart actions go through the view
 * model.
 */
class ShoppingCartSeeAllFragment : RvFragment<ShoppingCartSeeAllViewModel, ShoppingCartSeeAllRvController>() {

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding.swipeRefreshLayout

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    @VisibleForTesting
    lateinit var binding: FragmentShoppingCartSeeAllBinding

    private lateinit var androidViewModel: ShoppingSeeAllAndroidViewModel

    var progressDialog: ProgressDialog? = null

    /**
     * SAVED is the default until onCreate parses the arguments.
     */
    @VisibleForTesting
    var listType: ShoppingBucketType = ShoppingBucketType.SAVED
    /**
     * Stays INVALID when the argument is missing; onAttach logs that case but does not stop.
     */
    internal var screenId: Long = ScreenId.INVALID

    companion object {
        /** The list [type] of the cart shown on the screen [screenId]. */
        fun newInstance(type: ShoppingBucketType, screenId: Long) = ShoppingCartSeeAllFragment().apply {
            arguments = Bundle().apply {
                putString("list_type", type.name)
                putLong("shopping_cart_screen_id", screenId)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code passed to Navigation.navigate when a course is opened, so
        // returning from that course page reloads the list.
        if (requestCode == 100) {
            viewModel.refresh(false)
        }
    }

    override fun onAttach(context: Context) {
        // Read before super.onAttach, so the ID is set before any base-class attach logic runs.
        screenId = getLongArgument("shopping_cart_screen_id", ScreenId.INVALID)

        if (!isValidId(screenId)) {
            Timber.e(IllegalStateException("Shopping cart screen ID was not provided!"))
        }

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        listType = arguments?.let { args ->
            val typeString = args.getString("list_type")
            try {
                ShoppingBucketType.valueOf(typeString!!)!!
            } catch (e: Exception) {
                // Falls back to SAVED when no list type was passed or the stored value no longer exists.
                ShoppingBucketType.SAVED
            }
        } ?: ShoppingBucketType.SAVED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, com.veltaren.android.ufg.R.layout.fragment_shopping_cart_see_all, container, false)
        // Scoped to this fragment through ViewModelProvider, so the session cached here can
        // survive view recreation.
        androidViewModel = ViewModelProvider(this).get(ShoppingSeeAllAndroidViewModel::class.java)

        // Must be set before the session callback below can call fetchData.
        viewModel.bucketType = listType
        EpoxyVisibilityTracker().attach(recyclerView)

        // Every session change replaces the cached session and rewires and reloads the list.
        viewModel.session.onPropertyChanged {
            androidViewModel.session = it
            fetchData(false)
        }

        // Subscribed with disposeOnDestroy, so the event subscription is released with the
        // fragment.
        disposeOnDestroy(viewModel.observedFlowable.subscribe(ShoppingCartEventConsumer(this, 1)))

        return binding.root
    }

    override fun onDestroyView() {
        // Cancels any dialog still showing, so it does not outlive the view it was opened over.
        progressDialog?.cancel()
        progressDialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // Seeds the items from a session cached before the view was recreated, and only then
        // applies any saved state.
        androidViewModel.session?.let(viewModel::setItemsFromSession)
        if (savedInstanceState != null) {
            viewModel.restoreState(savedInstanceState)
        }
    }

    /**
     * Sets the callbacks again on each call, then assigns the items, which makes the controller
     * rebuild its models.
     */
    override fun fetchData(refresh: Boolean) {
        rvController.itemClickListener = object : ShoppingCartSeeAllRvController.OnItemClickListener {
            override fun onCourseClicked(course: Course) {
                activity?.let { a ->
                    Navigation.navigate(
                        a,
                        ClpRoute(
                            courseId = course.id,
                            location = Location.CART,
                            null
                        ),
                        requestCode = 100
                    )
                }
            }

            override fun onRemoveClicked(courseId: Long) = viewModel.removeFromList(
                courseId,
                when (listType) {
                    ShoppingBucketType.WISHLIST -> "wishlist"
                    else -> "saved-for-later"
                }
            )

            override fun onAddToCartClicked(courseId: Long, trackingId: String?) = viewModel.addToCart(courseId, trackingId)
        }
        rvController.enrollmentListener = object : ShoppingCartRvController.EnrollmentClickListener {
            override fun onEnrollmentRequested(course: Course) = viewModel.enrollInFreeOrSubscriptionCourse(course.id)
        }
        rvController.serveTrackingIdManager = viewModel.trackingIdManager
        rvController.items = viewModel.items
    }
}
