/*
 * Search phrase with its id, passed between Android components as a Parcelable; as a data class,
 * its equality covers both id and phrase.
 */
package com.veltaren.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class SearchTerm(val id: Long, val phrase: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(phrase)
    }

    class Creator : Parcelable.Creator<SearchTerm> {

        /**
         * Reads the id and then the phrase in write order; the !! throws if the phrase slot holds
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = SearchTerm(
                parcel.readLong(),
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SearchTerm?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchTerm> = Creator()
    }

}
