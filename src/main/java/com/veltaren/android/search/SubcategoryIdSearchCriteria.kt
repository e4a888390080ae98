/*
 * Search criteria made of a subcategory id and a title, carried through a Parcel. writeToParcel
 * writes the long id and then the title, and CREATOR reads them back in that same order, so
 * changing one side without the other corrupts the restored criteria.
 */
package com.veltaren.android.search

import android.os.Parcel
import android.os.Parcelable

class SubcategoryIdSearchCriteria(val subcategoryId: Long,
                                  val title: String) : SearchCriteria() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(subcategoryId)
        out.writeString(title)
    }

    /**
     * Zero marks that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubcategoryIdSearchCriteria?> = object : Parcelable.Creator<SubcategoryIdSearchCriteria?> {
            override fun createFromParcel(parcel: Parcel): SubcategoryIdSearchCriteria {
                // A null title read back fails here with a NullPointerException, not at a later
                // use.
                return SubcategoryIdSearchCriteria(parcel.readLong(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SubcategoryIdSearchCriteria?> {
                return arrayOfNulls(size)
            }
        }
    }
}
