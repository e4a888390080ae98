/*
 * Callback for views that handle a back press themselves.
 */
package com.veltaren.android.learningreminders

interface OnBackPressedListener {
    fun onBackPressed()
}
