package com.veltaren.android.view.clp.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.view.clp.content.StudentFeedbackCardContentView
import com.veltaren.android.viewmodel.clp.CLPViewModel

class StudentFeedbackClpCardView : BaseClpCardView {

    private lateinit var binding: ViewDataBinding

    override fun init(context: Context, attrs: AttributeSet?) {
        super.init(context, attrs)

        // Inflated without a parent and added through setCardContent. The root must be a
        // StudentFeedbackCardContentView, or the cast below throws.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.clp_student_feedback_card, null, false, null)
        binding.executePendingBindings()

        val contentView = binding.root as StudentFeedbackCardContentView
        setCardContent(contentView)

        // The card's button triggers onRefresh on the click callback.
        setButtonClickListener(SeeAllClickListener())
    }

    /**
     * Write-only: the getter always returns null, and the value exists only in the binding.
     */
    var viewModel: CLPViewModel?
        get() = null
        set(value) {
            // data binding variable id of the view model
            binding.setVariable(32, value)
            binding.executePendingBindings()
        }

    constructor(context: Context) : super(context)

    /**
     * Constructor used when inflating the view from XML.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private inner class SeeAllClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            clpClickCallBack?.onRefresh()
        }
    }
}
