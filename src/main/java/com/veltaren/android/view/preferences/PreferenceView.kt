/*
 * Provides a full-width, horizontal, clickable row base class for settings views. The two- and
 * three-argument constructors read `key` and `title` from styled attributes and give the row the
 * theme's selectable background. Subclasses rely on `key` both to store their value and to name
 * analytics events sent through trackChange.
 */
package com.veltaren.android.view.preferences

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import com.instabug.all.R
import com.veltaren.android.UdemyApplication
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.di.Injector
import com.veltaren.android.helper.Constants
import com.veltaren.android.legacy.R.styleable
import org.apache.commons.lang3.StringUtils
import javax.inject.Inject

abstract class PreferenceView: LinearLayout {

    /**
     * Despite the injection annotation, initAttributes overwrites this with the application's
     * instance.
     */
    @Inject lateinit var securePreferences: SecurePreferences

    /**
     * Assigned only in initAttributes; a view built with the one-argument constructor leaves it
     * uninitialized, and reading it then throws.
     */
    lateinit var key: String
    lateinit var title: String

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    fun initAttributes(context: Context?, attrs: AttributeSet?) {
        securePreferences = UdemyApplication.instance.securePreferences
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        orientation = HORIZONTAL
        if (context != null && context.resources != null) {
            val typedValue = TypedValue()
            val theme = context.theme
            // Resolves the theme's selectable background to a resource id so the row shows touch
            // feedback.
            theme.resolveAttribute(R.attr.selectableItemBackground, typedValue, true)
            isClickable = true
            setBackgroundResource(typedValue.resourceId)
        }

        val a = context?.theme?.obtainStyledAttributes(attrs, styleable.attrIdsFive, 0, 0)
        a?.apply {
            try {
                // Missing attributes become empty strings rather than null.
                key = getString(0).orEmpty()
                title = getString(1).orEmpty()
            } finally {
                recycle()
            }
        }
    }

    fun trackChange(newValue: Any?) {
        // An empty key or null value sends nothing.
        if (StringUtils.isNotEmpty(key) && newValue != null) {
            // Booleans map to "off"/"on", and anything else maps to its toString; for example, a
            // key "wifi_only" set to true sends "Settings - wifi_only" with state "on".
            val value = when (newValue) {
                is Boolean -> if (false == newValue) "off" else "on"
                else -> newValue.toString()
            }
            UdemyApplication.instance.analytics.trackEvent("Settings - $key", Constants.settingsEventCategory, "state" to value)
        }
    }
}
