/*
 * Parcels the subject-area and issuer filter lists, writing each as its size followed by every
 * element, with subject areas first.
 */
package com.veltaren.android.graphql

import android.os.Parcel
import android.os.Parcelable

data class CertificationPreparationFilters(
    val subjectAreas: List<IssuersAndSubjectArea>,
    val issuers: List<IssuersAndSubjectArea>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeInt(subjectAreas.size)
        subjectAreas.forEach { it.writeToParcel(this, flags) }
        writeInt(issuers.size)
        issuers.forEach { it.writeToParcel(this, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CertificationPreparationFilters> {
        override fun createFromParcel(parcel: Parcel): CertificationPreparationFilters =
            with(parcel) {
                // Arguments are evaluated left to right, so the first MutableList consumes the
                // subject-area count and elements before the second reads the issuer count. For
                // example, sizes 2 and 1 read 2, two entries, 1, then one entry.
                CertificationPreparationFilters(
                    MutableList(readInt()) { IssuersAndSubjectArea.CREATOR.createFromParcel(this) },
                    MutableList(readInt()) { IssuersAndSubjectArea.CREATOR.createFromParcel(this) }
                )
            }

        override fun newArray(size: Int): Array<CertificationPreparationFilters?> =
            arrayOfNulls(size)
    }
}
