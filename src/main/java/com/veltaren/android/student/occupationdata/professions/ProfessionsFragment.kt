/*
 * Hosts the professions screen and keeps it in step with the shared occupation-data view model.
 * onCreate registers a fragment-result listener, so an Entity returned under the key "occupation"
 * is saved into that view model. onCreateView binds the layout and shows the view model's selected
 * profession as the title.
 */
package com.veltaren.android.student.occupationdata.professions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.veltaren.android.commonui.core.fragment.AbstractInjectedFragment
import com.veltaren.android.occupationdata.Entity
import com.veltaren.android.student.databinding.FragmentProfessionsBinding
import com.veltaren.android.student.occupationdata.SharedOccupationDataViewModel
import javax.inject.Inject

class ProfessionsFragment : AbstractInjectedFragment() {

    @Inject
    lateinit var sharedOccupationDataViewModel: SharedOccupationDataViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The result listener is registered in onCreate with this fragment as its owner, so it
        // survives view recreation; a result that holds no Entity is ignored.
        super.onCreate(savedInstanceState)
        // The occupation picked on the popular-in-field screen comes back as its fragment result, and is posted.
        parentFragmentManager.setFragmentResultListener("occupation", this) { _, result ->
            BundleCompat.getParcelable(result, "occupation", Entity::class.java)?.let(sharedOccupationDataViewModel::saveOccupation)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding: FragmentProfessionsBinding = FragmentProfessionsBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.fragment = this
        // The observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed; a null selection clears the title.
        sharedOccupationDataViewModel.selectedProfession.observe(viewLifecycleOwner) {
            binding.professionTitleView.text = it?.defaultName
        }
        return binding.root
    }
}
