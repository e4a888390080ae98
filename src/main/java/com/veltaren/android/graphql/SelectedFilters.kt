/*
 * Holds the chosen issuer and subject-area filters as mutable string lists that can be parceled
 * between components.
 */
package com.veltaren.android.graphql

import android.os.Parcel
import android.os.Parcelable

data class SelectedFilters(
    var issuers: MutableList<String> = arrayListOf(),
    var subjectAreas: MutableList<String> = arrayListOf()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SelectedFilters> {
        /**
         * Reads issuers then subjectAreas, matching writeToParcel; each list comes back as a new
         * ArrayList.
         */
        override fun createFromParcel(parcel: Parcel): SelectedFilters = SelectedFilters(
            issuers = parcel.createStringArrayList()!!,
            subjectAreas = parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<SelectedFilters?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order must match the reads in createFromParcel or the two filter lists would swap.
        parcel.writeStringList(issuers)
        parcel.writeStringList(subjectAreas)
    }
}
