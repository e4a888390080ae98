/*
 * Shows the screen that follows adding a course to the cart: the course that was added, suggested
 * courses and a continue-to-cart button. The host activity supplies the course through
 * OnShoppingCartSuccessFragLoaded in onCreate, and its id is copied into the view model. Loaded
 * items are mirrored into a fragment-scoped ShoppingCartSuccessAndroidViewModel, so onViewCreated
 * can refill the list after the view is rebuilt. The continue button and a downward swipe on the
 * list both end with onSuccessDismissed on the host.
 */
package com.veltaren.android.cart

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.analytics.Location
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.data.model.Course
import com.veltaren.android.legacy.databinding.FragmentShoppingCartSuccessBinding
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.PageKeys
import com.veltaren.eventtracking.PageTracker
import javax.inject.Inject

class ShoppingCartSuccessFragment : RvFragment<ShoppingCartSuccessViewModel, ShoppingCartSuccessRvController>(), ShoppingCartSuccessRvController.ItemClickListener {

    /**
     * Assigned in onCreate by casting the context, so every host activity must implement
     * OnShoppingCartSuccessFragLoaded or creation throws ClassCastException.
     */
    lateinit var loadedListener: OnShoppingCartSuccessFragLoaded
    @Inject
    lateinit var shoppingCartNavigator: ShoppingCartNavigator
    var course: Course? = null
    lateinit var binding: FragmentShoppingCartSuccessBinding
    /**
     * Scoped to this fragment through ViewModelProviders, so it outlives a rebuilt view and keeps
     * the course and items that onViewCreated restores.
     */
    lateinit var androidViewModel: ShoppingCartSuccessAndroidViewModel

    override fun createSwipeRefreshLayout(): SwipeRefreshLayout {
        return SwipeRefreshLayout(activity as Context)
    }

    override val recyclerView: RecyclerView get() {
        return binding.recyclerView
    }

    override fun onContinueToCartClicked() {
        shoppingCartNavigator.navigateToShoppingCart(Location.CONTINUE_TO_CART)
        loadedListener.onSuccessDismissed()
    }

    override fun onItemsReady(restored: Boolean) {
        // Items are copied into androidViewModel before the controller gets them, so a later
        // onViewCreated can put the same list back.
        androidViewModel.items = viewModel.discoveryItems
        controller.setItems(viewModel.discoveryItems)
        controller.setItemClickListener(this)

        // The course is stored and shown only when the host supplied one; with a null course the
        // controller builds no course card.
        if (course != null) {
            androidViewModel.course = course
            controller.setCourse(course)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadedListener = context as OnShoppingCartSuccessFragLoaded
        course = loadedListener.course
        if (course != null) {
            // With no course from the host, courseId is left at whatever value the view model
            // already holds.
            viewModel.courseId = course!!.id
        }

        androidViewModel = ViewModelProviders.of(this).get(ShoppingCartSuccessAndroidViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart_success, container, false)
        // Each later change to discoveryItems runs loadItems again, so the list follows the view
        // model without further calls.
        viewModel.discoveryItems.onPropertyChanged { loadItems() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        PageTracker.trackPage(PageKeys.ShoppingCartSuccess)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)

        // Restore the course and items kept by the android view model
        val savedCourse = androidViewModel.course
        // The restore runs only after onItemsReady has saved a non-null course, so a first launch
        // skips it.
        if (savedCourse != null) {
            controller.setCourse(savedCourse)
            viewModel.discoveryItems.setAll(androidViewModel.items)
        }

        loadItems()

        // A downward swipe on the list dismisses the screen through the same callback that the
        // continue button uses.
        recyclerView.setOnTouchListener(object : OnDownSwipeTouchListener(requireContext()) {
            override fun onSwipeDown() {
                loadedListener.onSuccessDismissed()
            }
        })


        // restoreState runs only when the fragment is being recreated.
        if (savedInstanceState != null) {
            restoreState()
        }
    }
}
