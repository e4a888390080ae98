/*
 * Shows one learning path's details in a recycler view whose controller is rebuilt through
 * fetchData. onCreate reads the path id, starts the details data manager and turns the view
 * model's events into short toasts or rebuilds. onViewCreated links the controller to the view
 * model, then rebuilds whenever the taking context changes the current path, emits buffered items,
 * or the recycler view first gets a width. fetchData copies the path, favicon and listener onto
 * the controller and estimates how many lines the description needs before building. Each resume
 * after the first refreshes the path's progress.
 */
package com.veltaren.android.learningpath.details.fragment

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.b2b.databinding.FragmentLearningPathDetailsListBinding
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.learningpath.LearningPathTakingContext
import com.veltaren.android.learningpath.details.controller.LearningPathDetailsClickListener
import com.veltaren.android.learningpath.details.controller.LearningPathDetailsRvController
import com.veltaren.android.learningpath.details.viewmodel.LearningPathCourseLoadingError
import com.veltaren.android.learningpath.details.viewmodel.LearningPathCourseNotInCatalogueError
import com.veltaren.android.learningpath.details.viewmodel.LearningPathCoursePortionLoadingError
import com.veltaren.android.learningpath.details.viewmodel.LearningPathDataChanged
import com.veltaren.android.learningpath.details.viewmodel.LearningPathDetailsViewModel
import com.veltaren.android.learningpath.details.viewmodel.LearningPathResourceLoadingError
import com.veltaren.android.learningpath.details.viewmodel.LearningPathUnsupportedContentConnectionError
import com.veltaren.android.learningpath.details.viewmodel.LearningPathUnsupportedContentLoadingError
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import javax.inject.Inject

class LearningPathDetailsFragment : RvFragment<LearningPathDetailsViewModel, LearningPathDetailsRvController>(), MainActivityFragment, LearningPathDetailsClickListener {

    companion object

    @Inject
    lateinit var learningPathTakingContext: LearningPathTakingContext
    private lateinit var binding: FragmentLearningPathDetailsListBinding
    /**
     * Stays false through the first onResume, so progress is only refreshed when the user comes
     * back to an already shown screen.
     */
    private var hasResumed = false

    /**
     * Returns null, so this screen gives the base class no swipe-to-refresh layout.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null

    fun isLoadingMoreEnabled() = false

    fun isNoMatchVisibilityEnabled() = false

    override fun scrollToTop() {
        binding.rvLPDetails.scrollToPosition(0)
    }

    fun isStickyHeaderEnabled() = false

    fun getSubtitle(context: Context): String {
        return ""
    }

    /**
     * Null until the current-path observer in onViewCreated has stored a path on the view model.
     */
    override fun getTitle(context: Context): String? = viewModel.learningPath?.title

    override val recyclerView get() = binding.rvLPDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The -1 fallback applies only when the fragment has no arguments bundle; the data manager
        // is started only for other ids, while selectedItemId is set either way.
        val learningPathId = arguments?.getLong("LEARNING_PATH_ID") ?: -1L
        viewModel.selectedItemId = learningPathId
        if (learningPathId != -1L) {
            viewModel.detailsDataManager.start(learningPathId, NetworkStatus.isConnected())
        }

        // Disposed with the fragment; each error event maps to its own short toast, and a data
        // change rebuilds the list without forcing a refresh.
        disposeOnDestroy(viewModel.observedFlowable.subscribe { event ->
            when (event) {
                is LearningPathResourceLoadingError -> Alerts.showShortToast(R.string.error_loading_learning_path_resource, context)
                is LearningPathUnsupportedContentLoadingError -> Alerts.showShortToast(R.string.error_loading_unsupported_path_item, context)
                is LearningPathUnsupportedContentConnectionError -> Alerts.showShortToast(R.string.connection_error_unsupported_path_item, context)
                is LearningPathCourseLoadingError -> Alerts.showShortToast(R.string.error_loading_course, context)
                is LearningPathCoursePortionLoadingError -> Alerts.showShortToast(R.string.error_loading_course_portion, context)
                is LearningPathCourseNotInCatalogueError -> Alerts.showShortToast(R.string.error_loading_course_not_in_catalogue, context)
                is LearningPathDataChanged -> fetchData(false)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and set only here, so scrollToTop or recyclerView used before
        // onCreateView would throw UninitializedPropertyAccessException.
        binding = FragmentLearningPathDetailsListBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The first resume only sets the flag; later resumes ask the data manager to update
        // progress, and do nothing if no path is loaded yet.
        if (!hasResumed) {
            hasResumed = true
        } else {
            val learningPath = viewModel.learningPath
            if (learningPath != null) {
                viewModel.detailsDataManager.updateProgress(learningPath)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        EventTracker.trackPage(PageKeys.LearningPath)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the observers below, because each of them triggers fetchData and a model
        // build that uses these links.
        rvController.learningPathAccessChecker = viewModel
        rvController.emitter = viewModel

        // Bound to the view lifecycle, so it stops when the view is destroyed; a value already
        // held by the LiveData is delivered on observe, causing an immediate rebuild.
        learningPathTakingContext.currentPath.observe(viewLifecycleOwner, Observer {
            viewModel.learningPath = it
            fetchData(false)
        })

        disposeOnDestroy(learningPathTakingContext.bufferedItems.subscribe {
            fetchData(false)
        })

        // Only a change to true shows the toast; a change back to false is ignored.
        viewModel.errorShown.onPropertyChanged {
            if (it) {
                Toast.makeText(context, R.string.error_loading_learning_path_details, Toast.LENGTH_SHORT).show()
            }
        }

        // Rebuild once the recycler view has a width, so the description line count can be measured.
        recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Width is 0 before the first layout pass; the listener removes itself after the
                // first pass with a real width, so it rebuilds once.
                if (recyclerView.width > 0) {
                    fetchData(false)
                    recyclerView.removeOnLayoutChangeListener(this)
                }
            }

        })

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            // A null or false value hides the loading overlay.
            if (it == true) {
                binding.loadingState.root.visibility = View.VISIBLE
            } else {
                binding.loadingState.root.visibility = View.GONE
            }
        })
    }

    override fun onLearningPathSelected(learningPath: LearningPath, enroll: Boolean) {
        viewModel.handleEnrollClick(learningPath, enroll)
    }

    override fun fetchData(forceRefresh: Boolean) {
        rvController.learningPath = viewModel.learningPath
        rvController.faviconPath = viewModel.learningPathDataManager.faviconUrl
        rvController.learningPathDetailsClickListener = this

        val description = viewModel.learningPath?.description
        // If the description is empty or the width is unknown, numDescriptionLines keeps its
        // previous value.
        if (!description.isNullOrEmpty() && recyclerView.width > 0) {
            // Estimate how many lines the description needs at the current width
            val descriptionBounds = Rect()
            val paint = Paint()
            paint.textSize = rvController.descriptionFontSize
            paint.getTextBounds(description, 0, description.length, descriptionBounds)
            // For a 1080 px wide list with 48 px side padding, 1080 - 48*2 = 984 px are available
            // per line.
            val textWidthPerLine = recyclerView.width - rvController.headerSidePadding.toInt() * 2
            // getTextBounds measures the text as one unbroken line, so a 2500 px wide text gives
            // 2500 / 984 ≈ 2.54, rounded up to 3 lines, ignoring word wrapping.
            rvController.numDescriptionLines = (Math.ceil(descriptionBounds.width().toDouble() / textWidthPerLine).toInt())
        }

        // Every call ends here, so the controller rebuilds even when only the path or favicon
        // changed.
        rvController.requestModelBuild()
    }
}
