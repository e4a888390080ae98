/*
 * Bundles a Note with its lecture and chapter titles and an optional image string so the group can
 * travel through an Android Parcel. writeToParcel and CREATOR must use the same field order: the
 * note as a Serializable, then both titles, then altImage.
 */
package com.veltaren.android.notes

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.data.model.Note

class NoteLectureModel(
        val note: Note,
        val lectureTitle: String,
        val chapterTitle: String,
        val altImage: String?
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<NoteLectureModel> {
            override fun createFromParcel(source: Parcel): NoteLectureModel {
                // The !! asserts throw if a title was read back as null, which the non-null
                // constructor parameters keep from happening.
                return NoteLectureModel(
                        source.readSerializable() as Note,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString())
            }

            override fun newArray(size: Int): Array<NoteLectureModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Only note is compared, so two models with the same note but different titles are equal, and
     * hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as NoteLectureModel
        if (note != other.note) return false
        return true
    }

    override fun hashCode(): Int {
        return note.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(note)
        dest.writeString(lectureTitle)
        dest.writeString(chapterTitle)
        dest.writeString(altImage)
    }
}
