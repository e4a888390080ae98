/*
 * Parcelable factory for the child fragment that DialogFragmentContainer shows.
 */
package com.veltaren.android.core.fragment

import android.os.Parcelable
import androidx.fragment.app.Fragment

interface DialogFragmentContainerCreator : Parcelable {
    fun createFragment(): Fragment
}
