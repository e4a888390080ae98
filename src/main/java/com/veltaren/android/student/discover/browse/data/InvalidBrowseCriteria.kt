/*
 * BrowseCriteria subtype with the same four fields and parcel layout as the category and
 * subcategory criteria. BrowseCriteria.INVALID_CRITERIA is built from it with id -1.
 */
package com.veltaren.android.student.discover.browse.data

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.search.SearchCriteria

data class InvalidBrowseCriteria(
    val id: Long,
    override val searchCriteria: SearchCriteria,
    val context: String,
    val sourceScreen: String
) : BrowseCriteria() {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvalidBrowseCriteria> {
            override fun createFromParcel(parcel: Parcel): InvalidBrowseCriteria {
                // Reads fields in write order: long, then parcelable, then two strings. Any null
                // read fails at !!, which throws NullPointerException.
                return InvalidBrowseCriteria(
                    parcel.readLong(),
                    parcel.readParcelable(InvalidBrowseCriteria::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<InvalidBrowseCriteria?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // Must stay in step with createFromParcel, since the parcel carries values with no
            // field names.
            writeLong(id)
            writeParcelable(searchCriteria, flags)
            writeString(context)
            writeString(sourceScreen)
        }
    }
}
