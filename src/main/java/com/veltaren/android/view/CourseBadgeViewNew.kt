/*
 * Single text-view variant of the course badge, created with a default badge style resource and a
 * black label. The badge family picks the background tint. Visibility requires text, a known
 * family and enabled display.
 */
package com.veltaren.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.veltaren.android.legacy.R.styleable
import com.veltaren.android.ufg.R

@SuppressLint("AppCompatCustomView")
class CourseBadgeViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = R.style.Text_XS_Bold_CourseBadgeView
) : TextView(context, attrs, defStyle, defStyleRes) {

    var type: String? = null
        set(newValue) {
            // Each known family sets the background tint to its 200 shade; for example "top_rated"
            // gives orange_200. Unknown values are stored as null, hide the badge and keep the old
            // tint.
            var typeFound = true
            when (newValue) {
                "bestseller" -> setColor(R.color.yellow_200)
                "hot_and_new" -> setColor(R.color.brand_200)
                "new" -> setColor(R.color.teal_200)
                "top_rated" -> setColor(R.color.orange_200)
                else -> typeFound = false
            }
            field = if (typeFound) newValue else null
            isVisible = text != null && field != null && enabled
        }
    private var enabled = true

    init {
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                styleable.attrIdsThree,
                0, 0
            ).apply {
                try {
                    text = getString(1)
                } finally {
                    recycle()
                }
            }
        }
        // This is set after the attributes are read, so the label is black regardless of any text
        // colour from the style.
        setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    private fun setColor(color: Int) {
        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }

    fun setBadgeDisplayEnabled(enabled: Boolean) {
        this.enabled = enabled
        isVisible = text != null && type != null && this.enabled
    }

    companion object
}
