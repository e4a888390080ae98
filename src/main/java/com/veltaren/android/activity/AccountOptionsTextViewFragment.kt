package com.veltaren.android.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veltaren.android.commonui.core.fragment.AbstractInjectedFragment
import com.veltaren.android.commonui.databinding.FragmentAccountOptionsTextViewBinding

/**
 * Displays the message handed in by the hosting activity. The text is held in the fragment
 * arguments, so the fragment manager can recreate the fragment with it.
 */
class AccountOptionsTextViewFragment() : AbstractInjectedFragment() {

    constructor(message: String) : this() {
        arguments = Bundle().apply { putString("message", message) }
    }

    private lateinit var binding: FragmentAccountOptionsTextViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountOptionsTextViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding exists here because onCreateView has already run.
        binding.displayMessage.text = requireArguments().getString("message")
    }
}
