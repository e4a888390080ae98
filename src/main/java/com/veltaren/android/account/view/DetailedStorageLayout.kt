/*
 * Frame layout that inflates the detailed storage layout. It exposes that layout's
 * DeviceStorageView bar for callers to fill and sets the storage type title from a string
 * resource.
 */
package com.veltaren.android.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.veltaren.android.account.DeviceStorageUtil
import com.veltaren.android.core.di.inject
import com.veltaren.android.ufg.R
import javax.inject.Inject

class DetailedStorageLayout : FrameLayout {
    val deviceStorageView: DeviceStorageView

    @Inject
    lateinit var deviceStorageUtil: DeviceStorageUtil

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Injection runs on every construction path, because the two shorter constructors delegate
        // here with null attrs and style 0.
        context.inject(this)
        View.inflate(context, R.layout.layout_detailed_storage, this)
        // The non-null assertion throws during construction if the inflated layout has no
        // deviceStorageView id.
        deviceStorageView = findViewById<DeviceStorageView>(R.id.deviceStorageView)!!
    }

    fun setTitle(@StringRes title: Int) {
        // Turns the resource id into text before setting it, and throws if the layout has no
        // storage_type view.
        findViewById<TextView>(R.id.storage_type)!!.setText(context.getString(title))
    }
}
