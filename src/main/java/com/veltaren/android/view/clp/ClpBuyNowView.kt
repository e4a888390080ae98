/*
 * Footer view that shows the buy-now layout bound to a CLPViewModel once a view model is assigned.
 */
package com.veltaren.android.view.clp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.veltaren.android.legacy.databinding.ViewClpBuyNowFooterBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.viewmodel.clp.CLPViewModel

class ClpBuyNowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var viewModel: CLPViewModel? = null
        set(value) {
            field = value
            // Assigning null stores it but leaves any previously inflated footer in place.
            value ?: return

            // Each non-null assignment inflates another copy of the footer layout and attaches it
            // as a child of this view.
            val binding = DataBindingUtil.inflate<ViewClpBuyNowFooterBinding>(
                LayoutInflater.from(context),
                R.layout.view_clp_buy_now_footer,
                this,
                true,
                null
            )

            binding.viewModel = value
        }
}
