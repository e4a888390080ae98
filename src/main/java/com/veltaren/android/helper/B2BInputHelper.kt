package com.veltaren.android.helper

import androidx.fragment.app.FragmentActivity

import com.veltaren.android.ufg.R
import com.veltaren.android.util.Utils

import org.apache.commons.lang3.StringUtils

object B2BInputHelper {
    @JvmStatic
    fun validateField(context: FragmentActivity, text: String, message: String, isEmail: Boolean): String? {
        return if (StringUtils.isEmpty(text)) {
            context.getString(R.string.error_field_required)
        } else if (text.trim { it <= ' ' }.length < 6) {
            message
        } else if (isEmail && Utils.isValidEmailString(text.trim()).not()) {
            context.getString(R.string.error_invalid_email)
        } else {
            null
        }
    }
}
