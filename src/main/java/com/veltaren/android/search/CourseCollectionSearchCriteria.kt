/*
 * Search criteria naming one course collection by its numeric id. It travels through a Parcel as a
 * single long, and CREATOR rebuilds it.
 */
package com.veltaren.android.search

import android.os.Parcel
import android.os.Parcelable

class CourseCollectionSearchCriteria(
    val collectionId: Long
) : SearchCriteria() {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(collectionId)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CourseCollectionSearchCriteria> = object : Parcelable.Creator<CourseCollectionSearchCriteria> {
      override fun createFromParcel(`in`: Parcel): CourseCollectionSearchCriteria {
        // Reads back the one long that writeToParcel wrote, so both sides must keep this
        // single-field layout.
        return CourseCollectionSearchCriteria(`in`.readLong())
      }

      override fun newArray(size: Int): Array<CourseCollectionSearchCriteria?> {
        return arrayOfNulls(size)
      }
    }
  }
}
