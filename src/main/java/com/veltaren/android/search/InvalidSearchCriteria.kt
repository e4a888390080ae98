/*
 * Marker search criteria that carries no data. Its Parcel form is one placeholder int, written and
 * read back so that both sides consume the same bytes.
 */
package com.veltaren.android.search

import android.os.Parcel
import android.os.Parcelable

class InvalidSearchCriteria : SearchCriteria() {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<InvalidSearchCriteria> = object : Parcelable.Creator<InvalidSearchCriteria> {
      override fun createFromParcel(`in`: Parcel): InvalidSearchCriteria {
        // Skips the placeholder int written by writeToParcel and ignores its value.
        `in`.readInt()
        return InvalidSearchCriteria()
      }

      override fun newArray(size: Int): Array<InvalidSearchCriteria?> {
        return arrayOfNulls(size)
      }
    }
  }
}
