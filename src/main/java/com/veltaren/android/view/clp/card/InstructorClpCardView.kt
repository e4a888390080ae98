/*
 * Shows instructor details in a collapsible card backed by a data binding that init(context,
 * attrs) creates and wires. Assigning viewModel binds the instructor, then a one-shot
 * layout-change listener checks whether the description's last line is ellipsized and resets the
 * more button if so. expand and collapse switch the description between unlimited lines and six
 * lines. getTextRangeForVisibleText returns only the text shown before the ellipsis.
 */
package com.veltaren.android.view.clp.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.legacy.databinding.ClpInstructorCardContentBinding
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.view.clp.content.InstructorCardContentView
import timber.log.Timber

/**
 * Shows the information about the instructor in a course
 */
class InstructorClpCardView : CollapsibleAccessibilityCard {

    /**
     * Assigned in init(context, attrs); any setter or init block that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ClpInstructorCardContentBinding

    private lateinit var contentView: InstructorCardContentView
    private lateinit var description: TextView

    var viewModel: Instructor? = null
        set(value) {
            field = value
            // data binding variable id of the view model
            binding.setVariable(BR.instructor, value)
            val cardContent = binding.contentView
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed on its first call, so the ellipsis check runs once per viewModel
                    // assignment.
                    view.removeOnLayoutChangeListener(this)
                    val layout = description.layout
                    val ellipsisCount = layout?.getEllipsisCount(description.lineCount - 1) ?: 0
                    if (ellipsisCount > 0) {
                        resetMoreButton()
                    }
                }
            })
            // Registered again on every assignment, not only the first.
            cardContent.viewTreeObserver.addOnGlobalLayoutListener(cardContent.abstractGlobalListener)
            binding.executePendingBindings()
        }

    var showInstructorStats : Boolean = true
        set(value) {
            field = value
            // data binding variable id of the stats flag
            binding.setVariable(BR.showInstructorStats, value)
            binding.executePendingBindings()
        }

    init {
        // The initializer above sets the field without the setter, so the binding receives it here.
        binding.showInstructorStats = showInstructorStats
        binding.executePendingBindings()
    }

    override val textView: TextView get() {
        return description
    }

    override fun getTextRangeForVisibleText(): String? {
        // Returns null before the TextView has been laid out.
        val layout = textView.layout ?: return null

        val ellipsisCount = layout.getEllipsisCount(description.lineCount - 1)
        val ellipsisStart = layout.getEllipsisStart(description.lineCount - 1)

        return if (ellipsisCount > 0 && layout.lineCount > 1) {
            // ellipsisStart is an offset within the last line, so adding the end offset of the
            // line before turns it into a text offset, e.g. 120 + 30 = 150; with a text length of
            // 140 the next line clamps it to 139.
            val start = ellipsisStart + layout.getLineEnd(description.lineCount - 2)
            val end = if (start > textView.text.length - 1) textView.text.length - 1 else start
            textView.text.subSequence(0, end).toString()
        } else
            textView.text.toString()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflates with no parent and pushes the current stats flag. It then caches the content and
     * description views, makes the content the card body and routes the card button to the
     * instructor click callback.
     */
    override fun init(context: Context, attrs: AttributeSet?) {
        super.init(context, attrs)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.clp_instructor_card_content, null, false, null)
        binding.showInstructorStats = showInstructorStats
        binding.executePendingBindings()

        contentView = binding.contentView
        description = binding.descriptionText

        setCardContent(contentView)

        setButtonClickListener(InstructorDetailsClickListener())
        resetMoreButton()
    }

    private inner class InstructorDetailsClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Does nothing without a view model; an IllegalStateException from the callback is
            // logged instead of propagating.
            try {
                viewModel?.let {
                    clpClickCallBack?.onInstructorClick(it)
                }
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }

        }
    }

    override fun expand() {
        // Unlimited lines show the full description; collapse restores the six-line limit.
        description.maxLines = Integer.MAX_VALUE
        moreButton.text = getResources().getString(R.string.show_less)
        updateContentDescription()
    }

    override fun collapse() {
        description.maxLines = DEFAULT_MAX_NUMBER_OF_LINES
        moreButton.text = getResources().getString(R.string.show_more)
        postCollapsedDescription()
    }

    private companion object {
        const val DEFAULT_MAX_NUMBER_OF_LINES = 6
    }
}
