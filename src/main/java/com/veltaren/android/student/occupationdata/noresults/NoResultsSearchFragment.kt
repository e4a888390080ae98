/*
 * Search screen shown when an occupation search has no results, where the user types a profession
 * or title and picks a professional field. Typed text goes straight into
 * SharedOccupationDataViewModel, while changes to the field view run through
 * NoSearchResultsViewModel, which decides whether Next is enabled. The field choice itself happens
 * on another screen. onDestroyView saves this screen's state into the shared view model, the
 * chooser overwrites the field name, and onCreateView reads it back when this view is rebuilt.
 */
package com.veltaren.android.student.occupationdata.noresults

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.activity.clp.ClpLiveDataObserver
import com.veltaren.android.commonui.core.RxFragment
import com.veltaren.android.student.databinding.FragmentSearchNoResultsBinding
import com.veltaren.android.student.occupationdata.SharedOccupationDataViewModel
import javax.inject.Inject

class NoResultsSearchFragment : RxFragment<NoSearchResultsViewModel>() {

    @Inject
    lateinit var sharedOccupationDataViewModel: SharedOccupationDataViewModel

    init {
        ClpLiveDataObserver(this, 11)
    }

    lateinit var binding: FragmentSearchNoResultsBinding
    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSearchNoResultsBinding.inflate(inflater, container, false)

        binding.nextButton.setOnClickListener(NoResultsClickListener(this, 0))

        // Every edit is copied at once, so the shared view model holds the latest text even before
        // onDestroyView runs.
        binding.edittextProfessionOrTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                sharedOccupationDataViewModel.searchText = text.toString()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // The Next button state follows the text of the field view, not the profession text box.
        binding.professionalFieldSpinner.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                viewModel.onSearchTextChanged(text.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.professionalFieldSpinner.setOnClickListener(NoResultsClickListener(this, 1))

        // updates UI if returning from ProfessionalFieldChooserFragment
        if (!sharedOccupationDataViewModel.searchProfessionalFieldName.isNullOrEmpty()) {
            viewModel.selectedFieldName = sharedOccupationDataViewModel.searchProfessionalFieldName.toString()
            viewModel.onSearchTextChanged(viewModel.selectedFieldName)
            binding.professionalFieldSpinner.text = viewModel.selectedFieldName
        }

        sharedOccupationDataViewModel.fetchProfessionalFields()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sharedOccupationDataViewModel.searchProfessionalFieldName = viewModel.selectedFieldName
        sharedOccupationDataViewModel.searchText = binding.edittextProfessionOrTitle.text.toString()
    }
}
