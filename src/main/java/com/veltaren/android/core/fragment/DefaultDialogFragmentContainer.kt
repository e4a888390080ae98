/*
 * Fallback creator that DialogFragmentContainer uses when its arguments hold no creator; calling
 * createFragment throws NotImplementedError. It still parcels. writeToParcel writes one int, and
 * createFromParcel reads that int and discards it, so a read takes exactly what a write produced.
 */
package com.veltaren.android.core.fragment

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Placeholder creator used when no creator was passed; it cannot create a fragment.
 */
class DefaultDialogFragmentContainer : DialogFragmentContainerCreator {
    override fun createFragment(): Fragment = throw NotImplementedError()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DefaultDialogFragmentContainer> {
            override fun createFromParcel(parcel: Parcel) = DefaultDialogFragmentContainer().apply {
                parcel.readInt()
            }

            override fun newArray(size: Int) = arrayOfNulls<DefaultDialogFragmentContainer>(size)
        }
    }
}
