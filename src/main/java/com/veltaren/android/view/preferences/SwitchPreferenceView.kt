/*
 * Binds a title and a Switch to a boolean stored under the preference key. The constructors
 * inflate the layout, read a default value, an optional toast message and a content description,
 * and then show the stored value with the change listener detached. Later checks persist the
 * value, optionally show a toast, and track the change. Tapping the whole row toggles the switch.
 */
package com.veltaren.android.view.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import com.veltaren.android.account.view.AccountSwitchView
import com.veltaren.android.legacy.R.styleable
import com.veltaren.android.ufg.R

open class SwitchPreferenceView : PreferenceView, CompoundButton.OnCheckedChangeListener {

    companion object {
        @JvmStatic
        fun preferenceValueOf(view: AccountSwitchView): Boolean {
            // Throws ClassCastException if the given view is not a SwitchPreferenceView.
            return (view as SwitchPreferenceView).preferenceValue
        }
    }

    lateinit var titleText: TextView
    lateinit var switch: Switch
    var defaultValue = false

    /**
     * A message resource id to show the user with a [Toast] when the setting changes.
     */
    var messageResId = 0

    /**
     * Subclasses may override the layout, but it must contain pref_title and pref_value, or the
     * non-null assertions in initViews throw.
     */
    open val getLayoutId = R.layout.switch_preference_layout

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs)
    }

    private fun initViews(context: Context?, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(getLayoutId, this)
        titleText = findViewById<TextView>(R.id.pref_title)!!
        switch = findViewById<Switch>(R.id.pref_value)!!
        val a = context?.theme?.obtainStyledAttributes(attrs, styleable.attrIdsSeven, 0, 0)
        a?.apply {
            try {
                // `title` was already read by PreferenceView.initAttributes in the super
                // constructor.
                setTitleText(title)
                // The default must be read before preferenceValue is used two lines down, since
                // the getter falls back to it.
                defaultValue = getBoolean(0, false)
                messageResId = getResourceId(1, 0)
                // Detaching first keeps the initial sync from writing storage, showing the toast
                // or tracking an event.
                switch.setOnCheckedChangeListener(null)
                switch.isChecked = preferenceValue
                switch.contentDescription = getString(2)
                val newId = View.generateViewId()
                switch.id = newId
            } finally {
                recycle()
            }
        }
        switch.showText = false
        switch.setOnCheckedChangeListener(this)
        // A tap on the row toggles the switch, unless the switch itself is being pressed, which
        // avoids a double toggle.
        this.setOnClickListener { if (!switch.isPressed) switch.toggle()  }
        switch.setOnClickListener(null)
    }

    /**
     * Reads storage on every access; when nothing is stored, it returns defaultValue.
     */
    private val preferenceValue: Boolean
        get() = securePreferences.getBoolean(key, defaultValue)

    /**
     * Reflects the on-screen state, which can differ from storage only while the listener is
     * detached.
     */
    val switchValue: Boolean
        get() = switch.isChecked

    /**
     * Runs on every real state change, whether from the user, the row click or setSwitchValue.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
        securePreferences.putBoolean(key, b)
        if (messageResId != 0) {
            Toast.makeText(context, messageResId, Toast.LENGTH_LONG).show()
        }
        trackChange(b)
    }

    /**
     * Goes through the listener, so a change is persisted, shown with the toast and tracked.
     */
    fun setSwitchValue(newState: Boolean) {
        switch.isChecked = newState
    }

    // Updates the switch and the stored value without invoking the checked-change callback.
    fun setSwitchValueIgnoringCallback(newState: Boolean) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = newState
        securePreferences.putBoolean(key, newState)
        // Reattaching restores normal persistence for later user toggles.
        switch.setOnCheckedChangeListener(this)
    }

    fun setTitleText(title: String) {
        titleText.text = title
    }
}
