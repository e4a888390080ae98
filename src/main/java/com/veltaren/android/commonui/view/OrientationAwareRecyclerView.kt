/*
 * Splits gestures between this list and other views by axis. A down event stores its position and
 * sees the scroll state that onScrollStateChanged keeps. Each later move is measured against that
 * down point, and the list takes it only if its layout manager can scroll along the dominant axis.
 * Both overrides are final, so subclasses cannot bypass this.
 */
package com.veltaren.android.commonui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * RecyclerView that only intercepts move gestures along an axis its layout manager can scroll.
 *
 * A touch down while the list is still scrolling is followed by a synthetic up event,
 * which stops the running scroll.
 */
open class OrientationAwareRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Set only on ACTION_DOWN, so dx and dy measure from where the gesture started, not from the
     * previous move.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var isScrolling = false

    final override fun onScrollStateChanged(state: Int) {
        // Both dragging and settling count as scrolling.
        isScrolling = state != SCROLL_STATE_IDLE
    }

    final override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val lm = layoutManager ?: return super.onInterceptTouchEvent(e)
        return when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = e.x
                lastTouchY = e.y
                if (isScrolling) {
                    super.onInterceptTouchEvent(e)
                    val upEvent = MotionEvent.obtain(e)
                    upEvent.action = MotionEvent.ACTION_UP
                    // The up event is a copy of the down event and is recycled right after use;
                    // its result is the one returned for this down.
                    super.onInterceptTouchEvent(upEvent).also { upEvent.recycle() }
                } else {
                    super.onInterceptTouchEvent(e)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val x = e.x
                val y = e.y
                val dx = abs(x - lastTouchX)
                val dy = abs(y - lastTouchY)

                // A tie (dx == dy) takes the horizontal branch. Returning false leaves the gesture
                // to the child views.
                if (dy > dx) {
                    if (lm.canScrollVertically()) super.onInterceptTouchEvent(e) else false
                } else {
                    if (lm.canScrollHorizontally()) super.onInterceptTouchEvent(e) else false
                }
            }
            else -> super.onInterceptTouchEvent(e)
        }
    }
}
