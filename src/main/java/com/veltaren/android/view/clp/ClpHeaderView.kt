/*
 * Hosts the course page header binding, inflated into this frame with the application's current
 * user bound at construction. Each property setter stores its value, passes it to the matching
 * binding variable and executes pending bindings at once, so the header reflects it immediately.
 * The view model fills both the course and viewModel variables. A blank or null imageUrl is stored
 * but never passed to the binding, so the previously bound image value stays.
 */
package com.veltaren.android.view.clp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.veltaren.android.UdemyApplication
import com.veltaren.android.legacy.databinding.ViewClpHeaderBinding
import com.veltaren.android.shoppingcart.ShoppingCartManager
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.viewmodel.clp.CLPViewModel
import org.apache.commons.lang3.StringUtils

class ClpHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewClpHeaderBinding

    // The numbers passed to setVariable are the binding variable ids of the header layout
    init {
        binding = ViewClpHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        binding.setVariable(BR.user, UdemyApplication.instance.user)
    }

    var shoppingCartManager: ShoppingCartManager? = null
        set(shoppingCartManager) {
            field = shoppingCartManager
            binding.setVariable(BR.shoppingCartManager, shoppingCartManager)
            binding.executePendingBindings()
        }

    var viewModel: CLPViewModel? = null
        set(viewModel) {
            field = viewModel
            binding.setVariable(BR.course, viewModel)
            binding.setVariable(BR.viewModel, viewModel)
            binding.executePendingBindings()
        }

    var shoppingCartClickListener: View.OnClickListener? = null
        set(shoppingCartClickListener) {
            field = shoppingCartClickListener
            binding.setVariable(BR.shoppingCartClickListener, shoppingCartClickListener)
            binding.executePendingBindings()
        }

    var imageUrl: String? = null
        set(imageUrl) {
            field = imageUrl
            // StringUtils.isNotBlank rejects null, empty and whitespace-only values.
            if (StringUtils.isNotBlank(imageUrl)) {
                binding.setVariable(311, imageUrl)
                binding.executePendingBindings()
            }
        }

    var trackingId: String? = null
        set(trackingId) {
            field = trackingId
            binding.setVariable(BR.trackingId, trackingId)
            binding.executePendingBindings()
        }
}
