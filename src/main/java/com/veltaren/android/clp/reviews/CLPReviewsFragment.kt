/*
 * Shows one course's reviews in a recycler list and links the view model to the controller.
 * onCreate copies the course id from the arguments into the view model before any view exists.
 * onCreateView binds the layout and re-runs fetchData whenever the reviews list changes, and
 * onViewCreated runs it once more. fetchData here does no loading: it pushes the view model's
 * current reviews and course to the controller, asks for a rebuild and installs the report-abuse
 * click listener.
 */
package com.veltaren.android.clp.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.extensions.getLongArgument
import com.veltaren.android.commonui.view.showMenuForFragmentNoPrepare
import com.veltaren.android.core.recyclerview.DisableableItemAnimator
import com.veltaren.android.legacy.databinding.FragmentClpReviewsBinding
import com.veltaren.android.reportabuse.ReportAbuseActivity
import com.veltaren.android.ufg.R

class CLPReviewsFragment : RvFragment<CLPReviewsViewModel, CLPReviewsRvController>() {

    /**
     * -1 means no id was passed, and the view model skips its course lookup for that value.
     */
    private var courseId: Long = -1
    override val recyclerView: RecyclerView get() = binding.recyclerView
    override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.swipeRefresh

    private lateinit var binding: FragmentClpReviewsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courseId = getLongArgument("courseId", -1)
        viewModel.courseId = courseId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentClpReviewsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        // Changes to the observed reviews list re-run fetchData, which hands the new contents to
        // the controller and rebuilds the rows.
        onPropertyChanged(viewModel.reviews) { fetchData(false) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.itemAnimator = DisableableItemAnimator()
        fetchData(false)
    }

    override fun fetchData(reset: Boolean) {
        rvController.reviews = viewModel.reviews
        rvController.course = viewModel.course
        rvController.requestModelBuild()
        // buildModels reads clickListener only inside the row click handlers, so assigning it
        // after requestModelBuild works as long as no row is tapped before this line runs.
        rvController.clickListener = object : OnReviewsClickListener {

            override fun onReviewMoreClick(reviewId: Long) {
                // Choosing the report-abuse item starts the report screen for this review id, but
                // only while the fragment still has a context.
                showMenuForFragmentNoPrepare(R.menu.menu_report_abuse) { item ->
                    if (item.itemId == R.id.action_report_abuse) {
                        context?.let {
                            it.startActivity(
                                ReportAbuseActivity.createIntent(
                                    it,
                                    reviewId,
                                    662
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /** The reviews list of one course; onCreate reads the id back from the arguments. */
        fun newInstance(courseId: Long) = CLPReviewsFragment().apply {
            arguments = Bundle().apply { putLong("courseId", courseId) }
        }
    }
}
