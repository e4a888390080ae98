/*
 * Parcelable course reference with an id and a nullable title. The Parcel constructor reads the
 * fields in the same order writeToParcel writes them, and both CREATOR factory methods go through
 * that constructor.
 */
package com.veltaren.android.data.model

import android.os.Parcel
import android.os.Parcelable

open class MinimalCourse(val id: Long, val title: String?) : Parcelable {

    /**
     * The long is read before the string, so changing the order here or in writeToParcel breaks
     * the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(title)
        }
    }

    override fun toString(): String = "MinimalCourse(id=$id, title=$title)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MinimalCourse> = object : Parcelable.ClassLoaderCreator<MinimalCourse> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader) =
                MinimalCourse(source)

            override fun createFromParcel(source: Parcel) =
                MinimalCourse(source)

            override fun newArray(size: Int) = arrayOfNulls<MinimalCourse>(size)
        }
    }
}
