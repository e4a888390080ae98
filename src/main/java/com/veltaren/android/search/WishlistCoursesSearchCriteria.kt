/*
 * Criteria for wishlisted courses, with no fields of its own. writeToParcel still writes one int,
 * 1, and createFromParcel reads and discards it so the parcel's read position stays in step. The
 * two sides must be changed together.
 */
package com.veltaren.android.search

import android.os.Parcel
import android.os.Parcelable

class WishlistCoursesSearchCriteria : SearchCriteria() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The value itself is never checked when read back; only the space it takes matters.
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishlistCoursesSearchCriteria?> = object : Parcelable.Creator<WishlistCoursesSearchCriteria?> {
            override fun createFromParcel(parcel: Parcel): WishlistCoursesSearchCriteria {
                parcel.readInt() // dummy parcel item
                return WishlistCoursesSearchCriteria()
            }

            override fun newArray(size: Int): Array<WishlistCoursesSearchCriteria?> {
                return arrayOfNulls(size)
            }
        }
    }
}
