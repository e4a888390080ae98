package com.veltaren.android.commonui.featured

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.Carousel
import com.veltaren.android.commonui.view.VisibilityAwareChild
import com.veltaren.android.commonui.view.VisibilityAwareParent
import com.veltaren.android.ufg.R

/**
 * A [Carousel] whose children can override the number of views shown on screen through the
 * R.id.carousel_width_override tag, and which passes visibility updates on to its [VisibilityAwareChild]ren.
 */
open class DynamicWidthCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr), VisibilityAwareChild, VisibilityAwareParent {

    companion object {
        const val DEFAULT_VIEW_INDEX = 0
    }

    private val visibilityChildren = mutableListOf<VisibilityAwareChild>()
    private val visibleRect = Rect()
    private val parentVisibleRect = Rect()

    private var pendingResize = false
    private var numViewsToShow = DEFAULT_VIEW_INDEX.toFloat()
    private var registeredParent: VisibilityAwareParent? = null

    init {
        // Lets children draw into the padding area instead of being clipped at it.
        clipToPadding = false
    }

    /**
     * A Float tag changes the count only while this child is handled. Tags of any other type are
     * ignored.
     */
    override fun onChildAttachedToWindow(child: View) {
        (child.getTag(R.id.carousel_width_override) as? Float)?.let {
            // apply temporary different number of views to show on screen
            super.setNumViewsToShowOnScreen(it)
            super.onChildAttachedToWindow(child)
            // then reset this carousel to its intended number of views to show on screen.
            super.setNumViewsToShowOnScreen(numViewsToShow)
            return
        }

        super.onChildAttachedToWindow(child)
    }

    /**
     * Remembers the value so it can be restored after a child's override in [Y].
     */
    override fun setNumViewsToShowOnScreen(viewCount: Float) {
        super.setNumViewsToShowOnScreen(viewCount)
        numViewsToShow = viewCount
    }

    override fun addVisibilityChild(child: VisibilityAwareChild) {
        visibilityChildren.add(child)
        // The update is posted only while attached, and a second one is not queued while one is
        // pending.
        if (isAttachedToWindow && !pendingResize) {
            // post a visibility update unless one is already pending
            pendingResize = true
            post(::updateChildVisibility)
        }
    }

    override fun removeVisibilityChild(child: VisibilityAwareChild) {
        visibilityChildren.remove(child)
    }

    override fun checkVisibility(parentRect: Rect): Boolean {
        if (visibilityChildren.isNotEmpty()) {
            // visibleRect is intersected in place, so children get only the part visible within
            // both this view and parentRect.
            getGlobalVisibleRect(visibleRect)
            if (visibleRect.intersect(parentRect)) {
                visibilityChildren.forEach { it.checkVisibility(visibleRect) }
            }
        }
        // Always returns true, whether or not any child was updated.
        return true
    }

    fun updateChildVisibility() {
        pendingResize = false
        if (visibilityChildren.isEmpty()) {
            return
        }
        // Requires the direct parent to be a View.
        with(parent as? View ?: return) {
            getGlobalVisibleRect(parentVisibleRect)
            checkVisibility(parentVisibleRect)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Register with the nearest VisibilityAwareParent ancestor.
        var parent = parent
        // Walks up until a VisibilityAwareParent or the root. If there is none, nothing is
        // registered.
        while (parent != null && parent !is VisibilityAwareParent) {
            parent = parent.parent
        }
        registeredParent = parent as? VisibilityAwareParent
        registeredParent?.addVisibilityChild(this)

        // Uses the direct parent's bounds, not those of the ancestor found above.
        with(this.parent as View) {
            getGlobalVisibleRect(parentVisibleRect)
            checkVisibility(parentVisibleRect)
        }
    }

    override fun onDetachedFromWindow() {
        registeredParent?.removeVisibilityChild(this)
        registeredParent = null
        super.onDetachedFromWindow()
    }
}
