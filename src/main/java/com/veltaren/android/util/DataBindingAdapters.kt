/*
 * Static helpers for views: one sets a TextView's start compound drawable, one loads a
 * circle-cropped remote image into an ImageView, and one switches a TextView between regular and
 * bold font files. They share no state, and each acts directly on the view passed in.
 */
package com.veltaren.android.util

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.veltaren.android.ufg.R

object DataBindingAdapters {
    @JvmStatic
    fun setCompoundDrawableStart(view: TextView, resId: Int) {
        // getDrawable returns null for an unresolvable id, and the safe call then skips setBounds,
        // which clears the start slot.
        val drawable = view.context.getDrawable(resId)
        // setCompoundDrawablesRelative draws with the drawable's current bounds, so they are set
        // to its intrinsic size first; without this the icon would have empty bounds.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // The array holds start, top, end and bottom, in that order.
        val drawables = view.compoundDrawablesRelative
        // The other three slots are passed back from compoundDrawablesRelative, so only the start drawable
        // changes.
        view.setCompoundDrawablesRelative(drawable, drawables[1], drawables[2], drawables[3])
    }

    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun loadCircleImage(
        view: ImageView,
        url: String?
    ) {
        // enqueue runs asynchronously, so the image shows in the view after this method returns.
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .transformations(listOf(CircleCropTransformation()))
            .build()
        imageLoader.enqueue(request)
    }

    @JvmStatic
    fun setBoldTypeface(textView: TextView, isBold: Boolean) {
        val style = if (isBold) {
            Typeface.BOLD
        } else {
            Typeface.NORMAL
        }
        textView.setTypeface(null, style)
        // Both fonts are looked up on every call, even though only one is applied.
        val regularFont = ResourcesCompat.getFont(textView.context, R.font.udemysans_regular)
        val mediumFont = ResourcesCompat.getFont(textView.context, R.font.udemysans_bold)

        textView.typeface = if (isBold) {
            mediumFont
        } else {
            regularFont
        }
    }
}
