/*
 * Shows a certificate image full screen. The image URL and content description come from the
 * fragment's string arguments, under the keys in the companion object. An up arrow is enabled on
 * the host activity's framework action bar.
 */
package com.veltaren.android.coursetaking.certificate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veltaren.android.commonui.core.fragment.AbstractInjectedFragment
import com.veltaren.android.commonui.extensions.getStringArgument
import com.veltaren.android.commonui.util.loadImage
import com.veltaren.android.legacy.databinding.FragmentCertificateImageFullScreenBinding
import com.veltaren.android.ufg.R

/**
 * UI for full screen image
 */
class CertificateImageFragment : AbstractInjectedFragment() {

    lateinit var binding: FragmentCertificateImageFullScreenBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCertificateImageFullScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing happens here when the fragment has no activity or the activity has no framework
        // action bar.
        activity?.actionBar?.setDisplayHomeAsUpEnabled(true)
        loadImage(binding.scaleImageView, getStringArgument(ARG_IMAGE))
        binding.scaleImageView.contentDescription = getStringArgument(ARG_CONTENT_DESCRIPTION)
    }

    companion object {
        /**
         * These argument keys are read in onViewCreated; newInstance itself sets no arguments.
         */
        private const val ARG_IMAGE = "img_url"
        private const val ARG_CONTENT_DESCRIPTION = "content_description"

        fun newInstance() = CertificateImageFragment()
    }
}
