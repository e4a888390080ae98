/*
 * Stored progress payload with a retry counter, keyed by id. updateNotNull merges a copy with the
 * same id: it always takes that copy's progressData but takes tryCount only when it is nonzero.
 * Equality and hashCode use only id.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.veltaren.android.data.model.core.SimpleEntity

@JsonAutoDetect
class OfflineProgress(
    override var id: Long = 0L,
    var progressData: String,
    var tryCount: Int = 0
) : SimpleEntity<OfflineProgress> {

    /**
     * Builds an entry with id 0 from a payload and a retry count.
     */
    constructor(progressData: String, tryCount: Int) : this(
        id = 0L,
        progressData = progressData,
        tryCount = tryCount
    )

    override fun updateNotNull(other: OfflineProgress) {
        if (this === other || id != other.id) {
            return
        }

        progressData = other.progressData
        // A count of 0 counts as unset, so a merge cannot reset tryCount to 0.
        if (other.tryCount != 0) tryCount = other.tryCount
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OfflineProgress

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String =
        "OfflineProgress(id=$id, progressData=$progressData, tryCount=$tryCount)"
}
