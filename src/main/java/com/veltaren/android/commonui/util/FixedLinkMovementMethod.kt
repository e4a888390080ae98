/*
 * A shared link movement method that handles touches on clickable spans in a TextView itself. On
 * touch down and up, it maps the touch point to a character offset. It then selects the link on
 * down and clicks it on up. Other actions and touches away from links go to the base class.
 */
package com.veltaren.android.commonui.util

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

object FixedLinkMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll; for example, x 50 with padding 20 and scroll 10 gives 40.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val links = buffer.getSpans(
                off,
                off + 1,
                ClickableSpan::class.java
            )
            if (links.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    // A press held past the long-press timeout consumes the up event without
                    // clicking.
                    if (event.eventTime - event.downTime > ViewConfiguration.getLongPressTimeout()) {
                        return true
                    }
                    links[0].onClick(widget)
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(
                            links[0]
                        )
                    )
                }
                return true
            } else {
                // Clears any link highlight left by an earlier down event.
                Selection.removeSelection(buffer)
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
