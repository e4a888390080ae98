/*
 * Search criteria for one instructor, holding the instructor id and a title string. Both are
 * flattened into a Parcel and restored by CREATOR.
 */
package com.veltaren.android.search

import android.os.Parcel
import android.os.Parcelable

class InstructorIdSearchCriteria(
    val instructorId: Long,
    val title: String
) : SearchCriteria() {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(instructorId)
    out.writeString(title)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<InstructorIdSearchCriteria> = object : Parcelable.Creator<InstructorIdSearchCriteria> {
      override fun createFromParcel(`in`: Parcel): InstructorIdSearchCriteria {
        // Reads the fields in the order writeToParcel wrote them, long then string. A null string
        // read here throws because of the non-null assertion.
        return InstructorIdSearchCriteria(`in`.readLong(), `in`.readString()!!)
      }

      override fun newArray(size: Int): Array<InstructorIdSearchCriteria?> {
        return arrayOfNulls(size)
      }
    }
  }
}
