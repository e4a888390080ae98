/*
 * Reply carried inside a Review, holding an id, content, a creation time converted from a date
 * string, and an optional user. It is passed as a Parcelable, where writeToParcel and Creator
 * share one field order and an int presence flag comes before the user.
 */
package com.veltaren.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.veltaren.android.data.util.DateStringToInstantConverter
import kotlinx.parcelize.parcelableCreator
import org.threeten.bp.Instant

class ReviewResponse(val id: Long = -1,
                     val content: String?,
                     @JsonDeserialize(converter = DateStringToInstantConverter::class) val created: Instant? = null,
                     val user: MinimalUser? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality and hashCode use the id alone, so two responses that both keep the default id of -1
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other?.javaClass != ReviewResponse::class.java -> false
            else -> id == (other as ReviewResponse).id
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * created is written with writeSerializable, and the user flag is 0 for absent and 1 for
     * present.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(content)
        dest.writeSerializable(created)
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ReviewResponse> {

        /**
         * Reads back in the same order; parcelableCreator supplies MinimalUser's Parcelable
         * creator.
         */
        override fun createFromParcel(parcel: Parcel) = ReviewResponse(
                parcel.readLong(),
                parcel.readString(),
                parcel.readSerializable() as Instant?,
                if (parcel.readInt() == 0) null else parcelableCreator<MinimalUser>().createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ReviewResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReviewResponse> = Creator()
    }

}
