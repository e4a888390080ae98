/*
 * Builds a course card of text rows, each shown with a checkmark or, when the styled flag is set,
 * a bullet, and trims it to its first rows until expanded. Assigning list is the only entry point:
 * it fills the binding and calls setData. setData inflates the rows, hands them to the base card
 * and posts collapse. collapse and expand resize only the rows container.
 */
package com.veltaren.android.view.clp.card

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.veltaren.android.legacy.R.styleable
import com.veltaren.android.legacy.databinding.WhatYouWillLearnContentViewBinding
import com.veltaren.android.legacy.databinding.WhatYouWillLearnItemBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.view.clp.content.WhatYouWillLearnContentView

class WhatYouWillLearnAndRequirementsClpCardView : BaseClpCardView {

    companion object {
        /**
         * collapse keeps children at indexes 0 through this value, so four rows stay visible and
         * every later row is hidden.
         */
        internal const val MAX_ENTRY_COUNT_BEFORE_COLLAPSE = 3
    }

    private lateinit var itemsLayout: LinearLayout
    private var useBullets: Boolean = false

    /**
     * Null, empty, or any list set after items is filled is ignored. The getter always returns
     * null, so the items live only on the binding.
     */
    var list: List<String>?
        set(value) {
            // Only the first non-empty list fills the card
            if (!value.isNullOrEmpty() && contentBinding?.items == null) {
                contentBinding?.items = value
                setData(value)
                contentBinding?.executePendingBindings()
            }
        }
        get() = null

    private lateinit var contentView: WhatYouWillLearnContentView
    private var contentBinding: WhatYouWillLearnContentViewBinding? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(null)
    }

    fun init(attrs: AttributeSet?) {
        contentBinding = DataBindingUtil.inflate<WhatYouWillLearnContentViewBinding>(
                LayoutInflater.from(context), R.layout.what_you_will_learn_content_view, this, false)?.apply {
            executePendingBindings()
        }
        // Index 0 of the styleable array is read as the bullet flag, defaulting to false. The
        // three-argument constructor passes null attrs, so there it stays false.
        val ta = context?.theme?.obtainStyledAttributes(attrs, styleable.attrIdsNine, 0, 0)
        ta?.apply {
            useBullets = getBoolean(0, false)
        }
    }

    private fun setData(data: List<String>?) {
        if (data == null) return

        contentView = View.inflate(
                context, R.layout.what_you_will_learn_content_view, null) as WhatYouWillLearnContentView

        itemsLayout = contentView.findViewById<LinearLayout>(R.id.llWhatYouWillLearn)!!

        val inflater = LayoutInflater.from(context)

        data.forEach {
            val itemBinding: WhatYouWillLearnItemBinding = DataBindingUtil
                    .inflate(inflater, R.layout.what_you_will_learn_item, null, false)
            val view = itemBinding.root
            val checkMark = itemBinding.checkMark
            val drawable = context.getDrawable(R.drawable.clp_checkmark)
            checkMark.setImageDrawable(drawable)
            // Padding is zeroed for the checkmark; the bullet branch then sets only the top
            // padding, leaving left, right and bottom at zero.
            checkMark.setPadding(0, 0, 0, 0)

            if (useBullets) {
                val bullet = context.getDrawable(R.drawable.clp_bullet)
                checkMark.setImageDrawable(bullet)
                val padding = context.resources
                        .getDimensionPixelSize(R.dimen.course_landing_bullet_padding)
                checkMark.setPadding(
                        checkMark.paddingLeft,
                        padding,
                        checkMark.paddingRight,
                        checkMark.paddingBottom)
            }

            itemBinding.text = it

            itemBinding.executePendingBindings()

            itemsLayout.addView(view)
        }

        setCardContent(contentView)

        val layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        this.layoutTransition = layoutTransition
        // Posted so collapse runs after layout; before that every child height is 0, so overflow
        // would stay 0.
        itemsLayout.post {
            collapse()
        }
    }

    override fun collapse() {
        with(itemsLayout) {
            var overflow = 0
            var i = 0
            for (vw in children) {
                // Sums the heights of rows after the first four. Example: six rows of 50 px in a
                // 300 px container gives overflow 100 and a new height of 200.
                if (i > MAX_ENTRY_COUNT_BEFORE_COLLAPSE) {
                    overflow += vw.height
                }
                i++
            }

            // With four or fewer rows overflow is 0, so the height and the more button are left
            // unchanged.
            if (overflow > 0) {
                val params = layoutParams
                params.height = height - overflow
                layoutParams = params
                resetMoreButton()
            }
        }
    }

    override fun expand() {
        itemsLayout.apply {
            val params = layoutParams
            // WRAP_CONTENT restores the full height for any row count.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = params
            moreButton.text = resources.getString(R.string.show_less)
        }
    }
}
