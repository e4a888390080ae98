/*
 * Highlights the name field's underline while the field has focus: 2dp thick in the primary color,
 * then back to 1dp in the theme's underline color when focus leaves. It restyles the fragment's
 * nameUnderline view in place and skips all work once the fragment has no context.
 */
package com.instabug.featuresrequest.ui.newfeature

import android.view.View
import com.instabug.featuresrequest.R
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.AttrResolver
import com.instabug.library.view.ViewUtils

class NameFocusListener(private val fragment: NewFeatureFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (fragment.context == null) {
            return
        }

        fragment.nameUnderline?.also { focusedUnderline ->
                val focusedUnderlineColor: Int
                if (hasFocus) {
                    focusedUnderline.layoutParams.height =
                            ViewUtils.convertDpToPx(fragment.context, 2F)
                    SettingsManager.getInstance()
                    focusedUnderlineColor = SettingsManager.getPrimaryColor()

                } else {
                    focusedUnderline.layoutParams.height =
                            ViewUtils.convertDpToPx(fragment.context, 1F)
                    focusedUnderlineColor = AttrResolver.resolveAttributeColor(
                            fragment.context,
                            R.attr.ib_fr_add_comment_edit_text_underline_color
                    )
                }
                focusedUnderline.setBackgroundColor(focusedUnderlineColor)
                // Changing layoutParams.height alone does not re-measure the view, so
                // requestLayout is what makes the new thickness appear.
                focusedUnderline.requestLayout()

                fragment.nameUnderline = focusedUnderline
            }
    }
}
