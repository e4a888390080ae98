package com.veltaren.android.zerostate

import android.os.Parcelable

/**
 * Parcelable object which creates the zero-state courses fragment.
 */
interface ZeroStateFragmentCreator : Parcelable {
    /**
     * Being Parcelable, a creator can be kept in a Bundle and asked for the fragment later.
     */
    fun createFragment(): ZeroStateCoursesFragment
}
