package com.veltaren.android.coursetaking.nonvideo.ebook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import com.veltaren.android.commonui.core.fragment.AbstractViewModelFragment
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.legacy.databinding.FragmentEbookBinding
import com.veltaren.android.ufg.R

/**
 * Shows the PDF its view model loads, one page at a time. The flipper shows the progress bar
 * until the file is loaded.
 */
abstract class AbstractEbookFragment : AbstractViewModelFragment<AbstractEbookViewModel>() {

    lateinit var binding: FragmentEbookBinding

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ebook, group, false)
        // The pager ignores positions outside its pages.
        binding.backButton.setOnClickListener { binding.viewPager.currentItem -= 1 }
        binding.nextButton.setOnClickListener { binding.viewPager.currentItem += 1 }
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewModel.observedFlowable.subscribe { event ->
            when (event) {
                is EbookLoaded -> {
                    binding.viewFlipper.displayedChild = 1
                    // The adapter scales pages to the pager's size, so it waits until the shown
                    // pager is laid out.
                    binding.viewPager.doOnLayout {
                        (binding.viewPager.adapter as? EbookViewPagerAdapter)?.close()
                        binding.viewPager.adapter = EbookViewPagerAdapter(requireContext(), event.file, it.width, it.height)
                    }
                }
                // After a network error the view model reloads once the connection is back.
                NetworkError -> Alerts.showShortToast(R.string.no_internet_connection, context)
                NonRecoverableError -> Alerts.showShortToast(R.string.error_in_loading_pdf, context)
            }
        }.disposeOnDestroy()
        viewModel.load()
    }

    override fun onDestroyView() {
        (binding.viewPager.adapter as? EbookViewPagerAdapter)?.close()
        super.onDestroyView()
    }
}
