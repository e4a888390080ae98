/*
 * Search criteria made of only a topic id. The Parcel holds a single long, written by
 * writeToParcel and read back by CREATOR, so both sides must change together.
 */
package com.veltaren.android.search

import android.os.Parcel
import android.os.Parcelable

class TopicIdSearchCriteria(val topicId: Long) : SearchCriteria() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(topicId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicIdSearchCriteria?> = object : Parcelable.Creator<TopicIdSearchCriteria?> {
            override fun createFromParcel(parcel: Parcel): TopicIdSearchCriteria {
                return TopicIdSearchCriteria(parcel.readLong())
            }

            // Returns an array of the requested size filled with nulls, as the Parcelable contract
            // expects for array creation.
            override fun newArray(size: Int): Array<TopicIdSearchCriteria?> {
                return arrayOfNulls(size)
            }
        }
    }
}
