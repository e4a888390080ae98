/*
 * Supplies the empty-wishlist zero state using every newInstance default, so the course list and
 * the header image both stay enabled. Parcelling writes one placeholder int, and reading it back
 * yields a new, identical instance.
 */
package com.veltaren.android.zerostate

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.ufg.R

public class WishlistZeroStateFragmentCreator public constructor() :
    ZeroStateFragmentCreator {
    override fun describeContents(): Int {
        return 0
    }

    override fun createFragment(): ZeroStateCoursesFragment {
        return ZeroStateCoursesFragment.newInstance(
            R.string.want_to_save_something_for_later,
            R.string.your_wishlist_will_go_here
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    public class Creator : Parcelable.Creator<WishlistZeroStateFragmentCreator> {
        override fun createFromParcel(parcel: Parcel): WishlistZeroStateFragmentCreator {
            parcel.readInt()
            return WishlistZeroStateFragmentCreator()
        }

        override fun newArray(size: Int): Array<WishlistZeroStateFragmentCreator?> {
            // Returns a null-filled array of the requested size, as Parcelable.Creator requires
            // for unparcelling typed arrays.
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField public val CREATOR: Parcelable.Creator<WishlistZeroStateFragmentCreator> =
            Creator()
    }
}
