/*
 * A NestedScrollView acting as a VisibilityAwareParent. Registered children are checked against
 * its global visible rectangle after every scroll change, and once after a registration made while
 * attached.
 */
package com.veltaren.android.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.veltaren.android.commonui.view.VisibilityAwareChild
import com.veltaren.android.commonui.view.VisibilityAwareParent

class VisibilityNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), VisibilityAwareParent {
    private val visibilityChildren = mutableListOf<VisibilityAwareChild>()
    private val visibleRect = Rect()
    private var childrenPending = false

    /**
     * Several additions before the posted runnable runs share one check; additions made while
     * detached wait for the next scroll.
     */
    override fun addVisibilityChild(child: VisibilityAwareChild) {
        visibilityChildren.add(child)
        if(isAttachedToWindow && !childrenPending) {
            childrenPending = true
            post {
                childrenPending = false
                updateChildVisibility()
            }
        }
    }

    override fun removeVisibilityChild(child: VisibilityAwareChild) {
        visibilityChildren.remove(child)
    }

    private fun updateChildVisibility() {
        if (visibilityChildren.isEmpty()) return
        // The reused Rect is filled in place; its Boolean result is not checked.
        visibleRect.also { getGlobalVisibleRect(it) }
        visibilityChildren.forEach { it.checkVisibility(visibleRect) }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        updateChildVisibility()
    }
}
