package com.veltaren.android.commonui.core.fragment

/**
 * Implemented by a host activity that wants to know when one of its fragments is attached.
 */
interface OnFragmentAttachedListener {
    fun onFragmentAttached()
}
