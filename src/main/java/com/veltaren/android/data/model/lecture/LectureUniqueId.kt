/*
 * Packs a lecture id, its LectureType code and a promo flag into one Long that serves as the id's
 * identity: equals, hashCode, parceling and toBinaryString all go through value. valueOf reverses
 * the packing, and both the Parcel creator and LectureUniqueIdDeserializer rebuild instances
 * through it. Promo ids are negated course ids, so their high bits are restored when decoding.
 */
package com.veltaren.android.data.model.lecture

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.io.Serializable
import java.util.NoSuchElementException
import timber.log.Timber

/**
 * Represents a unique lecture id. This is used as the database identifier for the lecture table.
 *
 * Bit 63: promo flag.
 * Bits 59-62: lecture type value.
 * Bits 0-58: lecture ID.
 */
@JsonDeserialize(using = LectureUniqueIdDeserializer::class)
class LectureUniqueId(
    @JsonIgnore val lectureId: Long,
    @JsonIgnore val lectureType: LectureType,
    @JsonIgnore val isPromo: Boolean = false
) : Parcelable, Serializable {
    companion object {
        /**
         * Largest lecture ID that fits into the 59 ID bits.
         */
        const val MAX_SUPPORTED_LECTURE_ID = 0x07FFFFFFFFFFFFFFL // 576460752303423487L
        private const val TYPE_MASK: Long = 0x7800000000000000L // 8646911284551352320L
        private const val TYPE_BIT_SHIFT: Int = 59
        private const val PROMO_BIT: Long = Long.MIN_VALUE // -9223372036854775808L
        /**
         * Has the top five bits set, so OR-ing it into the 59 id bits sign-extends a negative id.
         */
        private const val PROMO_CORRECTION = -1L xor MAX_SUPPORTED_LECTURE_ID

        /**
         * Its fields pack to all ones, because 15 shl 59 plus PROMO_BIT plus the 59 id bits of -1
         * give -1, so valueOf(-1) decodes back to an equal instance.
         */
        @JvmField
        val INVALID = LectureUniqueId(-1, LectureType.UNSUPPORTED, true)

        @JvmField
        val CREATOR: Parcelable.Creator<LectureUniqueId> =
            object : Parcelable.ClassLoaderCreator<LectureUniqueId> {
                override fun newArray(size: Int): Array<LectureUniqueId?> = arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): LectureUniqueId {
                    return valueOf(source.readLong())
                }

                override fun createFromParcel(source: Parcel, loader: ClassLoader): LectureUniqueId {
                    return valueOf(source.readLong())
                }
            }

        @JvmStatic
        fun createPromoId(courseId: Long) = LectureUniqueId(-courseId, LectureType.LECTURE, true)

        internal fun valueOf(value: Long): LectureUniqueId {
            val id = value and MAX_SUPPORTED_LECTURE_ID
            val typeValue = ((value and TYPE_MASK) shr TYPE_BIT_SHIFT).toInt()
            val type = LectureType.valueOf(typeValue)
                ?: throw NoSuchElementException("Cannot find LectureType with value [$typeValue]")
            val promo = value and PROMO_BIT != 0L
            // promo IDs are negated course IDs, so restore the sign bits
            return LectureUniqueId(
                if (promo) id or PROMO_CORRECTION else id,
                type,
                promo
            ).apply { _value = value }
        }
    }

    init {
        // Promo ids are exempt because they are negative; out-of-range ids are only logged, not
        // rejected, and their extra high bits are masked off when packing.
        val isValid = isPromo || lectureId == -1L || (0 <= lectureId && lectureId <= MAX_SUPPORTED_LECTURE_ID)
        if (!isValid) {
            Timber.e(IllegalStateException("Lecture ID must be between 0 and $MAX_SUPPORTED_LECTURE_ID. Found: [$lectureId]"))
        }
    }

    /**
     * -1 marks a value not yet computed, and INVALID packs to -1 itself, so its value is
     * recomputed on every read.
     */
    private var _value = -1L

    val value: Long
        get() {
            if (_value == -1L) {
                val promo = if (isPromo) PROMO_BIT else 0L
                // The three parts occupy disjoint bits, so + acts like OR; for example, CHAPTER
                // with id 7 and no promo gives (1 shl 59) + 7.
                _value = lectureType.value.toLong().shl(TYPE_BIT_SHIFT) + promo + (lectureId and MAX_SUPPORTED_LECTURE_ID)
            }

            return _value
        }

    @JsonIgnore
    fun isValid(): Boolean = this != INVALID

    @JsonIgnore
    fun isNotValid() = !isValid()

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as LectureUniqueId

        // Two ids are equal whenever they pack to the same Long.
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    fun toBinaryString(): String {
        // Reads the bits as unsigned so the promo bit shows as a leading 1 rather than a minus
        // sign, padded to 64 digits.
        return value.toULong()
            .toString(2)
            .padStart(java.lang.Long.SIZE, '0')
    }

    override fun toString(): String {
        return "LectureUniqueId(lectureId=$lectureId, lectureType=$lectureType, isPromo=$isPromo)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the packed Long is written, and CREATOR reads it back through valueOf.
        parcel.writeLong(value)
    }
}
