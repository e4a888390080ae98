/*
 * Screen listing professional fields, where tapping one records its name in the shared view model
 * and returns to the previous screen. The list reuses the fields already held by
 * SharedOccupationDataViewModel. Every event the chooser view model emits replaces the
 * controller's state and triggers a full model rebuild. Click handling is wired in onViewCreated,
 * after the binding and subscription exist.
 */
package com.veltaren.android.student.occupationdata.noresults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.occupationdata.ProfessionalField
import com.veltaren.android.student.databinding.FragmentProfessionalFieldChooserBinding
import com.veltaren.android.student.occupationdata.SharedOccupationDataViewModel
import javax.inject.Inject

class ProfessionalFieldChooserFragment : RvFragment<ProfessionalFieldChooserViewModel, ProfessionalFieldRvController>() {

    @Inject
    lateinit var sharedOccupationDataViewModel: SharedOccupationDataViewModel

    private lateinit var binding: FragmentProfessionalFieldChooserBinding
    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null

    override val recyclerView: RecyclerView get() {
        return binding.recyclerView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfessionalFieldChooserBinding.inflate(inflater, container, false)

        // Seeding the cache here lets fetchPage skip the data manager, and if the shared value is
        // still null, fetchPage loads the list itself.
        viewModel.professionalFields = sharedOccupationDataViewModel.professionalFields.value

        // Each event (loading, the fields, an error) becomes what the list shows.
        disposeOnDestroy(viewModel.observedFlowable.subscribe {
            // The cast throws ClassCastException for any emitted value that is not a
            // ProfessionalFieldChooserEvent.
            rvController.professionalFieldChooserEvent = it as ProfessionalFieldChooserEvent
            rvController.requestModelBuild()
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvController.professionalFieldRvControllerClickListener = object : ProfessionalFieldRvControllerClickListener {
            override fun onErrorRetryClicked() {
                viewModel.refresh()
            }

            override fun onFieldClicked(item: ProfessionalField) {
                // Only the default name is recorded; the search screen, shown again, reads it back
                // when its view is recreated.
                sharedOccupationDataViewModel.searchProfessionalFieldName = item.defaultName
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Nothing is loaded here, and data arrives only through the view model's events.
     */
    override fun loadInitialData(refresh: Boolean) {
    }

    override fun fetchData(refresh: Boolean) {
    }

}
