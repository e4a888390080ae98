/*
 * View whose background drawable level and content description both follow the value assigned to
 * ratingStar.
 */
package com.veltaren.android.commonui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.veltaren.android.ufg.R

import kotlin.math.max
import kotlin.math.round

class SimpleRatingBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = R.style.Rating
) : View(context, attrs, defStyleAttr, defStyleRes) {

    var ratingStar = 0f
        set(ratingStar) {
            field = ratingStar
            val wholePart = ratingStar.toInt()
            // For a rating of 3.46: whole part 3, round(34.6)/10 gives 3.5, so the decimal part is
            // 0.5, full is 6015, part is 950 and level is 6965. A rating of 0 gives 0, which is
            // lifted to 1 below.
            val decimalPart = (round(ratingStar * 10) / 10.0f - wholePart)
            val full = 2005 * wholePart
            val part = 1900 * decimalPart

            // The level is kept at 1 or above, never zero.
            val level = max((full + part).toInt(), 1)
            background.level = level
            contentDescription = context.getString(R.string.rating_content_description_out_of_five, ratingStar)
        }

    companion object
}
