/*
 * Gives the curriculum card its own frame: a title, a content container and an expand/collapse
 * icon, with one click target that toggles through ShowMoreLessClickListener. The overridden init
 * runs from the base constructor and sets up only these views. Collapse and expand animate the
 * content height and swap the icon and its spoken label.
 */
package com.veltaren.android.view.clp.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.veltaren.android.core.extensions.resolveThemeAttribute
import com.veltaren.android.ufg.R

class CurriculumClpCardView(context: Context, attrs: AttributeSet?) : BaseClpCardView(context, attrs) {
    private lateinit var btnExpandCollapse: ImageView
    private lateinit var clickTarget: View

    /**
     * These lateinit fields have no initializers, so the values set here during the base
     * constructor are kept.
     */
    override fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.clp_base_curriculum_card_layout, this)
        titleText = findViewById<TextView>(R.id.card_title)!!
        contentContainer = findViewById<ViewGroup>(R.id.card_content)!!
        btnExpandCollapse = findViewById<ImageView>(R.id.expandCollapse)!!
        btnExpandCollapse.setColorFilter(context.resolveThemeAttribute(com.instabug.all.R.attr.colorSecondary))
        clickTarget = findViewById<View>(R.id.click_target)!!
        clickTarget.setOnClickListener(ShowMoreLessClickListener())
    }

    override fun collapse() {
        animateHeight(newHeight = content?.collapsedHeight ?: DEFAULT_VALUE)
        btnExpandCollapse.setImageResource(R.drawable.collapsed_icon)
        // While collapsed, the label names the action that a tap will perform.
        btnExpandCollapse.contentDescription = clickTarget.context
            .getString(R.string.expand)
    }

    override fun expand() {
        animateHeight(newHeight = content?.expandedHeight ?: DEFAULT_VALUE)
        btnExpandCollapse.setImageResource(R.drawable.expanded_icon)
        btnExpandCollapse.contentDescription = clickTarget.context
            .getString(R.string.collapse)
    }
}
