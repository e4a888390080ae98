/*
 * Renders a single header TextView from four values: a title, a piece of that title to highlight,
 * a nullable flag that picks the top padding, and a click listener. Each setter stores its value,
 * ORs its own bit into mDirtyFlags and requests a rebind. The bits are 2 for the flag, 4 for the
 * highlight, 8 for the listener and 0x10 for the title. executeBindings takes and clears the bits
 * under the lock and touches only the properties whose mask matches. The 0x40 bit from
 * invalidateAll is in every mask, so it forces a full pass.
 */
package com.veltaren.android.legacy.databinding

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R

open class ViewHolderHeaderSmallBindingImpl(bindingComponent: DataBindingComponent?, root: View) :
    ViewHolderHeaderSmallBinding(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0] as TextView
    ) {

    // dirty flags of the bound variables
    var mDirtyFlags = -1L

    /**
     * Registering this binding on the root and invalidating makes the first executeBindings fill
     * every property, even ones never set.
     */
    init {
        titleView.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    final override fun executeBindings() {
        // Reading and zeroing the flags in one locked step matters when a setter runs during this
        // pass: its bit lands in the fresh value, and the next pass picks it up instead of losing
        // it.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val isEnabled = mIsEnabled
        val subtitle = mSubtitle
        val clickListener = mClickListener
        val textToDisplay = mTitle
        var padding = 0.0f
        // A null flag unboxes to false and selects hamburger_padding; only true selects
        // common_side_padding_0.
        if ((dirtyFlags and 0x42L) != 0L) {
            val enabled = ViewDataBinding.safeUnbox(isEnabled)
            if ((dirtyFlags and 0x42L) != 0L) {
                dirtyFlags = dirtyFlags or if (enabled) 0x100L else 0x80L
            }
            padding = if (enabled) {
                titleView.resources.getDimension(R.dimen.common_side_padding_0)
            } else {
                titleView.resources.getDimension(R.dimen.hamburger_padding)
            }
        }
        val clickable = (dirtyFlags and 0x48L) != 0L && clickListener != null
        if ((dirtyFlags and 0x42L) != 0L) {
            // padding stays 0f when the mask is clear, but this guard uses the same mask, so that
            // default is never applied.
            ViewBindingAdapter.setPaddingTop(titleView, padding)
        }
        if ((dirtyFlags and 0x54L) != 0L) {
            val view = titleView
            val text = textToDisplay
            if (subtitle != null && text != null) {
                // highlights the subtitle inside the displayed text
                val string = SpannableString(text)
                // Only the first occurrence is styled. For example, title "Learn Kotlin fast" with
                // highlight "Kotlin" gives start 6 and end 12. A highlight that is not found gives
                // -1, and the SpannableString is set with no spans.
                val start = text.indexOf(subtitle)
                if (start >= 0) {
                    val end = subtitle.length + start
                    string.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.daynight_indigo_300)),
                        start,
                        end,
                        33
                    )
                    // The TypefaceSpan(Typeface) constructor exists from API 28, so older devices
                    // get the colour only.
                    if (Device.isSdkAtLeast(28)) {
                        val context = view.context
                        string.setSpan(TypefaceSpan(ResourcesCompat.getFont(context, R.font.udemysans_bold)!!), start, end, 33)
                    }
                }
                view.text = string
            } else {
                view.text = text
            }
        }
        if ((dirtyFlags and 0x48L) != 0L) {
            titleView.setOnClickListener(clickListener)
            // setOnClickListener with a listener already makes the view clickable; this line also
            // turns clickability off when the listener is null.
            titleView.isClickable = clickable
        }
    }

    final override fun hasPendingBindings(): Boolean {
        return synchronized(this) {
            mDirtyFlags != 0L
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, source: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returns true for the six ids this layout declares and false for any other. BR.maxLines and
     * BR.bottomMargin are only cast: a null or non-Int value throws, and nothing is stored.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.maxLines == variableId) {
            // accepted but not used by this layout
            variable as Int
        } else if (BR.noTopMargin == variableId) {
            mIsEnabled = variable as Boolean?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(BR.noTopMargin)
            requestRebind()
        } else if (BR.textToSpan == variableId) {
            mSubtitle = variable as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            notifyPropertyChanged(BR.textToSpan)
            requestRebind()
        } else if (BR.clickListener == variableId) {
            mClickListener = variable as View.OnClickListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            notifyPropertyChanged(BR.clickListener)
            requestRebind()
        } else if (BR.title == variableId) {
            setTitle(variable as String?)
        } else {
            if (BR.bottomMargin != variableId) {
                return false
            }
            // accepted but not used by this layout
            variable as Int
        }
        return true
    }

    /**
     * 0x10 is only in the text mask 0x54, so a title change re-renders the text and highlight
     * without touching padding or click state.
     */
    final override fun setTitle(title: String?) {
        mTitle = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.title)
        requestRebind()
    }
}
