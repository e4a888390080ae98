/*
 * Holds one quiz's metadata as an immutable value and flattens it into an Android Parcel so it can
 * be passed between components. A Parcel carries no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Adding, removing or
 * reordering a field means changing both sides together. Booleans travel as the ints 0 or 1, the
 * optional duration as a serialized object, and passPercent as a presence flag followed by its
 * value only when it is present.
 */
package com.veltaren.android.coursetaking.quiztaking.domain.model

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Duration

data class QuizInfo(
    val id: Long, // quiz id
    val userId: Long,
    val sortOrder: Long,
    val objectIndex: Long,
    val title: String,
    val titleCleaned: Boolean,
    val type: String,
    val description: String,
    val created: String,
    val updated: String,
    val isPublished: Boolean,
    val isFree: Boolean,
    val duration: Duration?,
    val passPercent: Long?,
    val draftQuizId: Long,
    val isRandomized: Long, // if the quiz is randomized or not
    val isModifiedByInstructor: Boolean,
    val numAssessments: Int
) : Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeLong(userId)
            writeLong(sortOrder)
            writeLong(objectIndex)
            writeString(title)
            writeInt(if (titleCleaned) 1 else 0)
            writeString(type)
            writeString(description)
            writeString(created)
            writeString(updated)
            writeInt(if (isPublished) 1 else 0)
            writeInt(if (isFree) 1 else 0)
            // Duration goes through Java serialization, so a null duration is written as null and
            // read back as null.
            writeSerializable(duration)
            // Example: a passPercent of 80 writes 1 and then 80, while null writes only 0, so the
            // reader must check the flag before reading a long.
            if (passPercent == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(passPercent)
            }
            writeLong(draftQuizId)
            writeLong(isRandomized)
            writeInt(if (isModifiedByInstructor) 1 else 0)
            writeInt(numAssessments)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<QuizInfo> {
            override fun createFromParcel(input: Parcel) = QuizInfo(
                id = input.readLong(),
                userId = input.readLong(),
                sortOrder = input.readLong(),
                objectIndex = input.readLong(),
                title = input.readString()!!,
                titleCleaned = input.readInt() != 0,
                type = input.readString()!!,
                description = input.readString()!!,
                created = input.readString()!!,
                updated = input.readString()!!,
                isPublished = input.readInt() != 0,
                isFree = input.readInt() != 0,
                duration = input.readSerializable() as Duration?,
                passPercent = input.readInt().takeIf { it != 0 }?.let { input.readLong() },
                draftQuizId = input.readLong(),
                isRandomized = input.readLong(),
                isModifiedByInstructor = input.readInt() != 0,
                numAssessments = input.readInt()
            )

            override fun newArray(size: Int)= arrayOfNulls<QuizInfo>(size)
        }
    }
}
