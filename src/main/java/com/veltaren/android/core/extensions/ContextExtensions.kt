/*
 * Context helpers that read theme attributes and resource values, pick the first external files
 * directory and format plural strings with one or two integer arguments.
 */
package com.veltaren.android.core.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import androidx.annotation.PluralsRes
import androidx.core.content.ContextCompat
import java.io.File

/**
 * References are followed, so a color attribute yields the color value rather than a resource id.
 */
fun Context.resolveThemeAttribute(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

fun Context.getFloatResource(resourceId: Int): Float {
    val outValue = TypedValue()
    resources.getValue(resourceId, outValue, true)
    return outValue.float
}

/**
 * Takes the first entry of the returned array, which is the primary directory; an empty array
 * gives null.
 */
fun Context.getExternalFilesDirCompat(type: String?): File? {
    return ContextCompat.getExternalFilesDirs(this, type).firstOrNull()
}

/**
 * quantity selects the plural form and arg1 fills its placeholder, e.g. quantity 3 with arg1 3
 * gives the plural form with 3 in it.
 */
fun Context.getQuantityStringWithArg(@PluralsRes id: Int, quantity: Int, arg1: Int): String {
    return resources.getQuantityString(id, quantity, arg1)
}

fun Context.getQuantityStringWithArgs(@PluralsRes id: Int, quantity: Int, arg1: Int, arg2: Int): String {
    return resources.getQuantityString(id, quantity, arg1, arg2)
}

/**
 * Returns an activity context or throws an exception if one isn't available.
 */
fun Context.getActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> throw UnsupportedOperationException()
}
