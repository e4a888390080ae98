/*
 * Runs the enrollment confirmation screen. onCreate takes the first course id from the arguments
 * into the shared view model, and onCreateView inflates the bound layout and watches the view
 * model's items. bindViewModelData then hands the courses, the items and this fragment, as share
 * listener, to the controller before asking for a rebuild. Each items change is copied into a
 * second, fragment-scoped view model and ends loading. Every start logs a page view, and view
 * creation is reported to the injected cart listener.
 */
package com.veltaren.android.cart.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.cart.ShoppingCartViewModel2
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.core.recyclerview.RecyclerViewSpacingDecoration
import com.veltaren.android.data.model.Course
import com.veltaren.android.legacy.databinding.FragmentShoppingCartEnrollmentBinding
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.PageKeyTracker
import com.veltaren.eventtracking.PageKeys
import timber.log.Timber
import javax.inject.Inject

class ShoppingCartEnrollmentFragment : RvFragment<ShoppingCartViewModel2, EnrollmentRvController>(), ShareClickListener {

    /**
     * Set in onCreateView; recyclerView reads it, so it must not be used before the view exists.
     */
    lateinit var binding: FragmentShoppingCartEnrollmentBinding
    @Inject
    lateinit var shoppingCartListener: ShoppingCartListener
    lateinit var sharingHelper: SharingHelper

    lateinit var androidViewModel: ShoppingCartEnrollmentViewModel

    companion object {
        private const val KEY_COURSE_ID_LIST = "key_course_id_list"
    }

    override val recyclerView: RecyclerView get() = binding.recyclerView

    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null

    override fun bindViewModelData(restored: Boolean) {
        // The listener and the data are set before requestModelBuild so the build sees them.
        controller.items = viewModel.items
        controller.courses = viewModel.courses
        controller.shareClickListener = this
        controller.requestModelBuild()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent arguments or a missing key give an empty array.
        val courseIdList = arguments?.getLongArray(KEY_COURSE_ID_LIST) ?: longArrayOf()
        if (courseIdList.isEmpty()) Timber.d.c(IllegalStateException("must supply course id(s)"))
        // Only the first id is kept; any extra ids are ignored.
        viewModel.courseId = courseIdList[0]
        androidViewModel = ViewModelProviders.of(this).get(ShoppingCartEnrollmentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached here; the framework adds the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart_enrollment, container, false)
        binding.recyclerView.addItemDecoration(RecyclerViewSpacingDecoration())
        viewModel.items.onPropertyChanged {
            androidViewModel.items = it
            finishLoading()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        PageKeyTracker.trackPage(PageKeys.ShoppingCartEnrollment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shoppingCartListener.onEnrollmentViewCreated()
    }

    override fun onShareClicked(course: Course) {
        // requireActivity throws if the fragment is not attached to an activity.
        sharingHelper.share(requireActivity(), course.title, url = course.url)
    }
}
