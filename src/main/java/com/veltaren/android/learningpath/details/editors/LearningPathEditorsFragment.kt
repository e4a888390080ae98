package com.veltaren.android.learningpath.details.editors

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.b2b.databinding.FragmentLearningPathEditorsBinding
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.ufg.R

/**
 * Lists the editors of the learning path whose id the opener puts in the "learningPathId" argument.
 */
class LearningPathEditorsFragment : RvFragment<LearningPathEditorsViewModel, LearningPathEditorsRvController>(),
    MainActivityFragment {

    /**
     * Read from the arguments, so they must be set before the fragment is injected.
     */
    val learningPathId: Long
        get() = requireArguments().getLong("learningPathId")

    private lateinit var binding: FragmentLearningPathEditorsBinding

    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null

    override val recyclerView: RecyclerView get() = binding.rvEditors

    override fun getTitle(context: Context): String =
        context.resources.getQuantityString(R.plurals.editors, viewModel.editors.size)

    override fun scrollToTop() {
        binding.rvEditors.scrollToPosition(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLearningPathEditorsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null || viewModel.editors.isEmpty()) {
            viewModel.refresh(true)
        }
        onPropertyChanged(viewModel.editors) { fetchData(false) }
    }

    override fun fetchData(reset: Boolean) {
        rvController.editors = viewModel.editors
    }
}
