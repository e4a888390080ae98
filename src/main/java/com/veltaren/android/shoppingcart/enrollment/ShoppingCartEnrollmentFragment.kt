/*
 * Shows a post-purchase enrollment screen as a RecyclerView driven by
 * ShoppingCartEnrollmentRvController. onCreate reads the course id array from the arguments,
 * passes its first id to the RvFragment view model as cartId, and obtains a fragment-scoped
 * ShoppingCartEnrollmentFragmentViewModel. onCreateView inflates the layout and subscribes to the
 * view model's courses, so each update is copied into the Android view model and the list is
 * rebuilt. fetchData hands the controller both course lists and this fragment as share listener,
 * then asks it to build models. onStart records the CartPurchaseSuccess page.
 */
package com.veltaren.android.shoppingcart.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.recyclerview.CenteringItemDecoration
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.data.model.Course
import com.veltaren.android.shoppingcart.ShoppingCartSuccessViewModel
import com.veltaren.android.shoppingcart.databinding.FragmentShoppingCartEnrollmentBinding
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import timber.log.Timber

class ShoppingCartEnrollmentFragment : RvFragment<ShoppingCartSuccessViewModel, ShoppingCartEnrollmentRvController>(), ShareClickListener, GetStartedClickListener {

    private lateinit var binding: FragmentShoppingCartEnrollmentBinding

    private lateinit var androidViewModel : ShoppingCartEnrollmentFragmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing bundle or key gives an empty array instead of null.
        val courseIds = arguments?.getLongArray("key_course_id_list") ?: LongArray(0)

        if (courseIds.isEmpty()) {
            Timber.e(IllegalStateException("must supply course id(s)"))
        }
        viewModel.cartId = courseIds[0]
        // ViewModelProvider(this) scopes the instance to this fragment, so it survives
        // configuration changes together with the fragment.
        androidViewModel = ViewModelProvider(this).get(ShoppingCartEnrollmentFragmentViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShoppingCartEnrollmentBinding.inflate(inflater, container, false)

        binding.apply {
            val centeringItemDecoration = CenteringItemDecoration()
            // The decoration is added to each newly inflated RecyclerView, once per view creation.
            binding.recyclerView.addItemDecoration(centeringItemDecoration)

            // Every change to courses is stored in the Android view model and then triggers a full
            // list rebuild through fetchData.
            viewModel.courses.onPropertyChanged { courses ->
                androidViewModel.discoveryCourses = courses
                fetchData(false)
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        EventTracker.trackPage(PageKeys.CartPurchaseSuccess)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Reads the lateinit binding, so it is only valid after onCreateView has run.
     */
    override val recyclerView: RecyclerView get() {
        return binding.recyclerView
    }

    /**
     * Both lists are read fresh from the view model on every call. requestModelBuild then makes
     * the controller rebuild all rows from them.
     */
    override fun fetchData(refresh: Boolean) {
        rvController.items = viewModel.courses
        rvController.courses = viewModel.loadedCourses
        rvController.shareClickListener = this
        rvController.requestModelBuild()
    }

    /**
     * No swipe-refresh layout is supplied for this screen.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout? get() {
        return null
    }

    override fun onShareClick(course: Course) {
        // shareHandler is never initialized in this fragment
        throw UninitializedPropertyAccessException("lateinit property shareHandler has not been initialized")
    }

    companion object
}
