/*
 * Exposes a top-level helper as DataBindingAdaptersKt; it sets a button's typeface to an icon
 * font.
 */
@file:JvmName("DataBindingAdaptersKt")

package com.veltaren.android.util

import android.graphics.Typeface
import android.widget.Button

fun setIconTypeface(button: Button) {
    button.typeface = Typeface.createFromAsset(button.context.assets, "UdemyIcons.ttf")
}
