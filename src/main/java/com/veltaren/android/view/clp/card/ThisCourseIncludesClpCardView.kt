/*
 * Card that inflates the course-includes layout and uses its root as the card content. Setting
 * viewModel pushes the same object into both the course and viewModel binding variables. The
 * getter always returns null, so the value is not kept.
 */
package com.veltaren.android.view.clp.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.instabug.all.R
import com.veltaren.android.ufg.BR
import com.veltaren.android.viewmodel.clp.CLPViewModel

class ThisCourseIncludesClpCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.materialCardViewStyle) : BaseClpCardView(context, attrs, defStyle) {

    var viewModel: CLPViewModel?
        get() = null
        set(value) {
            // data binding variable ids of the layout
            binding.setVariable(BR.course, value)
            binding.setVariable(BR.viewModel, value)
            binding.executePendingBindings()
        }

    val binding =
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            com.veltaren.android.ufg.R.layout.view_clp_course_includes,
            this,
            false,
            null
        )
    /**
     * Runs after the binding initializer above, so binding.root exists here.
     */
    init {

        setCardContent(binding.root)
    }
}
