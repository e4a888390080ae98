/*
 * Inflates a full-screen image layout and, once the view exists, loads the image whose URL came in
 * the fragment arguments into the scalable image view.
 */
package com.veltaren.android.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veltaren.android.commonui.core.fragment.AbstractInjectedFragment
import com.veltaren.android.commonui.databinding.FragmentFullScreenImageBinding
import com.veltaren.android.commonui.extensions.getStringArgument
import com.veltaren.android.commonui.util.loadImage

class FullScreenImageFragment : AbstractInjectedFragment() {


    private lateinit var binding: FragmentFullScreenImageBinding

    companion object {

        /**
         * FullScreenImageActivity writes its argument under this same literal key.
         */
        val ARGUMENT_IMAGE_URL = "img_url"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFullScreenImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading waits until onViewCreated because binding is only assigned in onCreateView.
        loadImage(binding.scaleImageView, getStringArgument(ARGUMENT_IMAGE_URL))
    }
}
