/*
 * Shows the popular-professions list in a RecyclerView whose rows are built by
 * ProfessionsRvController from the view model's occupations. Two inputs drive each rebuild: events
 * from viewModel.observedFlowable set the controller's state, and changes to viewModel.occupations
 * refresh its data. Either one then calls fetchData, which hands the current list to the
 * controller and asks for a new model build. onStart puts the controller into ReloadEvent when
 * nothing has set a state yet. Row taps and error taps both call viewModel.load().
 */
package com.veltaren.android.student.occupationdata.professions.popular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.instabug.chat.annotation.SharedHelpers
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.student.databinding.FragmentPopularProfessionsBinding
import com.veltaren.android.student.occupationdata.professions.ProfessionEvent
import com.veltaren.android.student.occupationdata.professions.ProfessionsRvController
import com.veltaren.android.student.occupationdata.professions.ReloadEvent
import com.veltaren.android.ufg.R

class PopularProfessionsFragment : RvFragment<PopularProfessionsViewModel, ProfessionsRvController>() {

    lateinit var binding: FragmentPopularProfessionsBinding

    override val recyclerView get() = binding.recyclerView
    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SharedHelpers.inflateBinding(
            inflater, "inflater", inflater, R.layout.fragment_popular_professions, container, false, null,
            "inflate(...)"
        ) as FragmentPopularProfessionsBinding

        binding.viewModel = viewModel

        // Every event is cast to ProfessionEvent, so anything else on this stream throws a
        // ClassCastException. The subscription is passed to disposeOnDestroy.
        disposeOnDestroy(viewModel.observedFlowable.subscribe {
            rvController.state = it as ProfessionEvent
            fetchData(false)
        })

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The guard stops a state that an event already set from being overwritten when the
        // fragment starts again.
        if (rvController.state == null) {
            rvController.state = ReloadEvent
            fetchData(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onPropertyChanged(viewModel.occupations) {
            fetchData(false)
        }

        // Both listeners call viewModel.load(), so tapping a row or the error view starts a new
        // load.
        rvController.clickListener = View.OnClickListener { viewModel.load() }
        rvController.errorClickListener = View.OnClickListener { viewModel.load() }
    }

    /**
     * isRefreshAttempt has no effect here, so a refresh and a normal call do the same thing.
     */
    override fun fetchData(isRefreshAttempt: Boolean) {
        rvController.professions = viewModel.occupations
        rvController.requestModelBuild()
    }
}
