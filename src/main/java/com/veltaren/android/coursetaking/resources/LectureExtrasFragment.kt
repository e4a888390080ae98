/*
 * Shows one lecture's supplementary assets as a recycler list, with no swipe-to-refresh. onAttach
 * reads the lecture composite id from the arguments and runs dependency injection. onCreateView
 * inflates the binding and subscribes to the view model's assets, and onViewCreated binds the view
 * model and sets a linear layout. Each change to the assets pushes them to the controller and
 * rebuilds its models through fetchData.
 */
package com.veltaren.android.coursetaking.resources

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.legacy.databinding.LectureExtrasListFragmentBinding
import com.veltaren.android.viewmodel.coursetaking.LectureExtrasViewModel
import dagger.android.support.AndroidSupportInjection
import timber.log.Timber

class LectureExtrasFragment :
    RvFragment<LectureExtrasViewModel, LectureExtrasRvController>() {

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null

    /**
     * This reads the lateinit binding, so using it before onCreateView has inflated the binding
     * throws UninitializedPropertyAccessException.
     */
    override val recyclerView: RecyclerView
        get() = binding.extrasListView

    private lateinit var binding: LectureExtrasListFragmentBinding
    private lateinit var lectureCompositeId: LectureCompositeId

    override fun onAttach(context: Context) {
        // Falls back to LectureCompositeId.INVALID when there are no arguments or the key is
        // absent.
        lectureCompositeId =
            arguments?.getParcelable(LECTURE_COMPOSITE_ID) ?: LectureCompositeId.INVALID
        if (lectureCompositeId.toString().isEmpty()) {
            Timber.e(IllegalStateException("lectureCompositeId cannot be empty".toString()))
        }
        // Injection runs before super.onAttach, so injected members are set by the time the base
        // class attaches.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            LectureExtrasListFragmentBinding.inflate(inflater, container, false)
        viewModel.assets.onPropertyChanged { fetchData(false) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.extrasListView.layoutManager = LinearLayoutManager(requireContext())
        binding.executePendingBindings()
    }

    /**
     * Copies the view model's current assets into the controller and asks it to rebuild its item
     * models.
     */
    override fun fetchData(forceRefresh: Boolean) {
        rvController.assets = viewModel.assets
        rvController.requestModelBuild()
    }

    companion object {
        const val LECTURE_COMPOSITE_ID = "lectureCompositeId"
    }
}
