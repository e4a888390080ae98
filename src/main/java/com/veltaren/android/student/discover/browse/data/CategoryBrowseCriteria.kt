/*
 * Parcelable criteria for a category: an id, a SearchCriteria, and context and sourceScreen
 * strings that CategoryBrowser sends with the discovery-units request. writeToParcel and CREATOR
 * must agree on the field order: long, parcelable, string, string.
 */
package com.veltaren.android.student.discover.browse.data

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.search.SearchCriteria

data class CategoryBrowseCriteria(
    val id: Long,
    override val searchCriteria: SearchCriteria,
    val context: String,
    val sourceScreen: String
) : BrowseCriteria() {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryBrowseCriteria> {
            override fun createFromParcel(parcel: Parcel): CategoryBrowseCriteria {
                // Reads in the same order writeToParcel writes. A null criteria or string throws
                // at !!, and this class's loader resolves the nested SearchCriteria.
                return CategoryBrowseCriteria(
                    parcel.readLong(),
                    parcel.readParcelable(CategoryBrowseCriteria::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CategoryBrowseCriteria?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(id)
            writeParcelable(searchCriteria, flags)
            writeString(context)
            writeString(sourceScreen)
        }
    }
}
