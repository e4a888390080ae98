/*
 * Card showing the try-free or enroll-paid layout; its button click is forwarded to the base card
 * through viewPaidCoursesClickListener.
 */
package com.veltaren.android.view.clp.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.veltaren.android.legacy.databinding.ViewTryFreeCoursesOrEnrollPaidCoursesBinding
import com.veltaren.android.ufg.R

class TryFreeOrEnrollPaidCoursesCardView : BaseClpCardView {

    /**
     * Inflated with this as the parent for layout parameters only; it is not attached until
     * setCardContent.
     */
    private val binding: ViewTryFreeCoursesOrEnrollPaidCoursesBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_try_free_courses_or_enroll_paid_courses,
        this,
        false,
        null
    )

    var viewPaidCoursesClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            // The value is passed through as given, including null.
            setButtonClickListener(value)
            binding.executePendingBindings()
        }

    constructor(context: Context) : super(context) {
        // Property initializers and the init block run before each constructor body, so binding is
        // already inflated when its root becomes the card content.
        setCardContent(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setCardContent(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setCardContent(binding.root)
    }

    init {
        binding.executePendingBindings()
    }
}
