/*
 * A TextView that works as a checkable day chip. Each click toggles its checked state. The new
 * state swaps in a brand-tinted end drawable, notifies a two-way data-binding listener and is
 * announced for accessibility.
 */
package com.veltaren.android.learningreminders

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.InverseBindingListener
import com.veltaren.android.core.util.AccessibilityHelper
import com.veltaren.android.ufg.R

class DayTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), Checkable {

    private var checked: Boolean = false
    /**
     * Set only through the companion setter, and null until binding attaches one.
     */
    private var inverseBindingListener: InverseBindingListener? = null

    init {
        setOnClickListener { toggle() }
    }

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        // Acting only on a real change stops repeated sets with the same value from re-announcing
        // or re-firing the binding listener.
        if (this.checked != checked) {
            this.checked = checked
            // End drawable resource shown while checked
            val right = if (checked) 2131230982 else 0
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, right, 0)
            if (checked) {
                // Index 2 of the relative drawable array is the end slot, the one just set above.
                getCompoundDrawablesRelative()[2].setTint(context.getColor(R.color.daynight_brand_300))
            }
            // Tells two-way data binding to read isChecked back into the bound model.
            inverseBindingListener?.onChange()
            AccessibilityHelper.announceForAccessibility(
                context,
                context.getString(
                    if (checked) R.string.reminder_field_selected
                    else R.string.reminder_field_unselected,
                    text
                )
            )
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    companion object {
        @JvmStatic
        fun setInverseBindingListener(
            view: DayTextView,
            listener: InverseBindingListener?
        ) {
            // A null listener leaves any listener attached earlier in place.
            listener?.let { view.inverseBindingListener = it }
        }
    }
}
