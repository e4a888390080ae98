/*
 * Shows a course description in a collapsible card whose collapsed height is measured after
 * layout. setDescription stores the text and, on the first non-empty call, binds it and registers
 * two global-layout listeners: the content view's own listener and a one-shot listener that sets
 * collapsedHeight from the TextView's measured height and line count. It then hands the content
 * view to setCardContent. The textView override exposes the same TextView that those listeners
 * measure.
 */
package com.veltaren.android.view.clp.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.veltaren.android.legacy.databinding.DescriptionClpDetailsViewBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.view.clp.content.DescriptionClpCardContentView
import org.apache.commons.lang3.StringUtils

/**
 * A card to display a course's "Description" section.
 * The description text is in a TextView and so passed in with [setDescription].
 */
class DescriptionClpCardView : CollapsibleAccessibilityCard {

    /**
     * Inflated with this card as the parent for layout parameters but not attached; setCardContent
     * attaches the root later. It is declared before the init block, so it exists when initViews
     * runs.
     */
    private val binding = DataBindingUtil.inflate<DescriptionClpDetailsViewBinding>(
        LayoutInflater.from(context), R.layout.description_clp_details_view, this, false, null
    )

    private lateinit var detailsCardContentView: DescriptionClpCardContentView
    private lateinit var detailsDescription: TextView
    /**
     * Last value passed to setDescription, including null or empty; getDescription returns it even
     * when it was never bound.
     */
    private var descriptionText: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override val textView: TextView get() {
        return detailsDescription
    }

    init {
        initViews()
    }

    fun initViews() {
        // Throws ClassCastException if the layout root is not a DescriptionClpCardContentView, and
        // the !! on the next line throws if the id is not found.
        detailsCardContentView = binding?.root as DescriptionClpCardContentView
        detailsDescription = detailsCardContentView.findViewById<TextView>(R.id.detailsDescription)!!
        binding?.executePendingBindings()
    }

    fun getDescription(): String? {
        return descriptionText
    }

    fun setDescription(description: String?) {
        descriptionText = description

        if (StringUtils.isNotEmpty(description)) {
            // Only the first non-empty description is bound and gets listeners; later calls only
            // update descriptionText.
            if (binding?.description == null) {
                binding?.description = description

                detailsCardContentView
                    .viewTreeObserver
                    .addOnGlobalLayoutListener(detailsCardContentView.abstractGlobalListener)
                detailsDescription
                    .viewTreeObserver
                    .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Layout can run before the text or the content view has a size, so
                            // the listener stays registered until both heights are positive.
                            if (detailsDescription.height > 0) {
                                if (detailsCardContentView.expandedHeight > 0) {
                                    detailsDescription.viewTreeObserver.removeOnGlobalLayoutListener(this)

                                    val lineCount = detailsDescription.lineCount
                                    val height = detailsDescription.height
                                    val collapsedHeight: Float

                                    if (lineCount > DEFAULT_MAX_NUMBER_OF_LINES) {
                                        // Scales the full height down to six lines in integer
                                        // math, e.g. height 600 with 10 lines gives 600*6/10 =
                                        // 360.
                                        collapsedHeight = (height * DEFAULT_MAX_NUMBER_OF_LINES / lineCount).toFloat()
                                        resetMoreButton()
                                    } else {
                                        collapsedHeight = height + context.resources.getDimension(R.dimen.side_padding)
                                        detailsDescription.setPadding(0, 0, 0, context.resources.getDimension(R.dimen.side_padding).toInt())
                                    }

                                    detailsCardContentView.collapsedHeight = collapsedHeight.toInt()
                                }
                            }
                        }
                    })

                // set the contentView for collapsing
                setCardContent(detailsCardContentView)
            }
        }
    }

    private companion object {
        private const val DEFAULT_MAX_NUMBER_OF_LINES = 6
    }
}
