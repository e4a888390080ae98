/*
 * Parcelable search criteria carrying a channel id together with its title.
 */
package com.veltaren.android.search

import android.os.Parcel
import android.os.Parcelable

class ChannelIdSearchCriteria(val channelId: Long, val title: String) : SearchCriteria() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order, Long then String, must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(channelId)
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelIdSearchCriteria> = object : Parcelable.Creator<ChannelIdSearchCriteria> {
            override fun createFromParcel(parcel: Parcel): ChannelIdSearchCriteria {
                // title is non-null, so !! throws if the parcel yields a null string where the
                // title should be.
                return ChannelIdSearchCriteria(parcel.readLong(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ChannelIdSearchCriteria?> {
                return arrayOfNulls(size)
            }
        }
    }
}
