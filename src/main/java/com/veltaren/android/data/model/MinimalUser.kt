/*
 * Parcelable user summary that Jackson fills from JSON, taking imageUrl from the "image_100x100"
 * key. Equality and hashing use only id, so two users with different titles or images still
 * compare equal.
 */
package com.veltaren.android.data.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class MinimalUser(
    val id: Long,
    val title: String?,
    val initials: String? = null,
    @JsonProperty("image_100x100")
    val imageUrl: String? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MinimalUser

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
