/*
 * Search criteria holding only a category id. It is made Parcelable by writing and reading that
 * single Long.
 */
package com.veltaren.android.search

import android.os.Parcel
import android.os.Parcelable

class CategoryIdSearchCriteria(val categoryId: Long) : SearchCriteria() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(categoryId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryIdSearchCriteria> = object : Parcelable.Creator<CategoryIdSearchCriteria> {
            // Reads back exactly the one Long that writeToParcel writes. The two methods must stay
            // in step.
            override fun createFromParcel(parcel: Parcel) = CategoryIdSearchCriteria(parcel.readLong())
            override fun newArray(size: Int) = arrayOfNulls<CategoryIdSearchCriteria>(size)
        }
    }
}
