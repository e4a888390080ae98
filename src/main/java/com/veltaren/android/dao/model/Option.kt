/*
 * Filter option holding a count, value, title and key, parcelable for Android.
 */
package com.veltaren.android.dao.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAutoDetect
import kotlinx.parcelize.Parcelize

@JsonAutoDetect
@Parcelize
class Option(var count: Int, var value: String, var title: String, var key: String) : Parcelable {

    /**
     * Equality and hashCode use only value and key, so options that differ just in count or title
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as Option

        if (value != other.value) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }
}
