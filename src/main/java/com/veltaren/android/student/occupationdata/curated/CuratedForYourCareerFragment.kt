/*
 * Shows the curated-for-your-career course list in a recycler view, with the view model supplying
 * data and events and the controller rendering them. onCreateView wires the done button and
 * subscribes to item changes and emitted events, and onViewCreated starts the load and sets the
 * controller's click handlers. Each event is stored as the controller's state, then either a
 * rebuild is requested or the items are handed over again.
 */
package com.veltaren.android.student.occupationdata.curated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.student.databinding.FragmentCuratedForYourCareerBinding
import com.veltaren.android.ufg.R

class CuratedForYourCareerFragment : RvFragment<CuratedForYourCareerViewModel, CuratedForYourCareerRvController>() {

    lateinit var binding: FragmentCuratedForYourCareerBinding

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCuratedForYourCareerBinding.inflate(inflater, container, false)

        // Done closes the whole hosting activity, not only this fragment.
        binding.doneButton.setOnClickListener {
            activity?.finish()
        }

        onPropertyChanged(viewModel.items) {
            fetchData(false)
        }

        disposeOnDestroy(viewModel.observedFlowable.subscribe { itemsResult ->
            rvController.state = itemsResult as CuratedForYourCareerEvent

            // A prices-loaded event needs only a rebuild of the current models; any other event
            // copies the items in again, and the items setter rebuilds too.
            if (itemsResult is PricesLoadedEvent) {
                rvController.requestModelBuild()
            } else {
                fetchData(false)
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()
        rvController.errorClickListener = View.OnClickListener {
            viewModel.refresh()
        }
        rvController.editClickListener = View.OnClickListener {
            findNavController().navigate(R.id.action_curated_for_your_career_to_profession)
        }
    }

    /**
     * The spinner flag is ignored; the tracking manager is set before the items so it is in place
     * when setting items triggers the rebuild.
     */
    override fun fetchData(showRefreshSpinner: Boolean) {
        rvController.serveTrackingIdManager = viewModel.trackingIdManager
        rvController.items = viewModel.items
    }
}
