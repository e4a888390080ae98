/*
 * Parcelable browse criteria for a subcategory, holding an id, a SearchCriteria, and context and
 * sourceScreen strings, serialized in that order.
 */
package com.veltaren.android.student.discover.browse.data

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.search.SearchCriteria

data class SubcategoryBrowseCriteria(
    val id: Long,
    override val searchCriteria: SearchCriteria,
    val context: String,
    val sourceScreen: String
) : BrowseCriteria() {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubcategoryBrowseCriteria> {
            override fun createFromParcel(parcel: Parcel): SubcategoryBrowseCriteria {
                // Must read in the exact order writeToParcel writes. This class's loader resolves
                // the nested SearchCriteria, and a null value throws at !!.
                return SubcategoryBrowseCriteria(
                    parcel.readLong(),
                    parcel.readParcelable(SubcategoryBrowseCriteria::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SubcategoryBrowseCriteria?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Changing this order without updating createFromParcel would make every field misread.
        out.run {
            writeLong(id)
            writeParcelable(searchCriteria, flags)
            writeString(context)
            writeString(sourceScreen)
        }
    }
}
