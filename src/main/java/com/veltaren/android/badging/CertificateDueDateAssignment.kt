/*
 * Holds one due-date assignment that Jackson reads from JSON, and passes it between Android
 * components as a Parcelable. The parcel carries the id, the due date and the related object id,
 * in that order.
 */
package com.veltaren.android.badging

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.data.model.learningpath.RelatedObjectType

@JsonAutoDetect
data class CertificateDueDateAssignment(
    @JsonProperty("id") val assignmentId: Long = -1,
    @JsonProperty("due_date") val dueDate: String,
    @JsonProperty("related_object_id") val relatedObjectId: Long,
    @JsonProperty("related_object_type") val relatedObjectType: RelatedObjectType?
) : Parcelable {
    override fun describeContents() = 0

    // relatedObjectType is not written to the parcel
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(assignmentId)
        out.writeString(dueDate)
        out.writeLong(relatedObjectId)
    }

    companion object CREATOR : Parcelable.Creator<CertificateDueDateAssignment> {
        /**
         * Reads must follow the write order of long, string, long; relatedObjectType always comes
         * back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            CertificateDueDateAssignment(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                null
            )

        override fun newArray(size: Int): Array<CertificateDueDateAssignment?> {
            return arrayOfNulls(size)
        }
    }
}
