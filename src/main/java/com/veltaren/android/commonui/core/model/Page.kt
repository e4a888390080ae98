package com.veltaren.android.commonui.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * data object for describing a page number and pagination information
 */
data class Page(
    val zeroIndexed: Boolean,
    val pageNum: Int,
    val remoteOnly: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Page> = object : Parcelable.Creator<Page> {
            // Fields are read in the order writeToParcel writes them: zeroIndexed, pageNum,
            // remoteOnly. Booleans travel as ints, and any non-zero value reads as true.
            override fun createFromParcel(parcel: Parcel): Page {
                return Page(parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Page?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun create(zeroIndexed: Boolean): Page {
            val firstPageNum = if (zeroIndexed) 0 else 1
            return Page(zeroIndexed, firstPageNum)
        }
    }

    val firstPageNum = if (zeroIndexed) 0 else 1

    /**
     * True for the first page whether or not remoteOnly is set, so a first page built by create()
     * reports true here.
     */
    val isFirstPage = pageNum == firstPageNum

    /**
     * For a one-indexed page, pageNum 2 is past the first page and 1 is not.
     */
    val isPastFirstPage = pageNum > firstPageNum

    /**
     * Changing this order requires the same change in CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (zeroIndexed) 1 else 0)
        parcel.writeInt(pageNum)
        parcel.writeInt(if (remoteOnly) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
