package com.veltaren.android.student.occupationdata.professions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veltaren.android.commonui.core.fragment.AbstractInjectedFragment
import com.veltaren.android.student.databinding.FragmentProfessionsBinding

class ProfessionsFragment : AbstractInjectedFragment() {
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding: FragmentProfessionsBinding = FragmentProfessionsBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout observe and refresh; with no owner, they keep
        // their first values.
        binding.setLifecycleOwner(this)
        binding.fragment = this
        return binding.root
    }
}
