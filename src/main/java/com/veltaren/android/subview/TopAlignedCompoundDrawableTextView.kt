/*
 * Draws a text view's compound drawables shifted upward by half the space left beside them. Every
 * compound-drawable setter wraps each drawable in TopAlignedCompoundDrawable, which keeps the
 * view's vertical padding as bottomInset and translates the canvas before drawing the inner one;
 * padding setters keep that inset current. init bakes the compound tint into color filters and
 * re-sets the drawables so they go through the wrapping setters.
 */
package com.veltaren.android.subview

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TopAlignedCompoundDrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val drawables = compoundDrawablesRelative
        // Apply the compound drawable tint directly to the drawables
        compoundDrawableTintList?.apply {
            val color = defaultColor
            // BlendModeColorFilter needs API 29; both branches fall back to SRC_ATOP when the view
            // has no tint mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val colorFilter = BlendModeColorFilter(color, compoundDrawableTintBlendMode ?: BlendMode.SRC_ATOP)
                drawables.forEach { it?.colorFilter = colorFilter }
            } else {
                val mode = compoundDrawableTintMode ?: PorterDuff.Mode.SRC_ATOP
                drawables.forEach { it?.setColorFilter(color, mode) }
            }
        }
        // Re-setting runs the overridden setter, wrapping any drawable not yet wrapped.
        if (drawables.isNotEmpty()) {
            setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
        }
    }

    /**
     * Null and already wrapped drawables come back unchanged, so repeated setter calls never nest
     * wrappers.
     */
    private fun wrapDrawable(drawable: Drawable?): Drawable? {
        return drawable
            ?.takeIf { it !is TopAlignedCompoundDrawable }
            ?.let {
                TopAlignedCompoundDrawable(it).apply {
                    bounds = it.bounds
                    bottomInset = paddingTop + paddingBottom
                }
            } ?: drawable
    }

    override fun setCompoundDrawables(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawables(
            wrapDrawable(start),
            wrapDrawable(top),
            wrapDrawable(end),
            wrapDrawable(bottom)
        )
    }

    override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawablesRelative(
            wrapDrawable(start),
            wrapDrawable(top),
            wrapDrawable(end),
            wrapDrawable(bottom)
        )
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        compoundDrawables.forEach { drawable ->
            (drawable as? TopAlignedCompoundDrawable)?.bottomInset = top + bottom
        }
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        super.setPaddingRelative(start, top, end, bottom)
        compoundDrawables.forEach { drawable ->
            (drawable as? TopAlignedCompoundDrawable)?.bottomInset = top + bottom
        }
    }

    class TopAlignedCompoundDrawable(private val drawable: Drawable) : Drawable() {

        var bottomInset: Int = 0

        override fun draw(canvas: Canvas) {
            // Example: a 200 px canvas with 40 px of vertical padding leaves 160; a 24 px drawable
            // gives a translate of 68, so it is drawn 68 px higher. save and restore keep the
            // shift from reaching later drawing.
            val height = canvas.height - bottomInset
            val drawableHeight = drawable.intrinsicHeight
            val translate = ((height - drawableHeight) / 2f)

            canvas.save()
            canvas.translate(0f, -translate)
            drawable.draw(canvas)
            canvas.restore()
        }

        /**
         * Sizes come from the inner drawable, so the view reserves the same space as for the
         * unwrapped one.
         */
        override fun getIntrinsicHeight(): Int = drawable.intrinsicHeight

        override fun getIntrinsicWidth(): Int = drawable.intrinsicWidth

        override fun getOpacity(): Int = drawable.opacity

        override fun setAlpha(alpha: Int) {
            drawable.alpha = alpha
        }

        /**
         * Forwarding lets the tint set in init reach the inner drawable even when the array
         * already holds wrappers.
         */
        override fun setColorFilter(colorFilter: ColorFilter?) {
            drawable.colorFilter = colorFilter
        }
    }
}
