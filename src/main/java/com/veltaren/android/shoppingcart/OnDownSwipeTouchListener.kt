/*
 * Detects a downward fling on a view. onTouch feeds each event to a GestureDetector, whose
 * listener calls onSwipeDown; subclasses override onSwipeDown to react.
 */
package com.veltaren.android.shoppingcart

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class OnDownSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector: GestureDetector = GestureDetector(context, GestureListener())

    open fun onSwipeDown() {
        //override this function and handle swipe down
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        private val swipeThreshold = 100
        private val swipeVelocityThreshold = 100

        /**
         * Returning true claims the gesture from its first event; otherwise the detector would not
         * report the later fling.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float,
        ): Boolean {
            // With no start event there is nothing to measure, so the fling is not consumed.
            val diffY: Float = e2.y - (e1?.y ?: return false)
            val diffX: Float = e2.x - e1.x
            // Consumes flings that are mostly vertical, longer than 100 px and faster than 100
            // px/s. For example, dy 150, dx 40 and vy 500 passes. Upward flings that pass return
            // true without calling onSwipeDown.
            return if (abs(diffY) > abs(diffX)
                && abs(diffY) > swipeThreshold && abs(velocityY) > swipeVelocityThreshold
            ) {
                if (diffY >= 0) {
                    onSwipeDown()
                }
                true
            } else false
        }

    }
}
