/*
 * Hosts the career-goal screen. It inflates the layout, wires the skip and next buttons to
 * CareerClickListener in modes 0 and 1, and attaches the goal radio group listener. Each listener
 * keeps a reference to this fragment and reads its binding or injected view model when triggered.
 */
package com.veltaren.android.student.occupationdata.learning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.veltaren.android.commonui.core.fragment.AbstractInjectedFragment
import com.veltaren.android.student.databinding.FragmentLearningForYourCareerBinding
import com.veltaren.android.student.occupationdata.SharedOccupationDataViewModel
import com.veltaren.android.ufg.R
import javax.inject.Inject

class LearningForYourCareerFragment : AbstractInjectedFragment() {

    lateinit var binding: FragmentLearningForYourCareerBinding

    @Inject
    lateinit var sharedOccupationDataViewModel: SharedOccupationDataViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before any listener is set, because GoalCheckedChangeListener reads binding on
        // each check change.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_learning_for_your_career, container, false)
        binding.skipButton.setOnClickListener(CareerClickListener(this, 0))
        binding.nextButton.setOnClickListener(CareerClickListener(this, 1))
        binding.goalsRadioGroup.setOnCheckedChangeListener(GoalCheckedChangeListener(this))
        // Reading the lateinit view model throws while it is not set
        sharedOccupationDataViewModel
        return binding.root
    }

    companion object
}
