/*
 * Search criteria made of a URL and a title, both written to a Parcel as strings. Because the two
 * share a type, swapping their order on only one side raises no error but silently exchanges the
 * url and title values.
 */
package com.veltaren.android.search

import android.os.Parcel
import android.os.Parcelable

class UrlSearchCriteria(val url: String, val title: String) : SearchCriteria() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrlSearchCriteria?> = object : Parcelable.Creator<UrlSearchCriteria?> {
            override fun createFromParcel(parcel: Parcel): UrlSearchCriteria {
                // Arguments are evaluated left to right, so the first string read becomes url,
                // matching the write order.
                return UrlSearchCriteria(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<UrlSearchCriteria?> {
                return arrayOfNulls(size)
            }
        }
    }
}
