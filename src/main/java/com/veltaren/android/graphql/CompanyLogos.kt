/*
 * Holds a heading with a list of image URL strings and moves it through an Android Parcel, writing
 * and reading the two fields in the same order.
 */
package com.veltaren.android.graphql

import android.os.Parcel
import android.os.Parcelable

data class CompanyLogos(val heading: String, val imageUrls: List<String>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeStringList(imageUrls)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyLogos> {
        override fun createFromParcel(parcel: Parcel): CompanyLogos {
            // Reads the heading, then the list, matching writeToParcel; each !! throws if null
            // comes back.
            return CompanyLogos(
                parcel.readString()!!,
                parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<CompanyLogos?> {
            return arrayOfNulls(size)
        }
    }
}
