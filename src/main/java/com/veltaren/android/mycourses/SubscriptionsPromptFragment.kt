/*
 * A bottom sheet that inflates the subscriptions prompt layout. The layout's one click listener
 * dismisses the sheet, so any bound clickable element only closes it.
 */
package com.veltaren.android.mycourses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veltaren.android.commonui.view.ExpandedBottomSheetDialogFragment
import com.veltaren.android.legacy.databinding.FragmentSubscriptionsPromptBinding

class SubscriptionsPromptFragment : ExpandedBottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSubscriptionsPromptBinding.inflate(inflater, container, true)
        binding.setClickListener(View.OnClickListener {
            dismiss()
        })
        return binding.root
    }

    companion object
}
