/*
 * Immutable pair of name and value strings with value equality and Android Parcelable support,
 * written and rebuilt through CREATOR in name-then-value order.
 */
package com.veltaren.android.data.util

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * Pair that holds a name and a value.
 */
@JsonAutoDetect
class NameValuePair(
    val name: String,
    val value: String
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NameValuePair) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Computed as 31 times the name hash plus the value hash, so pairs that are equal under
        // equals share a hash.
        val hash = name.hashCode() * 31
        return value.hashCode() + hash
    }

    override fun toString(): String {
        return "NameValuePair(name=" + name + ", value=" + value + ')'
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads the strings back in exactly this order, name before value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(value)
    }

    class Creator : Parcelable.Creator<NameValuePair> {
        override fun createFromParcel(parcel: Parcel): NameValuePair {
            // writeToParcel never writes null strings, so these checks fail only on a parcel it
            // did not produce.
            return NameValuePair(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NameValuePair?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NameValuePair> = Creator()
    }
}
