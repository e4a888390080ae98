/*
 * Holds an optional numeric id and a default name that Jackson can read and Android can pass
 * between components as a Parcelable.
 */
package com.veltaren.android.occupationdata

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class Entity(
    val id: Long?,
    val defaultName: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading int flag records whether a long follows, so a null id is written as 0 with no
        // long after it.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(defaultName)
    }

    companion object CREATOR : Parcelable.Creator<Entity> {

        override fun createFromParcel(parcel: Parcel): Entity {
            // Fields are read in the order writeToParcel wrote them; a flag of 0 means no long was
            // written, so none is read.
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val defaultName = parcel.readString()
            return Entity(id, defaultName)
        }

        override fun newArray(size: Int): Array<Entity?> {
            return arrayOfNulls(size)
        }
    }
}
