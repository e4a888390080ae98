/*
 * Holds the instructor screen's loading flag, instructor list and error flag, and is parcelable so
 * the state can be saved and restored.
 */
package com.veltaren.android.coursetakingnew.instructor

import android.os.Parcel
import android.os.Parcelable

data class InstructorState(
    val isLoading: Boolean = false,
    val instructors: List<InstructorModel> = emptyList(),
    val hasError: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (isLoading) 1 else 0)
        // The count goes before the items so createFromParcel can read exactly that many entries
        // with List(size). The booleans are written as 1 or 0 and read back as nonzero checks.
        writeInt(instructors.size)
        instructors.forEach { it.writeToParcel(this, flags) }
        writeInt(if (hasError) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<InstructorState> {
        override fun createFromParcel(parcel: Parcel): InstructorState {
            return InstructorState(
                parcel.readInt() != 0,
                List(parcel.readInt()) { InstructorModel.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InstructorState?> {
            return arrayOfNulls(size)
        }
    }
}
