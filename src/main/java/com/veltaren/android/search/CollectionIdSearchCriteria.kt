/*
 * Parcelable search criteria for a collection, holding its id and title.
 */
package com.veltaren.android.search

import android.os.Parcel
import android.os.Parcelable

class CollectionIdSearchCriteria(val collectionId: Long, val title: String) : SearchCriteria() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the id before the title. createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(collectionId)
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionIdSearchCriteria> = object : Parcelable.Creator<CollectionIdSearchCriteria> {
            override fun createFromParcel(parcel: Parcel): CollectionIdSearchCriteria {
                // readString can return null, and !! turns that into an exception instead of
                // passing a null title to the non-null constructor parameter.
                return CollectionIdSearchCriteria(parcel.readLong(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CollectionIdSearchCriteria?> {
                return arrayOfNulls(size)
            }
        }
    }
}
