/*
 * Switch preference row that uses the account_switch layout and passes each checked change on to
 * an optional extra listener once the base class's handler returns.
 */
package com.veltaren.android.account.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import com.veltaren.android.ufg.R
import com.veltaren.android.view.preferences.SwitchPreferenceView

class AccountSwitchView : SwitchPreferenceView {
    /**
     * Set by the owner; when it is null, no extra callback runs.
     */
    var primaryOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override val getLayoutId: Int
        get() = R.layout.account_switch

    /**
     * The base handler runs first, so the extra listener is called only after it returns. A null
     * listener is skipped.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        super.onCheckedChanged(buttonView, isChecked)
        primaryOnCheckedChangeListener?.onCheckedChanged(buttonView, isChecked)
    }
}
