/*
 * Shows either text on a tinted circle or a circular image loaded from a URL. The inflated layout
 * supplies an image view and a text view, and the XML attributes set the color list, the text size
 * and the default drawable. setBubbleText picks a color from the list by the text's hash and tints
 * the default drawable with it. setBubbleImage clears the text and the tint and loads the URL
 * cropped to a circle.
 */
package com.veltaren.android.commonui.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.load
import coil.transform.CircleCropTransformation
import com.veltaren.android.commonui.R.styleable
import com.veltaren.android.ufg.R

/**
 * Generated "avatar" bubble given String instances.
 * [setBubbleText] shows the text on a bubble colored from the text, [setBubbleImage] shows a circular image instead.
 */
class AvatarBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.AvatarBubbleView
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val imageView: ImageView
    private val textView: TextView

    /**
     * 0 means no color array was set. Then setBubbleText only sets the text, and
     * setBubbleImage(null) leaves the image as it is.
     */
    private var colorsResId: Int = 0
    private var defaultDrawable: Drawable? = null

    init {
        val mRoot = LayoutInflater.from(context).inflate(R.layout.bubble_avatar_layout, this, true)

        imageView = mRoot.findViewById<ImageView>(R.id.avatar_bubble)!!
        textView = mRoot.findViewById<TextView>(R.id.avatar_text)!!

        // Without attributes, colorsResId stays 0 and there is no default drawable.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs,
                styleable.attrIdsFirst,
                defStyleAttr,
                defStyleRes
            )

            colorsResId =
                a.getResourceId(1, 0)

            val textSize =
                a.getResourceId(2, 0)
            // A text size resource, when one is given, is applied in raw pixels.
            if (textSize != 0) textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(textSize)
            )

            defaultDrawable =
                a.getDrawable(0)
            imageView.setImageDrawable(defaultDrawable)
            // The TypedArray must be recycled once its values have been read.
            a.recycle()
        }
    }

    private fun setColor(colorResId: Int) {
        // Reloading the default drawable first replaces any loaded photo before the MULTIPLY tint
        // is applied to it.
        imageView.load(defaultDrawable)
        imageView.setColorFilter(
            ContextCompat.getColor(context, colorResId),
            PorterDuff.Mode.MULTIPLY
        )
    }

    fun setBubbleImage(url: String?) {
        if (url != null) {
            textView.text = null

            imageView.load(url) {
                transformations(CircleCropTransformation())
            }
        } else if (colorsResId != 0) {
            imageView.load(defaultDrawable)
        }
        // Clearing the filter stops a tint left by setBubbleText from coloring the new image.
        imageView.clearColorFilter()
    }

    fun setBubbleText(text: String?) {
        textView.text = text

        if (colorsResId != 0) {
            val array = context.resources.obtainTypedArray(colorsResId)
            // Equal text always gets the same color. Null text hashes to 0 and gets the first
            // color; a hash of -7 with 5 colors gives index 7 % 5 = 2.
            val color =
                array.getResourceId(Math.abs(text.hashCode()) % array.length(), 0)
            array.recycle()
            setColor(color)
        }
    }
}
