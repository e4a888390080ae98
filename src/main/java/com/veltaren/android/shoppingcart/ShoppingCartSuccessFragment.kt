/*
 * Shows the screen that follows adding a course to the cart. In onCreate it takes the added course
 * from the host context, which must implement OnShoppingCartSuccessFragLoaded. onViewCreated binds
 * the view model, gives the course and any kept discovery courses to the controller, and calls
 * fetchData. fetchData reads recommended courses cached in an activity-scoped
 * RecommendedCoursesData, hands them to the controller and requests their prices; a later
 * LoadPriceEvent rebuilds the list. Opening the cart or swiping down on the list tells the host
 * through loadedListener.
 */
package com.veltaren.android.shoppingcart

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.data.model.Course
import com.veltaren.android.shoppingcart.data.RecommendedCoursesData
import com.veltaren.android.shoppingcart.databinding.FragmentShoppingCartSuccessBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.view.EpoxyRecyclerView
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import javax.inject.Inject

/**
 * Displays the result of adding a course to the cart.
 *
 * Displays the course that was added to the cart, and "students also bought" courses.
 * Includes a button to view the shopping cart.
 */
class ShoppingCartSuccessFragment : RvFragment<ShoppingCartSuccessViewModel, ShoppingCartSuccessRvController>(),
    ShoppingCartSuccessRvController.OpenCartListener {

    /**
     * Assigned in onCreate by casting the host context, so it is ready before the cart button or
     * swipe listener can use it.
     */
    lateinit var loadedListener: OnShoppingCartSuccessFragLoaded

    @Inject
    lateinit var shoppingCartNavigator: ShoppingCartNavigator

    /**
     * Stays null when the host returns no course, and then the controller shows no added-course
     * row.
     */
    var course: Course? = null

    lateinit var binding: FragmentShoppingCartSuccessBinding

    lateinit var androidViewModel: ShoppingCartEnrollmentFragmentViewModel

    override fun onOpenCartClicked() {
        shoppingCartNavigator.openShoppingCart(requireContext())
        // The host is told only after the cart has been opened.
        loadedListener.onSuccessFragmentLoaded()
    }

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = SwipeRefreshLayout(activity as Context)

    override val recyclerView: EpoxyRecyclerView
        get() = binding.recyclerView

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the hosting context does not implement
        // OnShoppingCartSuccessFragLoaded.
        loadedListener = context as OnShoppingCartSuccessFragLoaded

        val courseFromApi = loadedListener.getSuccessCourse()
        course = courseFromApi
        if (courseFromApi != null) {
            // cartId is set only when the host supplied a course.
            viewModel.cartId = courseFromApi.id
        }

        // Scoped to this fragment, so it survives configuration changes and keeps the discovery
        // courses and course stored by fetchData.
        androidViewModel = ViewModelProvider(this).get(ShoppingCartEnrollmentFragmentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Activity-scoped, so it holds recommended courses already fetched by the host activity.
        val responsePersistingViewModel: RecommendedCoursesData by activityViewModels()
        if (responsePersistingViewModel.discoveryCourses != null) {
            viewModel.allLoaded = true
        }
        binding = DataBindingUtil.inflate<FragmentShoppingCartSuccessBinding>(
            inflater,
            R.layout.fragment_shopping_cart_success,
            container,
            false
        )

        // Every later change to courses runs fetchData again, without a refresh.
        viewModel.courses.onPropertyChanged(false) {
            fetchData(false)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        EventTracker.trackPage(PageKeys.CartSuccess)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {

            binding.vm = this

            with(androidViewModel) {
                // Puts back the course and the discovery courses kept in androidViewModel, so a
                // recreated view shows the same content.
                course?.let {
                    rvController.course = it
                    courses.setValues(discoveryCourses)
                }
            }

            disposeOnDestroy(
                observedFlowable.subscribe {
                    // Only price events rebuild the models, so price labels update once prices
                    // arrive.
                    if (it is LoadPriceEvent) {
                        rvController.requestModelBuild()
                    }
                }
            )

            fetchData(false)

            recyclerView.setOnTouchListener(object : OnDownSwipeTouchListener(requireContext()) {
                // A downward swipe notifies the host the same way opening the cart does.
                override fun onSwipeDown() {
                    loadedListener.onSuccessFragmentLoaded()
                }
            })

            savedInstanceState?.let {
                restoreState(it)
            }
        }
    }

    override fun fetchData(isRefresh: Boolean) {
        with(viewModel) {
            // Keeps the current courses in the fragment-scoped model so they can be restored in
            // onViewCreated.
            androidViewModel.discoveryCourses = courses
            val responsePersistingViewModel: RecommendedCoursesData by activityViewModels()
            // With no cached discovery courses, the controller's items are left unchanged and no
            // prices are requested.
            responsePersistingViewModel.discoveryCourses?.let { discoveryCourses ->
                rvController.items = listOf(discoveryCourses)
                getPrices(discoveryCourses)
            }
        }
        rvController.itemClickListener = this
        // Setting the controller's course triggers a model rebuild.
        course?.let {
            androidViewModel.course = it
            rvController.course = it
        }
    }

    companion object {

        const val defaultPosition = 0
    }
}
