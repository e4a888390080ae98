/*
 * Shows the video download quality screen. It inflates its layout, then reports its title to the
 * injected accountOptionsListener once the view exists.
 */
package com.veltaren.android.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.veltaren.android.account.view.AccountOptionsListener
import com.veltaren.android.commonui.core.fragment.AbstractInjectedFragment
import com.veltaren.android.legacy.databinding.FragmentVideoDownloadQualityBinding
import com.veltaren.android.ufg.R
import javax.inject.Inject

class DownloadQualityFragment : AbstractInjectedFragment() {
    private lateinit var binding: FragmentVideoDownloadQualityBinding

    @Inject
    lateinit var accountOptionsListener: AccountOptionsListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_download_quality, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs any outstanding binding expressions now, instead of on the next frame, so the views
        // are filled before the base class and the listener see them.
        binding.executePendingBindings()
        super.onViewCreated(view, savedInstanceState)
        accountOptionsListener.onOptionSelected(R.string.video_download_quality)
    }
}
