/*
 * Search criteria made of a unit id and a title, carried through a Parcel. writeToParcel writes
 * the long id first and then the title string, and CREATOR must read them in that exact order to
 * rebuild an equal object.
 */
package com.veltaren.android.search

import android.os.Parcel
import android.os.Parcelable

class UnitIdSearchCriteria(val unitId: Long,
                           val title: String) : SearchCriteria() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(unitId)
        out.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitIdSearchCriteria?> = object : Parcelable.Creator<UnitIdSearchCriteria?> {
            override fun createFromParcel(parcel: Parcel): UnitIdSearchCriteria {
                // The !! makes a missing title fail while unparcelling, not later when the title
                // is shown.
                return UnitIdSearchCriteria(parcel.readLong(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<UnitIdSearchCriteria?> {
                return arrayOfNulls(size)
            }
        }
    }
}
