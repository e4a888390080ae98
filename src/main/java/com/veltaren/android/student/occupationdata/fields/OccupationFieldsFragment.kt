/*
 * Shows the popular occupation fields in a RecyclerView inside a data-bound layout, with no
 * swipe-to-refresh. onCreateView inflates the binding and gives it the view model. onViewCreated
 * then subscribes to the view model's fieldsList, so each change copies the list into the
 * controller and rebuilds its models. The controller gets the list only through fetchData, so it
 * stays empty until that runs.
 */
package com.veltaren.android.student.occupationdata.fields

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.student.databinding.FragmentOccupationFieldsBinding
import com.veltaren.android.ufg.R

class OccupationFieldsFragment : RvFragment<OccupationFieldsViewModel, OccupationFieldsRvController>() {

    /**
     * Assigned in onCreateView; recyclerView reads it, so it must not be used before inflation.
     */
    lateinit var binding: FragmentOccupationFieldsBinding

    override val recyclerView: RecyclerView
        get() = binding.fieldsRecyclerView

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentOccupationFieldsBinding>(
            inflater,
            R.layout.fragment_occupation_fields,
            container,
            false
        ).apply {
            this.viewModel = this@OccupationFieldsFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fieldsList.onPropertyChanged { fetchData(false) }
    }

    override fun fetchData(refresh: Boolean) {
        rvController.fields = viewModel.fieldsList
        rvController.requestModelBuild()
    }
}
