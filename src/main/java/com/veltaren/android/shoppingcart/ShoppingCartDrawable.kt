/*
 * Draws a cart icon with a short text label, for use wherever a Drawable is expected. The
 * constructor sets up one Paint for the text. draw centers the optional cart drawable on the
 * canvas origin and writes the text at a fixed x offset on the y=0 baseline. setAlpha and
 * setColorFilter change only that text paint.
 */
package com.veltaren.android.shoppingcart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.veltaren.android.core.extensions.resolveThemeAttribute
import com.veltaren.android.ufg.R

class ShoppingCartDrawable(
    private val context: Context,
    private val text: String = "",
    private val drawableCart: Drawable?,
    lightTheme: Boolean = false,
    themed: Boolean = false
) : Drawable() {

    private val paint: Paint = Paint()

    init {
        // themed takes precedence over lightTheme; with neither set the text is white.
        paint.color = when {
            themed -> context.resolveThemeAttribute(R.attr.colorControlNormal)
            lightTheme -> context.resources.getColor(R.color.gray_300)
            else -> Color.WHITE
        }
        paint.textSize =
            context.resources.getDimensionPixelSize(R.dimen.shopping_cart_drawable_textsize)
                .toFloat()
        paint.isAntiAlias = true
        paint.isFakeBoldText = true
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        // With a 48 px wide canvas, bounds is 24, so the cart spans -24..24 on both axes, centered
        // on the origin.
        val bounds = canvas.width / 2
        val inset = bounds * -1
        drawableCart?.setBounds(inset, inset, bounds, bounds)
        drawableCart?.draw(canvas)
        canvas.drawText(
            text,
            context.resources.getDimensionPixelSize(R.dimen.shopping_cart_drawable_x).toFloat(),
            0f,
            paint
        )
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
