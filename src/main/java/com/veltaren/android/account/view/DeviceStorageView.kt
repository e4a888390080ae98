/*
 * Horizontal usage bar. The primary and secondary amounts are drawn as thick line segments scaled
 * against totalStorage, and the rest of the width is filled with a background color. Callers set
 * the three public amounts, and onDraw scales them to the size recorded by onSizeChanged.
 */
package com.veltaren.android.account.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import com.veltaren.android.ufg.R

class DeviceStorageView : View {
    val primaryPaint: Paint
    val secondaryPaint: Paint
    private val backgroundPaint: Paint
    /**
     * All three amounts share one unit; only their ratios to totalStorage matter.
     */
    var totalStorage = 0F
    var secondaryUsage = 0F
    var primaryUsage = 0F
    private var height = 0
    private var width = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        primaryPaint = createPaint(R.color.indigo_300)
        secondaryPaint = createPaint(R.color.brand_300)
        backgroundPaint = createPaint(R.color.gray_200)
    }

    private fun createPaint(@ColorRes color: Int): Paint {
        val paint = Paint()
        paint.setColor(resources.getColor(color, null))
        // This stroke width sets the bar thickness for all three paints.
        paint.strokeWidth = context.resources.getDimension(R.dimen.common_side_padding_10)
        return paint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: total 100, primary 50, secondary 10 and width 200 give a primary segment from 0
        // to 100, a secondary segment from 100 to 120, and a background from 120 to 200.
        val primaryWidth = (primaryUsage / totalStorage) * width
        var secondaryWidth = (secondaryUsage / totalStorage) * width
        // A 3px minimum keeps a tiny secondary amount visible.
        if (secondaryWidth < 3F)
            secondaryWidth = 3F
        val y = height.toFloat() / 2

        canvas.drawLine(0F, y, primaryWidth, y, primaryPaint)
        var startXBackground = primaryWidth
        // When the width is exactly 3, including the zero-usage case, the background starts at
        // primaryWidth. Any secondary segment is painted last, so it covers the background there.
        if (secondaryWidth > 3F)
            startXBackground += secondaryWidth
        canvas.drawLine(startXBackground, y, width.toFloat(), y, backgroundPaint)
        if (secondaryUsage > 0F) {
            canvas.drawLine(primaryWidth, y, primaryWidth + secondaryWidth, y, secondaryPaint)
        }
    }

    /**
     * onDraw scales to this stored size. Until the first size change both values are 0, so the
     * primary and background segments have zero length.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.width = w
        this.height = h
    }

    companion object
}
