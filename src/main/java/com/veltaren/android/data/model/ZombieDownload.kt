/*
 * Pairs a stored id with an asset id, where -1 marks no asset. Equality and hashing use only id.
 * updateNotNull copies the other asset id unless it is -1, and unlike UserPermission it does not
 * check that the ids match.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.veltaren.android.data.model.core.SimpleEntity

@JsonAutoDetect
class ZombieDownload(
    override var id: Long = 0,
    var assetId: Long = -1
) : SimpleEntity<ZombieDownload> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ZombieDownload
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "ZombieDownload(id=$id, assetId=$assetId)"

    override fun updateNotNull(other: ZombieDownload) {
        if (this === other) return
        if (other.assetId != -1L) assetId = other.assetId
    }
}
