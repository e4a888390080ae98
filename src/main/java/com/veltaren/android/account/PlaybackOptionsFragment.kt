/*
 * Shows the video playback options screen. It inflates its data-bound layout and tells
 * accountOptionsListener which option title is now selected.
 */
package com.veltaren.android.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.veltaren.android.account.view.AccountOptionsListener
import com.veltaren.android.commonui.core.fragment.AbstractInjectedFragment
import com.veltaren.android.legacy.databinding.FragmentPlaybackOptionsBinding
import com.veltaren.android.ufg.R
import javax.inject.Inject

class PlaybackOptionsFragment : AbstractInjectedFragment() {

    @Inject
    lateinit var accountOptionsListener: AccountOptionsListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is used only to get the root view; no variables are set on it and it is not
        // kept.
        val binding = DataBindingUtil.inflate<FragmentPlaybackOptionsBinding>(inflater, R.layout.fragment_playback_options, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accountOptionsListener.onOptionSelected(R.string.video_playback_options)
    }
}
