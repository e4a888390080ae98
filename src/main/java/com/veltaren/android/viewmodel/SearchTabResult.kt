/*
 * Carries the search tab's category and search-term lists through a Parcel so they can be stored
 * in a Bundle. writeToParcel writes each list as an int count followed by each item via
 * writeParcelable. The Parcel constructor reads them back through readParcelableList in the same
 * order. The read order must match the write order, categories first and then terms, or items land
 * in the wrong list.
 */
package com.veltaren.android.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.data.model.SearchTerm

data class SearchTabResult(
    val courseCategories: List<CourseCategory> = emptyList(),
    val searchTerms: List<SearchTerm> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        readParcelableList(parcel),
        readParcelableList(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseCategories.size)
        for (category in courseCategories) {
            parcel.writeParcelable(category, flags)
        }
        parcel.writeInt(searchTerms.size)
        for (term in searchTerms) {
            parcel.writeParcelable(term, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the required static creator field.
     */
    companion object CREATOR : Parcelable.Creator<SearchTabResult> {
        override fun createFromParcel(parcel: Parcel): SearchTabResult {
            return SearchTabResult(parcel)
        }

        override fun newArray(size: Int): Array<SearchTabResult?> {
            return arrayOfNulls(size)
        }

        // Reads a size-prefixed list whose items were written with writeParcelable
        @Suppress("UNCHECKED_CAST")
        private fun <T : Parcelable> readParcelableList(parcel: Parcel): List<T> {
            // A count of 0 yields an empty list, and a count of 3 reads exactly three items before
            // the next list begins.
            val size = parcel.readInt()
            val list = ArrayList<T?>(size)
            repeat(size) {
                list.add(parcel.readParcelable(SearchTabResult::class.java.classLoader))
            }
            return list as List<T>
        }
    }
}
