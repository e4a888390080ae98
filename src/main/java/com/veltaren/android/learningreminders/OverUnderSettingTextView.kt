/*
 * A checkable row with a title above a subtitle, inflated from a data-binding layout. A click
 * toggles it. Each real state change updates the icon and the bound enabled flag, notifies any
 * two-way binding listener and makes an accessibility announcement. The listener reaches the view
 * through the valueAttrChanged binding adapter.
 */
package com.veltaren.android.learningreminders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import com.veltaren.android.core.util.AccessibilityHelper
import com.veltaren.android.legacy.databinding.LayoutOverUnderSettingTextviewBinding
import com.veltaren.android.ufg.R

class OverUnderSettingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    private val binding = DataBindingUtil.inflate<LayoutOverUnderSettingTextviewBinding>(
        LayoutInflater.from(context),
        R.layout.layout_over_under_setting_textview,
        this,
        true
    )

    private var inverseBindingListener: InverseBindingListener? = null

    var overText: String? = null
        set(value) {
            field = value
            binding.title = value
            // Applies the new title at once instead of on the next frame.
            binding.executePendingBindings()
        }
    var underText: String? = null
        set(value) {
            field = value
            binding.subtitle = value
            binding.executePendingBindings()
        }

    private var checked = false
    /**
     * Drives the same icon as checked does but does not change checked, so whichever was set last
     * decides the icon.
     */
    var showSelected = false
        set(value) {
            field = value
            binding.iconView.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    init {
        setOnClickListener {
            toggle()
        }
    }

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        // Acting only on a real change stops repeat announcements and stops two-way binding from
        // looping back here.
        if (this.checked != checked) {
            this.checked = checked
            binding.iconView.visibility = if (checked) View.VISIBLE else View.INVISIBLE
            binding.setEnabled(this.checked)
            binding.executePendingBindings()
            // Tells two-way binding to read the new checked value.
            inverseBindingListener?.onChange()
            val status = if (checked)
                R.string.reminder_field_selected
            else
                R.string.reminder_field_unselected
            // Reads the rendered title text, so the title must be bound already, which the setters
            // make sure of.
            AccessibilityHelper.announceForAccessibility(context, context.getString(status, binding.titleView.text))
        }
    }

    override fun toggle() {
        // Goes through setChecked, so toggling also notifies the listener and makes the
        // announcement.
        isChecked = !checked
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["valueAttrChanged"])
        fun setInverseBindingListener(view: OverUnderSettingTextView, b: InverseBindingListener?) {
            // A null listener is ignored, so the earlier one stays attached.
            b?.let { view.inverseBindingListener = it }
        }
    }
}
